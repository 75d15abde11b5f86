package app.dispatch;

import A6.P_2;

/**
 * Subclasses supply the operation and apply it to the target object.
 */
public abstract class AtomicDesc {
    public abstract AtomicOp getAtomicOp();

    public abstract Object perform(Object target);

    @Override
    public String toString() {
        // Text form is P_2.a and P_2.b of this, joined by '@'.
        return P_2.a(this) + '@' + P_2.b(this);
    }
}
