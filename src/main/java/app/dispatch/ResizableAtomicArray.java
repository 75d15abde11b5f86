/*
 * Array of references that grows when a write goes past its end. Reads past the end return null
 * instead of throwing.
 */
package app.dispatch;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.ranges.RangesKt;

public final class ResizableAtomicArray {
    /**
     * Volatile, so readers see the latest array once a grow has swapped it in.
     */
    private volatile AtomicReferenceArray<Object> array;

    public ResizableAtomicArray(int size) {
        this.array = new AtomicReferenceArray<>(size);
    }

    public final int size() {
        return this.array.length();
    }

    public final Object get(int index) {
        AtomicReferenceArray currentArray = this.array;
        // An index at or beyond the current length reads as null. A negative index still reaches
        // AtomicReferenceArray.get, which throws.
        if (index < currentArray.length()) {
            return currentArray.get(index);
        }
        return null;
    }

    // Grows the backing array when the index is beyond its length.
    public final void setSynchronized(int index, Object item) {
        AtomicReferenceArray currentArray = this.array;
        int currentSize = currentArray.length();
        if (index < currentSize) {
            currentArray.set(index, item);
            return;
        }
        // The new length is index + 1, coerced to at least double the old length.
        AtomicReferenceArray newArray = new AtomicReferenceArray(RangesKt.coerceAtLeast(index + 1, currentSize * 2));
        for (int i = 0; i < currentSize; i++) {
            newArray.set(i, currentArray.get(i));
        }
        newArray.set(index, item);
        // The new array is published last, after the copy and the new item, so a reader never sees
        // it without them.
        this.array = newArray;
    }
}
