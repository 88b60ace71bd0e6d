/*
 * Builds the app's object graph and hands its parts to the application and its screens. A Builder
 * collects an ApplicationModule and a NetworkModule, and the constructor turns them into lazy,
 * cached providers for one Retrofit object, nine API interfaces and one font config. The
 * application object is filled by this outer component, while activities, fragments and dialogs go
 * through an inner component returned by inject(), which reads the outer providers directly. Every
 * object behind a DoubleCheck provider exists once per component, while Chat, Notification and
 * every presenter are built anew each time they are asked for. A component must come from
 * builder() with both modules set before any injection can happen.
 */
package com.quabenix.chcapp.di.component;

import com.quabenix.chcapp.data.network.api.AuthenticationApi;
import com.quabenix.chcapp.data.network.api.ChatApi;
import com.quabenix.chcapp.data.network.api.EventApi;
import com.quabenix.chcapp.data.network.api.FeedApi;
import com.quabenix.chcapp.data.network.api.HomeApi;
import com.quabenix.chcapp.data.network.api.MessageApi;
import com.quabenix.chcapp.data.network.api.MoreApi;
import com.quabenix.chcapp.data.network.api.MusicApi;
import com.quabenix.chcapp.data.network.api.RadioApi;
import com.quabenix.chcapp.di.module.ApplicationModule;
import com.quabenix.chcapp.di.module.ApplicationModule_ProvideCalligraphyDefaultConfigFactory;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.di.module.NetworkModule_CreateRetrofitFactory;
import com.quabenix.chcapp.di.module.NetworkModule_ProvideChatApiFactory;
import com.quabenix.chcapp.di.module.NetworkModule_ProvideEventApiFactory;
import com.quabenix.chcapp.di.module.NetworkModule_ProvideFeedApiFactory;
import com.quabenix.chcapp.di.module.NetworkModule_ProvideHomeApiFactory;
import com.quabenix.chcapp.di.module.NetworkModule_ProvideMessageApiFactory;
import com.quabenix.chcapp.di.module.NetworkModule_ProvideMoreApiFactory;
import com.quabenix.chcapp.di.module.NetworkModule_ProvideMusicApiFactory;
import com.quabenix.chcapp.di.module.NetworkModule_ProvideRadioApiFactory;
import com.quabenix.chcapp.di.module.NetworkModule_ProvideRegisterApiFactory;
import com.quabenix.chcapp.others.chat.Chat;
import com.quabenix.chcapp.others.message.Notification;
import com.quabenix.chcapp.ui.allmusic.AllMusicFragment;
import com.quabenix.chcapp.ui.allmusic.AllMusicFragment_MembersInjector;
import com.quabenix.chcapp.ui.allmusic.AllMusicPresenterImp;
import com.quabenix.chcapp.ui.allmusic.AllMusicPresenterImp_Factory;
import com.quabenix.chcapp.ui.base.BaseApplication;
import com.quabenix.chcapp.ui.base.BaseApplication_MembersInjector;
import com.quabenix.chcapp.ui.dialogcountry.DialogCountryFragment;
import com.quabenix.chcapp.ui.dialogcountry.DialogCountryFragment_MembersInjector;
import com.quabenix.chcapp.ui.dialogcountry.DialogCountryPresenterImp;
import com.quabenix.chcapp.ui.dialogoption.DialogOptionPresenterImp;
import com.quabenix.chcapp.ui.dialogoption.OptionsDialogFragment;
import com.quabenix.chcapp.ui.dialogoption.OptionsDialogFragment_MembersInjector;
import com.quabenix.chcapp.ui.eventdetail.EventDetailFragment;
import com.quabenix.chcapp.ui.eventdetail.EventDetailFragment_MembersInjector;
import com.quabenix.chcapp.ui.eventdetail.EventDetailPresenterImp;
import com.quabenix.chcapp.ui.eventdetail.EventDetailPresenterImp_Factory;
import com.quabenix.chcapp.ui.eventlist.EventListPresenterImp;
import com.quabenix.chcapp.ui.eventlist.EventsListFragment;
import com.quabenix.chcapp.ui.eventlist.EventsListFragment_MembersInjector;
import com.quabenix.chcapp.ui.events.EventPresenterImp;
import com.quabenix.chcapp.ui.events.EventPresenterImp_Factory;
import com.quabenix.chcapp.ui.events.EventsFragment;
import com.quabenix.chcapp.ui.events.EventsFragment_MembersInjector;
import com.quabenix.chcapp.ui.home.feed.FeedFragment;
import com.quabenix.chcapp.ui.home.feed.FeedFragment_MembersInjector;
import com.quabenix.chcapp.ui.home.feed.FeedPresenterImp;
import com.quabenix.chcapp.ui.home.feed.FeedPresenterImp_Factory;
import com.quabenix.chcapp.ui.home.filter.FilterFragment;
import com.quabenix.chcapp.ui.home.filter.FilterFragment_MembersInjector;
import com.quabenix.chcapp.ui.home.filter.FilterPresenterImp;
import com.quabenix.chcapp.ui.home.filter.FilterPresenterImp_Factory;
import com.quabenix.chcapp.ui.home.highlight.HighLightFragment;
import com.quabenix.chcapp.ui.home.highlight.HighLightFragment_MembersInjector;
import com.quabenix.chcapp.ui.home.highlight.HighLightPresenterImp;
import com.quabenix.chcapp.ui.home.homegallery.GalleryFragment;
import com.quabenix.chcapp.ui.home.homegallery.GalleryFragment_MembersInjector;
import com.quabenix.chcapp.ui.home.homegallery.GalleryPresenterImp;
import com.quabenix.chcapp.ui.home.homegallery.gallerydetail.ImageSlideFragment;
import com.quabenix.chcapp.ui.home.homegallery.gallerydetail.ImageSlideFragment_MembersInjector;
import com.quabenix.chcapp.ui.home.homegallery.gallerydetail.ImageSlidePresenterImp;
import com.quabenix.chcapp.ui.home.homeservicedetail.ServiceDetailFragment;
import com.quabenix.chcapp.ui.home.homeservicedetail.ServiceDetailFragment_MembersInjector;
import com.quabenix.chcapp.ui.home.homeservicedetail.ServiceDetailPresenterImp;
import com.quabenix.chcapp.ui.home.homeservicedetail.ServiceDetailPresenterImp_Factory;
import com.quabenix.chcapp.ui.home.news.NewsFragment;
import com.quabenix.chcapp.ui.home.news.NewsFragment_MembersInjector;
import com.quabenix.chcapp.ui.home.news.NewsPresenterImp;
import com.quabenix.chcapp.ui.home.service.ServiceFragment;
import com.quabenix.chcapp.ui.home.service.ServiceFragment_MembersInjector;
import com.quabenix.chcapp.ui.home.service.ServicePresenterImp;
import com.quabenix.chcapp.ui.home.service.ServicePresenterImp_Factory;
import com.quabenix.chcapp.ui.home.worship.WorshipFragment;
import com.quabenix.chcapp.ui.home.worship.WorshipFragment_MembersInjector;
import com.quabenix.chcapp.ui.home.worship.WorshipPresenterImp;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.main.MainActivity_MembersInjector;
import com.quabenix.chcapp.ui.main.MainPresenterImp;
import com.quabenix.chcapp.ui.main.MainPresenterImp_Factory;
import com.quabenix.chcapp.ui.more.MoreFragment;
import com.quabenix.chcapp.ui.more.MoreFragment_MembersInjector;
import com.quabenix.chcapp.ui.more.MorePresenterImp;
import com.quabenix.chcapp.ui.more.announcements.AnnouncementsFragment;
import com.quabenix.chcapp.ui.more.announcements.AnnouncementsFragment_MembersInjector;
import com.quabenix.chcapp.ui.more.announcements.AnnouncementsPresenterImp;
import com.quabenix.chcapp.ui.more.announcements.announcementdetail.AnnouncementDetailFragment;
import com.quabenix.chcapp.ui.more.announcements.announcementdetail.AnnouncementDetailFragment_MembersInjector;
import com.quabenix.chcapp.ui.more.announcements.announcementdetail.AnnouncementDetailPresenterImp;
import com.quabenix.chcapp.ui.more.announcements.announcementdetail.AnnouncementDetailPresenterImp_Factory;
import com.quabenix.chcapp.ui.more.favorite.FavoriteFragment;
import com.quabenix.chcapp.ui.more.favorite.FavoriteFragment_MembersInjector;
import com.quabenix.chcapp.ui.more.favorite.FavoritePresenterImp;
import com.quabenix.chcapp.ui.more.favorite.photos.PhotoFavoriteFragment;
import com.quabenix.chcapp.ui.more.favorite.photos.PhotoFavoriteFragment_MembersInjector;
import com.quabenix.chcapp.ui.more.favorite.photos.PhotoFavoritePresenterImp;
import com.quabenix.chcapp.ui.more.favorite.videos.FavouriteVideosFragment;
import com.quabenix.chcapp.ui.more.favorite.videos.FavouriteVideosFragment_MembersInjector;
import com.quabenix.chcapp.ui.more.favorite.videos.FavouriteVideosPresenterImp;
import com.quabenix.chcapp.ui.more.give.GiveFragment;
import com.quabenix.chcapp.ui.more.give.GiveFragment_MembersInjector;
import com.quabenix.chcapp.ui.more.give.GivePresenterImp;
import com.quabenix.chcapp.ui.more.give.addcard.AddCardFragment;
import com.quabenix.chcapp.ui.more.give.addcard.AddCardFragment_MembersInjector;
import com.quabenix.chcapp.ui.more.give.addcard.AddCardPresenterImp;
import com.quabenix.chcapp.ui.more.give.editcard.EditCardFragment;
import com.quabenix.chcapp.ui.more.give.editcard.EditCardFragment_MembersInjector;
import com.quabenix.chcapp.ui.more.give.editcard.EditCardPresenterImp;
import com.quabenix.chcapp.ui.more.give.payment.PaymentFragment;
import com.quabenix.chcapp.ui.more.give.payment.PaymentFragment_MembersInjector;
import com.quabenix.chcapp.ui.more.give.payment.PaymentPresenterImp;
import com.quabenix.chcapp.ui.more.history.DonationHistoryFragment;
import com.quabenix.chcapp.ui.more.history.DonationHistoryFragment_MembersInjector;
import com.quabenix.chcapp.ui.more.history.DonationHistoryPresenterImp;
import com.quabenix.chcapp.ui.more.jobs.JobsFragment;
import com.quabenix.chcapp.ui.more.jobs.JobsFragment_MembersInjector;
import com.quabenix.chcapp.ui.more.jobs.JobsPresenterImp;
import com.quabenix.chcapp.ui.more.jobs.jobdetail.JobDetailFragment;
import com.quabenix.chcapp.ui.more.jobs.jobdetail.JobDetailFragment_MembersInjector;
import com.quabenix.chcapp.ui.more.jobs.jobdetail.JobDetailPresenterImp;
import com.quabenix.chcapp.ui.more.jobs.jobdetail.JobDetailPresenterImp_Factory;
import com.quabenix.chcapp.ui.more.messages.MessagesFragment;
import com.quabenix.chcapp.ui.more.messages.MessagesFragment_MembersInjector;
import com.quabenix.chcapp.ui.more.messages.MessagesPresenterImp;
import com.quabenix.chcapp.ui.more.messages.messagedetail.MessageDetailFragment;
import com.quabenix.chcapp.ui.more.messages.messagedetail.MessageDetailFragment_MembersInjector;
import com.quabenix.chcapp.ui.more.messages.messagedetail.MessageDetailPresenterImp;
import com.quabenix.chcapp.ui.more.messages.messagedetail.MessageDetailPresenterImp_Factory;
import com.quabenix.chcapp.ui.more.notification.NotificationFragment;
import com.quabenix.chcapp.ui.more.notification.NotificationFragment_MembersInjector;
import com.quabenix.chcapp.ui.more.notification.NotificationPresenterImp;
import com.quabenix.chcapp.ui.more.profile.ProfileSettingFragment;
import com.quabenix.chcapp.ui.more.profile.ProfileSettingFragment_MembersInjector;
import com.quabenix.chcapp.ui.more.profile.ProfileSettingPresenterImp;
import com.quabenix.chcapp.ui.more.profile.changepassword.ChangePasswordFragment;
import com.quabenix.chcapp.ui.more.profile.changepassword.ChangePasswordFragment_MembersInjector;
import com.quabenix.chcapp.ui.more.profile.changepassword.ChangePasswordPresenterImp;
import com.quabenix.chcapp.ui.more.promotions.PromotionsFragment;
import com.quabenix.chcapp.ui.more.promotions.PromotionsFragment_MembersInjector;
import com.quabenix.chcapp.ui.more.promotions.PromotionsPresenterImp;
import com.quabenix.chcapp.ui.more.promotions.promotiondetail.PromotionDetailFragment;
import com.quabenix.chcapp.ui.more.promotions.promotiondetail.PromotionDetailFragment_MembersInjector;
import com.quabenix.chcapp.ui.more.promotions.promotiondetail.PromotionDetailPresenterImp;
import com.quabenix.chcapp.ui.more.promotions.promotiondetail.PromotionDetailPresenterImp_Factory;
import com.quabenix.chcapp.ui.more.withcard.WithCardFragment;
import com.quabenix.chcapp.ui.more.withcard.WithCardFragment_MembersInjector;
import com.quabenix.chcapp.ui.more.withcard.WithCardPresenterImp;
import com.quabenix.chcapp.ui.music.filter.FilterCityWorshipFragment;
import com.quabenix.chcapp.ui.music.filter.FilterCityWorshipFragment_MembersInjector;
import com.quabenix.chcapp.ui.music.filter.FilterCityWorshipPresenterImp;
import com.quabenix.chcapp.ui.music.filter.FilterCityWorshipPresenterImp_Factory;
import com.quabenix.chcapp.ui.payment.AuthenticateDialog;
import com.quabenix.chcapp.ui.payment.AuthenticateDialog_MembersInjector;
import com.quabenix.chcapp.ui.payment.AuthenticatePresenterImp;
import com.quabenix.chcapp.ui.payment.AuthenticatePresenterImp_Factory;
import com.quabenix.chcapp.ui.playlist.PlaylistFragment;
import com.quabenix.chcapp.ui.playlist.PlaylistFragment_MembersInjector;
import com.quabenix.chcapp.ui.playlist.PlaylistPresenterImp;
import com.quabenix.chcapp.ui.playlist.PlaylistPresenterImp_Factory;
import com.quabenix.chcapp.ui.radio.RadioFragment;
import com.quabenix.chcapp.ui.radio.RadioFragment_MembersInjector;
import com.quabenix.chcapp.ui.radio.RadioPresenterImp;
import com.quabenix.chcapp.ui.radio.RadioPresenterImp_Factory;
import com.quabenix.chcapp.ui.radiodetail.RadioDetailFragment;
import com.quabenix.chcapp.ui.radiodetail.RadioDetailFragment_MembersInjector;
import com.quabenix.chcapp.ui.radiodetail.RadioDetailPresenterImp;
import com.quabenix.chcapp.ui.radiodetail.RadioDetailPresenterImp_Factory;
import com.quabenix.chcapp.ui.search.SearchFragment;
import com.quabenix.chcapp.ui.search.SearchFragment_MembersInjector;
import com.quabenix.chcapp.ui.search.SearchPresenterImp;
import com.quabenix.chcapp.ui.search.SearchPresenterImp_Factory;
import com.quabenix.chcapp.ui.splash.SplashActivity;
import com.quabenix.chcapp.ui.splash.SplashActivity_MembersInjector;
import com.quabenix.chcapp.ui.splash.SplashPresenterImp;
import com.quabenix.chcapp.ui.splash.createaccount.CreateAccountFragment;
import com.quabenix.chcapp.ui.splash.createaccount.CreateAccountFragment_MembersInjector;
import com.quabenix.chcapp.ui.splash.createaccount.CreateAccountImp;
import com.quabenix.chcapp.ui.splash.forgot.ForgotFragment;
import com.quabenix.chcapp.ui.splash.forgot.ForgotFragment_MembersInjector;
import com.quabenix.chcapp.ui.splash.forgot.ForgotPresenterImp;
import com.quabenix.chcapp.ui.splash.register.RegisterFragment;
import com.quabenix.chcapp.ui.splash.register.RegisterFragment_MembersInjector;
import com.quabenix.chcapp.ui.splash.register.RegisterPresenterImp;
import com.quabenix.chcapp.ui.splash.signin.SignInFragment;
import com.quabenix.chcapp.ui.splash.signin.SignInFragment_MembersInjector;
import com.quabenix.chcapp.ui.splash.signin.SignInPresenterImp;
import com.quabenix.chcapp.ui.uploadphoto.UploadPhotoFragment;
import com.quabenix.chcapp.ui.uploadphoto.UploadPhotoFragment_MembersInjector;
import com.quabenix.chcapp.ui.uploadphoto.UploadPhotoPresenterImp;
import com.quabenix.chcapp.ui.videomusicdetail.VideoLiveFragment;
import com.quabenix.chcapp.ui.videomusicdetail.VideoLiveFragment_MembersInjector;
import com.quabenix.chcapp.ui.videomusicdetail.VideoLivePresenterImp;
import com.quabenix.chcapp.ui.videomusicdetail.YTMusicDetailFragment;
import com.quabenix.chcapp.ui.videomusicdetail.YTMusicDetailFragment_MembersInjector;
import com.quabenix.chcapp.ui.videomusicdetail.YTMusicDetailPresenterImp;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements ApplicationComponent. The constructor is private, so builder() is the only way to get
 * an instance.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Every API factory set up in initialize is handed this provider. Because DoubleCheck wraps it,
   * all of those APIs share one Retrofit object per component.
   */
  private Provider<Retrofit> createRetrofitProvider;

  /**
   * Read by getChat for each new Chat and also passed raw to VideoLivePresenterImp. Both paths
   * therefore reach the same ChatApi object.
   */
  private Provider<ChatApi> provideChatApiProvider;

  /**
   * Backs every Notification built by getNotification. It is also passed directly to
   * MorePresenterImp, MessagesPresenterImp and MessageDetailPresenterImp.
   */
  private Provider<MessageApi> provideMessageApiProvider;

  /**
   * Read only in injectBaseApplication. It comes from the ApplicationModule and does not depend on
   * Retrofit.
   */
  private Provider<CalligraphyConfig> provideCalligraphyDefaultConfigProvider;

  /**
   * The most widely shared API. It goes to the main, search, donation, card, payment, favourites,
   * jobs, promotions, announcements, profile and video presenters, among others.
   */
  private Provider<MoreApi> provideMoreApiProvider;

  /**
   * Holds an AuthenticationApi, despite the Register in its name. The main, splash, feed, sign-in,
   * sign-up, photo upload, password reset and payment authentication presenters read it.
   */
  private Provider<AuthenticationApi> provideRegisterApiProvider;

  /**
   * Shared by the music list, playlist, search, option dialog, country dialog and both video
   * detail presenters.
   */
  private Provider<MusicApi> provideMusicApiProvider;

  /**
   * Read only by RadioPresenterImp and RadioDetailPresenterImp, so both radio screens talk through
   * one RadioApi object.
   */
  private Provider<RadioApi> provideRadioApiProvider;

  /**
   * Read by the search, event list, events and event detail presenters.
   */
  private Provider<EventApi> provideEventApiProvider;

  /**
   * Feeds the home tab presenters (service, filter, service detail, gallery, worship, news,
   * highlight, image slide), as well as search, photo favourites and the city worship filter.
   */
  private Provider<HomeApi> provideHomeApiProvider;

  /**
   * Its only reader is FeedPresenterImp.
   */
  private Provider<FeedApi> provideFeedApiProvider;

  /**
   * Reached only from Builder.build(), after both modules have been checked, so neither argument
   * is null here.
   */
  private DaggerApplicationComponent(
      ApplicationModule applicationModuleParam, NetworkModule networkModuleParam) {
    // All providers are assigned before the constructor returns. Any inject call made on a
    // finished component therefore finds every field set.
    initialize(applicationModuleParam, networkModuleParam);
  }

  /**
   * Each call returns a new Builder with no modules set, so every caller has to supply both
   * modules again.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: each call wraps the shared ChatApi in a new Chat. For example, injecting a
   * FeedFragment and then a SignInFragment creates two Chat objects over one ChatApi.
   */
  private Chat getChat() {
    return new Chat(provideChatApiProvider.get());
  }

  /**
   * Likewise builds a new Notification on every call, each one wrapping the single cached
   * MessageApi. The application, the main activity, the more and messages fragments, and two
   * presenters each get their own copy.
   */
  private Notification getNotification() {
    return new Notification(provideMessageApiProvider.get());
  }

  /**
   * Only assigns providers. DoubleCheck.provider is lazy, so Retrofit, the APIs and the font
   * config are not created until something first calls get() on them.
   */
  private void initialize(
      final ApplicationModule applicationModuleParam, final NetworkModule networkModuleParam) {
    // Must be assigned first. Each API factory below is created with this field as an argument,
    // and moving this statement after them would pass those factories null.
    this.createRetrofitProvider =
        DoubleCheck.provider(NetworkModule_CreateRetrofitFactory.create(networkModuleParam));
    // DoubleCheck caches the first object the factory returns and gives back that same object on
    // later get() calls. Its double-checked locking keeps concurrent first calls from creating two
    // ChatApi objects.
    this.provideChatApiProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideChatApiFactory.create(
                networkModuleParam, createRetrofitProvider));
    // Same caching pattern as ChatApi. The one MessageApi reaches both the Notification objects
    // and the message presenters.
    this.provideMessageApiProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideMessageApiFactory.create(
                networkModuleParam, createRetrofitProvider));
    // Depends only on the application module and no other provider, so it could sit anywhere in
    // this sequence.
    this.provideCalligraphyDefaultConfigProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideCalligraphyDefaultConfigFactory.create(
                applicationModuleParam));
    // Same caching pattern, so every screen that reads MoreApi gets the same object.
    this.provideMoreApiProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideMoreApiFactory.create(networkModuleParam, createRetrofitProvider));
    // The factory named for register yields the AuthenticationApi stored in
    // provideRegisterApiProvider.
    this.provideRegisterApiProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRegisterApiFactory.create(
                networkModuleParam, createRetrofitProvider));
    // Cached like the others, so the music, playlist, search and video presenters share this
    // object.
    this.provideMusicApiProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideMusicApiFactory.create(
                networkModuleParam, createRetrofitProvider));
    // The two radio presenters share the RadioApi cached here.
    this.provideRadioApiProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRadioApiFactory.create(
                networkModuleParam, createRetrofitProvider));
    // The event and search presenters share this cached EventApi.
    this.provideEventApiProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideEventApiFactory.create(
                networkModuleParam, createRetrofitProvider));
    // A single HomeApi is cached here for the many home tab presenters.
    this.provideHomeApiProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideHomeApiFactory.create(
                networkModuleParam, createRetrofitProvider));
    // The API providers depend only on createRetrofitProvider and not on each other, so their
    // relative order does not matter. Only the Retrofit provider has to come first.
    this.provideFeedApiProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideFeedApiFactory.create(
                networkModuleParam, createRetrofitProvider));
  }

  /**
   * The application's entry point for injection. It sets Chat, Notification and CalligraphyConfig
   * on the given BaseApplication.
   */
  @Override
  public void inject(BaseApplication baseApplication) {
    injectBaseApplication(baseApplication);
  }

  /**
   * Returns a new ActivityComponentImpl on each call. The inner component holds no state, so every
   * instance reads the same outer cached APIs.
   */
  @Override
  public ActivityComponent inject() {
    return new ActivityComponentImpl();
  }

  /**
   * The Chat and Notification set here are new objects, separate from those later given to
   * screens. Only the CalligraphyConfig comes from a cache. The instance is returned, but
   * inject(BaseApplication) ignores it.
   */
  private BaseApplication injectBaseApplication(BaseApplication instance) {
    BaseApplication_MembersInjector.injectChat(instance, getChat());
    BaseApplication_MembersInjector.injectNotification(instance, getNotification());
    BaseApplication_MembersInjector.injectCalligraphyConfig(
        instance, provideCalligraphyDefaultConfigProvider.get());
    return instance;
  }

  /**
   * Holds the two modules until build() and refuses to build if either is missing.
   */
  public static final class Builder {
    /**
     * Stays null until applicationModule() is called, and build() rejects it in that state.
     */
    private ApplicationModule applicationModule;

    /**
     * Stays null until networkModule() is called, and build() rejects it in that state.
     */
    private NetworkModule networkModule;

    /**
     * Private, so builder() is the only way to create a Builder.
     */
    private Builder() {}

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module fails here
     * rather than at build(). Calling this again replaces the module stored earlier.
     */
    public Builder applicationModule(ApplicationModule applicationModuleParam) {
      this.applicationModule = Preconditions.checkNotNull(applicationModuleParam);
      return this;
    }

    /**
     * Behaves the same as applicationModule(): it rejects null at once and keeps only the last
     * module passed in.
     */
    public Builder networkModule(NetworkModule networkModuleParam) {
      this.networkModule = Preconditions.checkNotNull(networkModuleParam);
      return this;
    }

    /**
     * Preconditions.checkBuilderRequirement throws IllegalStateException if either setter was
     * never called. Calling build() twice yields two components, each with its own Retrofit and
     * API objects, although both use the same module instances.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      return new DaggerApplicationComponent(applicationModule, networkModule);
    }
  }

  /**
   * Inner, non-static component for screens. It reaches the outer providers and
   * getChat/getNotification through DaggerApplicationComponent.this. Each presenter getter builds
   * a new presenter, and each inject method sets fields on one screen through its MembersInjector
   * helper.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Private, so only the outer inject() can create it. There is nothing to initialise because
     * the class has no fields.
     */
    private ActivityComponentImpl() {

    }

    /**
     * Arguments go in newInstance's parameter order: MoreApi first, then AuthenticationApi.
     * Swapping them would not compile, since the two types differ.
     */
    private MainPresenterImp getMainPresenterImp() {
      return MainPresenterImp_Factory.newInstance(
          DaggerApplicationComponent.this.provideMoreApiProvider.get(),
          DaggerApplicationComponent.this.provideRegisterApiProvider.get());
    }

    /**
     * Builds a new SplashPresenterImp on each call, backed by the shared AuthenticationApi.
     */
    private SplashPresenterImp getSplashPresenterImp() {
      return new SplashPresenterImp(DaggerApplicationComponent.this.provideRegisterApiProvider.get());
    }

    /**
     * Dagger's newInstance calls the presenter constructor directly. Like the plain new calls
     * elsewhere here, it therefore yields a new presenter on every call.
     */
    private AllMusicPresenterImp getAllMusicPresenterImp() {
      return AllMusicPresenterImp_Factory.newInstance(
          DaggerApplicationComponent.this.provideMusicApiProvider.get());
    }

    /**
     * RadioFragment and RadioDetailFragment get separate presenters, but both presenters share one
     * RadioApi.
     */
    private RadioPresenterImp getRadioPresenterImp() {
      return RadioPresenterImp_Factory.newInstance(
          DaggerApplicationComponent.this.provideRadioApiProvider.get());
    }

    private RadioDetailPresenterImp getRadioDetailPresenterImp() {
      return RadioDetailPresenterImp_Factory.newInstance(
          DaggerApplicationComponent.this.provideRadioApiProvider.get());
    }

    /**
     * The only presenter built from four APIs. The argument order is event, music, home, then
     * more, and a single call can trigger the first creation of any of those cached APIs.
     */
    private SearchPresenterImp getSearchPresenterImp() {
      return SearchPresenterImp_Factory.newInstance(
          DaggerApplicationComponent.this.provideEventApiProvider.get(),
          DaggerApplicationComponent.this.provideMusicApiProvider.get(),
          DaggerApplicationComponent.this.provideHomeApiProvider.get(),
          DaggerApplicationComponent.this.provideMoreApiProvider.get());
    }

    /**
     * A new playlist presenter for each injection, all sharing the MusicApi.
     */
    private PlaylistPresenterImp getPlaylistPresenterImp() {
      return PlaylistPresenterImp_Factory.newInstance(
          DaggerApplicationComponent.this.provideMusicApiProvider.get());
    }

    /**
     * Built with a constructor call instead of a factory. The result is the same: a new presenter
     * around the shared EventApi.
     */
    private EventListPresenterImp getEventListPresenterImp() {
      return new EventListPresenterImp(DaggerApplicationComponent.this.provideEventApiProvider.get());
    }

    /**
     * Shares the EventApi with the event list, event detail and search presenters.
     */
    private EventPresenterImp getEventPresenterImp() {
      return EventPresenterImp_Factory.newInstance(
          DaggerApplicationComponent.this.provideEventApiProvider.get());
    }

    /**
     * Each EventDetailFragment injection gets its own presenter.
     */
    private EventDetailPresenterImp getEventDetailPresenterImp() {
      return EventDetailPresenterImp_Factory.newInstance(
          DaggerApplicationComponent.this.provideEventApiProvider.get());
    }

    /**
     * ServicePresenterImp, FilterPresenterImp and ServiceDetailPresenterImp all read the same
     * HomeApi object.
     */
    private ServicePresenterImp getServicePresenterImp() {
      return ServicePresenterImp_Factory.newInstance(
          DaggerApplicationComponent.this.provideHomeApiProvider.get());
    }

    /**
     * A new filter presenter on each call, reading the shared HomeApi.
     */
    private FilterPresenterImp getFilterPresenterImp() {
      return FilterPresenterImp_Factory.newInstance(
          DaggerApplicationComponent.this.provideHomeApiProvider.get());
    }

    /**
     * Each service detail screen gets a separate presenter over the shared HomeApi.
     */
    private ServiceDetailPresenterImp getServiceDetailPresenterImp() {
      return ServiceDetailPresenterImp_Factory.newInstance(
          DaggerApplicationComponent.this.provideHomeApiProvider.get());
    }

    /**
     * The only place FeedApi is read. It is paired with the AuthenticationApi, in that order.
     */
    private FeedPresenterImp getFeedPresenterImp() {
      return FeedPresenterImp_Factory.newInstance(
          DaggerApplicationComponent.this.provideFeedApiProvider.get(),
          DaggerApplicationComponent.this.provideRegisterApiProvider.get());
    }

    /**
     * GalleryPresenterImp, WorshipPresenterImp, NewsPresenterImp and HighLightPresenterImp are
     * each built around the single HomeApi.
     */
    private GalleryPresenterImp getGalleryPresenterImp() {
      return new GalleryPresenterImp(DaggerApplicationComponent.this.provideHomeApiProvider.get());
    }

    private WorshipPresenterImp getWorshipPresenterImp() {
      return new WorshipPresenterImp(DaggerApplicationComponent.this.provideHomeApiProvider.get());
    }

    private NewsPresenterImp getNewsPresenterImp() {
      return new NewsPresenterImp(DaggerApplicationComponent.this.provideHomeApiProvider.get());
    }

    private HighLightPresenterImp getHighLightPresenterImp() {
      return new HighLightPresenterImp(DaggerApplicationComponent.this.provideHomeApiProvider.get());
    }

    /**
     * The sign-up presenter shares the AuthenticationApi with sign-in, photo upload, password
     * reset and register.
     */
    private CreateAccountImp getCreateAccountImp() {
      return new CreateAccountImp(DaggerApplicationComponent.this.provideRegisterApiProvider.get());
    }

    /**
     * A new sign-in presenter per injection. SignInFragment also gets a separate Chat in
     * injectSignInFragment.
     */
    private SignInPresenterImp getSignInPresenterImp() {
      return new SignInPresenterImp(DaggerApplicationComponent.this.provideRegisterApiProvider.get());
    }

    /**
     * Built around the shared AuthenticationApi, like the other sign-up screens.
     */
    private UploadPhotoPresenterImp getUploadPhotoPresenterImp() {
      return new UploadPhotoPresenterImp(DaggerApplicationComponent.this.provideRegisterApiProvider.get());
    }

    /**
     * A new password reset presenter on each call, sharing the AuthenticationApi.
     */
    private ForgotPresenterImp getForgotPresenterImp() {
      return new ForgotPresenterImp(DaggerApplicationComponent.this.provideRegisterApiProvider.get());
    }

    /**
     * The options dialog presenter reads MusicApi, the same object the music presenters use.
     */
    private DialogOptionPresenterImp getDialogOptionPresenterImp() {
      return new DialogOptionPresenterImp(DaggerApplicationComponent.this.provideMusicApiProvider.get());
    }

    /**
     * MusicApi comes first, then MoreApi, matching the constructor's parameter order.
     */
    private YTMusicDetailPresenterImp getYTMusicDetailPresenterImp() {
      return new YTMusicDetailPresenterImp(
          DaggerApplicationComponent.this.provideMusicApiProvider.get(),
          DaggerApplicationComponent.this.provideMoreApiProvider.get());
    }

    /**
     * The donation history, card, give and payment presenters all share one MoreApi object.
     */
    private DonationHistoryPresenterImp getDonationHistoryPresenterImp() {
      return new DonationHistoryPresenterImp(DaggerApplicationComponent.this.provideMoreApiProvider.get());
    }

    /**
     * A new presenter per injection, built around the shared MoreApi.
     */
    private WithCardPresenterImp getWithCardPresenterImp() {
      return new WithCardPresenterImp(DaggerApplicationComponent.this.provideMoreApiProvider.get());
    }

    /**
     * Built around the same MoreApi object as the card and payment presenters.
     */
    private GivePresenterImp getGivePresenterImp() {
      return new GivePresenterImp(DaggerApplicationComponent.this.provideMoreApiProvider.get());
    }

    /**
     * The presenter receives its own Notification from getNotification. That is a different object
     * from the Notification set on the MoreFragment itself, though both wrap the one MessageApi.
     */
    private MorePresenterImp getMorePresenterImp() {
      return new MorePresenterImp(
          DaggerApplicationComponent.this.provideMoreApiProvider.get(),
          DaggerApplicationComponent.this.provideMessageApiProvider.get(),
          DaggerApplicationComponent.this.getNotification());
    }

    /**
     * Shares the MoreApi with EditCardPresenterImp, so both card screens work through one API
     * object.
     */
    private AddCardPresenterImp getAddCardPresenterImp() {
      return new AddCardPresenterImp(DaggerApplicationComponent.this.provideMoreApiProvider.get());
    }

    /**
     * A new payment presenter on each call, sharing the MoreApi.
     */
    private PaymentPresenterImp getPaymentPresenterImp() {
      return new PaymentPresenterImp(DaggerApplicationComponent.this.provideMoreApiProvider.get());
    }

    /**
     * Receives ChatApi itself rather than a Chat. The fragment's Chat and this presenter therefore
     * both end at the one cached ChatApi.
     */
    private VideoLivePresenterImp getVideoLivePresenterImp() {
      return new VideoLivePresenterImp(
          DaggerApplicationComponent.this.provideMusicApiProvider.get(),
          DaggerApplicationComponent.this.provideMoreApiProvider.get(),
          DaggerApplicationComponent.this.provideChatApiProvider.get());
    }

    /**
     * The favourite videos and favourites presenters read MoreApi, while PhotoFavoritePresenterImp
     * reads HomeApi instead.
     */
    private FavouriteVideosPresenterImp getFavouriteVideosPresenterImp() {
      return new FavouriteVideosPresenterImp(DaggerApplicationComponent.this.provideMoreApiProvider.get());
    }

    /**
     * A new notification list presenter per injection, sharing the MoreApi.
     */
    private NotificationPresenterImp getNotificationPresenterImp() {
      return new NotificationPresenterImp(DaggerApplicationComponent.this.provideMoreApiProvider.get());
    }

    /**
     * The promotions list and promotion detail presenters share the MoreApi object.
     */
    private PromotionsPresenterImp getPromotionsPresenterImp() {
      return new PromotionsPresenterImp(DaggerApplicationComponent.this.provideMoreApiProvider.get());
    }

    /**
     * The jobs list and job detail presenters share the MoreApi object.
     */
    private JobsPresenterImp getJobsPresenterImp() {
      return new JobsPresenterImp(DaggerApplicationComponent.this.provideMoreApiProvider.get());
    }

    /**
     * The country dialog reads MusicApi, not HomeApi or MoreApi.
     */
    private DialogCountryPresenterImp getDialogCountryPresenterImp() {
      return new DialogCountryPresenterImp(DaggerApplicationComponent.this.provideMusicApiProvider.get());
    }

    /**
     * ProfileSettingPresenterImp and ChangePasswordPresenterImp share the one MoreApi.
     */
    private ProfileSettingPresenterImp getProfileSettingPresenterImp() {
      return new ProfileSettingPresenterImp(DaggerApplicationComponent.this.provideMoreApiProvider.get());
    }

    /**
     * The image slide presenter reads the HomeApi shared by the gallery screens.
     */
    private ImageSlidePresenterImp getImageSlidePresenterImp() {
      return new ImageSlidePresenterImp(DaggerApplicationComponent.this.provideHomeApiProvider.get());
    }

    /**
     * A new change password presenter per injection, sharing the MoreApi.
     */
    private ChangePasswordPresenterImp getChangePasswordPresenterImp() {
      return new ChangePasswordPresenterImp(DaggerApplicationComponent.this.provideMoreApiProvider.get());
    }

    /**
     * Built around the same MoreApi as the favourite videos presenter.
     */
    private FavoritePresenterImp getFavoritePresenterImp() {
      return new FavoritePresenterImp(DaggerApplicationComponent.this.provideMoreApiProvider.get());
    }

    /**
     * Shares the MoreApi with AddCardPresenterImp.
     */
    private EditCardPresenterImp getEditCardPresenterImp() {
      return new EditCardPresenterImp(DaggerApplicationComponent.this.provideMoreApiProvider.get());
    }

    /**
     * Created through the factory's newInstance, which also gives a new presenter on every call.
     */
    private PromotionDetailPresenterImp getPromotionDetailPresenterImp() {
      return PromotionDetailPresenterImp_Factory.newInstance(
          DaggerApplicationComponent.this.provideMoreApiProvider.get());
    }

    /**
     * A new job detail presenter per injection, sharing the MoreApi.
     */
    private JobDetailPresenterImp getJobDetailPresenterImp() {
      return JobDetailPresenterImp_Factory.newInstance(
          DaggerApplicationComponent.this.provideMoreApiProvider.get());
    }

    /**
     * A new register presenter per injection, sharing the AuthenticationApi.
     */
    private RegisterPresenterImp getRegisterPresenterImp() {
      return new RegisterPresenterImp(DaggerApplicationComponent.this.provideRegisterApiProvider.get());
    }

    /**
     * Reads HomeApi, unlike the other favourites presenters, which read MoreApi.
     */
    private PhotoFavoritePresenterImp getPhotoFavoritePresenterImp() {
      return new PhotoFavoritePresenterImp(DaggerApplicationComponent.this.provideHomeApiProvider.get());
    }

    /**
     * Calls getChat, so this presenter holds its own Chat, separate from the one
     * injectAuthenticateDialog later sets on the dialog.
     */
    private AuthenticatePresenterImp getAuthenticatePresenterImp() {
      return AuthenticatePresenterImp_Factory.newInstance(
          DaggerApplicationComponent.this.provideRegisterApiProvider.get(),
          DaggerApplicationComponent.this.getChat());
    }

    /**
     * A new city worship filter presenter on each call, reading the shared HomeApi.
     */
    private FilterCityWorshipPresenterImp getFilterCityWorshipPresenterImp() {
      return FilterCityWorshipPresenterImp_Factory.newInstance(
          DaggerApplicationComponent.this.provideHomeApiProvider.get());
    }

    /**
     * The announcements list and announcement detail presenters share the MoreApi.
     */
    private AnnouncementsPresenterImp getAnnouncementsPresenterImp() {
      return new AnnouncementsPresenterImp(DaggerApplicationComponent.this.provideMoreApiProvider.get());
    }

    /**
     * Created through the factory's newInstance, so each call gives a new presenter.
     */
    private AnnouncementDetailPresenterImp getAnnouncementDetailPresenterImp() {
      return AnnouncementDetailPresenterImp_Factory.newInstance(
          DaggerApplicationComponent.this.provideMoreApiProvider.get());
    }

    /**
     * Gets its own Notification, separate from the one injectMessagesFragment sets on the
     * fragment. Both wrap the shared MessageApi.
     */
    private MessagesPresenterImp getMessagesPresenterImp() {
      return new MessagesPresenterImp(
          DaggerApplicationComponent.this.provideMessageApiProvider.get(),
          DaggerApplicationComponent.this.getNotification());
    }

    /**
     * Needs only MessageApi. No Notification is built for the message detail screen.
     */
    private MessageDetailPresenterImp getMessageDetailPresenterImp() {
      return MessageDetailPresenterImp_Factory.newInstance(
          DaggerApplicationComponent.this.provideMessageApiProvider.get());
    }

    /**
     * Each public inject overload is chosen by the argument's static type. A subclass instance
     * passed as its parent type gets only the parent's fields set.
     */
    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * Fills only the splash activity's presenter.
     */
    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    /**
     * Each public overload below simply forwards to its private inject helper, which does the
     * work.
     */
    @Override
    public void inject(AllMusicFragment allMusicFragment) {
      injectAllMusicFragment(allMusicFragment);
    }

    @Override
    public void inject(RadioFragment radioFragment) {
      injectRadioFragment(radioFragment);
    }

    @Override
    public void inject(RadioDetailFragment radioDetailFragment) {
      injectRadioDetailFragment(radioDetailFragment);
    }

    @Override
    public void inject(SearchFragment searchFragment) {
      injectSearchFragment(searchFragment);
    }

    @Override
    public void inject(PlaylistFragment playlistFragment) {
      injectPlaylistFragment(playlistFragment);
    }

    @Override
    public void inject(EventsListFragment eventsListFragment) {
      injectEventsListFragment(eventsListFragment);
    }

    @Override
    public void inject(EventsFragment eventsFragment) {
      injectEventsFragment(eventsFragment);
    }

    @Override
    public void inject(EventDetailFragment eventDetailFragment) {
      injectEventDetailFragment(eventDetailFragment);
    }

    @Override
    public void inject(ServiceFragment serviceFragment) {
      injectServiceFragment(serviceFragment);
    }

    @Override
    public void inject(FilterFragment filterFragment) {
      injectFilterFragment(filterFragment);
    }

    @Override
    public void inject(ServiceDetailFragment serviceDetailFragment) {
      injectServiceDetailFragment(serviceDetailFragment);
    }

    @Override
    public void inject(FeedFragment feedFragment) {
      injectFeedFragment(feedFragment);
    }

    @Override
    public void inject(GalleryFragment galleryFragment) {
      injectGalleryFragment(galleryFragment);
    }

    @Override
    public void inject(WorshipFragment worshipFragment) {
      injectWorshipFragment(worshipFragment);
    }

    @Override
    public void inject(NewsFragment newsFragment) {
      injectNewsFragment(newsFragment);
    }

    @Override
    public void inject(HighLightFragment highLightFragment) {
      injectHighLightFragment(highLightFragment);
    }

    @Override
    public void inject(CreateAccountFragment createAccountFragment) {
      injectCreateAccountFragment(createAccountFragment);
    }

    @Override
    public void inject(SignInFragment signInFragment) {
      injectSignInFragment(signInFragment);
    }

    @Override
    public void inject(UploadPhotoFragment uploadPhotoFragment) {
      injectUploadPhotoFragment(uploadPhotoFragment);
    }

    @Override
    public void inject(ForgotFragment forgotFragment) {
      injectForgotFragment(forgotFragment);
    }

    @Override
    public void inject(OptionsDialogFragment optionsDialogFragment) {
      injectOptionsDialogFragment(optionsDialogFragment);
    }

    @Override
    public void inject(YTMusicDetailFragment ytMusicDetailFragment) {
      injectYTMusicDetailFragment(ytMusicDetailFragment);
    }

    @Override
    public void inject(DonationHistoryFragment donationHistoryFragment) {
      injectDonationHistoryFragment(donationHistoryFragment);
    }

    @Override
    public void inject(WithCardFragment withCardFragment) {
      injectWithCardFragment(withCardFragment);
    }

    @Override
    public void inject(GiveFragment giveFragment) {
      injectGiveFragment(giveFragment);
    }

    @Override
    public void inject(MoreFragment moreFragment) {
      injectMoreFragment(moreFragment);
    }

    @Override
    public void inject(AddCardFragment addCardFragment) {
      injectAddCardFragment(addCardFragment);
    }

    @Override
    public void inject(PaymentFragment paymentFragment) {
      injectPaymentFragment(paymentFragment);
    }

    /**
     * Delegates to injectVideoLiveFragment, which sets both a Chat and a presenter.
     */
    @Override
    public void inject(VideoLiveFragment videoLiveFragment) {
      injectVideoLiveFragment(videoLiveFragment);
    }

    @Override
    public void inject(FavouriteVideosFragment favouriteVideosFragment) {
      injectFavouriteVideosFragment(favouriteVideosFragment);
    }

    @Override
    public void inject(NotificationFragment notificationFragment) {
      injectNotificationFragment(notificationFragment);
    }

    @Override
    public void inject(PromotionsFragment promotionsFragment) {
      injectPromotionsFragment(promotionsFragment);
    }

    @Override
    public void inject(JobsFragment jobsFragment) {
      injectJobsFragment(jobsFragment);
    }

    @Override
    public void inject(DialogCountryFragment dialogCountryFragment) {
      injectDialogCountryFragment(dialogCountryFragment);
    }

    @Override
    public void inject(ProfileSettingFragment profileSettingFragment) {
      injectProfileSettingFragment(profileSettingFragment);
    }

    @Override
    public void inject(ImageSlideFragment imageSlideFragment) {
      injectImageSlideFragment(imageSlideFragment);
    }

    @Override
    public void inject(ChangePasswordFragment changePasswordFragment) {
      injectChangePasswordFragment(changePasswordFragment);
    }

    @Override
    public void inject(FavoriteFragment favoriteFragment) {
      injectFavoriteFragment(favoriteFragment);
    }

    @Override
    public void inject(EditCardFragment editCardFragment) {
      injectEditCardFragment(editCardFragment);
    }

    @Override
    public void inject(PromotionDetailFragment promotionDetailFragment) {
      injectPromotionDetailFragment(promotionDetailFragment);
    }

    @Override
    public void inject(JobDetailFragment jobDetailFragment) {
      injectJobDetailFragment(jobDetailFragment);
    }

    @Override
    public void inject(RegisterFragment registerFragment) {
      injectRegisterFragment(registerFragment);
    }

    @Override
    public void inject(PhotoFavoriteFragment photoFavoriteFragment) {
      injectPhotoFavoriteFragment(photoFavoriteFragment);
    }

    /**
     * Delegates to injectAuthenticateDialog, which builds two Chat objects in one call.
     */
    @Override
    public void inject(AuthenticateDialog authenticateDialog) {
      injectAuthenticateDialog(authenticateDialog);
    }

    @Override
    public void inject(FilterCityWorshipFragment filterCityWorshipFragment) {
      injectFilterCityWorshipFragment(filterCityWorshipFragment);
    }

    @Override
    public void inject(AnnouncementsFragment announcementsFragment) {
      injectAnnouncementsFragment(announcementsFragment);
    }

    @Override
    public void inject(AnnouncementDetailFragment announcementDetailFragment) {
      injectAnnouncementDetailFragment(announcementDetailFragment);
    }

    @Override
    public void inject(MessagesFragment messagesFragment) {
      injectMessagesFragment(messagesFragment);
    }

    @Override
    public void inject(MessageDetailFragment messageDetailFragment) {
      injectMessageDetailFragment(messageDetailFragment);
    }

    /**
     * A new presenter and a new Notification on every call. Injecting the same activity twice
     * replaces both fields with fresh objects.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectMPresenter(instance, getMainPresenterImp());
      MainActivity_MembersInjector.injectNotification(instance, getNotification());
      return instance;
    }

    /**
     * Sets only the presenter. The splash activity gets no Chat or Notification from here.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectMPresenter(instance, getSplashPresenterImp());
      return instance;
    }

    private AllMusicFragment injectAllMusicFragment(AllMusicFragment instance) {
      AllMusicFragment_MembersInjector.injectMPresenter(instance, getAllMusicPresenterImp());
      return instance;
    }

    private RadioFragment injectRadioFragment(RadioFragment instance) {
      RadioFragment_MembersInjector.injectMPresenter(instance, getRadioPresenterImp());
      return instance;
    }

    private RadioDetailFragment injectRadioDetailFragment(RadioDetailFragment instance) {
      RadioDetailFragment_MembersInjector.injectMPresenter(instance, getRadioDetailPresenterImp());
      return instance;
    }

    private SearchFragment injectSearchFragment(SearchFragment instance) {
      SearchFragment_MembersInjector.injectMPresenter(instance, getSearchPresenterImp());
      return instance;
    }

    /**
     * Uses injectPresenter rather than injectMPresenter like the other screens. The helper's name
     * follows the fragment's field name, so renaming that field changes this call.
     */
    private PlaylistFragment injectPlaylistFragment(PlaylistFragment instance) {
      PlaylistFragment_MembersInjector.injectPresenter(instance, getPlaylistPresenterImp());
      return instance;
    }

    /**
     * Sets a new event list presenter on the fragment.
     */
    private EventsListFragment injectEventsListFragment(EventsListFragment instance) {
      EventsListFragment_MembersInjector.injectMPresenter(instance, getEventListPresenterImp());
      return instance;
    }

    private EventsFragment injectEventsFragment(EventsFragment instance) {
      EventsFragment_MembersInjector.injectMPresenter(instance, getEventPresenterImp());
      return instance;
    }

    private EventDetailFragment injectEventDetailFragment(EventDetailFragment instance) {
      EventDetailFragment_MembersInjector.injectMPresenter(instance, getEventDetailPresenterImp());
      return instance;
    }

    private ServiceFragment injectServiceFragment(ServiceFragment instance) {
      ServiceFragment_MembersInjector.injectMPresenter(instance, getServicePresenterImp());
      return instance;
    }

    private FilterFragment injectFilterFragment(FilterFragment instance) {
      FilterFragment_MembersInjector.injectMPresenter(instance, getFilterPresenterImp());
      return instance;
    }

    private ServiceDetailFragment injectServiceDetailFragment(ServiceDetailFragment instance) {
      ServiceDetailFragment_MembersInjector.injectMPresenter(
          instance, getServiceDetailPresenterImp());
      return instance;
    }

    /**
     * Presenter first, then a fresh Chat. The Chat is not the one held by BaseApplication.
     */
    private FeedFragment injectFeedFragment(FeedFragment instance) {
      FeedFragment_MembersInjector.injectMPresenter(instance, getFeedPresenterImp());
      FeedFragment_MembersInjector.injectChat(instance, getChat());
      return instance;
    }

    /**
     * Sets a new gallery presenter on the fragment.
     */
    private GalleryFragment injectGalleryFragment(GalleryFragment instance) {
      GalleryFragment_MembersInjector.injectMPresenter(instance, getGalleryPresenterImp());
      return instance;
    }

    private WorshipFragment injectWorshipFragment(WorshipFragment instance) {
      WorshipFragment_MembersInjector.injectMPresenter(instance, getWorshipPresenterImp());
      return instance;
    }

    private NewsFragment injectNewsFragment(NewsFragment instance) {
      NewsFragment_MembersInjector.injectMPresenter(instance, getNewsPresenterImp());
      return instance;
    }

    private HighLightFragment injectHighLightFragment(HighLightFragment instance) {
      HighLightFragment_MembersInjector.injectMPresenter(instance, getHighLightPresenterImp());
      return instance;
    }

    /**
     * The sign-up screen's presenter is a CreateAccountImp, the only presenter here whose type
     * name lacks "Presenter".
     */
    private CreateAccountFragment injectCreateAccountFragment(CreateAccountFragment instance) {
      CreateAccountFragment_MembersInjector.injectMPresenter(instance, getCreateAccountImp());
      return instance;
    }

    /**
     * Sets a presenter plus its own Chat, separate from the BaseApplication's Chat and from other
     * screens' Chats.
     */
    private SignInFragment injectSignInFragment(SignInFragment instance) {
      SignInFragment_MembersInjector.injectMPresenter(instance, getSignInPresenterImp());
      SignInFragment_MembersInjector.injectChat(instance, getChat());
      return instance;
    }

    private UploadPhotoFragment injectUploadPhotoFragment(UploadPhotoFragment instance) {
      UploadPhotoFragment_MembersInjector.injectMPresenter(instance, getUploadPhotoPresenterImp());
      return instance;
    }

    private ForgotFragment injectForgotFragment(ForgotFragment instance) {
      ForgotFragment_MembersInjector.injectMPresenter(instance, getForgotPresenterImp());
      return instance;
    }

    /**
     * Sets a new options dialog presenter on the fragment.
     */
    private OptionsDialogFragment injectOptionsDialogFragment(OptionsDialogFragment instance) {
      OptionsDialogFragment_MembersInjector.injectMPresenter(instance, getDialogOptionPresenterImp());
      return instance;
    }

    private YTMusicDetailFragment injectYTMusicDetailFragment(YTMusicDetailFragment instance) {
      YTMusicDetailFragment_MembersInjector.injectMPresenter(instance, getYTMusicDetailPresenterImp());
      return instance;
    }

    private DonationHistoryFragment injectDonationHistoryFragment(DonationHistoryFragment instance) {
      DonationHistoryFragment_MembersInjector.injectMPresenter(instance, getDonationHistoryPresenterImp());
      return instance;
    }

    private WithCardFragment injectWithCardFragment(WithCardFragment instance) {
      WithCardFragment_MembersInjector.injectMPresenter(instance, getWithCardPresenterImp());
      return instance;
    }

    private GiveFragment injectGiveFragment(GiveFragment instance) {
      GiveFragment_MembersInjector.injectMPresenter(instance, getGivePresenterImp());
      return instance;
    }

    /**
     * One call builds one Chat and two Notifications, one set here and one inside
     * MorePresenterImp. The cached MoreApi, MessageApi and ChatApi are created only if nothing has
     * used them yet.
     */
    private MoreFragment injectMoreFragment(MoreFragment instance) {
      MoreFragment_MembersInjector.injectChat(instance, getChat());
      MoreFragment_MembersInjector.injectNotification(instance, getNotification());
      MoreFragment_MembersInjector.injectMPresenter(instance, getMorePresenterImp());
      return instance;
    }

    private AddCardFragment injectAddCardFragment(AddCardFragment instance) {
      AddCardFragment_MembersInjector.injectMPresenter(instance, getAddCardPresenterImp());
      return instance;
    }

    private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
      PaymentFragment_MembersInjector.injectMPresenter(instance, getPaymentPresenterImp());
      return instance;
    }

    /**
     * Chat is set before the presenter. The Chat wraps ChatApi and the presenter holds ChatApi
     * directly, so both use the same cached object.
     */
    private VideoLiveFragment injectVideoLiveFragment(VideoLiveFragment instance) {
      VideoLiveFragment_MembersInjector.injectChat(instance, getChat());
      VideoLiveFragment_MembersInjector.injectMPresenter(instance, getVideoLivePresenterImp());
      return instance;
    }

    private FavouriteVideosFragment injectFavouriteVideosFragment(FavouriteVideosFragment instance) {
      FavouriteVideosFragment_MembersInjector.injectMPresenter(instance, getFavouriteVideosPresenterImp());
      return instance;
    }

    /**
     * Sets a new notification list presenter on the fragment.
     */
    private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
      NotificationFragment_MembersInjector.injectMPresenter(instance, getNotificationPresenterImp());
      return instance;
    }

    private PromotionsFragment injectPromotionsFragment(PromotionsFragment instance) {
      PromotionsFragment_MembersInjector.injectMPresenter(instance, getPromotionsPresenterImp());
      return instance;
    }

    private JobsFragment injectJobsFragment(JobsFragment instance) {
      JobsFragment_MembersInjector.injectMPresenter(instance, getJobsPresenterImp());
      return instance;
    }

    /**
     * Sets a new country dialog presenter on the fragment.
     */
    private DialogCountryFragment injectDialogCountryFragment(DialogCountryFragment instance) {
      DialogCountryFragment_MembersInjector.injectMPresenter(instance, getDialogCountryPresenterImp());
      return instance;
    }

    private ProfileSettingFragment injectProfileSettingFragment(ProfileSettingFragment instance) {
      ProfileSettingFragment_MembersInjector.injectMPresenter(instance, getProfileSettingPresenterImp());
      return instance;
    }

    /**
     * Sets a new image slide presenter on the fragment.
     */
    private ImageSlideFragment injectImageSlideFragment(ImageSlideFragment instance) {
      ImageSlideFragment_MembersInjector.injectMPresenter(instance, getImageSlidePresenterImp());
      return instance;
    }

    private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
      ChangePasswordFragment_MembersInjector.injectMPresenter(instance, getChangePasswordPresenterImp());
      return instance;
    }

    private FavoriteFragment injectFavoriteFragment(FavoriteFragment instance) {
      FavoriteFragment_MembersInjector.injectMPresenter(instance, getFavoritePresenterImp());
      return instance;
    }

    /**
     * Sets a new edit card presenter on the fragment.
     */
    private EditCardFragment injectEditCardFragment(EditCardFragment instance) {
      EditCardFragment_MembersInjector.injectMPresenter(instance, getEditCardPresenterImp());
      return instance;
    }

    private PromotionDetailFragment injectPromotionDetailFragment(PromotionDetailFragment instance) {
      PromotionDetailFragment_MembersInjector.injectMPresenter(instance, getPromotionDetailPresenterImp());
      return instance;
    }

    private JobDetailFragment injectJobDetailFragment(JobDetailFragment instance) {
      JobDetailFragment_MembersInjector.injectMPresenter(instance, getJobDetailPresenterImp());
      return instance;
    }

    /**
     * Sets a new register presenter on the fragment.
     */
    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
      RegisterFragment_MembersInjector.injectMPresenter(instance, getRegisterPresenterImp());
      return instance;
    }

    private PhotoFavoriteFragment injectPhotoFavoriteFragment(PhotoFavoriteFragment instance) {
      PhotoFavoriteFragment_MembersInjector.injectMPresenter(instance, getPhotoFavoritePresenterImp());
      return instance;
    }

    /**
     * getAuthenticatePresenterImp calls getChat, and injectChat calls it again. One injection
     * therefore leaves the dialog and its presenter holding two distinct Chat objects.
     */
    private AuthenticateDialog injectAuthenticateDialog(AuthenticateDialog instance) {
      AuthenticateDialog_MembersInjector.injectMPresenter(instance, getAuthenticatePresenterImp());
      AuthenticateDialog_MembersInjector.injectChat(instance, getChat());
      return instance;
    }

    /**
     * Sets a new city worship filter presenter on the fragment.
     */
    private FilterCityWorshipFragment injectFilterCityWorshipFragment(
        FilterCityWorshipFragment instance) {
      FilterCityWorshipFragment_MembersInjector.injectMPresenter(
          instance, getFilterCityWorshipPresenterImp());
      return instance;
    }

    /**
     * Sets a new announcements presenter on the fragment.
     */
    private AnnouncementsFragment injectAnnouncementsFragment(AnnouncementsFragment instance) {
      AnnouncementsFragment_MembersInjector.injectMPresenter(
          instance, getAnnouncementsPresenterImp());
      return instance;
    }

    /**
     * Sets a new announcement detail presenter on the fragment.
     */
    private AnnouncementDetailFragment injectAnnouncementDetailFragment(
        AnnouncementDetailFragment instance) {
      AnnouncementDetailFragment_MembersInjector.injectMPresenter(
          instance, getAnnouncementDetailPresenterImp());
      return instance;
    }

    /**
     * Like injectMoreFragment, one call creates two Notification objects: one inside
     * MessagesPresenterImp and one set on the fragment.
     */
    private MessagesFragment injectMessagesFragment(MessagesFragment instance) {
      MessagesFragment_MembersInjector.injectMPresenter(instance, getMessagesPresenterImp());
      MessagesFragment_MembersInjector.injectNotification(instance, getNotification());
      return instance;
    }

    /**
     * Sets only a presenter. Unlike the messages list, this screen gets no Notification.
     */
    private MessageDetailFragment injectMessageDetailFragment(
        MessageDetailFragment instance) {
      MessageDetailFragment_MembersInjector.injectMPresenter(
          instance, getMessageDetailPresenterImp());
      return instance;
    }
  }
}
