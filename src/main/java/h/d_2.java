/*
 * Declares three methods that take or return appcompat ActionMode objects; one takes an
 * ActionMode.Callback.
 */
package h;

public interface d_2 {
    void A(final androidx.appcompat.view.ActionMode mode);
    androidx.appcompat.view.ActionMode l(final androidx.appcompat.view.ActionMode.Callback callback);
    void s(final androidx.appcompat.view.ActionMode mode);
}
