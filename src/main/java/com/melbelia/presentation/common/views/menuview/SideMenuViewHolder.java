/*
 * Renders one menu row: it sets the label, an accessibility description for it, and the separator,
 * and reports taps on the row to the SideMenu.
 */
package com.melbelia.presentation.common.views.menuview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.R;
import com.melbelia.data.bean.menu.MenuEntry;

public class SideMenuViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.title_entry) TextView titleEntry;
  @BindView(R.id.separator_entry) View separatorView;

  private SideMenu sideMenu;

  public SideMenuViewHolder(View itemView, SideMenu sideMenu) {
    super(itemView);
    this.sideMenu = sideMenu;
    ButterKnife.bind(this, itemView);
  }

  public void render(MenuEntry menuEntry, boolean separator) {
    // The listener is replaced on every bind because recycled holders must report the entry now
    // shown, not the one they first displayed.
    hookListeners(menuEntry);
    renderLabel(menuEntry.getLabel());
    renderSeparator(separator);
  }

  private void renderSeparator(boolean show) {
    // INVISIBLE keeps the separator's space, so rows with and without one have the same height.
    separatorView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
  }

  private void renderLabel(String label) {
    titleEntry.setText(label);
    // A null label throws here. For example, "Datos/Voz-SMS" becomes "datos / voz - sms" in the
    // description.
    String newlabel = label.toLowerCase().replace("/", " / ").replace("-", " - ");
    titleEntry.setContentDescription(newlabel);
  }

  private void hookListeners(final MenuEntry menuEntryBo) {
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        sideMenu.onClickMenuItem(menuEntryBo);
      }
    });
  }

  private Context getContext() {
    return itemView.getContext();
  }
}
