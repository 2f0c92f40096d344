/*
 * Holds one purchasable membership item as plain get/set pairs with no logic: prices, titles, sort
 * order, recommendation, ad type and expiry fields, each stored and returned unchanged. Every
 * field is a boxed number or a String, so a field that was never set reads back as null rather
 * than zero.
 */
package com.lanvilor.net.client.bean;

public class VipGoodsOnlyInfo {
  private Integer adType;
  private Integer averageMonth;
  private String createTime;
  /**
   * The discount price is a Double while orgPrice is an Integer, so comparing or subtracting the
   * two needs a conversion on one side.
   */
  private Double disPrice;
  private String expDateStr;
  private Integer expTimes;
  private Integer goodsType;
  private Long id;
  private Integer orgPrice;
  private Integer recommend;
  private String signalMark;
  private Integer sort;
  private String subTitle;
  private String title;

  /**
   * Each numeric getter can return null; assigning that result to a primitive int, long or double
   * unboxes it and throws NullPointerException.
   */
  public Integer getAdType() {
    return this.adType;
  }

  public Integer getAverageMonth() {
    return this.averageMonth;
  }

  public String getCreateTime() {
    return this.createTime;
  }

  public Double getDisPrice() {
    return this.disPrice;
  }

  public String getExpDateStr() {
    return this.expDateStr;
  }

  public Integer getExpTimes() {
    return this.expTimes;
  }

  public Integer getGoodsType() {
    return this.goodsType;
  }

  public Long getId() {
    return this.id;
  }

  public Integer getOrgPrice() {
    return this.orgPrice;
  }

  public Integer getRecommend() {
    return this.recommend;
  }

  public String getSignalMark() {
    return this.signalMark;
  }

  public Integer getSort() {
    return this.sort;
  }

  public String getSubTitle() {
    return this.subTitle;
  }

  public String getTitle() {
    return this.title;
  }

  /**
   * Setters store the argument as given, including null; no range or format is checked, so
   * createTime and expDateStr keep whatever text the caller supplies.
   */
  public void setAdType(Integer adtype) {
    this.adType = adtype;
  }

  public void setAverageMonth(Integer averagemonth) {
    this.averageMonth = averagemonth;
  }

  public void setCreateTime(String createtime) {
    this.createTime = createtime;
  }

  public void setDisPrice(Double disprice) {
    this.disPrice = disprice;
  }

  public void setExpDateStr(String expdatestr) {
    this.expDateStr = expdatestr;
  }

  public void setExpTimes(Integer exptimes) {
    this.expTimes = exptimes;
  }

  public void setGoodsType(Integer goodstype) {
    this.goodsType = goodstype;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setOrgPrice(Integer orgprice) {
    this.orgPrice = orgprice;
  }

  public void setRecommend(Integer recommend) {
    this.recommend = recommend;
  }

  public void setSignalMark(String signalmark) {
    this.signalMark = signalmark;
  }

  public void setSort(Integer sort) {
    this.sort = sort;
  }

  public void setSubTitle(String subtitle) {
    this.subTitle = subtitle;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
