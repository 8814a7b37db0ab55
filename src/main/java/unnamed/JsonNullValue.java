/*
 * Gson element standing for JSON null, shared as INSTANCE. deepCopy returns that instance, and all
 * JsonNullValue objects are equal with one class-based hash code.
 */
package unnamed;

import com.google.gson.JsonElement;

public final class JsonNullValue extends JsonElement {
   public static final JsonNullValue INSTANCE = new JsonNullValue();

   @Override
   public final JsonElement deepCopy() {
      return INSTANCE;
   }

   @Override
    public final boolean equals(Object obj) {
        return obj instanceof JsonNullValue;
    }

   @Override
   public final int hashCode() {
      return JsonNullValue.class.hashCode();
   }
}
