/*
 * Builds a two-level tree of MgmHeaderViewModel from an MgmHistory, for use in an expandable list.
 * There is one top header for points and one for gigas, and each holds a received sub-header and a
 * spent sub-header that carry the dated detail rows. Header amounts are parsed from strings, and
 * detail dates are formatted from epoch values. toViewModel runs the whole build and calls the
 * private helpers for the headers and the rows.
 */
package com.melbelia.presentation.common.bean.mgm.mapper;

import android.content.Context;

import com.melbelia.R;
import com.melbelia.data.bean.mgm.MgmHistory;
import com.melbelia.data.bean.mgm.MgmReceivedPointsInfo;
import com.melbelia.data.bean.mgm.MgmUsedPointsInfo;
import com.melbelia.presentation.common.bean.mgm.GalsaTroType;
import com.melbelia.presentation.common.bean.mgm.GalsaTroViewModel;
import com.melbelia.presentation.common.bean.mgm.MgmHeaderViewModel;
import com.melbelia.presentation.common.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MgmHistoryMapper {

    /**
     * The Context is used only to read the header titles from string resources.
     */
    private Context context;

    public MgmHistoryMapper(Context context) {
        this.context = context;
    }

    /**
     * Builds the points branch first and then the gigas branch, and adds each top header only
     * after its children are attached. Any exception is printed and swallowed, and the list built
     * so far is returned. Examples are a null history, a null activeDate, or a price string that
     * Double.valueOf cannot parse. The result can therefore be empty, hold only the points header,
     * or hold both headers.
     */
    public List<MgmHeaderViewModel> toViewModel(MgmHistory mgmHistory) {
        // The initial capacity of 2 matches the two top-level headers.
        List<MgmHeaderViewModel> headers = new ArrayList<>(2);
        try {
            // Mgm puntos en cash
            MgmHeaderViewModel pointsDataCash = getHeader(context.getString(R.string.mgm_my_points_earned), mgmHistory.getReceivedPoints(), GalsaTroType.CASH);
            pointsDataCash.setDetails(toViewModelReceived(mgmHistory.getListReceivedPointsInfo(), GalsaTroType.CASH));
            MgmHeaderViewModel pointsSpentCash = getHeader(context.getString(R.string.mgm_my_points_spend), mgmHistory.getUsedPoints(), GalsaTroType.CASH);
            pointsSpentCash.setDetails(toViewModelUsed(mgmHistory.getListUsedPointsInfo(), GalsaTroType.CASH));

            // Sub-headers are added received first, then spent. The top header's amount comes from
            // the history's available total, not from the amounts of these two children.
            List<MgmHeaderViewModel> pointSubList = new ArrayList<>();
            pointSubList.add(pointsDataCash);
            pointSubList.add(pointsSpentCash);

            MgmHeaderViewModel pointsHeaderCash = getHeader(context.getString(R.string.mgm_my_points_title), mgmHistory.getTotalAvailablePoints(), GalsaTroType.CASH);
            pointsHeaderCash.setSubLists(pointSubList);

            headers.add(pointsHeaderCash);

            // Mgm gigas
            MgmHeaderViewModel gigaImported = getHeader(context.getString(R.string.mgm_my_gigas_earned), mgmHistory.getReceivedMb(), GalsaTroType.GIGAS);
            gigaImported.setDetails(toViewModelReceived(mgmHistory.getListReceivedMbInfo(), GalsaTroType.GIGAS));
            MgmHeaderViewModel gigaExported = getHeader(context.getString(R.string.mgm_my_gigas_spend), mgmHistory.getUsedMb(), GalsaTroType.GIGAS);
            gigaExported.setDetails(toViewModelUsed(mgmHistory.getListUsedMbInfo(), GalsaTroType.GIGAS));

            List<MgmHeaderViewModel> gigaSubList = new ArrayList<>();
            gigaSubList.add(gigaImported);
            gigaSubList.add(gigaExported);

            MgmHeaderViewModel gigaHeader = getHeader(context.getString(R.string.mgm_my_gigas_title), mgmHistory.getTotalAvailableMb(), GalsaTroType.GIGAS);
            gigaHeader.setSubLists(gigaSubList);

            headers.add(gigaHeader);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return headers;
    }

    /**
     * Maps each received entry to a row with date, referrer, referral, purchase type and points.
     * Null or empty input gives an empty list, never null.
     */
    private List<GalsaTroViewModel> toViewModelReceived(List<MgmReceivedPointsInfo> list, GalsaTroType detailType) {
        List<GalsaTroViewModel> details = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (MgmReceivedPointsInfo pInfo : list) {
                GalsaTroViewModel lDetail = new GalsaTroViewModel();

                // activeDate is read as epoch milliseconds, so a value of 86400000 gives a Date
                // one day after the epoch. That Date is then formatted with the day-month-year
                // pattern.
                lDetail.setDate(DateUtils.stringFromDate(new Date(pInfo.getActiveDate().longValue()), "dd-MM-yyyy"));
                lDetail.setInvitationId(pInfo.getReferrer());
                lDetail.setInvitationPhone(pInfo.getReferral());
                lDetail.setType(pInfo.getPurchaseType());
                lDetail.setPoints(Float.valueOf(pInfo.getPoints()));
                lDetail.setDetailType(detailType);
                details.add(lDetail);
            }
        }
        return details;
    }

    /**
     * Works like the received mapping, but each row carries the operation type instead. The
     * invitation fields are left unset.
     */
    private List<GalsaTroViewModel> toViewModelUsed(List<MgmUsedPointsInfo> list, GalsaTroType detailType) {
        List<GalsaTroViewModel> details = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (MgmUsedPointsInfo pInfo : list) {
                GalsaTroViewModel lDetail = new GalsaTroViewModel();

                lDetail.setDate(DateUtils.stringFromDate(new Date(pInfo.getActiveDate().longValue()), "dd-MM-yyyy"));
                lDetail.setType(pInfo.getOperationType());
                lDetail.setPoints(Float.valueOf(pInfo.getPoints()));
                lDetail.setDetailType(detailType);
                details.add(lDetail);
            }
        }
        return details;
    }

    /**
     * Double.valueOf parses the price text, so "12.5" becomes 12.5. A null or non-numeric string
     * throws, which ends toViewModel's build through its catch block.
     */
    private MgmHeaderViewModel getHeader(String name, String price, GalsaTroType detailType) {
        MgmHeaderViewModel header = new MgmHeaderViewModel();

        header.setName(name);
        header.setPrice(Double.valueOf(price));
        header.setDetailType(detailType);

        return header;
    }

}
