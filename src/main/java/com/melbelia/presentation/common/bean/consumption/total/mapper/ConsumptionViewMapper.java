/*
 * Turns a data-layer ConsumptionByCycle into a ConsumptionByCycleViewModel, grouping priced rows
 * into up to four categories labelled through the context's string resources. toViewModel copies
 * the cycle's header fields and builds each category's detail list from bundle lists and charge
 * blocks. It keeps a category only when its rule allows, then prices every kept category with
 * updateTotalCategories before attaching the list. The list overload maps each element in order
 * with the same subscription, and the context held by the mapper is used only for getString
 * lookups.
 */
package com.melbelia.presentation.common.bean.consumption.total.mapper;

import android.content.Context;

import com.melbelia.R;
import com.melbelia.data.bean.consumption.ConsumptionBundle;
import com.melbelia.data.bean.consumption.ConsumptionByCycle;
import com.melbelia.data.bean.consumption.ConsumptionProduct;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.bean.consumption.total.CategoryAmountViewModel;
import com.melbelia.presentation.common.bean.consumption.total.ConsumptionByCycleViewModel;
import com.melbelia.presentation.common.bean.consumption.total.DetailAmountViewModel;
import com.melbelia.presentation.common.utils.BundleUtils;
import com.melbelia.presentation.common.utils.SubscriptionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Consumption Mapper Utils
 */
public class ConsumptionViewMapper {

  /**
   * Must be non-null by the time toViewModel runs, because every category and charge row label is
   * looked up through it.
   */
  private Context context;

  /**
   * Ctor.
   * @param context the context
   */
  public ConsumptionViewMapper(Context context) {
    this.context = context;
  }


  /**
   * Map to viewModel
   * @param item data item
   * @param subscription the subscription
   * @return viewModel
   */
  public ConsumptionByCycleViewModel toViewModel(ConsumptionByCycle item, SubscriptionBo subscription) {

    // A null item yields null. A non-null item must carry non-null voice, data, SMS, MMS, premium
    // and roaming charge blocks, because those are dereferenced without checks further down.
    ConsumptionByCycleViewModel consumptionByCycleViewModel = null;
    if (item != null) {
      consumptionByCycleViewModel = new ConsumptionByCycleViewModel();
      consumptionByCycleViewModel.setStartDate(item.getStartDate());
      consumptionByCycleViewModel.setEndDate(item.getEndDate());
      consumptionByCycleViewModel.setBillCycleNumber(item.getBillCycleNumber());
      consumptionByCycleViewModel.setChargeTotal(item.getChargeTotal());
      consumptionByCycleViewModel.setChargeTotalBundles(item.getChargeTotalBundles());
      consumptionByCycleViewModel.setBalance(item.getBalance());

      //Fill Categories
      List<CategoryAmountViewModel> categories = new ArrayList<>();

      //Detalle de la categoria 1.
      List<DetailAmountViewModel> details1 = new ArrayList<>();

      //Totalizador datos
      Long totalDataCount = 0L;
      // Category 1 collects the plan's included bundles in this order: base data, weekend data,
      // night data, each voice bundle list, then bundle packs. Base data bundles are skipped when
      // they have a rollover list or when BundleUtils.isMgmBundle accepts them.
      if(item.getDataBundles() != null) {
        for (ConsumptionBundle dataBundle : item.getDataBundles()) {
          if (dataBundle.getRolloverList() == null && !BundleUtils.isMgmBundle(dataBundle)){
            DetailAmountViewModel detail = getDetailAmountFromBundle(dataBundle);
            details1.add(detail);
            totalDataCount += dataBundle.getSpent();
          }
        }
      }

      if(item.getDataBundlesWeekend() != null) {
        for (ConsumptionBundle dataBundleWeekend : item.getDataBundlesWeekend()) {
          // Weekend and night data bundles are filtered only on the rollover list, with no
          // isMgmBundle check.
          if (dataBundleWeekend.getRolloverList() == null) {
            DetailAmountViewModel detail = getDetailAmountFromBundle(dataBundleWeekend);
            details1.add(detail);
            totalDataCount += dataBundleWeekend.getSpent();
          }
        }
      }

      if(item.getDataBundlesNight() != null) {
        for (ConsumptionBundle dataBundleNight : item.getDataBundlesNight()) {
          if (dataBundleNight.getRolloverList() == null) {
            DetailAmountViewModel detail = getDetailAmountFromBundle(dataBundleNight);
            details1.add(detail);
            totalDataCount += dataBundleNight.getSpent();
          }
        }
      }

      if(item.getVoiceBundles() != null) {
        // Voice bundle lists have no filter, so each voice bundle becomes one row priced at its
        // bundle price.
        for (ConsumptionBundle voiceBundle : item.getVoiceBundles()) {
          DetailAmountViewModel detail = getDetailAmountFromBundle(voiceBundle);
          details1.add(detail);
        }
      }

      if(item.getVoiceBundlesWeekend() != null) {
        for (ConsumptionBundle voiceBundlesWeekend : item.getVoiceBundlesWeekend()) {
          DetailAmountViewModel detail = getDetailAmountFromBundle(voiceBundlesWeekend);
          details1.add(detail);
        }
      }

      if(item.getVoiceBundlesNight() != null) {
        for (ConsumptionBundle voiceBundlesNight : item.getVoiceBundlesNight()) {
          DetailAmountViewModel detail = getDetailAmountFromBundle(voiceBundlesNight);
          details1.add(detail);
        }
      }

      if(item.getVoiceBundlesMelbelia() != null) {
        for (ConsumptionBundle voiceBundlesMelbelia : item.getVoiceBundlesMelbelia()) {
          DetailAmountViewModel detail = getDetailAmountFromBundle(voiceBundlesMelbelia);
          details1.add(detail);
        }
      }

      // Each pack becomes a single row priced at the pack's price, not one row per inner bundle.
      // Its bundle list is still iterated, so getBundles must be non-null for every pack.
      if (item.getBundlePacks() != null) {
        for (ConsumptionProduct product : item.getBundlePacks()) {
          DetailAmountViewModel detail = getDetailAmountFromProduct(product);
          details1.add(detail);

          for (ConsumptionBundle bundle : product.getBundles()) {
            if ("DATA".equals(bundle.getType())) {
              totalDataCount += bundle.getSpent();
            }
          }
        }
      }

      CategoryAmountViewModel category1 = new CategoryAmountViewModel();
      category1.setName(context.getString(R.string.consumption_category_1));
      // Category 1 is attached only when it has rows and SubscriptionUtils.isLegacy rejects the
      // subscription. For a legacy subscription, the rows built above are dropped.
      if (details1.size() > 0 && !SubscriptionUtils.isLegacy(subscription)) {
        category1.setDetails(details1);
        categories.add(category1);
      }

      //Detalle de la categoria 2.
      List<DetailAmountViewModel> details2 = new ArrayList<>();

      // The calls, data and messages rows are added even when their charges are zero, so category
      // 2 always has at least three rows and is always attached.
      DetailAmountViewModel detail1 = new DetailAmountViewModel();
      detail1.setName(context.getString(R.string.consumption_detail_calls));
      detail1.setPrice(item.getVoice().getChargeTotal());
      details2.add(detail1);

      DetailAmountViewModel detail2 = new DetailAmountViewModel();
      detail2.setName(context.getString(R.string.consumption_detail_data));
      detail2.setPrice(item.getData().getChargeTotal());
      details2.add(detail2);

      DetailAmountViewModel detail3 = new DetailAmountViewModel();
      detail3.setName(context.getString(R.string.consumption_detail_messages));
      // The messages row merges the SMS and MMS charges; for example, 1.20 plus 0.80 gives one row
      // priced 2.00.
      Float totalMessages = 0f;
      totalMessages += item.getSms().getChargeTotal();
      totalMessages += item.getMms().getChargeTotal();
      detail3.setPrice(totalMessages);
      details2.add(detail3);

      // Solo incluir detail de llamadas premiun si hay alguna
      if (item.getVoicePremium().getChargeTotal() > 0) {
        DetailAmountViewModel detailPremiumCalls = new DetailAmountViewModel();
        detailPremiumCalls.setName(context.getString(R.string.consumption_detail_premium_calls));
        detailPremiumCalls.setPrice(item.getVoicePremium().getChargeTotal());
        details2.add(detailPremiumCalls);
      }

      // Solo incluir detail de sms premiun si hay alguna
      if (item.getSmsPremium().getChargeTotal() > 0) {
        DetailAmountViewModel detailPremiumMessages = new DetailAmountViewModel();
        detailPremiumMessages.setName(context.getString(R.string.consumption_detail_premium_messages));
        detailPremiumMessages.setPrice(item.getSmsPremium().getChargeTotal());
        details2.add(detailPremiumMessages);
      }

      CategoryAmountViewModel category2 = new CategoryAmountViewModel();
      category2.setName(context.getString(R.string.consumption_category_2));
      // Always true, because three rows were added unconditionally above.
      if (details2.size() > 0) {
        category2.setDetails(details2);
        categories.add(category2);
      }

      //Detalle de la categoria 3.
      List<DetailAmountViewModel> details3 = new ArrayList<>();

      // Category 3 gathers the extra bundles: extra data bundles without a rollover list, then the
      // two extra voice bundle lists unfiltered. It is attached only when at least one such bundle
      // exists.
      if(item.getDataBundlesExtra() != null) {
        for (ConsumptionBundle category3DataBundle : item.getDataBundlesExtra()) {
          if (category3DataBundle.getRolloverList() == null) {
            DetailAmountViewModel detail = getDetailAmountFromBundle(category3DataBundle);
            details3.add(detail);
          }
        }
      }

      if(item.getVoiceBundlesExtra() != null) {
        for (ConsumptionBundle category3VoiceBundle : item.getVoiceBundlesExtra()) {
          DetailAmountViewModel detail = getDetailAmountFromBundle(category3VoiceBundle);
          details3.add(detail);
        }
      }

      if(item.getVoiceBundlesMelbeliaExtra() != null) {
        for (ConsumptionBundle category3VoiceBundle : item.getVoiceBundlesMelbeliaExtra()) {
          DetailAmountViewModel detail = getDetailAmountFromBundle(category3VoiceBundle);
          details3.add(detail);
        }
      }

      CategoryAmountViewModel category3 = new CategoryAmountViewModel();
      category3.setName(context.getString(R.string.consumption_category_3));
      if (details3.size() > 0) {
        category3.setDetails(details3);
        categories.add(category3);
      }

      //Detalle de la categoria 4.
      List<DetailAmountViewModel> details4 = new ArrayList<>();

      // Category 4 covers roaming: first the extra roaming data bundles (rollover ones skipped)
      // and the voice bundles, then each roaming charge row only when its charge is positive.
      if(item.getDataBundlesExtraRoaming() != null) {
        for (ConsumptionBundle category4DataBundle : item.getDataBundlesExtraRoaming()) {
          if (category4DataBundle.getRolloverList() == null) {
            DetailAmountViewModel detail = getDetailAmountFromBundle(category4DataBundle);
            details4.add(detail);
          }
        }
      }
      if(item.getVoiceBundlesExtraRoaming() != null) {
        for (ConsumptionBundle category4VoiceBundle : item.getVoiceBundlesExtraRoaming()) {
          DetailAmountViewModel detail = getDetailAmountFromBundle(category4VoiceBundle);
          details4.add(detail);
        }
      }

      // Solo incluir detail de llamadas salientes de roaming si hay alguna
      if (item.getVoiceOutgoingRoaming().getChargeTotal() > 0) {
        DetailAmountViewModel detailOutCalls = new DetailAmountViewModel();
        detailOutCalls.setName(context.getString(R.string.consumption_detail_roaming_outgoing_calls));
        detailOutCalls.setPrice(item.getVoiceOutgoingRoaming().getChargeTotal());
        details4.add(detailOutCalls);
      }

      // Solo incluir detail de llamadas entrantes de roaming si hay alguna
      if (item.getVoiceIngoingRoaming().getChargeTotal() > 0) {
        DetailAmountViewModel detailIncommingCalls = new DetailAmountViewModel();
        detailIncommingCalls.setName(context.getString(R.string.consumption_detail_roaming_incomming_calls));
        detailIncommingCalls.setPrice(item.getVoiceIngoingRoaming().getChargeTotal());
        details4.add(detailIncommingCalls);
      }

      // Solo incluir detail de data de roaming si hay alguna
      if (item.getDataRoaming().getChargeTotal() > 0) {
        DetailAmountViewModel detailData = new DetailAmountViewModel();
        detailData.setName(context.getString(R.string.consumption_detail_roaming_data));
        detailData.setPrice(item.getDataRoaming().getChargeTotal());
        details4.add(detailData);
      }

      // Solo incluir detail de mensajes de roaming si hay algun sms o mms
      if (item.getSmsRoaming().getChargeTotal() > 0 || item.getMmsRoaming().getChargeTotal() > 0) {
        // SMS and MMS roaming charges share one row, added when either is positive; for example,
        // SMS 0 and MMS 0.50 give a single row of 0.50.
        Float totalMessagesRoaming = 0f;
        totalMessagesRoaming += item.getSmsRoaming().getChargeTotal();
        totalMessagesRoaming += item.getMmsRoaming().getChargeTotal();
        DetailAmountViewModel detailMessages = new DetailAmountViewModel();
        detailMessages.setName(context.getString(R.string.consumption_detail_roaming_messages));
        detailMessages.setPrice(totalMessagesRoaming);
        details4.add(detailMessages);
      }

      CategoryAmountViewModel category4 = new CategoryAmountViewModel();
      category4.setName(context.getString(R.string.consumption_category_4));
      // Categories are appended in order 1, 2, 3, 4, with any empty one skipped, so list positions
      // do not map to fixed category numbers.
      if (details4.size() > 0) {
        category4.setDetails(details4);
        categories.add(category4);
      }

      // Actualitza el total de cada categoria amb els preus dels detalls
      updateTotalCategories(categories);

      // The list attached here already has its prices set by the preceding updateTotalCategories
      // call, which is what getTotalConsumption later sums.
      consumptionByCycleViewModel.setCategories(categories);
      consumptionByCycleViewModel.setSummary(item.getSummary());
      // The total data spent comes from the national and roaming data counts of the charge blocks,
      // not from the bundle spend; for example, 2048 plus 100 gives 2148.
      consumptionByCycleViewModel.setTotalDataSpent(item.getData().getCount() + item.getDataRoaming().getCount());
    }

    return consumptionByCycleViewModel;
  }

  /**
   * Map list to viewModelList
   * @param items data items list
   * @param subscription the subscription
   * @return viewModel items list
   */
  public List<ConsumptionByCycleViewModel> toViewModel(List<ConsumptionByCycle> items, SubscriptionBo subscription) {

    // A null list gives null and an empty list gives an empty list. A null element becomes a null
    // entry at the same position.
    List<ConsumptionByCycleViewModel> consumptionByCycleViewModels = null;
    if (items != null) {
      consumptionByCycleViewModels = new ArrayList<>();
      for (ConsumptionByCycle item : items) {
        consumptionByCycleViewModels.add(toViewModel(item, subscription));
      }
    }

    return consumptionByCycleViewModels;
  }


  /**
   * Sets each category's price to the sum of its details' prices
   * @param categories categories to update
   */
  private void updateTotalCategories(List<CategoryAmountViewModel> categories) {
    // Relies on every category having non-null details, which holds because toViewModel sets
    // details before adding any category. For example, rows of 5.00 and 2.50 set the category
    // price to 7.50.
    for (CategoryAmountViewModel category : categories) {
      Float totalPrice = 0f;
      for (DetailAmountViewModel detail : category.getDetails()) {
        totalPrice += detail.getPrice();
      }
      category.setPrice(totalPrice);
    }
  }

  /**
   * Return a new detailAmountViewModel filling with content by DataBundle
   * @param consumptionBundle source bundle
   * @return the detail
   */
  private DetailAmountViewModel getDetailAmountFromBundle(ConsumptionBundle consumptionBundle) {

    // A bundle row takes the bundle's product name as its label and the bundle's own price.
    DetailAmountViewModel detail = new DetailAmountViewModel();
    detail.setName(consumptionBundle.getProductName());
    detail.setPrice(consumptionBundle.getPrice());

    return detail;
  }

  /**
   * Return a new detailAmountViewModel filling with content by CicleProduct
   * @param consumptionProduct source product
   * @return the detail
   */
  private DetailAmountViewModel getDetailAmountFromProduct(ConsumptionProduct consumptionProduct) {

    // A pack row takes the product's bundle name as its label and the product's price, which
    // covers all bundles inside it.
    DetailAmountViewModel detail = new DetailAmountViewModel();
    detail.setName(consumptionProduct.getBundleName());
    detail.setPrice(consumptionProduct.getPrice());

    return detail;
  }
}
