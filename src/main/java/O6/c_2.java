package O6;

import L6.g_2;

import N6.f_2;

/**
 * Every operation here is addressed by an element and an index together, never by an index alone.
 */
public interface c_2 {
    void c(f_2 element, int index, boolean value);

    boolean b(f_2 element, int index);

    void a(f_2 element, int index, g_2 handler, Object value);
}
