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
      this.result.setLatitude(start.getLatitude() + (end.getLatitude() - start.getLatitude()) * (double)f);
      this.result.setLongitude(start.getLongitude() + (end.getLongitude() - start.getLongitude()) * (double)f);
      return this.result;
   }
}
