/*
 * Holds the fixed strings and a few integers used for analytics: capitalised labels such as "View
 * Home" or "Favorite photo" name actions, and lowercase or camelCase keys such as "title",
 * "songTitle" or "publishDate" name the properties attached to them. Every field is public static
 * final, so the class has no state and is never instantiated for its values. The String and int
 * fields are compile-time constants, and Java copies their values into each class that reads them.
 * A changed value therefore only takes effect in classes recompiled against it.
 */
package com.quabenix.chcapp.others.constant;

/**
 * Only static constants live here; the short heading comments are the only grouping, and nothing
 * below reads or changes these values.
 */
public class MixpanelConstant {
    //Screen to SignOut
    public static final String VIEW_SIGN_OUT = "Sign Out";
    public static final String VIEW_PROFILE = "View Profile";

    public static final String VIEW_FEED_SECTION = "View Feed Section";
    /**
     * Written in lowercase like the other property keys, unlike the capitalised action labels
     * around it.
     */
    public static final String SECTION = "section";

    //Screen to View
    public static final String VIEW_HOME = "View Home";
    public static final String VIEW_MORE = "View More";
    //Screen to Home
    public static final String VIEW_CITY_WORSHIP = "View cityWorship";
    /**
     * Case and spacing vary from value to value ("View cityWorship" versus "View CityWorship
     * List"), so each string must be used exactly as written and not rebuilt from parts.
     */
    public static final String VIEW_CITYWORSHIP_LIST = "View CityWorship List";
    public static final String ADD_FAVORITE_CITYWORSHIP = "Favorite cityWorship";
    public static final String ADD_PLAYLIST_CITYWORSHIP = "Add playlist cityWorship";
    public static final String VIEW_CITYRADIO = "View cityRadio";
    public static final String VIEW_CITYRADIO_LIST = "View CityRadio List";
    public static final String LISTEN_WORSHIP_VIDEO = "Listen worshipVideo";
    public static final String VIEW_WORSHIPVIDEO = "View worshipVideo";
    public static final String FAVORITE_WORSHIPVIDEO = "Favorite worshipVideo";
    public static final String VIEW_VIDEO_HIGHLIGHT = "View highlightVideo";
    public static final String FAVORITE_VIDEO_HIGHLIGHT = "Favorite highlightVideo";
    public static final String VIEW_PLAYLIST = "View playlist";
    public static final String VIEW_SERVICE_PACKAGE = "View servicePackage";
    public static final String WATCH_SERVICE_PACKAGE = "Watch servicePackage";
    public static final String VIEW_WEBCAST_SERVICE = "View webcastService";
    public static final String VIEW_EVENT = "View event";
    public static final String ADD_CALENDAR = "Add calendar event";
    /**
     * Property key in camelCase, distinct from the labels that surround it.
     */
    public static final String SUB_CONTENT_TYPE = "subContentType";
    public static final String VIEW_ANNOUNCEMENT = "View Announcement";
    public static final String VIEW_EVENT_LIST = "View Events List";
    public static final String VIEW_JOB = "View Job";
    public static final String VIEW_JOBS_LIST = "View Job List";
    public static final String VIEW_MESSAGE = "View Notification";
    public static final String VIEW_MESSAGES_LIST = "View Notification Inbox";
    public static final String TITLE = "title";
    public static final String DISPLAY_TYPE = "displayType";
    public static final String POST_TYPE = "postType";
    public static final String SONG_TITLE = "songTitle";
    public static final String ARTIST = "artist";
    public static final String DJ = "dj";
    /**
     * SERVICE, WORSHIP and CITY_WORSHIP are single capitalised words with no verb, so they read as
     * property values rather than action labels.
     */
    public static final String SERVICE = "Service";
    public static final String WORSHIP = "Worship";
    public static final String CITY_WORSHIP = "CityWorship";
    /**
     * Several labels from here to LISTEN_WEBCAST_SERVICE end in "(icon)". LISTEN_CITYWORSHIP_ICON
     * has no space before it while the others do, and that spacing is part of each value.
     */
    public static final String CLICK_SHARE = "Click Share (icon)";
    public static final String CLICK_CHROMECAST = "Click Chromecast (icon)";
    public static final String LIVE_CHAT = "Chat";
    public static final String LISTEN_WORSHIP_ICON = "Listen WorshipVideo (icon)";
    public static final String LISTEN_CITYWORSHIP_ICON = "Listen cityWorship(icon)";
    /**
     * Unlike the neighbouring listen labels, this one carries no "(icon)" suffix.
     */
    public static final String LISTEN_SERVICE_PACKAGE = "Listen servicePackage";
    public static final String LISTEN_WEBCAST_SERVICE = "Listen webcastService (icon)";
    public static final String PUBLISH_DATE = "publishDate";
    public static final String FAVORITE = "Favorite";

    //Screen to Setting
    public static final String VIEW_ABOUT_US= "View About Us";
    public static final String VIEW_CONTACT_US = "View Contact Us";
    public static final String VIEW_TERMS_OF_USE = "View Terms of Use";
    public static final String TOGGLE_NOTIFICATION = "Toggle Notifications";
    public static final String VIEW_PROMOTION_LIST ="View Promotions List";
    public static final String VIEW_ANNOUNCEMENT_LIST = "View Announcements List";
    public static final String VIEW_FAVORITE = "View Favorites";
    public static final String VIEW_FAVORITE_VIDEO_LIST = "View Favorites Videos List";
    public static final String VIEW_FAVORITE_PHOTO_LIST = "View Favorites Photos List";
    //news
    public static final String VIEW_NEWS = "View news";
    public static final String VIEW_PHOTO = "View photo";
    public static final String SAVE_PHOTO = "Save photo";
    public static final String SWITCH_LANGUAGE = "Switch language";
    /**
     * Property key whose value is the single lowercase-start word "languageLabel", with no
     * separator.
     */
    public static final String LANGUAGELABEL = "languageLabel";
    //Content Type
    public static final String  FEED = "Feed";
    /**
     * The capital L in "HighLight" is part of the value, so it does not equal "Highlight".
     */
    public static final String HIGHLIGHT = "HighLight";
    public static final String NEWS = "News";
    public static final String GALLERY = "Gallery";
    /**
     * EVENT_TYPE, ENABLED and DATE are lowercase property keys, not action labels.
     */
    public static final String EVENT_TYPE = "eventType";
    public static final String ENABLED = "enabled";
    public static final String DATE = "date";
    public static final String VIEW_POST = "View post";
    public static final String VERSES = "verses";
    public static final String QUOTES = "quotes";
    public static final String PHOTOS = "photos";
    public static final String FAVORITE_PHOTO = "Favorite photo";
    //Value
    public static final String NAME = "$name";
    /**
     * EMAIL and LOG_TIME are keys written as spaced, capitalised phrases, unlike the camelCase
     * keys elsewhere.
     */
    public static final String EMAIL = "Email Address";
    public static final String LOG_TIME = "Login time";
    public static final String SIGN_UP = "Sign Up";
    public static final String ALLOW_PUSH_NOTIFICATIONS = "Allow Push Notifications";
    public static final String SKIP_REGISTRATION = "Skip Registration";

    //Music Native
    public static final String PAUSE_MINI_PLAYER = "Pause Mini Player";
    public static final String PLAY_MINI_PLAYER = "Play Mini Player";
    public static final String VIEW_MINI_PLAYER = "View Mini Player";

    //User Properties
    public static  final String URL = "url";
    /**
     * Under this heading camelCase keys sit alongside one action label, REMOVE_FAVORITE_PHOTO.
     */
    public static  final String EVENT_SOURCE = "eventSource";
    public static  final String START_DATE = "startDate";
    public static  final String PUBLISHED_AT = "publishedAt";
    public static  final String REMOVE_FAVORITE_PHOTO = "Remove Favorite Photo";
    public static  final String SPEAKER_NAME = "speakerName";
    public static  final String VIDEO_TITLE = "videoTitle";

    //JOB
    public static  final String VIEW_JOB_WEBSITE = "View Job Website";
    //Promotion
    public static  final String VIEW_PROMOTION = "View Promotion";
    public static  final String VIEW_PROMOTION_WEBSITE = "View Promotions Website";
    //Announcement
    public static  final String VIEW_ANNOUNCEMENT_WEBSITE = "View Announcements Website";
    public static  final String VIEW_MESSAGE_WEBSITE = "View Notification Website";
    /**
     * Three distinct small int codes (1, 2, 3) placed next to the strings; this class does not
     * link them to any label.
     */
    public static  final int  VIEW_WEBCAST_SERVICE_TYPE = 2;
    public static  final int  LISTEN_WEBCAST_SERVICE_TYPE = 3;
    public static  final int  SWITCH_LANGUAGE_TYPE = 1;

    //Library
    public static final String VIEW_EVENT_TYPE = "View eventType ";

    //Remove Favorite Video
    public static final String REMOVE_FAVORITE_VIDEO = "Remove Favorite Video";

    //Play List cityWorship
    public static final String LISTEN_CITYWORSHIP = "Listen cityWorship";
    /**
     * The abbreviated "qty" is the exact key text.
     */
    public static final String QTY = "qty";
}
