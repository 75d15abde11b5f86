// Stand-in for the zaihuishou expandable recycler adapter (com.zaihuishou:expandablerecycleradapter),
// not served by the registry: a RecyclerView adapter over a list whose ExpandableListItem entries
// show their children below them while expanded.
package com.zaihuishou.expandablerecycleradapter.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseExpandableAdapter extends RecyclerView.Adapter<BaseExpandableAdapter.ItemViewHolder>
        implements AbstractExpandableAdapterItem.ExpandCollapseListener {

    private final List<Object> dataList;
    private final List<Object> types = new ArrayList<>();

    protected BaseExpandableAdapter(List data) {
        dataList = new ArrayList<>();
        if (data != null) {
            for (Object item : data) {
                dataList.add(item);
                if (item instanceof ExpandableListItem && ((ExpandableListItem) item).isExpanded()) {
                    dataList.addAll(visibleChildren((ExpandableListItem) item));
                }
            }
        }
    }

    @NonNull
    public abstract AbstractAdapterItem<Object> getItemView(Object type);

    public abstract Object getItemViewType(Object t);

    public List<Object> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object type = getItemViewType(dataList.get(position));
        int index = types.indexOf(type);
        if (index < 0) {
            types.add(type);
            index = types.size() - 1;
        }
        return index;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractAdapterItem<Object> item = getItemView(types.get(viewType));
        View view = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutResId(), parent, false);
        item.onBindViews(view);
        if (item instanceof AbstractExpandableAdapterItem) {
            ((AbstractExpandableAdapterItem) item).setExpandCollapseListener(this);
        }
        return new ItemViewHolder(view, item);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.item.onUpdateViews(dataList.get(position), position);
    }

    @Override
    public void onExpand(int position) {
        ExpandableListItem parent = (ExpandableListItem) dataList.get(position);
        parent.setExpanded(true);
        List<Object> children = visibleChildren(parent);
        dataList.addAll(position + 1, children);
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, children.size());
    }

    @Override
    public void onCollapse(int position) {
        ExpandableListItem parent = (ExpandableListItem) dataList.get(position);
        int count = visibleChildren(parent).size();
        parent.setExpanded(false);
        for (int i = 0; i < count; i++) {
            dataList.remove(position + 1);
        }
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, count);
    }

    /** The children shown under an expanded item, with the open children's own children. */
    private static List<Object> visibleChildren(ExpandableListItem parent) {
        List<Object> out = new ArrayList<>();
        if (parent.getChildItemList() == null) {
            return out;
        }
        for (Object child : parent.getChildItemList()) {
            out.add(child);
            if (child instanceof ExpandableListItem && ((ExpandableListItem) child).isExpanded()) {
                out.addAll(visibleChildren((ExpandableListItem) child));
            }
        }
        return out;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final AbstractAdapterItem<Object> item;

        ItemViewHolder(View itemView, AbstractAdapterItem<Object> item) {
            super(itemView);
            this.item = item;
        }
    }
}
