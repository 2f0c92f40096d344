/*
 * Describes one membership option for display, with prices kept as text, and implements Android's
 * Checkable so a list can mark the selected option. The selection lives only in the checked field,
 * changed by setChecked or toggle. That field is transient, so Java serialization skips it and
 * Gson skips it by default, which means a freshly parsed entity starts unchecked.
 */
package com.lanvilor.net.client.bean;

import android.widget.Checkable;

public class VipInfoEntity implements Checkable {
  private transient boolean checked;
  private String disPrice;
  private String id;
  private boolean isRecommend;
  private String orgPrice;
  private int sort;
  private String subTitle;
  private String title;

  public String getDisPrice() {
    return this.disPrice;
  }

  public String getId() {
    return this.id;
  }

  public String getOrgPrice() {
    return this.orgPrice;
  }

  public int getSort() {
    return this.sort;
  }

  public String getSubTitle() {
    return this.subTitle;
  }

  public String getTitle() {
    return this.title;
  }

  @Override
  public boolean isChecked() {
    return this.checked;
  }

  public boolean isRecommend() {
    return this.isRecommend;
  }

  @Override
  public void setChecked(boolean checked) {
    this.checked = checked;
  }

  public void setDisPrice(String disprice) {
    this.disPrice = disprice;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setOrgPrice(String orgprice) {
    this.orgPrice = orgprice;
  }

  public void setRecommend(boolean recommend) {
    this.isRecommend = recommend;
  }

  public void setSort(int sort) {
    this.sort = sort;
  }

  public void setSubTitle(String subTitle) {
    this.subTitle = subTitle;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public void toggle() {
    // Flips only this entity's state; nothing here unchecks other entities, so keeping a single
    // choice across a list is left to the caller.
    this.checked = !this.checked;
  }
}
