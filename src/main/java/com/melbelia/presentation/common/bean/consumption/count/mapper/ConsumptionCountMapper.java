/*
 * Builds a TotalCountViewModel for one kind of usage (data, voice or messages) out of the summary
 * carried by a ConsumptionByCycleViewModel. The three static methods follow the same steps. Each
 * sets the type and adds the in-bundle row and the without-bundle row unconditionally. It adds
 * each of the two roaming rows only when its count is above zero, then sets the total to national
 * plus roaming spend. A null item gives null, and a non-null item must carry a summary because
 * every figure is read from it.
 */
package com.melbelia.presentation.common.bean.consumption.count.mapper;

import com.melbelia.R;
import com.melbelia.presentation.common.bean.consumption.count.DetailCountViewModel;
import com.melbelia.presentation.common.bean.consumption.count.TotalCountViewModel;
import com.melbelia.presentation.common.bean.consumption.total.ConsumptionByCycleViewModel;
import com.melbelia.presentation.common.enums.ConsumptionType;

import java.util.ArrayList;
import java.util.List;

/**
 * Consumption Mapper Utils
 */
public class ConsumptionCountMapper {

  /**
   * Rows come out in a fixed order: in bundles, without bundles, then at most two roaming rows.
   * For example, roaming counts of 0 and 5 give three rows, the last labelled roaming without
   * bundles.
   */
  public static TotalCountViewModel toDataViewModelList(ConsumptionByCycleViewModel item) {


    TotalCountViewModel totalCountViewModel = null;
    if (item != null) {
      totalCountViewModel = new TotalCountViewModel();
      totalCountViewModel.setType(ConsumptionType.DATA);

      List<DetailCountViewModel> detailCountViewModelList = new ArrayList<>();

      // The boxed count is reused for all four rows, and the comparisons below unbox it, so the
      // roaming getters must return non-null values.
      Long count =item.getSummary().getSpentDataInBundles();
      DetailCountViewModel detailBundlesIncludedUsed = new DetailCountViewModel();
      detailBundlesIncludedUsed.setName(R.string.consumption_detail_bundles_included);
      detailBundlesIncludedUsed.setCount(count);
      detailCountViewModelList.add(detailBundlesIncludedUsed);

      count = item.getSummary().getSpentDataNotIncludedInBundles();
      DetailCountViewModel detailBundlesWithoutUsed = new DetailCountViewModel();
      detailBundlesWithoutUsed.setName(R.string.consumption_detail_without_bundles);
      detailBundlesWithoutUsed.setCount(count);
      detailCountViewModelList.add(detailBundlesWithoutUsed);

      count  = item.getSummary().getSpentDataRoamingInBundles();
      DetailCountViewModel detailBundlesRoamingIncludedUsed = new DetailCountViewModel();
      detailBundlesRoamingIncludedUsed.setName(R.string.consumption_detail_roaming_bundles_included);
      detailBundlesRoamingIncludedUsed.setCount(count);
      // Roaming rows with a zero count are built but left out of the list, while the two national
      // rows are kept even at zero.
      if (count > 0) {
        detailCountViewModelList.add(detailBundlesRoamingIncludedUsed);
      }

      count  = item.getSummary().getSpentDataRoamingNotIncludedInBundles();
      DetailCountViewModel detailBundlesRoamingWithoutUsed = new DetailCountViewModel();
      detailBundlesRoamingWithoutUsed.setName(R.string.consumption_detail_roaming_without_bundles);
      detailBundlesRoamingWithoutUsed.setCount(count);
      if (count > 0) {
        detailCountViewModelList.add(detailBundlesRoamingWithoutUsed);
      }

      // The total comes from the separate national and roaming figures, not from the rows above;
      // for example, 300 national plus 50 roaming gives 350.
      long total = item.getSummary().getSpentDataNational() + item.getSummary().getSpentDataRoaming();

      totalCountViewModel.setTotalCount(total);
      totalCountViewModel.setDetails(detailCountViewModelList);
    }

    return totalCountViewModel;
  }


  /**
   * Follows the same steps as the data mapping but reads the voice fields, and its in-bundle row
   * uses the label that also covers free usage.
   */
  public static TotalCountViewModel toVoiceViewModelList(ConsumptionByCycleViewModel item) {

    TotalCountViewModel totalCountViewModel = null;
    if (item != null) {
      totalCountViewModel = new TotalCountViewModel();
      totalCountViewModel.setType(ConsumptionType.VOICE);

      List<DetailCountViewModel> detailCountViewModelList = new ArrayList<>();

      Long count = item.getSummary().getSpentVoiceInBundles();
      DetailCountViewModel detailBundlesIncludedUsed = new DetailCountViewModel();
      detailBundlesIncludedUsed.setName(R.string.consumption_detail_bundles_included_or_free);
      detailBundlesIncludedUsed.setCount(count);
      detailCountViewModelList.add(detailBundlesIncludedUsed);

      count = item.getSummary().getSpentVoiceNotIncludedInBundles();
      DetailCountViewModel detailBundlesWithoutUsed = new DetailCountViewModel();
      detailBundlesWithoutUsed.setName(R.string.consumption_detail_without_bundles);
      detailBundlesWithoutUsed.setCount(count);
      detailCountViewModelList.add(detailBundlesWithoutUsed);

      count  = item.getSummary().getSpentVoiceRoamingInBundles();
      DetailCountViewModel detailBundlesRoamingIncludedUsed = new DetailCountViewModel();
      detailBundlesRoamingIncludedUsed.setName(R.string.consumption_detail_roaming_bundles_included);
      detailBundlesRoamingIncludedUsed.setCount(count);
      // A roaming voice row appears only when its count is positive, so a cycle with no roaming
      // shows just the two national rows.
      if (count > 0) {
        detailCountViewModelList.add(detailBundlesRoamingIncludedUsed);
      }

      count  = item.getSummary().getSpentVoiceRoamingNotIncludedInBundles();
      DetailCountViewModel detailBundlesRoamingWithoutUsed = new DetailCountViewModel();
      detailBundlesRoamingWithoutUsed.setName(R.string.consumption_detail_roaming_without_bundles);
      detailBundlesRoamingWithoutUsed.setCount(count);
      if (count > 0) {
        detailCountViewModelList.add(detailBundlesRoamingWithoutUsed);
      }

      // For example, 120 national plus 0 roaming gives a total of 120 with only two detail rows.
      long total = item.getSummary().getSpentVoiceNational() + item.getSummary().getSpentVoiceRoaming();

      totalCountViewModel.setTotalCount(total);
      totalCountViewModel.setDetails(detailCountViewModelList);
    }

    return totalCountViewModel;
  }


  /**
   * Follows the same steps for messages, reusing the data mapping's labels for every row.
   */
  public static TotalCountViewModel toMessageViewModelList(ConsumptionByCycleViewModel item) {

    TotalCountViewModel totalCountViewModel = null;
    if (item != null) {
      totalCountViewModel = new TotalCountViewModel();
      totalCountViewModel.setType(ConsumptionType.MESSAGES);

      List<DetailCountViewModel> detailCountViewModelList = new ArrayList<>();

      Long count = item.getSummary().getSpentMessagesInBundles();
      DetailCountViewModel detailBundlesIncludedUsed = new DetailCountViewModel();
      detailBundlesIncludedUsed.setName(R.string.consumption_detail_bundles_included);
      detailBundlesIncludedUsed.setCount(count);
      detailCountViewModelList.add(detailBundlesIncludedUsed);

      count = item.getSummary().getSpentMessagesNotIncludedInBundles();
      DetailCountViewModel detailBundlesWithoutUsed = new DetailCountViewModel();
      detailBundlesWithoutUsed.setName(R.string.consumption_detail_without_bundles);
      detailBundlesWithoutUsed.setCount(count);
      detailCountViewModelList.add(detailBundlesWithoutUsed);

      count  = item.getSummary().getSpentMessagesRoamingInBundles();
      DetailCountViewModel detailBundlesRoamingIncludedUsed = new DetailCountViewModel();
      detailBundlesRoamingIncludedUsed.setName(R.string.consumption_detail_roaming_bundles_included);
      detailBundlesRoamingIncludedUsed.setCount(count);
      if (count > 0) {
        detailCountViewModelList.add(detailBundlesRoamingIncludedUsed);
      }

      count  = item.getSummary().getSpentMessagesRoamingNotIncludedInBundles();
      DetailCountViewModel detailBundlesRoamingWithoutUsed = new DetailCountViewModel();
      detailBundlesRoamingWithoutUsed.setName(R.string.consumption_detail_roaming_without_bundles);
      detailBundlesRoamingWithoutUsed.setCount(count);
      if (count > 0) {
        detailCountViewModelList.add(detailBundlesRoamingWithoutUsed);
      }

      // The total is again national plus roaming spend, independent of which rows were kept.
      long total = item.getSummary().getSpentMessagesNational() + item.getSummary().getSpentMessagesRoaming();

      totalCountViewModel.setTotalCount(total);
      totalCountViewModel.setDetails(detailCountViewModelList);
    }

    return totalCountViewModel;
  }
}
