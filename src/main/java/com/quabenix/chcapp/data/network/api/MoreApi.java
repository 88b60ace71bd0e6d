/*
 * Retrofit declarations behind the More tab: saved payment cards and the default card, donations
 * and transaction history, promotions, announcements and job listings with search, profile and
 * password edits, favourites, notification settings, member cards and many app-config lookups.
 * Most paths are relative to the configured base URL. Four use absolute URLs, which send those
 * requests to outside payment and push-notification hosts instead. Calls that act on a user's data
 * take the Authorization header value as a parameter; content and config reads send none.
 */
package com.quabenix.chcapp.data.network.api;

import com.quabenix.chcapp.data.network.InternalWebModel;
import com.quabenix.chcapp.data.network.model.AddCardRedDotModel;
import com.quabenix.chcapp.data.network.model.AppConfigModel;
import com.quabenix.chcapp.data.network.model.AuthenticationModel;
import com.quabenix.chcapp.data.network.model.CardDefaultModel;
import com.quabenix.chcapp.data.network.model.CardNumberModel;
import com.quabenix.chcapp.data.network.model.CardTokenModel;
import com.quabenix.chcapp.data.network.model.FavouriteModel;
import com.quabenix.chcapp.data.network.model.JobModel;
import com.quabenix.chcapp.data.network.model.LanguageModel;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.data.network.model.NoticeModel;
import com.quabenix.chcapp.data.network.model.OrdersModel;
import com.quabenix.chcapp.data.network.model.PromotionModel;
import com.quabenix.chcapp.data.network.model.ResCardModel;
import com.quabenix.chcapp.data.network.model.ResCardsListModel;
import com.quabenix.chcapp.data.network.model.ResDonationModel;
import com.quabenix.chcapp.data.network.model.ResFavoriteVideoModel;
import com.quabenix.chcapp.data.network.model.ResFavouriteModel;
import com.quabenix.chcapp.data.network.model.ResHistoryModel;
import com.quabenix.chcapp.data.network.model.ResJobsModel;
import com.quabenix.chcapp.data.network.model.ResNotificationOneSignalModel;
import com.quabenix.chcapp.data.network.model.ResOnesignalDeviceModel;
import com.quabenix.chcapp.data.network.model.ResPaymentProcessModel;
import com.quabenix.chcapp.data.network.model.ResPromotionsModel;
import com.quabenix.chcapp.data.network.model.ResStatusNotificationModel;
import com.quabenix.chcapp.data.network.model.StatusNotificationModel;
import com.quabenix.chcapp.data.network.model.SuccessModel;
import com.quabenix.chcapp.data.network.model.TransactionModel;
import com.quabenix.chcapp.data.network.model.UpdateAppModel;
import com.quabenix.chcapp.data.network.model.UserModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MoreApi {
    /**
     * Reads one profile data key; setCardDefault below writes the same key with its params map as
     * the JSON body of a PUT.
     */
    @GET("profile/data/giving.card.default")
    Observable<CardDefaultModel> getCardDefault(@Header("Authorization") String authorization);

    @PUT("profile/data/giving.card.default")
    Observable<SuccessModel> setCardDefault(@Header("Authorization") String authorization, @Body Map<String, Object> params);

    /**
     * The card_id path segment is filled from the tokenId argument, as it is in editCard.
     */
    @DELETE("payment/cardTokens/{card_id}")
    Observable<SuccessModel> deleteCard(@Header("Authorization") String authorization, @Path("card_id") String tokenId);

    @PUT("payment/cardTokens/{card_id}")
    Observable<SuccessModel> editCard(@Header("Authorization") String authorization, @Path("card_id") String tokenId, @Body Map<String, Object> params);

    /**
     * options are sent as query parameters; getSearchPromotions uses the same path with a single
     * query parameter instead.
     */
    @GET("content/chc/promotions")
    Observable<ResPromotionsModel> getPromotions(@QueryMap Map<String, Object> options);

    /**
     * The promotion id fills the path, and the result is a single PromotionModel, the same type
     * used for announcement detail.
     */
    @GET("content/chc/promotions/{promotionid}")
    Observable<PromotionModel> getPromotionsDetail(@Path("promotionid") String promotionid);

    @GET("content/chc/appConfigs/promotions.title")
    Observable<AppConfigModel> getPromotionsTitle();

    /**
     * Announcements reuse the promotions response type, so both lists are parsed alike.
     */
    @GET("content/chc/announcements")
    Observable<ResPromotionsModel> getAnnouncements(@QueryMap Map<String, Object> options);

    @GET("content/chc/announcements/{announcementid}")
    Observable<PromotionModel> getAnnouncementsDetail(@Path("announcementid") String announcementid);

    @GET("content/chc/appConfigs/announcement.display")
    Observable<AppConfigModel> getAnnouncementsTitle();

    /**
     * An absolute URL in the annotation overrides the base URL, so this request goes to an outside
     * payment host; params is the whole JSON body and no Authorization header is declared.
     */
    @POST("https://secure.reddotpayment.com/service/payment-api")
    Observable<ResPaymentProcessModel> paymentProcess(@Body Map<String, Object> params);

    /**
     * The body is an OrdersModel object serialized by the converter, unlike the map bodies used
     * elsewhere in this interface.
     */
    @POST("payment/transactions/orders")
    Observable<TransactionModel> transactionPayment(@Header("Authorization") String authorization, @Body OrdersModel rOrdersModel);

    /**
     * Sends two headers, the user's Authorization value and a separate X-Token-Password value; the
     * card id fills the path.
     */
    @GET("payment/cardTokens/{card_id}")
    Observable<CardNumberModel> getCardToken(@Header("Authorization") String authorization,
                                             @Header("X-Token-Password") String tokenPassword, @Path("card_id") String cardToken);

    /**
     * Authenticated and paged through options sent as query parameters.
     */
    @GET("profile/history/transactions/")
    Observable<ResHistoryModel> getDonationHistories(@Header("Authorization") String authorization,
                                                     @QueryMap Map<String, Object> options);

    /**
     * A null query is omitted by Retrofit, which leaves a plain listing request.
     */
    @GET("content/chc/promotions")
    Observable<ResPromotionsModel> getSearchPromotions(@Query("query") String query);

    @GET("content/chc/announcements")
    Observable<ResPromotionsModel> getSearchAnnouncements(@Query("query") String query);

    @GET("content/chc/marketplaceListing")
    Observable<ResJobsModel> getSearchJobs(@Query("query") String query);

    /**
     * Same profile endpoint as AuthenticationApi.getProfile, without the custom-token header.
     */
    @GET("profile/")
    Observable<UserModel> getProfile(@Header("Authorization") String authorization);

    /**
     * params is the JSON body of the PUT, and the updated profile is parsed back as UserModel.
     */
    @PUT("profile/")
    Observable<UserModel> updateProfile(@Header("Authorization") String authorization, @Body Map<String, Object> params);

    /**
     * The password change also replies with UserModel; its params map is the JSON body.
     */
    @PUT("profile/changePassword")
    Observable<UserModel> changePassword(@Header("Authorization") String authorization, @Body Map<String, Object> params);

    /**
     * The about-us, contact-us and terms-link entries are each parsed as InternalWebModel, whose
     * getter returns an empty string when the value is absent.
     */
    @GET("content/chc/appConfigs/more.aboutUs.link")
    Observable<InternalWebModel> getAboutUs();

    @GET("content/chc/appConfigs/more.contactUs.link")
    Observable<InternalWebModel> getContactUs();

    @GET("content/chc/appConfigs/more.terms.text")
    Observable<AppConfigModel> getTermsOfUseTitle();

    @GET("content/chc/appConfigs/more.terms.link")
    Observable<InternalWebModel> getTermsOfUse();

    @GET("content/chc/appConfigs/update.app.notice")
    Observable<UpdateAppModel> getUpdateAppMessage();

    /**
     * Reads settings for the logged-in user by Authorization; getStatusNotificationUserGuest reads
     * them by the device token in the path and sends no Authorization.
     */
    @GET("profile/notifications/configs/")
    Observable<ResStatusNotificationModel> getStatusNotification(@Header("Authorization") String authorization);

    @GET("profile/notifications/configs/{deviceToken}")
    Observable<StatusNotificationModel> getStatusNotificationUserGuest(@Path("deviceToken") String deviceToken);

    /**
     * Two overloads share this endpoint: this one sends the user's Authorization, and the one
     * below sends only the body.
     */
    @POST("profile/notifications/configs/")
    Observable<UserModel> updateNotificationStatus(@Header("Authorization") String authorization, @Body Map<String, Object> params);

    @POST("profile/notifications/configs/")
    Observable<UserModel> updateNotificationStatus(@Body Map<String, Object> params);

    /**
     * contentType picks the favourites collection in the path; HomeApi.addAFavorite posts to the
     * image collection and parses a different response type.
     */
    @POST("profile/favorites/{contentType}/")
    Observable<FavouriteModel> addAFavorite(@Header("Authorization") String token, @Path("contentType") String contentType, @Body Map<String, String> options);

    @GET("content/chc/appConfigs/languages")
    Observable<LanguageModel> getLanguage();

    @GET("content/chc/appConfigs/prayer.text")
    Observable<AppConfigModel> getPrayerText();

    @GET("content/chc/appConfigs/sermon.text")
    Observable<AppConfigModel> getSermonText();

    @GET("content/chc/appConfigs/joblisting.display")
    Observable<AppConfigModel> getJobListingTitle();

    @GET("content/chc/appConfigs/resources.access.link")
    Observable<AppConfigModel> getResourcesAccessLink();

    @GET("content/chc/appConfigs/cms.access.link")
    Observable<AppConfigModel> getCMSAccessLink();

    /**
     * options become query parameters; getSearchJobs reads the same path with a single query
     * parameter.
     */
    @GET("content/chc/marketplaceListing")
    Observable<ResJobsModel> getJobs(@QueryMap Map<String, Object> options);

    @GET("content/chc/marketplaceListing/{jobid}")
    Observable<JobModel> getJobsDetail(@Path("jobid") String jobid);

    @GET("profile/favorites/")
    Observable<ResFavouriteModel> getFavourites(@Header("Authorization") String authorization);

    /**
     * Authenticated and paged through options; video favourites have their own response type,
     * separate from getFavourites.
     */
    @GET("profile/favorites/video/")
    Observable<ResFavoriteVideoModel> getVideoFavourite(@Header("Authorization") String authorization, @QueryMap Map<String, Object> options);

    /**
     * Both path segments come from the caller, so one method reads an item from any content
     * collection as a MusicModel.
     */
    @GET("content/chc/{contentType}/{id}")
    Observable<MusicModel> getDetailVideo(@Path("contentType") String contentType, @Path("id") String videoId);

    /**
     * Removes a favourite by content type and favourite id; the mediaId argument fills the
     * FavoriteID segment.
     */
    @DELETE("profile/favorites/{ContentTypeID}/{FavoriteID}")
    Observable<FavouriteModel> removeFavourite(@Header("Authorization") String authorization, @Path("ContentTypeID") String contentTypeId, @Path("FavoriteID") String mediaId);

    /**
     * The give, history, sermon and prayer link or notice entries are all parsed as NoticeModel.
     */
    @GET("content/chc/appConfigs/give.link")
    Observable<NoticeModel> getGiveLink();

    @GET("content/chc/appConfigs/give.notice")
    Observable<NoticeModel> getNoticeGive();

    @GET("content/chc/appConfigs/more.transactionHistory.notice")
    Observable<NoticeModel> getNoticeHistory();

    @GET("content/chc/appConfigs/sermon.link")
    Observable<NoticeModel> getSermonLink();

    @GET("content/chc/appConfigs/prayer.link")
    Observable<NoticeModel> getPrayerLink();

    @GET("profile/cards")
    Observable<ResCardModel> getMemberCards(@Header("Authorization") String authorization, @QueryMap Map<String, Object> options);

    /**
     * Authenticated listing of saved card tokens, with options sent as query parameters.
     */
    @GET("payment/cardTokens/")
    Observable<ResCardsListModel> getCreditCards(@Header("Authorization") String authorization, @QueryMap Map<String, Object> options);

    /**
     * Stores a card token through the app's own backend using the user's Authorization, unlike
     * addCardRedDot, which posts to an outside host.
     */
    @POST("payment/cardTokens/")
    Observable<CardTokenModel> addCardWithoutReddot(@Header("Authorization") String authorization, @Body Map<String, Object> params);

    /**
     * Absolute URL, so the base URL is bypassed; the Authorization argument is sent to that
     * outside host exactly as given.
     */
    @GET("https://onesignal.com/api/v1/players/{id}")
    Observable<ResOnesignalDeviceModel> getDeviceInfo(@Header("Authorization") String authorization, @Path("id") String deviceId);

    /**
     * limit, offset and kind are primitive ints, so Retrofit always sends each one; app_id is
     * omitted if null.
     */
    @GET("https://onesignal.com/api/v1/notifications")
    Observable<ResNotificationOneSignalModel> getNotifications(@Header("Authorization") String authorization,
                                                               @Query("app_id") String appId,
                                                               @Query("limit") int limit,
                                                               @Query("offset") int offset,
                                                               @Query("kind") int kind);

    /**
     * Anonymous read of donation products from the store path.
     */
    @GET("payment/store/products")
    Observable<ResDonationModel> getDonation();

    /**
     * Absolute URL to the outside payment host's token endpoint; params is the full JSON body and
     * no Authorization header is declared.
     */
    @POST("https://secure.reddotpayment.com/service/token-api")
    Observable<AddCardRedDotModel> addCardRedDot(@Body Map<String, Object> params);

    /**
     * Same multipart declaration as AuthenticationApi.upLoadPhoto; the caller builds the file
     * part.
     */
    @Multipart
    @POST("profile/photo")
    Observable<AuthenticationModel> upLoadPhoto(@Header("Authorization") String authorization, @Part MultipartBody.Part file);

}
