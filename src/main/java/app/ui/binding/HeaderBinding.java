package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import melbelia.R;

/**
 * View binding of an included layout that has no data-binding tags: its root and the views with ids.
 */
public final class HeaderBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    public final View linearIWantItContainer;
    public final TextView textFiberNameChossed;
    public final TextView detailView;
    public final TextView textFiberPrice;
    public final TextView titleView;
    public final Button actionButton;

    private HeaderBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.linearIWantItContainer = rootView.findViewById(R.id.linear_i_want_it_container);
        this.textFiberNameChossed = rootView.findViewById(R.id.text_fiber_name_chossed);
        this.detailView = rootView.findViewById(R.id.detail_view);
        this.textFiberPrice = rootView.findViewById(R.id.text_fiber_price);
        this.titleView = rootView.findViewById(R.id.title_view);
        this.actionButton = rootView.findViewById(R.id.action_button);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        return new HeaderBinding(rootView);
    }
}
