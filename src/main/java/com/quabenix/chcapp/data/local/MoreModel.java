/*
 * Models an entry made of an icon int, a title and several boolean flags. The three constructors
 * set progressively more flags and leave the rest false. isCheckLogin, isShowCHCCard and
 * customData are set by no constructor, so they stay false or null until their setters run. Every
 * field can be changed through a setter.
 */
package com.quabenix.chcapp.data.local;

public class MoreModel {
  private int icon;
  private String title;
  private boolean isShowNotification;
  private boolean isStatus;
  private boolean isTotalNotification;
  private boolean isCheckLogin;
  private boolean isShowCHCCard;
  private String customData;

  /**
   * Leaves isStatus and isTotalNotification false.
   */
  public MoreModel(int icon, String title, boolean isShowNotification) {
    this.icon = icon;
    this.title = title;
    this.isShowNotification = isShowNotification;
  }

  /**
   * Leaves isTotalNotification false.
   */
  public MoreModel(int icon, String title, boolean isShowNotification, boolean isStatus) {
    this.icon = icon;
    this.title = title;
    this.isShowNotification = isShowNotification;
    this.isStatus = isStatus;
  }

  /**
   * Sets all three flags by position (isShowNotification, isStatus, isTotalNotification), so
   * swapped booleans compile without complaint.
   */
  public MoreModel(int icon, String title, boolean isShowNotification, boolean isStatus, boolean isTotalNotification) {
    this.icon = icon;
    this.title = title;
    this.isShowNotification = isShowNotification;
    this.isStatus = isStatus;
    this.isTotalNotification = isTotalNotification;
  }

  public int getIcon() {
    return icon;
  }

  public String getTitle() {
    return title;
  }

  public boolean isShowNotification() {
    return isShowNotification;
  }

  public void setIcon(int resId) {
    this.icon = resId;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setShowNotification(boolean isShowNotification) {
    this.isShowNotification = isShowNotification;
  }

  public void setStatus(boolean isStatus) {
    this.isStatus = isStatus;
  }

  public boolean isStatus() {
    return isStatus;
  }

  public boolean isCheckLogin() {
    return isCheckLogin;
  }

  public void setCheckLogin(boolean checkLogin) {
    isCheckLogin = checkLogin;
  }

  public String getCustomData() {
    return customData;
  }

  public void setCustomData(String customData) {
    this.customData = customData;
  }

  public boolean isTotalNotification() {
    return isTotalNotification;
  }

  public void setTotalNotification(boolean showTotalNotification) {
    isTotalNotification = showTotalNotification;
  }

  public boolean isShowCHCCard() {
    return isShowCHCCard;
  }

  public void setShowCHCCard(boolean showCHCCard) {
    isShowCHCCard = showCHCCard;
  }
}
