/*
 * The guidance icons, drawn as plain placeholder art: the arrival flag (SwitchFunction case 0) and
 * a white arrow turned by the maneuver's angle, inside a ring for roundabouts.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.car.app.model.CarIcon;

public final class ManeuverIcons {
    public static final float SIZE = 96.0f;
    /**
     * The flag bitmap is drawn on the first get, and the same CarIcon is handed out after that.
     */
    public static final LazyValue ARRIVED_ICON = new LazyValue(() -> {
        Bitmap bitmap = Bitmap.createBitmap((int) SIZE, (int) SIZE, Bitmap.Config.ARGB_8888);
        // The canvas wraps the bitmap, so whatever SwitchFunction draws on it ends up in the icon.
        new SwitchFunction(0).apply(new Canvas(bitmap), Float.valueOf(SIZE));
        return new CarIcon(bitmap);
    });

    public static CarIcon create(ArrowSpec spec) {
        Bitmap bitmap = Bitmap.createBitmap((int) SIZE, (int) SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(1);
        paint.setColor(-1);
        // The ring is drawn before the canvas is rotated, so it is never turned; the style goes
        // back to FILL so the arrow is solid.
        if (spec.roundabout) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(SIZE * 0.08f);
            canvas.drawCircle(SIZE / 2, SIZE / 2, SIZE * 0.3f, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        // The arrow is drawn pointing up and turned about the centre; Canvas angles run clockwise,
        // so "right" (90) points it right and "uturn" (180) points it down.
        canvas.rotate(spec.angle, SIZE / 2, SIZE / 2);
        // With SIZE 96 the shaft spans x 42.24 to 53.76 and y 38.4 to 86.4; the head's tip sits at
        // (48, 9.6) and its base at y 40.32.
        canvas.drawRect(SIZE * 0.44f, SIZE * 0.4f, SIZE * 0.56f, SIZE * 0.9f, paint);
        Path head = new Path();
        head.moveTo(SIZE / 2, SIZE * 0.1f);
        head.lineTo(SIZE * 0.75f, SIZE * 0.42f);
        head.lineTo(SIZE * 0.25f, SIZE * 0.42f);
        head.close();
        canvas.drawPath(head, paint);
        return new CarIcon(bitmap);
    }

    /**
     * Any other modifier, "straight" among them, gives 0, an arrow pointing straight up.
     */
    public static float angleFor(String modifier) {
        switch (modifier) {
            case "slight left":
                return -45.0f;
            case "slight right":
                return 45.0f;
            case "left":
                return -90.0f;
            case "right":
                return 90.0f;
            case "sharp left":
                return -135.0f;
            case "sharp right":
                return 135.0f;
            case "uturn":
                return 180.0f;
            default:
                return 0.0f;
        }
    }
}
