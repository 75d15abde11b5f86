/*
 * Builds a navigation drawer that shows the current line, its state and rate, and a list of menu
 * entries. After inflation, ButterKnife binds the views, and then the adapter is created before
 * the list is wired to it. setMenuEntries feeds entries to the adapter. Each row reports taps back
 * through onClickMenuItem, which forwards them to the listener set by the caller. A long press on
 * the logo shows the app version in a toast.
 */
package com.melbelia.presentation.common.views.menuview;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;

import com.melbelia.R;
import com.melbelia.data.bean.menu.MenuEntry;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.bean.subscription.SubscriptionState;

import java.util.List;

public class SideMenu extends NavigationView {

  @BindView(R.id.lst_menu_items) RecyclerView recyclerView;
  @BindView(R.id.line_text) TextView lineText;
  @BindView(R.id.line_state) TextView stateText;
  @BindView(R.id.rate_text) TextView rateText;

  private SideMenuAdapter adapter;
  private List<MenuEntry> menuEntries;
  private MenuListener menuListener;

  public SideMenu(Context context) {
    super(context);
    init();
  }

  public SideMenu(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public SideMenu(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    // The inflated layout is attached to this view, and this is what leads to onFinishInflate.
    inflate(getContext(), R.layout.menu_side, this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
    // The adapter must exist before initializeRecyclerView, which would otherwise attach a null
    // adapter. setMenuEntries also needs it, so it can only be called after inflation has
    // finished.
    initializeAdapter();
    initializeRecyclerView();
  }

  private void initializeRecyclerView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // A fixed size lets the list skip relayout of its own bounds when its item set changes.
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);
  }

  private void initializeAdapter() {
    adapter = new SideMenuAdapter(this);
  }

  public void setMenuEntries(List<MenuEntry> menuEntryBos) {
    this.menuEntries = menuEntryBos;
    // The adapter copies the entries into its own list, and then the whole list is redrawn, since
    // setElements does not notify by itself.
    adapter.setElements(menuEntries);
    adapter.notifyDataSetChanged();
  }

  public void setMenuListener(MenuListener menuListener) {
    this.menuListener = menuListener;
  }

  public void onClickMenuItem(MenuEntry menuEntryBo) {
    // Taps made before a listener is set are ignored.
    if (menuListener != null) {
      menuListener.onClickMenuEntry(menuEntryBo);
    }
  }

  public void setLineInfo(SubscriptionBo subscriptionBo) {
    renderLine(subscriptionBo.getMsisdn());
    renderState(subscriptionBo.getSubStatesTypeWS());
    renderRate(subscriptionBo);
  }

  private void renderLine(String msisdn) {
    lineText.setText(msisdn);
  }

  private void renderState(SubscriptionState subscriptionState) {
    String visualState = "";
    // States not listed here leave the label empty. A null state throws a NullPointerException at
    // the switch.
    switch (subscriptionState) {
      case ACTIVE:
        visualState = getContext().getString(R.string.subscription_state_active);
        break;
      case DEACTIVATED_TEMPORARILY:
        visualState = getContext().getString(R.string.subscription_state_deactivated);
        break;
      case ACTIVATION_PENDING:
        visualState = getContext().getString(R.string.subscription_state_pending);
        break;
    }
    stateText.setText(visualState);
  }

  private void renderRate(SubscriptionBo subscriptionBo) {
    String mainRate = subscriptionBo.getMainProductName();
    String finalRate = mainRate;
    String appendantRate = subscriptionBo.getAppendantProductName();
    // Without an appendant product, only the main name is shown. With one, the two names are
    // joined by a space, as in "A" plus "B" giving "A B".
    if (appendantRate != null) {
      finalRate = mainRate + " " + appendantRate;
    }
    rateText.setText(finalRate);
    // The accessibility description repeats the shown text with "MIN" and "ILIMITADAS" lowercased,
    // so it differs from the visible label only in those words.
    rateText.setContentDescription(rateText.getText().toString().replace("MIN", "min").replace("ILIMITADAS", "ilimitadas"));
  }

  public interface MenuListener {
    void onClickMenuEntry(MenuEntry menuEntryBo);
  }

  /**
   * Returns true only when the toast was shown, which marks the long press as handled. Any
   * failure, such as a package that cannot be found, is caught and logged, and the method returns
   * false.
   */
  @OnLongClick(R.id.logo_image) boolean longClickLogo() {
    boolean result = false;
    try {
      Context context =  getContext();
      if(context != null) {
        PackageManager manager = context.getPackageManager();
        String packageName = context.getPackageName();
        if(packageName != null) {
          PackageInfo info = manager.getPackageInfo(packageName, 0);
          result = showVersionNameAndBuild(context, info);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  private boolean showVersionNameAndBuild(Context context, PackageInfo info){
    boolean result = false;
    if(info != null) {
      String text = "Version: "+info.versionName + " ("+info.versionCode+")";
      Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
      result = true;
    }
    return result;
  }
}
