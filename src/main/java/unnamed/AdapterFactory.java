/*
 * Gson type-adapter factory whose matching rule depends on kind. Kind 0 matches one exact raw
 * class and returns the delegate. Kind 1 matches that class or any subtype and builds a
 * SubtypeAdapter for the requested raw type. Any other kind matches one exact TypeToken. Returning
 * null tells Gson this factory does not handle the type.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import org.maplibre.geojson.gson.BoundingBoxTypeAdapter;

public final class AdapterFactory implements TypeAdapterFactory {
   /**
    * target must be a Class for kinds 0 and 1 and a TypeToken otherwise, or the casts in create
    * and toString fail.
    */
   public final int kind;
   public final Object target;
   public final TypeAdapter delegate;

   public AdapterFactory(Object target, TypeAdapter delegate, int kind) {
      this.kind = kind;
      this.target = target;
      this.delegate = delegate;
   }

   @Override
   public final TypeAdapter create(Gson gson, TypeToken type) {
      TypeAdapter adapter;
      switch (this.kind) {
         case 0:
            adapter = type.getRawType() != (Class<?>) this.target ? null : this.delegate;
            break;
         case 1:
            Class rawType = type.getRawType();
            // For example, with target Number, a request for Integer yields a SubtypeAdapter built
            // for Integer.Class.
            adapter = ((Class<?>) this.target).isAssignableFrom(rawType) ? new SubtypeAdapter(this, rawType) : null;
            break;
         default:
            // The whole TypeToken, generics included, must equal target, and delegate is cast to
            // BoundingBoxTypeAdapter.
            adapter = type.equals((TypeToken) this.target) ? (BoundingBoxTypeAdapter) this.delegate : null;
      }

      return adapter;
   }

   @Override
   public String toString() {
      String description;
      switch (this.kind) {
         case 0:
            description = "Factory[type=" + ((Class<?>)this.target).getName() + ",adapter=" + this.delegate + "]";
            break;
         case 1:
            description = "Factory[typeHierarchy=" + ((Class<?>)this.target).getName() + ",adapter=" + this.delegate + "]";
            break;
         default:
            description = super.toString();
      }

      return description;
   }
}
