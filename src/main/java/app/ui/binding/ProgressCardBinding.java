package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Abstract base for a card with twelve views. Concrete subclasses fill them from their slot
 * arrays.
 */
public abstract class ProgressCardBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ImageView thumbnail;
  @NonNull
  public final LinearLayout headerLayout;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView priceText;
  @NonNull
  public final TextView dateText;
  @NonNull
  public final TextView statusText;
  @NonNull
  public final TextView detailText;
  @NonNull
  public final View divider;
  @NonNull
  public final TextView textviewTitle;
  @NonNull
  public final TextView textviewPrice;

  public ProgressCardBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView thumbnail,
      LinearLayout headerLayout, ConstraintLayout contentLayout, ProgressBar progressBar,
      TextView titleText, TextView subtitleText, TextView priceText, TextView dateText,
      TextView statusText, TextView detailText, View divider, TextView textviewTitle, TextView textviewPrice) {
    // The base constructor runs before any view field is assigned, so code reached from it sees
    // every view as null.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.thumbnail = thumbnail;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.divider = divider;
    this.textviewTitle = textviewTitle;
    this.textviewPrice = textviewPrice;
  }

  @NonNull
  public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is fetched but not passed on
    DataBindingUtil.getDefaultComponent();
    // Always hands a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * component may be null. The result is cast down, so whatever is inflated must be a
   * ProgressCardBinding, or ClassCastException follows.
   */
  @NonNull
  public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ProgressCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_consumption, root, attachToRoot, component);
  }

}
