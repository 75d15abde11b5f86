package O6;

import L6.g_2;

import N6.f_2;

public interface e_2 {
    S6.c_2 b();

    /**
     * a returns a c_2 for one element; e takes the same handler-and-value pair as c_2.a, but with
     * no element or index.
     */
    c_2 a(f_2 element);

    void e(g_2 handler, Object value);

    void c();

    void d();
}
