/*
 * Abstract data-binding base that keeps references to a card layout's button, card view, two
 * images and scroll view. The constructor gives the binding component, root and local field count
 * to ViewDataBinding, then stores the views in argument order. ScrollCardBinding supplies those
 * views from its mapped bindings array.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding;

public abstract class CardContentBinding extends ViewDataBinding {
    public final Button actionButton;
    public final MaterialCardView cardView;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final NestedScrollView scrollView;

    public CardContentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, MaterialCardView cardView, ImageView imageFirst, ImageView imageSecond, NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.scrollView = scrollView;
    }
}
