// Stand-in for the zaihuishou expandable recycler adapter (com.zaihuishou:expandablerecycleradapter),
// not served by the registry: the view of a row that opens and closes its children.
package com.zaihuishou.expandablerecycleradapter.viewholder;

import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;

public abstract class AbstractExpandableAdapterItem extends AbstractAdapterItem<Object> {

    /** Set by the adapter: opens or closes the children of the item at a position. */
    public interface ExpandCollapseListener {
        void onExpand(int position);

        void onCollapse(int position);
    }

    private ExpandableListItem expandableListItem;
    private ExpandCollapseListener listener;
    private int position;

    public ExpandableListItem getExpandableListItem() {
        return expandableListItem;
    }

    public void setExpandCollapseListener(ExpandCollapseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onUpdateViews(Object model, int position) {
        this.position = position;
        expandableListItem = model instanceof ExpandableListItem ? (ExpandableListItem) model : null;
    }

    public void expandView() {
        if (expandableListItem != null && !expandableListItem.isExpanded() && listener != null) {
            listener.onExpand(position);
            onExpansionToggled(false);
        }
    }

    public void collapseView() {
        if (expandableListItem != null && expandableListItem.isExpanded() && listener != null) {
            listener.onCollapse(position);
            onExpansionToggled(true);
        }
    }

    public abstract void onExpansionToggled(boolean expanded);
}
