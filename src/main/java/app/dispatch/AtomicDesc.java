package app.dispatch;

import kotlinx.coroutines.DebugStringsKt;

/**
 * Subclasses supply the operation and apply it to the target object.
 */
public abstract class AtomicDesc {
    public abstract AtomicOp getAtomicOp();

    public abstract Object perform(Object target);

    @Override
    public String toString() {
        // Text form is the class simple name and hex address of this, joined by '@'.
        return DebugStringsKt.getClassSimpleName(this) + '@' + DebugStringsKt.getHexAddress(this);
    }
}
