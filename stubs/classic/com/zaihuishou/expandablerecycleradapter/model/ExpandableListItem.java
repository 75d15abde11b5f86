// Stand-in for the zaihuishou expandable recycler adapter (com.zaihuishou:expandablerecycleradapter),
// not served by the registry: an item of the list that has children and can be opened.
package com.zaihuishou.expandablerecycleradapter.model;

import java.util.List;

public interface ExpandableListItem {
    List<?> getChildItemList();

    boolean isExpanded();

    void setExpanded(boolean expanded);
}
