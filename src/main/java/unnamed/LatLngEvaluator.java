/*
 * Animation evaluator that blends two LatLng values linearly by fraction f, as start + (end −
 * start)·f for each component. It writes into one reused result, so every call returns that same
 * instance and overwrites the previous value.
 */
package unnamed;

import android.animation.TypeEvaluator;

import org.maplibre.android.geometry.LatLng;

public final class LatLngEvaluator implements TypeEvaluator {
   public final LatLng result = new LatLng();

   @Override
   public final Object evaluate(float f, Object object, Object object2) {
      LatLng start = (LatLng)object;
      LatLng end = (LatLng)object2;
      this.result.d(start.b() + (end.b() - start.b()) * (double)f);
      this.result.e(start.c() + (end.c() - start.c()) * (double)f);
      return this.result;
   }
}
