package app.di;

/**
 * Data-binding variable ids, as the binding classes' setVariable checks them (viewModel is 11).
 */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 11;
}
