/*
 * Gathers the app's shared constants in one static holder with no methods and no mutable state:
 * integer codes, indexes and type numbers, key strings, display labels, date-format patterns,
 * millisecond durations and dotted action strings. Every int, long, double and String field is
 * static final with a constant initializer, so javac inlines its value into each class that reads
 * it, and changing one needs those classes recompiled. Many integer codes reuse a number under
 * different names, so a value alone does not show which constant produced it.
 */
package com.quabenix.chcapp.others.constant;

public class AppConstant {
    /**
     * A three-letter ISO 4217 currency code, paired with ApiKeyParam.CCY.
     */
    public static final String RD_CCY = "SGD";
    public static final String RD_API_MODE = "direct_token_api";

    public static final String NOTIFICATION_ID_KEY = "notification/id";
    public static final String CODE_404 = "404";
    public static final String IS_NEWS_PROMOTION = "isNewsPromotion";
    public static final String IS_SHOW = "isShow";
    public static final String IS_REMOVE = "isRemove";
    public static final String IS_ADD = "isAdd";
    public static final int QTY = 1;
    /**
     * Shares the value 111 with REQUEST_CODE_LOG_OUT, so one Java switch cannot hold both as case
     * labels; a duplicate case constant is a compile error.
     */
    public static final int PICK_IMAGE = 111;
    public static final String IMG_USER = "img_user";


    public static final String RD_MID = "YOUR_RDP_MERCHANT_ID";
    /**
     * Computed in int arithmetic and then widened: 2*60*60*1000 = 7,200,000 for TWO_HOURS, well
     * inside the int range, so no L suffix is needed here.
     */
    public static final long TWO_MINUTES = 2 * 60 * 1000;
    public static final long TWO_HOURS = 2 * 60 * 60 * 1000;
    public static final long TWENTY_FOUR_HOURS = 24 * 60 * 60 * 1000;
    /**
     * An alias, so ONE_DAY and TWENTY_FOUR_HOURS are always equal at 86,400,000.
     */
    public static final long ONE_DAY = TWENTY_FOUR_HOURS; // 24 hours
    /**
     * Still int arithmetic: 2*24*60*60*1000 = 172,800,000, under the int maximum of 2,147,483,647,
     * so it is exact.
     */
    public static final long TWO_DAYS = 2 * 24 * 60 * 60 * 1000; // 2 days
    /**
     * The trailing L matters: 30*24*60*60 = 2,592,000 is computed as int, and only the
     * multiplication by 1000L goes to long, giving 2,592,000,000. As all-int arithmetic that
     * product would pass the int maximum and wrap.
     */
    public static final long ONE_MONTH =  30 * 24 * 60 * 60 * 1000L; // 1 month
    /**
     * Exactly ONE_YEAR / 6: 31,556,952,000 / 6 = 5,259,492,000, so two months here is a sixth of
     * the mean year, not 60 whole days.
     */
    public static final long TWO_MONTHS = 5259492000L; // 2 months
    /**
     * 31,556,952,000 / 86,400,000 = 365.2425 days, the mean Gregorian year, so ONE_YEAR is not a
     * whole number of days.
     */
    public static final long ONE_YEAR = 31556952000L; // 1 year
    /**
     * 63,113,904,000; already long because ONE_YEAR is long.
     */
    public static final long TWO_YEARS = 2 * ONE_YEAR; // 2 years

    public static final int ADD_CARD_CODE = 200;
    /**
     * An int, unlike the long durations above: products such as n * ONE_HOUR stay in int and wrap
     * once n reaches 597 hours (2,147,483,647 / 3,600,000 ≈ 596.5) unless one operand is widened
     * to long first.
     */
    public static final int ONE_HOUR = 60 * 60 * 1000;
    public static final int ONE_MINUTE = 60 * 1000;
    public static final int ONE_SECOND = 1000;
    public static final double PRELOAD_TIME_S = 20.0;
    /**
     * A long, while TIME_SHOW_3000 below is an int; both are whole milliseconds.
     */
    public static final long SHOW_MESSAGE_DELAY = 5000L;
    public static final int TIME_SHOW_3000 = 3000;

    public static final String STATUS = "status";
    /**
     * 444 and 333 do not clash with the other codes in this class.
     */
    public static final int LOGIN_SUCCESS = 444;
    public static final int REGISTER_SUCCESS = 333;
    /**
     * The three snackbar kinds are ADD_PLAYLIST_SNACKBAR 0, COPY_LINK_SNACKBAR 1 and
     * ADD_FAVOURITE_SNACKBAR 2, each distinct.
     */
    public static final int COPY_LINK_SNACKBAR = 1;

    public static final int ADD_FAVOURITE_SNACKBAR = 2;
    public static final String MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN";

    public static final String NOTIFICATION_LIST_IDS = "list_notification_ids";
    public static final String COUNTRY = "country";
    public static final String BROWSER = "browser";
    public static final String EVENT_TYPE = "events";
    public static final String ID_CARD = "id_card";
    public static final String IS_HOME = "is_home";
    public static final String CODE = "code";
    public static final String MESSAGE = "message";
    public static final String TYPE_SEARCH = "type_search";

    /**
     * The six search-type values are all distinct strings, so any one can serve as the value
     * stored under TYPE_SEARCH.
     */
    public static final String HOME_SEARCH = "home_search";
    public static final String JOB_SEARCH = "job_search";
    public static final String EVENT_SEARCH = "event_search";
    public static final String ANNOUNCEMENT_SEARCH = "announcement_search";
    public static final String PROMOTION_SEARCH = "promotion_search";
    public static final String MUSIC_SEARCH = "music_search";


    public static final String URL_VIDEO = "url_video";
    public static final String URL_IMG = "url_img";
    public static final String URL_SHARE = "url_share";
    public static final String NAME_USER = "name_user";
    public static final String NAME_SONG = "name_song";
    public static final String NAME_SERMON = "name_sermon";
    /**
     * The value is "is_favorites", with a trailing s the field name lacks; use the constant rather
     * than retyping the key.
     */
    public static final String IS_FAVORITE = "is_favorites";
    public static final String IS_NOTIFICATION = "is_notification";
    public static final String WEBVIEW = "webview";
    public static final String SHUFFLE = "shuffle";
    public static final String STATE = "state";
    public static final String SET_SHUFFLE = "setShuffle";
    public static final String SET_REFRESH = "setRefresh";
    public static final String SONG = "song";
    public static final String LONG = "long";
    public static final String TAG_LISTS = "tag_lists";
    public static final String TITLE = "title";
    public static final String RADIO = "radio";
    public static final String DATE = "date";
    public static final String ID_SERVICE = "id_service";
    public static final String LIVE_WEBCAST = "webcastServices";
    public static final String GALLERY = "gallery";
    public static final String ALL_MUSIC = "all_music";
    public static final String POSTS_TYPE = "posts";
    public static final String SERVICE_VIDEO = "service_video";
    public static final String SERVICE_PACKAGES_TYPE = "servicePackages";

    public static final String GIVING_CARD_DEFAULT = "giving.card.default";
    public static final String MESSAGE_RESET_PASSWORD = "message_reset_password";
    public static final String MESSAGE_LOGOUT = "message_logout";
    public static final String HIGH_LIGHT_VIDEO = "highlightVideos";
    public static final String WORSHIP_VIDEO = "worshipVideos";
    public static final String REDDOT = "reddot";
    public static final String IS_SET_CARD = "is_set_card";

    public static final String CITY_RADIO = "cityradio";
    public static final String DATA = "data";
    public static final String DESCRIPTION = "description";
    public static final String EMAIL = "email";
    public static final String PASS_WORD = "pass_word";
    public static final String ID_TAG = "id_tag";
    /**
     * Four distinct token-type strings; a comparison needs the exact camelCase value.
     */
    public static final String ID_TOKEN_TYPE = "idToken";
    public static final String CUSTOM_TOKEN_TYPE = "customToken";
    public static final String SESSION_TOKEN_TYPE = "sessionToken";
    public static final String NOTAPPLICABLE_TOKEN_TYPE = "notApplicable";
    /**
     * A String "0", not an int, so it has to be compared with equals rather than ==.
     */
    public static final String SHOW_ALL_EVENT = "0";
    public static final String DIALOG_TYPE = "dialog_type";
    public static final String VERSE_TYPE = "verses";
    public static final String USER_TOKEN = "userToken";
    /**
     * These are fixed English labels; any code that matches on them has to use the identical text,
     * including case and spaces.
     */
    public static final String STRING_SIGN_OUT = "Sign Out";
    public static final String STRING_NOTIFICATION = "Notification Inbox";
    public static final String ABOUT_US = "About Us";
    public static final String FAVORITES = "Favourites";
    public static final String PROMOTIONS = "Promotions";
    public static final String JOBS = "Job Listing";
    public static final String DONATIONS = "Donation";
    public static final String CONTACT_US = "Contact Us";
    public static final String OTHERS = "Others";
    public static final String WORSHIP = "Worship";
    /**
     * An int that sits among String labels; its value 0 also equals FIRST_INDEX and
     * HOME_TAB_INDEX.
     */
    public static final int NOTIFICATIONS = 0;
    public static final String SHARE = "Share";
    public static final String COPY_LINK = "Copy Link";
    public static final String VIEW_CHORDS = "View Chords";
    public static final String VIEW_LYRICS = "View Lyrics";
    public static final String CATEGORY_DONATIONS = "donation";
    public static final String CITY_NEWS_TYPE = "citynews";
    public static final String CITY_WORSHIP_TYPE = "cityWorship";
    /**
     * Post-type values contain capitals and spaces ("City Radio Ad"), so matching them is case-
     * and space-sensitive.
     */
    public static final String BULLETIN_POST_TYPE = "Bulletin";
    public static final String ADVERT_POST_TYPE = "Advert";
    public static final String CITYRADIO_AD_POST_TYPE = "City Radio Ad";
    public static final String MUSIC_AD_POST_TYPE = "Music Ad";

    public static final String USER_MODEL = "userModel";
    public static final String AUTH_DIALOG = "authDialog";
    public static final String CONTENT_TYPE = "content_type";
    public static final String CONTENT_TYPE_IMAGE = "image";

    public static final String TYPE = "type";
    public static final String MASTERCARD = "mastercard";
    public static final String VISA = "visa";
    public static final String CREDIT_CARD = "credit_card";
    public static final String IS_SHOW_POPUP_ALLOW_FINGER_PRINT = "is_finger_print";
    /**
     * The stored key differs in spelling from the field name, so reads and writes must both go
     * through this constant to land on the same key.
     */
    public static final String FINGER_PRINT = "finger_pirnt";
    public static final String MUSIC = "music";
    public static final String CHC_CARD = "CHC Cards";
    public static final String OTHERS_PAYMENT = "Other Payments";
    public static final String CATEGORY_OTHERS_PAYMENT = "other_payments";
    public static final String CREDIT_CARDS = "creditCards";
    /**
     * The key is the short form "pos", not "position".
     */
    public static final String POSITION = "pos";

    public static final int STACK_FRAGMENT = 1;
    public static final String TERMS_OF_USE = "Terms of Use";
    /**
     * Starts with the urn:x-cast: prefix that Google Cast uses for custom message namespaces;
     * sender and receiver must use this exact string.
     */
    public static final String NAME_SPACE = "urn:x-cast:com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.communication";
    /**
     * Values equal the number of presses: 1, 2 and 3.
     */
    public static final int SINGLE_PRESS = 1;
    public static final int DOUBLE_PRESS = 2;
    public static final int TRIPLE_PRESS = 3;
    /**
     * NEXT_TRACK is 2 and PREVIEW_TRACK is 1; the separate ACTION_NUMBER_NEXT is also 2, while
     * ACTION_NUMBER_PREVIOUS is 3.
     */
    public static final int NEXT_TRACK = 2;
    public static final int PREVIEW_TRACK = 1;
    public static final int FIRST_SONG = 0;
    public static final String LAST_POSITION = "lastPosition";

    // Notification Action
    public static final int ACTION_NUMBER_PLAY = 0;
    /**
     * Together with ACTION_NUMBER_PLAY at 0, the five action numbers run 0 to 4 with no gaps and
     * no repeats.
     */
    public static final int ACTION_NUMBER_PAUSE = 1;
    public static final int ACTION_NUMBER_NEXT = 2;
    public static final int ACTION_NUMBER_PREVIOUS = 3;
    public static final int ACTION_NUMBER_STOP = 4;
    //Notification Action state
    public static final int STATE_PLAY = 1;
    /**
     * STATE_PLAY is 1 and STATE_DEFAULT is 3; no constant here takes the value 2 in this group.
     */
    public static final int STATE_DEFAULT = 3;
    public static final int STATE_PLAY_PAUSE_CODE = 20;
    /**
     * EVENT_TYPE_INDEX and HOME_TAB_INDEX are both 0; the four tab indexes 0 to 3 are distinct
     * among themselves.
     */
    public static final int EVENT_TYPE_INDEX = 0;
    public static final int HOME_TAB_INDEX = 0;
    public static final int EVENT_TAB_INDEX = 1;
    public static final int MUSIC_TAB_INDEX = 2;
    public static final int RADIO_TAB_INDEX = 3;
    /**
     * ID_INDEX and CONTENT_TYPE_ID_INDEX are both 3, so they always name the same position;
     * CONTENT_TYPE_INDEX is 2 and EVENT_ID_INDEX is 4.
     */
    public static final int ID_INDEX = 3;
    public static final int CONTENT_TYPE_ID_INDEX = 3;
    public static final int CONTENT_TYPE_INDEX = 2;
    public static final int EVENT_ID_INDEX = 4;
    public static final String EVENT_ID = "event_id";
    public static final String EVENT_TYPE_ID = "event_type_id";
    public static final String ORDER_ID = "order_id";
    public static final int SIZE_ITEM_VISIBLE = 4;
    public static final int LIMIT_PAGE = 10;
    /**
     * Declared as Object, so the literal 20 is autoboxed to an Integer: it is not a compile-time
     * constant, cannot be a switch label, and needs a cast wherever an int is required, unlike
     * LIMIT_PAGE.
     */
    public static final Object LIMIT_PAGE_20 = 20;

    public static final String DATE_FORMAT_FILTER = "MMMM yyyy";
    public static final String DATE_FORMAT_EVENT = "d MMM yyyy '\u2022' EEE '\u2022' h:mma";
    public static final String DATE_FORMAT_LIVE = "d MMM',' h:mma";
    public static final String DATE_FORMAT_FULL_DATE = "d MMMM yyyy";
    public static final String DATE_FORMAT_SHORT_DATE = "d MMM yyyy";
    /**
     * The slashes are quoted and so print as literal characters; MM and dd are zero-padded to two
     * digits.
     */
    public static final String DATE_FORMAT_MM_D_YYYY = "MM'/'dd'/'yyyy";

    /**
     * The same pattern as DATE_FORMAT_SHORT_DATE, so both always format identically.
     */
    public static final String DATE_FORMAT_MMM_D_YYYY = "d MMM yyyy";

    /**
     * 111 here differs from CODE_LOG_OUT, which is 100, and equals PICK_IMAGE.
     */
    public static final int REQUEST_CODE_LOG_OUT= 111;
    public static final String ORIGINAL_LIST = "originalList";
    public static final String TRACK_INDEX = "track_index";
    public static final String IS_DELETE = "isDelete";
    public static final String TRACK_LIST = "track_list";
    public static final String ID = "id";
    public static final String IS_AUTO_NEXT = "is_auto_next";
    public static final String AUTO_NEXT = "auto_next";
    public static final String NOTIFICATION_STATUS = "notificationStatus";
    public static final String ONESIGNAL_PLAYER_ID = "one_signal_player_id";
    public static final String DEVICE_TOKEN = "device_token";
    /**
     * The seven DURATION_* values, 20, 22, 23, 24, 25, 26 and 27, are all distinct; 21 is unused.
     */
    public static final int DURATION_ALL_MUSIC = 23;
    public static final int DURATION_DETAIL_SERVICE = 20;
    public static final int DURATION_WORSHIP = 25;
    public static final int DURATION_MY_PLAY_PLIST = 24;
    public static final int DURATION_RADIO_DETAIL = 22;
    public static final int DURATION_LIVE_SESSION = 26;
    public static final int DURATION_DETAIL_OTHER = 27;
    public static final String CARD_INFO = "card_info";
    public static final String BILL_TO_ADDRESS_CITY = "bill_to_address_city";
    public static final String BILL_TO_ADDRESS_COUNTRY = "bill_to_address_country";
    public static final String BILL_TO_ADDRESS_LINE1 = "bill_to_address_line1";
    public static final String BILL_TO_ADDRESS_POSTAL_CODE = "bill_to_address_postal_code";
    public static final String IS_TAB_SELECTED = "is_tab_selected";
    public static final String IS_FOCUS_EMAIL = "is_focus_email";

    /**
     * Indexes repeat across groups: TAB_CITY_WORSHIP and TAB_HOME_WORSHIP are both 2, and
     * TAB_HOME_FEED, TAB_All_MUSIC and TAB_PHOTOS are all 0.
     */
    public static final int TAB_HOME_FEED = 0;
    public static final int TAB_CITY_WORSHIP = 2;
    public static final int TAB_HOME_WORSHIP = 2;
    public static final int TAB_All_MUSIC = 0;
    public static final int TAB_HOME_SERVICE = 1;
    public static final int TAB_HOME_NEWS = 3;
    public static final int TAB_HOME_HIGHLIGHT = 4;

    public static final int TAB_HOME_GALLERY = 5;
    public static final int TAB_FAVORITE_VIDEO = 1;

    public static final int TAB_PHOTOS = 0;
    public static final int TAB_MY_PLAY_LIST = 1;
    public static final String IS_CHROME_CAST = "is_chrome_cast";
    public static final String ADD_AUDIO_PLAY_LIST = "Add Audio to Playlist";
    public static final String IS_DEFAULT = "isDefault";
    public static final String IS_SEARCH = "is_search";
    public static final int ADD_PLAYLIST_SNACKBAR = 0;


    /**
     * All these action strings share one dotted prefix. ACTION_PREVIOUS ends in "ACTION_PREV" and
     * BROAD_CAST_PLAY_NEW_AUDIO ends in "PlayNewAudio", so matching has to use the string values,
     * not the field names.
     */
    public static final String
            ACTION_PLAY = "com.rml.chc.ACTION_PLAY",
            ACTION_PLAY_PAUSE = "com.rml.chc.ACTION_PLAY_PAUSE",
            ACTION_NEXT = "com.rml.chc.ACTION_NEXT",
            ACTION_PREVIOUS = "com.rml.chc.ACTION_PREV",
            ACTION_PAUSE = "com.rml.chc.ACTION_PAUSE",
            ACTION_ADD_TRACK = "com.rml.chc.ACTION_ADD_TRACK",
            ACTION_ADD_TRACK_LIST = "com.rml.chc.ACTION_ADD_TRACK_LIST",
            ACTION_EXTRA_DURATION = "com.rml.chc.ACTION_EXTRA_DURATION",
            ACTION_MEDIA_ERROR_UNKNOWN = "com.rml.chc.MEDIA_ERROR_UNKNOWN",
            ACTION_STOP = "com.rml.chc.ACTION_STOP",
            ACTION_REMOVE_NOTIFICATION = "com.rml.chc.ACTION_REMOVE_NOTIFICATION",
            BROAD_CAST_SORT_LIST = "com.rml.chc.BROAD_CAST_SORT_LIST",
            ACTION_PLAYER_ERROR = "com.rml.chc.ACTION_PLAYER_ERROR",
            BROAD_CAST_PLAY_NEW_AUDIO = "com.rml.chc.PlayNewAudio",
            BROAD_CAST_DELETE_LIST = "com.rml.chc.BROAD_CAST_DELETE_LIST";

    public static final String ADD_REMOVE_TRACK_PLAYLIST = "addTrackPlaylist";
    public static final String YOUTUBE_KEY = "YOUR_YOUTUBE_API_KEY";

    public static final int CODE_FINISH = 222;
    public static final int SIGN_OUT = 6;
    public static final int TOTAL_SIZE = 6;
    public static final int LOGIN_FINGER_PRINT_CODE = 13;
    public static final int FIRST_INDEX = 0;
    /**
     * Differs from ACTION_MEDIA_ERROR_UNKNOWN, whose value carries the dotted prefix; the two are
     * not interchangeable.
     */
    public final static String MEDIA_ERROR_UNKNOWN = "MEDIA_ERROR_UNKNOWN";
    public static final int SELECT_LANGUAGE_CODE = 30;
    /**
     * TYPE_FINGER_PRINT 200 equals ADD_CARD_CODE, so one switch cannot use both as case labels.
     */
    public static final int TYPE_FINGER_PRINT = 200;
    public static final int TYPE_PASS_WORD = 201;
    /**
     * 100 is shared by FORGOT_PASSWORD, ADD_TO_PlAY_LIST_CODE, CODE_CHANGE_PASSWORD and
     * CODE_LOG_OUT.
     */
    public static final int FORGOT_PASSWORD = 100;
    public static final int ADD_TO_PlAY_LIST_CODE = 100;
    public static final int LIVE_CHROME_CAST = 40;
    public static final int YOUTUBE_CHROME_CAST = 10;
    public static final int SEARCH_DELAY = 500;
    /**
     * AUTH_AUTO_LOGIN_CODE 10 equals YOUTUBE_CHROME_CAST; the codes 10 to 14 in this block are
     * otherwise distinct.
     */
    public static final int AUTH_AUTO_LOGIN_CODE = 10;
    public static final int AUTH_PAYMENT_CODE = 11;
    public static final int AUTH_SHARE_CODE = 14;
    public static final int CHANGE_PAYMENT_CODE = 12;
    /**
     * Holds exception-message text word for word, so a comparison against a caught exception's
     * message matches only on an exact, character-for-character equal string.
     */
    public static final String TOKEN_NULL = "Attempt to invoke virtual method 'com.google.android.gms.tasks.Task com.google.firebase.auth.FirebaseUser.getIdToken(boolean)' on a null object reference";
    /**
     * 60 is also CODE_SWITCH_AUDIO.
     */
    public static final int SIGN_IN_CODE = 60;
    public static final int CODE_SIGN_IN_CANCEL_SHARE = 15;
    public static final int CODE_SIGN_IN_OPTION_SHARE = 16;

    /**
     * CODE_COUNTRY and CODE_CHROME_CAST are both 33, so a result carrying 33 cannot by itself show
     * which was meant.
     */
    public static final int CODE_COUNTRY = 33;
    public static final int CODE_CHROME_CAST = 33;
    public static final int CODE_CHANGE_USER = 32;

    public static final int CODE_MINI_PLAYER = 31;
    /**
     * 30 is shared with SELECT_LANGUAGE_CODE.
     */
    public static final int CODE_CHANGE_PROFILE = 30;
    public static final int CODE_SWITCH_AUDIO = 60;
    public static final int CODE_SWITCH_AUDIO_SERVICE = 61;
    public static final int CODE_SWITCH_AUDIO_CITY_WORSHIP = 62;
    public static final int CODE_SWITCH_AUDIO_OTHER = 63;
    public static final int CODE_FILTER = 64;
    public static final int CODE_WATCH_VIDEO = 70;
    public static final int CODE_CHANGE_PASSWORD = 100;
    public static final int CODE_LOG_OUT = 100;
    /**
     * Feed types 0, 1, 3, 4 and 5 are distinct among themselves, while TYPE_NEWS 3 equals
     * TYPE_SERVICE_FEED.
     */
    public static final int TYPE_SERIVCE_FEATURED_FEED = 0;
    public static final int TYPE_VIDEO_FEED = 1;
    public static final int TYPE_BULLETIN_FEED = 5;
    public static final int TYPE_RADIO_FEED = 4;
    public static final int TYPE_SERVICE_FEED = 3;
    public static final int TYPE_NEWS = 3;
    /**
     * Pairs with equal values (10, and 30 below) cannot sit as separate cases in one switch.
     */
    public static final int TYPE_SERVICE = 10;
    public static final int TYPE_MUSIC_PLAYLIST = 10;
    public static final int TYPE_CITY_WORSHIP = 30;
    public static final int TYPE_SERVICE_VIDEO = 30;
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_ITEM = 44;
    /**
     * TYPE_ITEM 44 and TYPE_LOADING 45 sit apart from the other type numbers in this class.
     */
    public static final int TYPE_LOADING = 45;
    public static final int TYPE_VERSE_FEED = 2;
    public static final int TYPE_MUSIC = 6;
    public static final int TYPE_GALLERY = 22;
    public static final int TYPE_MUSIC_ALL = 11;
    public static final int TYPE_WORSHIP = 1;
    public static final int TYPE_A_LIVE = 0;
    public static final int TYPE_AN_LIVE = 1;
    public static final int TYPE_HIGH_LIGHT = 0;
    public static final int TYPE_HIGH_LIGHT_WORSHIP = 11;
    public static final int TYPE_CITY_NEWS = 6;
    public static final int TYPE_QUOTE = 2;
    /**
     * The int card types 0, 1 and 2 are distinct from the String keys VISA and MASTERCARD above.
     */
    public static final int VISA_TYPE = 0;
    public static final int MASTERCARD_TYPE = 1;
    public static final int MY_CARD = 2;
    public static final int TYPE_ADD_PAYMENT_PROFILE = 42;
    public static final int TYPE_GIVE = 43;
    public static final int CREDIT_CARDS_UPDATE = 1;
    public static final String FROM_FAVORITE = "fromFavorite";
    public static final int REQUEST_OPTION = 11;
    public static final int OPTION_REMOVE_PLAY_LIST_INDEX = 1;
    public static final String OPTION_TYPE = "option_type";
    public static final int GROUP_TAB_INDEX = 4;
    public static final int OPTION_WATCH_VIDEO_INDEX = 0;
    public static final String ENGLISH = "English";
    /**
     * 50 is not used by any other code in this class.
     */
    public static final int GooglePlayServicesAvailabilityRequestCode = 50;
    public static final String IS_ALL_REMOVED = "isAllRemoved";
    public static final String IS_EDIT = "isEdit";
    public static final String RADIO_ID = "radioID";
    public static final int RADIO_FIRST_INDEX = 0;
    /**
     * Single-letter gender values, sent under ApiKeyParam.gender.
     */
    public static final String MALE = "M";
    public static final String FEMALE = "F";



    public static final String SECRET_KEY_RDP = "YOUR_RDP_SECRET_KEY";
    public static final String RADIO_ID_LIST = "radio_id_list";
    public static final String ANNOUNCEMENTS = "Announcements";
    public static final String ADVERT = "Advert";
    /**
     * The key string "duration", separate from the int DURATION_* numbers.
     */
    public static final String DURATION = "duration";


}
