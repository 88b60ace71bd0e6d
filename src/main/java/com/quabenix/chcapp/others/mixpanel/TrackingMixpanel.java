/*
 * Records user actions in Mixpanel through one MixpanelAPI instance that is passed to the
 * constructor and kept for the life of the object. Each public method builds a JSONObject of event
 * properties from its arguments and sends it with track under a fixed event name. Many methods
 * also copy those properties onto the user's People profile with set, and add one to a profile
 * counter that has the same name as the event. login ties later calls to a user id and registers
 * name and email as super properties; signOut clears that state with reset. flush pushes queued
 * data on demand.
 */
package com.quabenix.chcapp.others.mixpanel;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackingMixpanel {
    /**
     * Every method goes through this instance, so it must be non-null before any tracking call.
     * The constructor stores whatever it is given without checking it.
     */
    private MixpanelAPI mMixpanel;

    /**
     * Takes a MixpanelAPI built by the caller. This class never creates or reassigns it, so the
     * identity and super-property state set by login and signOut live in that shared instance.
     */
    public TrackingMixpanel(MixpanelAPI mMixpanel) {
        this.mMixpanel = mMixpanel;
    }

    /**
     * Asks the library to send queued events and profile updates now rather than waiting for its
     * own batched upload. No other method in this class calls it.
     */
    public void flush() {
        mMixpanel.flush();
    }


    //Track skip registration
    public void skipRegistration() {
        // An event with no properties. No identify call happens here, so it is sent under whatever
        // distinct id the instance currently holds.
        mMixpanel.track("Skip Registration");
    }

    //Track sign up event
    public void signUp(String email, String name) {

        //Property for user set in database
        JSONObject signUpProperties = new JSONObject();
        try {
            // $name is the reserved People property Mixpanel shows as the profile's display name.
            // A null name or email leaves that key out, because JSONObject.put with a null value
            // removes the mapping.
            signUpProperties.put("$name", name);
            signUpProperties.put("Email Address", email);
        } catch (JSONException e) {
            // A failed put is only logged. The method still sends the object with whatever keys
            // were added before the failure, and every method below follows the same pattern.
            e.printStackTrace();
        }

        //Adding property for person analytics
        mMixpanel.getPeople().set(signUpProperties);

        //Track sign up event
        mMixpanel.track("Sign Up", signUpProperties);

    }

    //Tracking login event
    public void login(String email, String name, String userId) {

        //Property for user set in database
        JSONObject loginProperties = new JSONObject();
        // The two objects are kept apart on purpose. loginProperties becomes both super properties
        // and event data, while loginTimeProperties goes only to the People profile, so the login
        // date is never attached to events.
        JSONObject loginTimeProperties = new JSONObject();
        try {
            //variable to get time
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM'/'dd'/'yyyy", Locale.ENGLISH);

            // Calendar.getInstance reads the current device time in the default time zone, so the
            // recorded value is the user's local calendar day.
            Calendar now = Calendar.getInstance();
            now.setTimeInMillis(now.getTimeInMillis());

            loginProperties.put("$name", name);
            loginProperties.put("Email Address", email);

            // The pattern gives a two-digit month, two-digit day and four-digit year separated by
            // slashes; the quotes keep each slash literal. Locale.ENGLISH keeps the digits ASCII.
            // Because the value is stored as a string with set, each login overwrites the previous
            // profile value.
            loginTimeProperties.put("Login time", dateFormat.format(now.getTime()));

        } catch (JSONException e) {
            // If a put fails here, identify and the later calls still run, and loginProperties may
            // lack name or email.
            e.printStackTrace();
        }

        //Set distinct id for user
        mMixpanel.identify(userId);

        //registerSuperProperties
        mMixpanel.registerSuperProperties(loginProperties);

        //Adding property for person analytics
        mMixpanel.getPeople().set(loginTimeProperties);

        //Track number of logins
        mMixpanel.getPeople().increment("# of Logins", 1);
        // The order matters. identify runs first so that the profile set, the counter and this
        // event are tied to userId. registerSuperProperties runs before this track, so name and
        // email ride on this event and on every later one until signOut calls reset.
        mMixpanel.track("# of Logins", loginProperties);
    }


    /**
     * isAllow is stored as a JSON boolean under enabled, and only an event is sent, with no
     * profile change. toggleNotification uses the same key under a different event name.
     */
    public void allowPushNotification(boolean isAllow) {
        JSONObject allowNotificationProperties = new JSONObject();
        try {
            allowNotificationProperties.put("enabled", isAllow);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mMixpanel.track("Allow Push Notifications", allowNotificationProperties);
    }

    /**
     * The counter is incremented before the event and both are named View Home, so profile totals
     * and event counts rise together one per call.
     */
    public void viewHome(){
        //Increment view home
        mMixpanel.getPeople().increment("View Home",1);
        mMixpanel.track("View Home");
    }

    /**
     * People set overwrites the section property, so the profile keeps only the most recently
     * viewed section while the events keep the full history.
     */
    public void viewFeedSection(String sectionName){
        JSONObject sectionProperties = new JSONObject();
        try{
            sectionProperties.put("section",sectionName);
        }catch (JSONException e){
            e.printStackTrace();
        }

        //Adding property for person analytics
        mMixpanel.getPeople().set(sectionProperties);

        mMixpanel.getPeople().increment("View Feed Section",1);
        mMixpanel.track("View Feed Section",sectionProperties);
    }

    /**
     * set replaces earlier values for title, displayType and publishDate. The watch and listen
     * variants write the same three keys, and many other methods write title and publishDate, so
     * the profile shows whichever of these ran last.
     */
    public void viewServicePackage(String title,String displayType,String publishDate){
        JSONObject servicePackageProperties = new JSONObject();
        try{
            servicePackageProperties.put("title",title);
            servicePackageProperties.put("displayType",displayType);
            servicePackageProperties.put("publishDate",publishDate);
        }catch (JSONException e){
            e.printStackTrace();
        }
        //Adding property for person analytics
        mMixpanel.getPeople().set(servicePackageProperties);
        //Increment view service package
        mMixpanel.getPeople().increment("View servicePackage",1);
        mMixpanel.track("View servicePackage",servicePackageProperties);
    }

    /**
     * Takes the same three keys as viewServicePackage but has a separate counter and event named
     * Watch servicePackage. The profile values are shared with it and overwritten.
     */
    public void wacthServicePackage(String title,String displayType,String publishDate){
        JSONObject watchServicePackageProperties = new JSONObject();
        try{
            watchServicePackageProperties.put("title",title);
            watchServicePackageProperties.put("displayType",displayType);
            watchServicePackageProperties.put("publishDate",publishDate);
        }catch (JSONException e){
            e.printStackTrace();
        }
        //Adding property for person analytics
        mMixpanel.getPeople().set(watchServicePackageProperties);
        //Increment watch service package
        mMixpanel.getPeople().increment("Watch servicePackage",1);
        mMixpanel.track("Watch servicePackage",watchServicePackageProperties);
    }

    /**
     * The listen counterpart of the two methods above, with its own counter and event name but the
     * same profile keys.
     */
    public void listenServicePackage(String title,String displayType,String publishDate){
        JSONObject listenServicePackageProperties = new JSONObject();
        try{
            listenServicePackageProperties.put("title",title);
            listenServicePackageProperties.put("displayType",displayType);
            listenServicePackageProperties.put("publishDate",publishDate);
        }catch (JSONException e){
            e.printStackTrace();
        }
        //Adding property for person analytics
        mMixpanel.getPeople().set(listenServicePackageProperties);
        //Increment listen service package
        mMixpanel.getPeople().increment("Listen servicePackage",1);
        mMixpanel.track("Listen servicePackage",listenServicePackageProperties);

    }

    /**
     * Sends an event only; neither the profile nor any counter changes. Callers pass publishDate
     * first, ahead of title.
     */
    public void viewPost(String publishDate, String title, String eventSource, String postType){
        JSONObject postProperties = new JSONObject();
        try{
            postProperties.put("title", title);
            postProperties.put("publishDate",publishDate);
            postProperties.put("eventSource",eventSource);
            postProperties.put("postType",postType);
        }catch (JSONException e){
            e.printStackTrace();
        }
        mMixpanel.track("View post", postProperties);

    }

    /**
     * Sends an event only, with no profile change. The song is sent under songTitle rather than
     * title.
     */
    public void viewCityWorship(String songTitle, String eventSource, String publishDate, String artist){
        JSONObject cityWorshipProperties = new JSONObject();
        try{
            cityWorshipProperties.put("songTitle", songTitle);
            cityWorshipProperties.put("eventSource",eventSource);
            cityWorshipProperties.put("publishDate",publishDate);
            cityWorshipProperties.put("artist",artist);
        }catch (JSONException e){
            e.printStackTrace();
        }
        mMixpanel.track("View cityWorship", cityWorshipProperties);
    }

    /**
     * Writes songTitle, publishDate and artist to the profile and counts additions with its own
     * counter. The favorite and listen methods below write the same three profile keys, so the
     * last call wins.
     */
    public void addPlaylistCityWorship(String songTitle,  String publishDate, String artist){
        JSONObject addPlaylsitProperties = new JSONObject();
        try{
            addPlaylsitProperties.put("songTitle", songTitle);
            addPlaylsitProperties.put("publishDate",publishDate);
            addPlaylsitProperties.put("artist",artist);
        }catch (JSONException e){
            e.printStackTrace();
        }
        //Adding property for person analytics
        mMixpanel.getPeople().set(addPlaylsitProperties);
        //Increment add to playlist
        mMixpanel.getPeople().increment("Add playlist cityWorship",1);
        mMixpanel.track("Add playlist cityWorship", addPlaylsitProperties);
    }


    /**
     * The favorite counterpart of addPlaylistCityWorship. It has the same three properties, with a
     * counter and an event both named Favorite cityWorship.
     */
    public void addFavoriteCityWorship(String songTitle,  String publishDate, String artist){
        JSONObject addFavoriteProperties = new JSONObject();
        try{
            addFavoriteProperties.put("songTitle", songTitle);
            addFavoriteProperties.put("publishDate",publishDate);
            addFavoriteProperties.put("artist",artist);
        }catch (JSONException e){
            e.printStackTrace();
        }
        //Adding property for person analytics
        mMixpanel.getPeople().set(addFavoriteProperties);
        //Increment favorite city worship
        mMixpanel.getPeople().increment("Favorite cityWorship",1);
        mMixpanel.track("Favorite cityWorship", addFavoriteProperties);
    }

    /**
     * The listen counterpart, with its own counter. It shares its profile keys with the two
     * methods above.
     */
    public void listentCityWorship(String songTitle,  String publishDate, String artist){
        JSONObject listentCityWorshipProperties = new JSONObject();
        try{
            listentCityWorshipProperties.put("songTitle", songTitle);
            listentCityWorshipProperties.put("publishDate",publishDate);
            listentCityWorshipProperties.put("artist",artist);
        }catch (JSONException e){
            e.printStackTrace();
        }
        //Adding property for person analytics
        mMixpanel.getPeople().set(listentCityWorshipProperties);
        //Increment listen city worship
        mMixpanel.getPeople().increment("Listen cityWorship",1);
        mMixpanel.track("Listen cityWorship", listentCityWorshipProperties);
    }

    /**
     * Sends an event only, under Listen WorshipVideo (icon). listentCityWorshipicon below sends
     * the same two properties under a different event name.
     */
    public void listentWorshipIcon(String songTitle,  String publishDate){
        JSONObject listentWorshipIconProperties = new JSONObject();
        try{
            listentWorshipIconProperties.put("songTitle", songTitle);
            listentWorshipIconProperties.put("publishDate",publishDate);
        }catch (JSONException e){
            e.printStackTrace();
        }

        mMixpanel.track("Listen WorshipVideo (icon)", listentWorshipIconProperties);
    }

    /**
     * Has the same payload as listentWorshipIcon; only the event name differs.
     */
    public void listentCityWorshipicon(String songTitle,  String publishDate){
        JSONObject listentWorshipIconProperties = new JSONObject();
        try{
            listentWorshipIconProperties.put("songTitle", songTitle);
            listentWorshipIconProperties.put("publishDate",publishDate);
        }catch (JSONException e){
            e.printStackTrace();
        }

        mMixpanel.track("Listen cityWorship(icon)", listentWorshipIconProperties);
    }

    /**
     * Sends an event only. The video goes under videoTitle, and eventSource is sent exactly as the
     * caller passes it.
     */
    public void viewWorshipVideo(String eventSource,  String videoTitle, String publishDate){
        JSONObject viewWorshipIconProperties = new JSONObject();
        try{
            viewWorshipIconProperties.put("eventSource", eventSource);
            viewWorshipIconProperties.put("videoTitle",videoTitle);
            viewWorshipIconProperties.put("publishDate",publishDate);
        }catch (JSONException e){
            e.printStackTrace();
        }

        mMixpanel.track("View worshipVideo", viewWorshipIconProperties);
    }

    /**
     * Sends an event only, with no counter, unlike listenServicePackage and listentCityWorship,
     * which also count on the profile.
     */
    public void listenWorshipVideo(String videoTitle,  String publishDate){
        JSONObject listenWorshipIconProperties = new JSONObject();
        try{
            listenWorshipIconProperties.put("videoTitle", videoTitle);
            listenWorshipIconProperties.put("publishDate",publishDate);
        }catch (JSONException e){
            e.printStackTrace();
        }

        mMixpanel.track("Listen worshipVideo", listenWorshipIconProperties);
    }

    /**
     * Unlike the view and listen video methods, favoriting also sets videoTitle and publishDate on
     * the profile and adds one to the Favorite worshipVideo counter.
     */
    public void favoriteWorshipVideo(String videoTitle,  String publishDate){
        JSONObject favoriteWorshipIconProperties = new JSONObject();
        try{
            favoriteWorshipIconProperties.put("videoTitle", videoTitle);
            favoriteWorshipIconProperties.put("publishDate",publishDate);
        }catch (JSONException e){
            e.printStackTrace();
        }

        //Adding property for person analytics
        mMixpanel.getPeople().set(favoriteWorshipIconProperties);
        //Increment favorite worship video
        mMixpanel.getPeople().increment("Favorite worshipVideo",1);
        mMixpanel.track("Favorite worshipVideo", favoriteWorshipIconProperties);
    }

    /**
     * Sends an event only, with the same three keys as viewWorshipVideo under a separate event
     * name.
     */
    public void viewHighLightVideo(String eventSource,  String videoTitle,String publishDate){
        JSONObject viewHighLightVideo = new JSONObject();
        try{
            viewHighLightVideo.put("eventSource", eventSource);
            viewHighLightVideo.put("videoTitle",videoTitle);
            viewHighLightVideo.put("publishDate",publishDate);
        }catch (JSONException e){
            e.printStackTrace();
        }

        mMixpanel.track("View highlightVideo", viewHighLightVideo);
    }

    /**
     * Sends an event only. favoriteWorshipVideo updates the profile for the matching action on
     * worship videos, but this method does not.
     */
    public void favoriteHighLightVideo(String videoTitle,  String publishDate){
        JSONObject favoriteHighLightIconProperties = new JSONObject();
        try{
            favoriteHighLightIconProperties.put("videoTitle", videoTitle);
            favoriteHighLightIconProperties.put("publishDate",publishDate);
        }catch (JSONException e){
            e.printStackTrace();
        }

        mMixpanel.track("Favorite highlightVideo", favoriteHighLightIconProperties);
    }

    /**
     * Sends an event only, with four properties including url. The keys are put in a different
     * order from the parameters, which does not change the JSON that is sent.
     */
    public void viewPhoto(String subContentType,  String eventSource, String url, String publishDate){
        JSONObject viewPhotoProperties = new JSONObject();
        try{
            viewPhotoProperties.put("subContentType", subContentType);
            viewPhotoProperties.put("url",url);
            viewPhotoProperties.put("eventSource",eventSource);
            viewPhotoProperties.put("publishDate",publishDate);
        }catch (JSONException e){
            e.printStackTrace();
        }

        mMixpanel.track("View photo", viewPhotoProperties);
    }


    /**
     * Sends an event only. savePhoto below sends the same two keys under Save photo.
     */
    public void favoritePhoto(String subContentType,  String url){
        JSONObject favoritePhotoProperties = new JSONObject();
        try{
            favoritePhotoProperties.put("subContentType", subContentType);
            favoritePhotoProperties.put("url",url);
        }catch (JSONException e){
            e.printStackTrace();
        }

        mMixpanel.track("Favorite photo", favoritePhotoProperties);
    }

    public void savePhoto(String subContentType,  String url){
        JSONObject savePhotoProperties = new JSONObject();
        try{
            savePhotoProperties.put("subContentType", subContentType);
            savePhotoProperties.put("url",url);
        }catch (JSONException e){
            e.printStackTrace();
        }

        mMixpanel.track("Save photo", savePhotoProperties);
    }

    /**
     * Sets title, languageLabel, subContentType and date on the profile, then counts and records
     * the Chromecast click. The date key is also written by share, switchLanguage,
     * trackingWebCastService and chat.
     */
    public void cast(String title,String languageLabel, String date, String subContentType){
        JSONObject castProperties = new JSONObject();
        try{
            castProperties.put("title", title);
            castProperties.put("languageLabel", languageLabel);
            castProperties.put("subContentType",subContentType);
            castProperties.put("date",date);
        }catch (JSONException e){
            e.printStackTrace();
        }
        //Adding property for person analytics
        mMixpanel.getPeople().set(castProperties);
        //Increment chromecast click
        mMixpanel.getPeople().increment("Click Chromecast (icon)",1);
        mMixpanel.track("Click Chromecast (icon)", castProperties);
    }

    /**
     * Follows the same set, increment and track sequence as cast, with three properties and the
     * Click Share (icon) counter.
     */
    public void share(String title,String subContentType, String date){
        JSONObject sharePost = new JSONObject();
        try{
            sharePost.put("title", title);
            sharePost.put("subContentType",subContentType);
            sharePost.put("date",date);
        }catch (JSONException e){
            e.printStackTrace();
        }
        //Adding property for person analytics
        mMixpanel.getPeople().set(sharePost);
        //Increment share click
        mMixpanel.getPeople().increment("Click Share (icon)",1);
        mMixpanel.track("Click Share (icon)", sharePost);
    }


    /**
     * Writes the same four keys as trackingWebCastService case 1 and uses the same Switch language
     * counter and event, so both paths add to one total.
     */
    public void switchLanguage(String languageName, String title, String date, String speakerName){
        JSONObject switchLanguage = new JSONObject();
        try{
            switchLanguage.put("title", title);
            switchLanguage.put("languageLabel",languageName);
            switchLanguage.put("date",date);
            switchLanguage.put("speakerName", speakerName);
        }catch (JSONException e){
            e.printStackTrace();
        }
        //Adding property for person analytics
        mMixpanel.getPeople().set(switchLanguage);
        //Increment switch language
        mMixpanel.getPeople().increment("Switch language",1);
        mMixpanel.track("Switch language", switchLanguage);
    }

    /**
     * Takes no properties; it only increments the counter and sends the event, both named View
     * Events List.
     */
    public void viewEventList(){
        //Increment eventList
        mMixpanel.getPeople().increment("View Events List",1);
        mMixpanel.track("View Events List");
    }

    public void viewEventType(String eventType){
        JSONObject eventProperties = new JSONObject();
        try{
            eventProperties.put("eventType",eventType);
        }catch (JSONException e){
            e.printStackTrace();
        }

        //Adding property for person analytics
        mMixpanel.getPeople().set(eventProperties);

        // The counter and the event use one identical string, trailing space included, so any
        // report on this action must match that exact name.
        mMixpanel.getPeople().increment("View eventType ",1);
        mMixpanel.track("View eventType ",eventProperties);
    }

    /**
     * Sends an event only. addCalendar below sends the same three keys under Add calendar event.
     */
    public void viewEvent(String startDate, String title, String eventType){
        JSONObject viewEventProperties = new JSONObject();
        try{
            viewEventProperties.put("startDate",startDate);
            viewEventProperties.put("title",title);
            viewEventProperties.put("eventType",eventType);
        }catch (JSONException e){
            e.printStackTrace();
        }

        mMixpanel.track("View event", viewEventProperties);
    }

    public void addCalendar(String startDate, String title, String eventType){
        JSONObject addCalendarProperties = new JSONObject();
        try{
            addCalendarProperties.put("startDate",startDate);
            addCalendarProperties.put("title",title);
            addCalendarProperties.put("eventType",eventType);
        }catch (JSONException e){
            e.printStackTrace();
        }

        mMixpanel.track("Add calendar event", addCalendarProperties);
    }

    //Cityworship
    public void viewCityWorshipList(){
        //Increment view city worship list
        mMixpanel.getPeople().increment("View CityWorship List",1);
        // Increments the counter and then sends the event under one shared name, like the other
        // list-view methods here.
        mMixpanel.track("View CityWorship List");
    }

    public void viewPlayList(){
        //Increment view playlist
        mMixpanel.getPeople().increment("View playlist",1);
        mMixpanel.track("View playlist");
    }

    //CityRadio
    public void viewCityRadioList(){
        //Increment view city radio list
        mMixpanel.getPeople().increment("View CityRadio List",1);
        mMixpanel.track("View CityRadio List");
    }

    /**
     * The podcast date goes under publishedAt, not publishDate, so it is a separate profile key
     * from the publishDate written by other methods. title and dj are overwritten on each call.
     */
    public void viewCityRadio(String podcastTitle,String podcastPublishDate,String podcastDj){
        JSONObject viewCityRadioProperties = new JSONObject();
        try{
            viewCityRadioProperties.put("title",podcastTitle);
            viewCityRadioProperties.put("publishedAt",podcastPublishDate);
            viewCityRadioProperties.put("dj",podcastDj);
        }catch (JSONException e){
            e.printStackTrace();
        }

        //Adding property for person analytics
        mMixpanel.getPeople().set(viewCityRadioProperties);

        //Increment view viewcityradio
        mMixpanel.getPeople().increment("View cityRadio",1);
        mMixpanel.track("View cityRadio",viewCityRadioProperties);
    }

    /**
     * Sends an event only; the mini player view is not counted on the profile.
     */
    public void viewMiniPlayer(){
        //Track mini player view
        mMixpanel.track("View Mini Player");
    }

    /**
     * Only play is counted on the profile. true sends Play Mini Player and adds one to its
     * counter, while false sends just the Pause Mini Player event.
     */
    public void playPauseMiniPlayer(boolean isPlay){
        if (isPlay){
            //Increment view miniplayer play
            mMixpanel.getPeople().increment("Play Mini Player",1);
            mMixpanel.track("Play Mini Player");
        } else {
            mMixpanel.track("Pause Mini Player");
        }
    }

    //More fragment
    public void viewMore(){
        //Increment view more
        mMixpanel.getPeople().increment("View More",1);
        mMixpanel.track("View More");
    }

    public void viewProfile(){
        //Increment view profile event
        mMixpanel.getPeople().increment("View Profile",1);
        mMixpanel.track("View Profile");
    }

    //Increment view favorites videos
    public void viewFavoriteVideoList(){
        //Increment view favorite videos list event
        mMixpanel.getPeople().increment("View Favorites Videos List",1);
        // The counter and event share the name View Favorites Videos List.
        mMixpanel.track("View Favorites Videos List");
    }
    /**
     * Sends an event only, with no counter.
     */
    public void viewFavorite(){
        //Track view favorites event
        mMixpanel.track("View Favorites");
    }

    //Removing favorite event
    public void removeFavoriteVideo(String title){
        // Sends an event only; the removed video is identified by title alone.
        JSONObject removeFavoriteProperties = new JSONObject();
        try{
            removeFavoriteProperties.put("title",title);
        }catch (JSONException e){
            e.printStackTrace();
        }
        mMixpanel.track("Remove Favorite Video",removeFavoriteProperties);
    }

    /**
     * qty is stored as a JSON number and set on the profile, but the counter still grows by one
     * per call. For example, removing three photos at once sets qty to 3 and adds 1 to Remove
     * Favorite Photo.
     */
    public void removeFavoritePhoto(int qty){
        JSONObject removeFavoriteProperties = new JSONObject();
        try{
            removeFavoriteProperties.put("qty",qty);
        }catch (JSONException e){
            e.printStackTrace();
        }

        //Adding property for person analytics
        mMixpanel.getPeople().set(removeFavoriteProperties);

        //Increment remove favorite event
        mMixpanel.getPeople().increment("Remove Favorite Photo",1);
        mMixpanel.track("Remove Favorite Photo",removeFavoriteProperties);
    }

    /**
     * The event sent is View Favorites Photos List, with no counter.
     */
    public void viewFavoriteVideoPhoto(){
        //Track view favorite photos list event
        mMixpanel.track("View Favorites Photos List");
    }

    //Promotions
    public void viewPromotionList(){
        //Increment view promotions list event
        mMixpanel.getPeople().increment("View Promotions List",1);
        // Increments the counter and then sends the event, both named View Promotions List.
        mMixpanel.track("View Promotions List");
    }

    /**
     * Writes title and publishDate to the profile, overwriting values left by any earlier content
     * view, then counts and records View Promotion.
     */
    public void viewPromotion(String viewPromotionName, String viewPromotionDate){
        JSONObject viewPromotionProperties = new JSONObject();
        try{
            viewPromotionProperties.put("title", viewPromotionName);
            viewPromotionProperties.put("publishDate",viewPromotionDate);
        }catch (JSONException e){
            e.printStackTrace();
        }

        //Adding property for person analytics
        mMixpanel.getPeople().set(viewPromotionProperties);

        //Increment view promotion event
        mMixpanel.getPeople().increment("View Promotion",1);
        mMixpanel.track("View Promotion",viewPromotionProperties);
    }

    /**
     * Uses the same two properties as viewPromotion but counts and tracks them as View Promotions
     * Website.
     */
    public void viewPromotionWebSite(String viewPromotionName, String viewPromotionDate){
        JSONObject viewPromotionProperties = new JSONObject();
        try{
            viewPromotionProperties.put("title", viewPromotionName);
            viewPromotionProperties.put("publishDate",viewPromotionDate);
        }catch (JSONException e){
            e.printStackTrace();
        }

        //Adding property for person analytics
        mMixpanel.getPeople().set(viewPromotionProperties);

        //Increment view promotion website
        mMixpanel.getPeople().increment("View Promotions Website",1);
        mMixpanel.track("View Promotions Website",viewPromotionProperties);
    }

    /**
     * The counter and event are both named View Announcements List.
     */
    public void viewAnnouncementList(){
        //Increment view announcement list
        mMixpanel.getPeople().increment("View Announcements List",1);
        mMixpanel.track("View Announcements List");
    }

    /**
     * viewPromotionName and viewPromotionDate supply title and publishDate here. These are the
     * same profile keys viewPromotion writes, but the counter and event are View Announcement.
     */
    public void viewAnnouncement(String viewPromotionName, String viewPromotionDate){
        JSONObject viewAnnouncementProperties = new JSONObject();
        try{
            viewAnnouncementProperties.put("title", viewPromotionName);
            viewAnnouncementProperties.put("publishDate",viewPromotionDate);
        }catch (JSONException e){
            e.printStackTrace();
        }

        //Adding property for person analytics
        mMixpanel.getPeople().set(viewAnnouncementProperties);

        //Increment view announcement
        mMixpanel.getPeople().increment("View Announcement",1);
        mMixpanel.track("View Announcement",viewAnnouncementProperties);
    }

    /**
     * The website variant of viewAnnouncement, with its own counter and event.
     */
    public void viewAnnouncementWebSite(String viewPromotionName, String viewPromotionDate){
        JSONObject viewAnnouncementWebsiteProperties = new JSONObject();
        try{
            viewAnnouncementWebsiteProperties.put("title", viewPromotionName);
            viewAnnouncementWebsiteProperties.put("publishDate",viewPromotionDate);
        }catch (JSONException e){
            e.printStackTrace();
        }

        //Adding property for person analytics
        mMixpanel.getPeople().set(viewAnnouncementWebsiteProperties);

        //Increment view announncement website
        mMixpanel.getPeople().increment("View Announcements Website",1);
        mMixpanel.track("View Announcements Website",viewAnnouncementWebsiteProperties);
    }

    /**
     * The counter and event are both named View Job List.
     */
    public void  viewJobsList() {
        //Increment view job list
        mMixpanel.getPeople().increment("View Job List",1);
        mMixpanel.track("View Job List");
    }

    /**
     * Sets title and publishDate on the profile, then counts and records View Job.
     */
    public void viewJob(String viewJobName, String viewJobDate){
        JSONObject viewJobProperties = new JSONObject();
        try{
            viewJobProperties.put("title", viewJobName);
            viewJobProperties.put("publishDate",viewJobDate);
        }catch (JSONException e){
            e.printStackTrace();
        }

        // Adding property for person analytics
        mMixpanel.getPeople().set(viewJobProperties);

        // Increment view job
        mMixpanel.getPeople().increment("View Job",1);
        mMixpanel.track("View Job",viewJobProperties);
    }

    /**
     * Uses the same two properties as viewJob but counts and tracks them as View Job Website.
     */
    public void viewJobWebSite(String viewPromotionName, String viewPromotionDate){
        JSONObject viewJobWebsiteProperties = new JSONObject();
        try{
            viewJobWebsiteProperties.put("title", viewPromotionName);
            viewJobWebsiteProperties.put("publishDate",viewPromotionDate);
        }catch (JSONException e){
            e.printStackTrace();
        }

        //Adding property for person analytics
        mMixpanel.getPeople().set(viewJobWebsiteProperties);

        //Increment view job website
        mMixpanel.getPeople().increment("View Job Website",1);
        mMixpanel.track("View Job Website",viewJobWebsiteProperties);
    }

    /**
     * Both the counter and the event are named View Notification Inbox, so reports on this list
     * must use that name.
     */
    public void viewMessagesList(){
        //Increment view message list
        mMixpanel.getPeople().increment("View Notification Inbox",1);
        mMixpanel.track("View Notification Inbox");
    }

    /**
     * Tracked as View Notification. title and publishDate go to the profile, as in the other
     * content views.
     */
    public void viewMessage(String viewPromotionName, String viewPromotionDate){
        JSONObject viewAnnouncementProperties = new JSONObject();
        try{
            viewAnnouncementProperties.put("title", viewPromotionName);
            viewAnnouncementProperties.put("publishDate",viewPromotionDate);
        }catch (JSONException e){
            e.printStackTrace();
        }

        //Adding property for person analytics
        mMixpanel.getPeople().set(viewAnnouncementProperties);

        //Increment view notification
        mMixpanel.getPeople().increment("View Notification",1);
        mMixpanel.track("View Notification",viewAnnouncementProperties);
    }

    /**
     * The website variant of viewMessage, counted and tracked as View Notification Website.
     */
    public void viewMessageWebSite(String viewPromotionName, String viewPromotionDate){
        JSONObject viewAnnouncementWebsiteProperties = new JSONObject();
        try{
            viewAnnouncementWebsiteProperties.put("title", viewPromotionName);
            viewAnnouncementWebsiteProperties.put("publishDate",viewPromotionDate);
        }catch (JSONException e){
            e.printStackTrace();
        }

        //Adding property for person analytics
        mMixpanel.getPeople().set(viewAnnouncementWebsiteProperties);

        //Increment view notification website
        mMixpanel.getPeople().increment("View Notification Website",1);
        mMixpanel.track("View Notification Website",viewAnnouncementWebsiteProperties);
    }

    //About us fragment
    public void viewAboutUs(){
        //Increment about us
        mMixpanel.getPeople().increment("View About Us",1);
        // This method and the two page views below share one pattern: they take no properties,
        // increment the counter, then send an event with the same name.
        mMixpanel.track("View About Us");
    }

    //Terms of use fragment
    public void viewTermsOfUse(){
        //Increment terms of use
        mMixpanel.getPeople().increment("View Terms of Use",1);
        mMixpanel.track("View Terms of Use");
    }

    //Contact us fragment
    public void viewContactUs(){
        //Increment Contact us
        mMixpanel.getPeople().increment("View Contact Us",1);
        mMixpanel.track("View Contact Us");
    }

    //Notification Toggle fragment
    public void toggleNotification(boolean enable){
        // Records the new state under enabled in a Toggle Notifications event. It uses the same
        // key as allowPushNotification under a separate event, and neither touches the profile.
        JSONObject notificationProperties = new JSONObject();
        try{
            notificationProperties.put("enabled",enable);
        }catch (JSONException e){
            e.printStackTrace();
        }

        //Track notification toggle
        mMixpanel.track("Toggle Notifications",notificationProperties);
    }

    /**
     * reset runs first, so the login identity and the name and email super properties are cleared
     * before the counter and the Sign Out event are sent. Those two calls go to the fresh
     * anonymous identity that reset creates, not to the userId given to login.
     */
    public void signOut(){
        mMixpanel.reset();
        //Increment sign out event
        mMixpanel.getPeople().increment("Sign Out",1);

        mMixpanel.track("Sign Out");
    }

    /**
     * Sends an event only, with title and publishDate and no counter.
     */
    public void viewNews(String newsTitle, String newsPublishedDate) {
        JSONObject newsProperties = new JSONObject();
        try{
            newsProperties.put("title",newsTitle);
            newsProperties.put("publishDate",newsPublishedDate);
        }catch (JSONException e){
            e.printStackTrace();
        }
        mMixpanel.track("View news",newsProperties);

    }

    //Live streaming
    public void trackingWebCastService(String languageLabel,String title, String date, String speakerName, int i){
        // The four properties are built and set on the profile before i is checked, so the profile
        // is updated for any value of i, even one that matches no case.
        JSONObject trackingWebCast = new JSONObject();
        try{
            trackingWebCast.put("languageLabel",languageLabel);
            trackingWebCast.put("title", title);
            trackingWebCast.put("speakerName",speakerName);
            trackingWebCast.put("date",date);
        }catch (JSONException e){
            e.printStackTrace();
        }
        //Adding property for person analytics
        mMixpanel.getPeople().set(trackingWebCast);
        // i selects the event. 1 sends Switch language, which is shared with switchLanguage; 2
        // sends View webcastService; 3 sends Listen webcastService (icon). Any other value, such
        // as 0, sends no event and increments nothing.
        switch(i){
            case 1:
                //Switch language event
                mMixpanel.getPeople().increment("Switch language",1);
                mMixpanel.track("Switch language", trackingWebCast);
                break;
            case 2:
                //View webcast service event
                mMixpanel.getPeople().increment("View webcastService",1);
                mMixpanel.track("View webcastService",trackingWebCast);
                break;
            case 3:
                //Listen webcast service event
                mMixpanel.getPeople().increment("Listen webcastService (icon)", 1);
                mMixpanel.track("Listen webcastService (icon)", trackingWebCast);
                break;
        }
    }
    //Chat
    public void chat(String chatTitle, String chatType, String publishDate, String speakerName){
        // chatType is stored under languageLabel and publishDate under date, the same keys the
        // webcast methods use. Each chat therefore overwrites those profile values and adds one to
        // the Chat counter.
        JSONObject chatProperties = new JSONObject();
        try{
            chatProperties.put("title", chatTitle);
            chatProperties.put("languageLabel",chatType);
            chatProperties.put("speakerName",speakerName);
            chatProperties.put("date",publishDate);
        }catch (JSONException e){
            e.printStackTrace();
        }
        //Adding property for person analytics
        mMixpanel.getPeople().set(chatProperties);
        //Chat event
        mMixpanel.getPeople().increment("Chat",1);
        mMixpanel.track("Chat", chatProperties);
    }
}
