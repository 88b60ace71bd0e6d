/*
 * Carries a single idTags string, which is null if the constructor was given null.
 */
package com.quabenix.chcapp.data.local;

public class IdTagsServiceEventBus {
  private String idTags;

  public IdTagsServiceEventBus(String idTag) {
    this.idTags = idTag;
  }

  public String getIdTags() {
    return idTags;
  }
}
