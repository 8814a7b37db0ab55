/*
 * One BinaryFunction whose behaviour is chosen by kind, bundling unrelated two-argument functions.
 * They cover an icon drawer, string joining, context folding steps, DataStore cancellation
 * handling and counting or pass-through reducers. Several cases only cast the second argument and
 * return the first unchanged.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class SwitchFunction implements BinaryFunction {
    public final int kind;

    public SwitchFunction(int i) {
        this.kind = i;
    }

    @Override // unnamed.BinaryFunction
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Draws at size s: a white line from (0.3s, 0.1s) to (0.3s, 0.92s) with stroke
                // 0.08s, then an orange triangle. Example: at s = 100 the line sits at x 30 from y
                // 10 to 92, and the triangle corners are (34,12), (80,28) and (34,46).
                Canvas canvas = (Canvas) obj;
                float floatValue = ((Float) obj2).floatValue();
                canvas.getClass();
                Paint paint = new Paint(1);
                paint.setColor(-1);
                paint.setStrokeWidth(floatValue * 0.08f);
                canvas.drawLine(0.3f * floatValue, floatValue * 0.1f, 0.3f * floatValue, floatValue * 0.92f, paint);
                paint.setColor(Color.rgb(245, 166, 35));
                Path path = new Path();
                path.moveTo(0.34f * floatValue, 0.12f * floatValue);
                path.lineTo(0.8f * floatValue, 0.28f * floatValue);
                path.lineTo(0.34f * floatValue, 0.46f * floatValue);
                path.close();
                canvas.drawPath(path, paint);
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                DataEntry dataEntry = (DataEntry) obj2;
                str.getClass();
                dataEntry.getClass();
                // Joins with ", " except when the accumulator is empty: "" with A gives "A", then
                // "A" with B gives "A, B".
                return str.length() == 0 ? dataEntry.toString() : str + ", " + dataEntry;
            case 2:
                CoroutineContext dataMap = (CoroutineContext) obj;
                DataEntry dataEntry2 = (DataEntry) obj2;
                dataMap.getClass();
                dataEntry2.getClass();
                // Removes the entry's key. Unless the rest is empty, a TextUtils.KEY value, when
                // present, is pulled out and placed outermost so it wraps the new entry and
                // whatever else remains.
                CoroutineContext rest = dataMap.minusKey(dataEntry2.getKey());
                if (rest != EmptyContexts.INSTANCE) {
                    TextUtils interceptorKey = TextUtils.KEY;
                    ContextInterceptor dataValue = (ContextInterceptor) rest.get(interceptorKey);
                    if (dataValue == null) {
                        return new DataNode(dataEntry2, rest);
                    }
                    CoroutineContext remaining = rest.minusKey(interceptorKey);
                    return remaining == EmptyContexts.INSTANCE ? new DataNode(dataValue, dataEntry2) : new DataNode(dataValue, new DataNode(dataEntry2, remaining));
                }
                // The rest was empty, so the entry stands alone.
                return dataEntry2;
            case 3:
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                DataEntry dataEntry3 = (DataEntry) obj2;
                return bool;
            case 4:
                return ((CoroutineContext) obj).plus((DataEntry) obj2);
            case 5:
                return ((CoroutineContext) obj).plus((DataEntry) obj2);
            case 6:
                DataStoreScope dataStoreScope = (DataStoreScope) obj;
                Throwable th = (Throwable) obj2;
                dataStoreScope.getClass();
                CompletableChannel completableChannel = dataStoreScope.channel;
                if (th == null) {
                    // A null cause is replaced so the channel always completes with a failure
                    // carrying a CancellationException.
                    th = new CancellationException("DataStore scope was cancelled before updateData could complete");
                }
                completableChannel.complete(new ResultFailure(th, false));
                return Unit.INSTANCE;
            case 7:
                int intValue = ((Integer) obj).intValue();
                DataEntry dataEntry4 = (DataEntry) obj2;
                // Counts entries by adding one per call.
                return Integer.valueOf(intValue + 1);
            case 8:
                DataEntry dataEntry5 = (DataEntry) obj2;
                return obj;
            case 9:
                if (obj == null) {
                    DataEntry dataEntry6 = (DataEntry) obj2;
                } else {
                    // Only a null first argument is accepted; null is returned either way.
                    Log2.unexpectedValue();
                }
                return null;
            default:
                ValueHolder valueHolder = (ValueHolder) obj;
                DataEntry dataEntry7 = (DataEntry) obj2;
                return valueHolder;
        }
    }
}
