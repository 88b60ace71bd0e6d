/*
 * Exposes read-only request fields, each a String mapped by Gson's SerializedName to a snake_case
 * JSON key, for example payerID to payer_id and billtoCity to bill_to_address_city. The class has
 * no setters and only the implicit no-argument constructor, so each field stays null unless Gson
 * fills it from JSON through reflection.
 */
package com.quabenix.chcapp.data.local;

import com.quabenix.chcapp.data.network.model.BaseModel;
import com.google.gson.annotations.SerializedName;

public class TokenRDPRequestModel extends BaseModel {
  /**
   * Java field names differ from the JSON keys; renaming a field leaves the JSON unchanged, but
   * changing an annotation value changes the key that is read or written.
   */
  @SerializedName("payer_id") private String payerID;
  @SerializedName("payer_name") private String payerName;
  @SerializedName("payer_email") private String payerEmail;
  @SerializedName("signature") private String signature;
  @SerializedName("mid") private String mid;
  @SerializedName("order_id") private String orderId;
  @SerializedName("transaction_type") private String transactionType;
  @SerializedName("api_mode") private String apiMode;
  @SerializedName("ccy") private String ccy;
  @SerializedName("cvv2") private String cvv2;
  @SerializedName("bill_to_address_city") private String billtoCity;
  @SerializedName("bill_to_address_country") private String billtoCountry;
  @SerializedName("bill_to_address_postal_code") private String billtoPostalCode;
  @SerializedName("bill_to_address_line1") private String billtoAddressLine1;
  
  public String getMid() {
    return mid;
  }
  
  public String getOrderId() {
    return orderId;
  }
  
  public String getPayerName() {
    return payerName;
  }
  
  public String getPayerEmail() {
    return payerEmail;
  }
  
  public String getPayerID() {
    return payerID;
  }
  
  public String getCvv2() {
    return cvv2;
  }
  
  public String getCcy() {
    return ccy;
  }
  
  public String getTransactionType() {
    return transactionType;
  }
  
  public String getApiMode() {
    return apiMode;
  }
  
  public String getBilltoCity() {
    return billtoCity;
  }
  
  public String getBilltoCountry() {
    return billtoCountry;
  }
  
  public String getBilltoPostalCode() {
    return billtoPostalCode;
  }
  
  public String getBilltoAddressLine1() {
    return billtoAddressLine1;
  }
  
  public String getSignature() {
    return signature;
  }
}
