/*
 * Holds String constants used as parameter and field keys, with no methods and no state. Each
 * field is static final with a literal value, so javac copies the value into every class that
 * reads it, and a changed value takes effect only after those classes are recompiled. Values mix
 * snake_case and camelCase and must be sent exactly as written, whatever the casing of the field
 * name.
 */
package com.quabenix.chcapp.others.constant;

public class ApiKeyParam {
    public static final String TOKEN = "token";
    /**
     * Same string as AppConstant.EVENT_ID, and STATUS below equals AppConstant.STATUS, so either
     * class yields the identical key.
     */
    public static final String event_id = "event_id";
    public static final String MID = "mid";
    public static final String ORDER_ID = "order_id";
    public static final String CCY = "ccy";
    public static final String AMOUNT = "amount";
    public static final String CARD_NO = "card_no";
    public static final String EXPIRY = "expiry";
    /**
     * EXPIRY and EXP_DATE are separate keys with different values, so they are not
     * interchangeable.
     */
    public static final String EXP_DATE = "exp_date";
    public static final String CVV2 = "cvv2";
    public static final String PAYER_ID = "payer_id";
    public static final String PAYER_EMAIL = "payer_email";
    public static final String PAYER_NAME = "payer_name";
    public static final String SIGNATURE = "signature";
    public static final String PAYMENT_TYPE = "payment_type";
    public static final String API_MODE = "api_mode";
    public static final String TRANSACTION_TYPE = "transaction_type";
    public static final String TOKEN_MOD = "token_mod";
    public static final String STATUS = "status";
    public static final String NOTIFY_URL = "notify_url";
    public static final String OBJECT_ID = "objectId";
    public static final String CARD_TYPE = "cardType";
    public static final String p = "p";
    public static final String PER_PAGE = "per_page";
    public static final String PAGE = "page";
    public static final String id = "id";
    public static final String VALUE = "value";
    public static final String NAME = "name";
    public static final String TEXT = "text";
    /**
     * display_name and displayName both hold "displayName", and TEXT and text both hold "text", so
     * each pair can be used interchangeably.
     */
    public static final String display_name = "displayName";
    public static final String displayName = "displayName";
    public static final String since = "since";
    public static final String locale = "locale";
    public static final String itemID = "itemID";
    public static final String text = "text";
    public static final String eventType_id = "eventType_id";
    public static final String FILE = "file";
    public static final String items = "items";
    public static final String email = "email";
    public static final String password = "password";
    public static final String CURRENT_PASSWORD = "currentPassword";

    /**
     * Equal to AppConstant.COUNTRY.
     */
    public static final String country = "country";
    public static final String DEVICE_TOKEN = "deviceToken";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String QUERY = "query";
    public static final String TAGS = "tags";
    public static final String nric = "nric";
    public static final String gender = "gender";
    public static final String phone = "phone";
    public static final String dob = "dob";
}
