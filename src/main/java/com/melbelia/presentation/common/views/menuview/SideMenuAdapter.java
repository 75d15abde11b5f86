/*
 * Supplies the side menu's list rows from its own copy of the menu entries. Each view holder gets
 * the owning SideMenu so that taps can be routed back to it.
 */
package com.melbelia.presentation.common.views.menuview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melbelia.R;
import com.melbelia.data.bean.menu.MenuEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SideMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final List<MenuEntry> menuEntries;
  private final SideMenu sideMenu;

  public SideMenuAdapter(SideMenu sideMenu) {
    this.sideMenu = sideMenu;
    this.menuEntries = new ArrayList<>();
  }

  void setElements(Collection<MenuEntry> menuEntries) {
    // Replacing the contents keeps the same final list instance. Callers must notify the adapter
    // afterwards.
    this.menuEntries.clear();
    this.menuEntries.addAll(menuEntries);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_menu_entry, parent, false);
    return new SideMenuViewHolder(view, sideMenu);
  }

  /**
   * The separator is shown for every row except the last: with 3 entries, positions 0 and 1 get
   * one and position 2 does not.
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((SideMenuViewHolder) holder).render(menuEntries.get(position), position < menuEntries.size() - 1);
  }

  @Override public int getItemCount() {
    return menuEntries.size();
  }
}
