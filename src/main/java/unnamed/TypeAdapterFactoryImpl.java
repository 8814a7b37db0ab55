/*
 * Type adapter factory holding one wu0 and a kind. Kind 0 serves only Number; any other kind
 * serves only Calendar and GregorianCalendar, and every other type gets null.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class TypeAdapterFactoryImpl implements TypeAdapterFactory {
    public final TypeAdapter adapter;
    public final int kind;

    public TypeAdapterFactoryImpl(TypeAdapter typeAdapter, int i) {
        this.kind = i;
        this.adapter = typeAdapter;
    }

    @Override // unnamed.xu0
    public final TypeAdapter create(Gson context, TypeToken type) {
        Class cls;
        int i = this.kind;
        TypeAdapter typeAdapter = null;
        TypeAdapter typeAdapter2 = this.adapter;
        switch (i) {
            case 0:
                // Exact class match, so Integer, Double and other Number subclasses get null.
                if (type.getRawType() == Number.class) {
                    return (NumberTypeAdapter) typeAdapter2;
                }
                return null;
            default:
                cls = type.getRawType();
                boolean z = true;
                // Also an exact match, so Calendar subclasses other than GregorianCalendar get
                // null.
                if (cls != Calendar.class && cls != GregorianCalendar.class) {
                    z = false;
                }
                if (z) {
                    return (CalendarTypeAdapter) typeAdapter2;
                }
                return typeAdapter;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // Only kind 1 gets a descriptive string; every other kind falls back to Object.toString.
        switch (this.kind) {
            case 1:
                return "Factory[type=" + Calendar.class.getName() + "+" + GregorianCalendar.class.getName() + ",adapter=" + ((CalendarTypeAdapter) this.adapter) + "]";
            default:
                return super.toString();
        }
    }
}
