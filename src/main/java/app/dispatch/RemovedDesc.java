/*
 * Wraps an OpDescriptor and prints it as Removed[...], giving "Removed[null]" for a null value.
 */
package app.dispatch;

public final class RemovedDesc {
    public final OpDescriptor value;

    public RemovedDesc(OpDescriptor value) {
        this.value = value;
    }

    public String toString() {
        return "Removed[" + this.value + ']';
    }
}
