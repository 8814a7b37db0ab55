/*
 * Static helpers over arrays: ranged copies between arrays, range extraction, clearing, null
 * filtering, lookup that tolerates bad indexes, and list conversion. Array arguments are
 * null-checked through getClass(), which throws NullPointerException before any work is done. The
 * range-extraction helpers check the end index through ArrayChecks before calling
 * Arrays.copyOfRange. The methods share no state and can be called in any order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class ArrayUtilsKt extends ArrayChecks {
    /**
     * Copies the half-open source range [sourceOffset, sourceEndIndex) into the destination,
     * starting at index; the length is end minus start, so offset 2 and end 5 copies three
     * elements. System.arraycopy throws if either range runs past its array.
     */
    public static final void copyByteRange(byte[] sourceOnIndex, byte[] arraySymbolIndices, int index, int sourceOffset, int sourceEndIndex) {
        sourceOnIndex.getClass();
        arraySymbolIndices.getClass();
        System.arraycopy(sourceOnIndex, sourceOffset, arraySymbolIndices, index, sourceEndIndex - sourceOffset);
    }

    public static final void copyIntRange(int[] sourceOnIndex, int[] arraySymbolIndices, int index, int sourceOffset, int sourceEndIndex) {
        sourceOnIndex.getClass();
        arraySymbolIndices.getClass();
        System.arraycopy(sourceOnIndex, sourceOffset, arraySymbolIndices, index, sourceEndIndex - sourceOffset);
    }

    public static final void copyObjectRange(Object[] sourceOnIndex, Object[] arraySymbolIndices, int index, int sourceOffset, int sourceEndIndex) {
        sourceOnIndex.getClass();
        arraySymbolIndices.getClass();
        System.arraycopy(sourceOnIndex, sourceOffset, arraySymbolIndices, index, sourceEndIndex - sourceOffset);
    }

    // Bit 4 of the mask defaults the start to 0, bit 8 defaults the end to the source length.
    public static void copyObjectRange$default(Object[] sourceOnIndex, Object[] arraySymbolIndices, int sourceOffset, int sourceEndIndex, int i) {
        if ((i & 4) != 0) {
            sourceOffset = 0;
        }
        if ((i & 8) != 0) {
            sourceEndIndex = sourceOnIndex.length;
        }
        copyObjectRange(sourceOnIndex, arraySymbolIndices, 0, sourceOffset, sourceEndIndex);
    }

    public static final byte[] copyOfRangeBytes(byte[] transactionOutput, int tag, int durationNanos) {
        transactionOutput.getClass();
        // The end is checked against the array length first; a start greater than the end still
        // makes Arrays.copyOfRange throw.
        ArrayChecks.checkEndIndex(durationNanos, transactionOutput.length);
        byte[] symbolIndices = Arrays.copyOfRange(transactionOutput, tag, durationNanos);
        symbolIndices.getClass();
        return symbolIndices;
    }

    public static final Object[] copyOfRangeObjects(Object[] offsetValues, int tag, int durationNanos) {
        offsetValues.getClass();
        ArrayChecks.checkEndIndex(durationNanos, offsetValues.length);
        Object[] symbolIndices = Arrays.copyOfRange(offsetValues, tag, durationNanos);
        symbolIndices.getClass();
        return symbolIndices;
    }

    public static void clearRange(Object[] objArr, int i, int i2) {
        objArr.getClass();
        // Nulls the half-open range [i, i2), dropping the references while keeping the array
        // length.
        Arrays.fill(objArr, i, i2, null);
    }

    /**
     * Returns a new list of the non-null elements in their array order; an empty or all-null array
     * gives an empty list.
     */
    public static ArrayList filterNotNull(Object[] objArr) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : objArr) {
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    public static Object getOrNull(Object[] objArr, int i) {
        objArr.getClass();
        // Out-of-range indexes, negative ones included, yield null instead of throwing, so a null
        // result can mean either a bad index or a stored null.
        if (i < 0 || i >= objArr.length) {
            return null;
        }
        return objArr[i];
    }

    public static char single(char[] cArr) {
        int length = cArr.length;
        if (length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        if (length == 1) {
            return cArr[0];
        }
        Log2.warn("Array has more than one element.");
        return (char) 0;
    }

    public static final List toList(Object[] offsets) {
        int length = offsets.length;
        if (length != 0) {
            // Two or more elements are copied before wrapping, so later writes to the array don't
            // show in the list; one element gets a singleton list and an empty array gets the
            // shared empty collection.
            return length != 1 ? Arrays.asList(Arrays.copyOf(offsets, offsets.length)) : ResultUtils.wrapResult(offsets[0]);
        }
        return EmptyCollection.INSTANCE;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
