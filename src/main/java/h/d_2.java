package h;

/**
 * final on these parameters binds nothing, and implementations may leave it off.
 */
public interface d_2 {
    void A(final m.b_2 mode);
    m.b_2 l(final m.b_2.a_2 callback);
    void s(final m.b_2 mode);
}
