/*
 * View contract through which the presenter delivers a loaded history to the screen.
 */
package com.melbelia.presentation.modules.mgm;

import com.melbelia.data.bean.mgm.MgmHistory;
import com.melbelia.presentation.common.View;

/**
 * Mgm History view
 */
public interface MgmHistoryView extends View {

    void onLoadMgmHistory(MgmHistory mgmHistory);
}
