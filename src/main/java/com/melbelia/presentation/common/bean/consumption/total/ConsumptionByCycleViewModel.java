/*
 * Holds one billing cycle's consumption for display: its dates, cycle number, charges kept as
 * strings, total data spent, priced categories and the raw summary. ConsumptionViewMapper fills
 * it, ConsumptionCountMapper reads its summary, and its one computed value is the sum of the
 * category prices.
 */
package com.melbelia.presentation.common.bean.consumption.total;

import com.melbelia.data.bean.consumption.ConsumptionSummary;

import java.util.List;

/**
 * ViewModel Item for Consumption Detail by Month
 */
public class ConsumptionByCycleViewModel {

  private Long startDate;
  private Long endDate;
  private Integer billCycleNumber;
  private String chargeTotal;
  private String chargeTotalBundles;
  private String balance;
  private Long totalDataSpent;
  /**
   * These categories are the ones ConsumptionViewMapper kept, already priced as the sum of their
   * detail rows.
   */
  private List<CategoryAmountViewModel> categories;
  /**
   * The data-layer summary is stored as given and is where the count mappers take every figure
   * from.
   */
  private ConsumptionSummary summary;

  public Long getStartDate() {
    return startDate;
  }

  public void setStartDate(Long startDate) {
    this.startDate = startDate;
  }

  public Long getEndDate() {
    return endDate;
  }

  public void setEndDate(Long endDate) {
    this.endDate = endDate;
  }

  public Integer getBillCycleNumber() {
    return billCycleNumber;
  }

  public void setBillCycleNumber(Integer billCycleNumber) {
    this.billCycleNumber = billCycleNumber;
  }

  public String getChargeTotal() {
    return chargeTotal;
  }

  public void setChargeTotal(String chargeTotal) {
    this.chargeTotal = chargeTotal;
  }

  public String getChargeTotalBundles() {
    return chargeTotalBundles;
  }

  public void setChargeTotalBundles(String chargeTotalBundles) {
    this.chargeTotalBundles = chargeTotalBundles;
  }

  public String getBalance() {
    return balance;
  }

  public void setBalance(String balance) {
    this.balance = balance;
  }

  public List<CategoryAmountViewModel> getCategories() {
    return categories;
  }

  public void setCategories(List<CategoryAmountViewModel> categories) {
    this.categories = categories;
  }

  public ConsumptionSummary getSummary() {
    return summary;
  }

  public void setSummary(ConsumptionSummary summary) {
    this.summary = summary;
  }

  public Long getTotalDataSpent() {
    return totalDataSpent;
  }

  public void setTotalDataSpent(Long totalDataSpent) {
    this.totalDataSpent = totalDataSpent;
  }

  /**
   * Adds up each category's price as a float and returns 0 when the categories are null or empty.
   * For example, categories priced 10.5 and 4.25 give 14.75.
   */
  public float getTotalConsumption() {
    float total = 0;

    if (getCategories() != null) {
      for (CategoryAmountViewModel category : getCategories()) {
        total += category.getPrice();
      }
    }

    return total;
  }
}
