package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for three text views, obtainable through the inflate methods below.
 */
public abstract class SummaryItemBinding extends ViewDataBinding {
  public final TextView captionView;

  public final TextView textviewInviteAFriendCharge;

  public final TextView textviewInviteAFriendText;

  public SummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView captionView, TextView textviewInviteAFriendCharge, TextView textviewInviteAFriendText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captionView = captionView;
    this.textviewInviteAFriendCharge = textviewInviteAFriendCharge;
    this.textviewInviteAFriendText = textviewInviteAFriendText;
  }

  public static SummaryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The result of d() is not used; no component is passed on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * component may be null, as the three-argument overload passes.
   */
  public static SummaryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if inflateInternal() returns any other binding type.
    return (SummaryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_invite_a_friend_detail, root, attachToRoot, component);
  }

}
