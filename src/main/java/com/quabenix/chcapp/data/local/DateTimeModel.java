/*
 * Holds an optional month and year plus a passed flag, and formats them as strings; toString
 * builds a year-month-01 string from getYear and getMonth, so their null fallbacks also shape its
 * output.
 */
package com.quabenix.chcapp.data.local;

public class DateTimeModel {
  private Integer month;
  private Integer year;
  private boolean isAlreadyPassed;
  
  public DateTimeModel(Integer month, Integer year, boolean isAlreadyPassed) {
    this.month = month;
    this.year = year;
    this.isAlreadyPassed = isAlreadyPassed;
  }

  /**
   * Treats month as zero-based by adding one and zero-padding below ten: 0 gives "01", 8 gives
   * "09", 11 gives "12"; a null month gives unpadded "0".
   */
  public String getMonth() {
    if (month != null) {
      int displayMonth = month + 1;
      return displayMonth < 10 ? "0" + displayMonth : String.valueOf(displayMonth);
    } else {
      return "0";
    }
  }

  public String getYear() {
    // A null year falls back to the fixed string "2018".
    return year != null ? String.valueOf(year) : "2018";
  }
  
  public boolean isAlreadyPassed() {
    return isAlreadyPassed;
  }
  
  public void setAlreadyPassed(boolean alreadyPassed) {
    isAlreadyPassed = alreadyPassed;
  }
  
  @Override
  public String toString() {
    // Only a year of 0 returns "0"; for example a null year with month 2 gives "2018-03-01".
    if (getYear().equals("0")) {
      return "0";
    } else {
      return getYear() + "-" + getMonth() + "-" + "01";
    }
  }
}
