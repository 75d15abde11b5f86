/*
 * Adapter for the expandable history list. getItemViewType maps each data item to a type by its
 * model class. getItemView then turns that type into a new view holder: MgmHeaderViewHolder for
 * header models and GalsaTroViewHolder for detail models.
 */
package com.melbelia.presentation.modules.mgm.mgmlist;

import android.support.annotation.NonNull;

import com.melbelia.presentation.common.bean.mgm.GalsaTroViewModel;
import com.melbelia.presentation.common.bean.mgm.MgmHeaderViewModel;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;

import java.util.List;

public class MgmHistoryAdapter extends BaseExpandableAdapter {

    private final int ITEM_TYPE_HEADER = 1;
    private final int ITEM_TYPE_DETAIL = 2;

    /**
     * dataItems is the raw list of header and detail models that the base adapter walks.
     */
    public MgmHistoryAdapter(List dataItems) {
        super(dataItems);
    }

    @NonNull
    @Override
    public AbstractAdapterItem<Object> getItemView(Object type) {
        // The type always comes from getItemViewType. Any value other than 1 or 2, such as the -1
        // given to unknown models, falls through to null.
        switch ((int) type) {
            case ITEM_TYPE_HEADER:
                return new MgmHeaderViewHolder();
            case ITEM_TYPE_DETAIL:
                return new GalsaTroViewHolder();
            default:
                return null;
        }
    }

    @Override
    public Object getItemViewType(Object t) {
        if (t instanceof MgmHeaderViewModel) {
            return ITEM_TYPE_HEADER;
        } else if (t instanceof GalsaTroViewModel) {
            return ITEM_TYPE_DETAIL;
        } else {
            return -1;
        }
    }
}
