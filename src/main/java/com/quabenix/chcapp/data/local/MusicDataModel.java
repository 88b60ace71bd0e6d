/*
 * Holds the display and identity fields of a content item: image and share urls, name, title and
 * subtitle, a description, a type int, a content type, a service id, a favourite flag, a published
 * date string and a give flag. There are no setters, so values are fixed at construction. The
 * no-argument constructor leaves every field null, 0 or false.
 */
package com.quabenix.chcapp.data.local;

import com.quabenix.chcapp.data.network.model.BaseModel;

public class MusicDataModel extends BaseModel {
  private String urlImage;
  private String name;
  private String title;
  private String subTitle;
  private int type;
  private String description;
  private String contentType;
  private String idService;
  private String urlShare;
  private boolean isFavovite;
  private String publishedDate;
  private boolean give;

  /**
   * Leaves all strings null, type at 0 and both flags false.
   */
  public MusicDataModel() {

  }

  /**
   * Eleven-argument form; give stays false.
   */
  public MusicDataModel(String urlImage, String name, String title, String subTitle, int type,
                        String description, String contentType,
                        String idService, String urlShare, boolean isFavovite, String publishedDate) {
    this.urlImage = urlImage;
    this.name = name;
    this.title = title;
    this.subTitle = subTitle;
    this.type = type;
    this.description = description;
    this.contentType = contentType;
    this.idService = idService;
    this.urlShare = urlShare;
    this.isFavovite = isFavovite;
    this.publishedDate = publishedDate;
  }

  public MusicDataModel(String urlImage, String name, String title, String subTitle, int type,
                        String description, String contentType,
                        String idService, String urlShare, boolean isFavovite, String publishedDate,
                        boolean give) {
    // Delegates the first eleven arguments to the shorter constructor so both forms assign those
    // fields the same way, then sets give.
    this(urlImage, name, title, subTitle, type, description, contentType, idService, urlShare,
            isFavovite, publishedDate);
    this.give = give;
  }

  public String getPublishedDate() {
    return publishedDate;
  }

  public String getUrlImage() {
    return urlImage;
  }

  public String getName() {
    return name;
  }

  public String getTitle() {
    return title;
  }

  public String getContentType() {
    return contentType;
  }

  public String getSubTitle() {
    return subTitle;
  }

  public int getType() {
    return type;
  }

  public String getDescription() {
    return description;
  }

  public String getIdService() {
    return idService;
  }

  public String getUrlShare() {
    return urlShare;
  }

  public boolean isFavovite() {
    return isFavovite;
  }

  public boolean getGive() {
    return give;
  }

}
