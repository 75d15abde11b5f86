package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.home.HomeViewModel;
import melbelia.presentation.features.menu.MainMenuFragment;

public abstract class MainMenuBaseBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final View view;

  /**
   * mFragment and mViewModel are public and not final; setFragment and setViewModel are left
   * abstract for the subclass to implement.
   */
  public MainMenuFragment mFragment;

  public HomeViewModel mViewModel;

  /**
   * Only the eight views are taken here; the fragment and view model start as null until set.
   */
  public MainMenuBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView imageView, RecyclerView recyclerView,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.view = view;
  }

  public abstract void setFragment(MainMenuFragment fragment);

  public abstract void setViewModel(HomeViewModel viewModel);
}
