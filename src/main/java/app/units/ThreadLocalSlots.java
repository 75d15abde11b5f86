/*
 * isEnabled always returns false, the value fixed in the static initializer, and slots holds
 * ThreadLocal instances created at class load.
 */
package app.units;

// A fixed flag plus four per-thread slots.
public abstract class ThreadLocalSlots {
    public static final boolean enabled;
    static {
        enabled = false;
    }

    /**
     * On any thread, get() on a slot returns null until that thread sets it.
     */
    public static final ThreadLocal[] slots = new ThreadLocal[4];
    static {
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new ThreadLocal<>();
        }
    }

    public static final boolean isEnabled() {
        return enabled;
    }
}
