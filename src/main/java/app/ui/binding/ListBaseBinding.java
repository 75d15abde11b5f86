package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Five view references assigned once; horizontalLine is a plain View and needs a cast for anything
 * beyond View methods.
 */
public abstract class ListBaseBinding extends ViewDataBinding {
  public final RecyclerView recyclerInformation;

  public final TextView textviewBottomInfo;

  public final TextView subtitleView;

  public final TextView textView;

  public final View horizontalLine;

  /**
   * No argument is checked.
   */
  public ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerInformation, TextView textviewBottomInfo, TextView subtitleView, TextView textView,
      View horizontalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerInformation = recyclerInformation;
    this.textviewBottomInfo = textviewBottomInfo;
    this.subtitleView = subtitleView;
    this.textView = textView;
    this.horizontalLine = horizontalLine;
  }

}
