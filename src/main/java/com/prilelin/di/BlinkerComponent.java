/*
 * Declares the application-level entry points into the dependency graph. A component made through
 * Builder exposes one no-argument accessor per dependency, and code pulls repositories, network
 * APIs, navigators, DAOs, schedulers, preferences, loggers and clients from it by calling these
 * methods. The Builder takes only one input, the Application; everything else comes from the
 * bindings behind the accessors, such as the static methods of ApplicationModule. The interface
 * carries @Singleton, so bindings with that same scope give one instance per component.
 */
package com.prilelin.di;

import android.app.Activity;
import android.content.BroadcastReceiver;
import dagger.android.DispatchingAndroidInjector;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.prilelin.abtesting.AbTestSource;
import com.prilelin.analytics.abtest.AbTestAware;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.deeplink.DeepLinkCallback;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.image.ImageLoader;
import com.prilelin.android.common.resources.ColorProvider;
import com.prilelin.android.common.resources.ResourceProvider;
import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.android.common.ui.ActivityActionRunner;
import com.prilelin.android.fragment.ActivityLifecycleEvent;
import com.prilelin.android.fragment.FragmentLifecycleEvent;
import com.prilelin.api.BlinkerApi;
import com.prilelin.api.apis.BankApi;
import com.prilelin.api.apis.BuyingPowerApi;
import com.prilelin.api.apis.IncomeApi;
import com.prilelin.api.apis.LegalDocumentApi;
import com.prilelin.api.apis.ListingsApi;
import com.prilelin.api.apis.OfferEngineApi;
import com.prilelin.api.apis.OffersApi;
import com.prilelin.api.apis.ProductsApi;
import com.prilelin.api.apis.RefinanceApi;
import com.prilelin.api.apis.UserApi;
import com.prilelin.api.apis.VehicleApi;
import com.prilelin.api.models.User;
import com.prilelin.api.utils.Environment;
import com.prilelin.common.util.GooglePlayServicesClient;
import com.prilelin.data.api.ListingsManager;
import com.prilelin.data.api.LoginManager;
import com.prilelin.data.api.UserActions;
import com.prilelin.data.api.UserRepo;
import com.prilelin.data.api.badgecount.BadgeCountManager;
import com.prilelin.data.app.SessionManager;
import com.prilelin.data.auth.AuthTokenRepo;
import com.prilelin.data.prefs.FirstSnapPref;
import com.prilelin.data.prefs.SkipOnBoardingForLoggedOutUserPref;
import com.prilelin.data.prefs.guidanceprefs.AddressGuidanceEventPref;
import com.prilelin.data.prefs.guidanceprefs.PhoneNumberGuidanceEventPref;
import com.prilelin.data.prefs.guidanceprefs.SignPayoffGuidanceEventPref;
import com.prilelin.domain.managers.email.EmailManager;
import com.prilelin.domain.managers.offer.OfferManager;
import com.prilelin.domain.managers.vehicle.VehicleManager;
import com.prilelin.domain.managers.vehicle.VehicleUpdater;
import com.prilelin.features.account.overview.presentation.AccountOverviewNavigator;
import com.prilelin.features.account.verifications.myverifications.ui.MyVerificationsNavigator;
import com.prilelin.features.addcar.AddCarManager;
import com.prilelin.features.featureflags.FeatureFlags;
import com.prilelin.features.main.MainNavigator;
import com.prilelin.features.main.data.MainTabRepo;
import com.prilelin.features.notification.listing.offer.detail.OfferOverviewNavigator;
import com.prilelin.features.osnotifications.BlinkerOsNotifications;
import com.prilelin.features.prequal.buyingpower.BuyingPowerRepo;
import com.prilelin.features.prequal.data.api.PrequalPurchaseRepo;
import com.prilelin.features.prequal.data.api.PrequalRefiRepo;
import com.prilelin.features.prequal.data.sql.dao.ApplicantAddressDao;
import com.prilelin.features.prequal.data.sql.dao.ApplicantDao;
import com.prilelin.features.prequal.data.sql.dao.CoApplicantDao;
import com.prilelin.features.prequal.data.sql.dao.PrequalDao;
import com.prilelin.features.prequal.data.sql.dao.PrimaryApplicantDao;
import com.prilelin.features.prequal.data.sql.dao.VehicleExpirationDao;
import com.prilelin.features.refi.data.RefiAchRepo;
import com.prilelin.features.refi.data.RefinanceRepo;
import com.prilelin.features.refi.di.refiscoped.StatelessRefiRepo;
import com.prilelin.inbox.InboxLoader;
import com.prilelin.mvi.base.MviLogger;
import com.prilelin.mvi.navigation.NavigationLogger;
import com.prilelin.mycars.navigation.MyCarsNavigator;
import com.prilelin.mycars.navigation.SignInNavigator;
import com.prilelin.mycars.navigation.VehicleDetailNavigator;
import com.prilelin.deviceprint.DevicePrintSource;
import com.prilelin.repos.address.AddressRepository;
import com.prilelin.repos.affiliates.AffiliatesRepository;
import com.prilelin.repos.bank.BankRepository;
import com.prilelin.repos.configuration.ConfigurationRepository;
import com.prilelin.repos.conversation.ConversationRepository;
import com.prilelin.repos.cpr.CprSettings;
import com.prilelin.repos.garage.GarageRepository;
import com.prilelin.repos.legal.FileCabinetRepo;
import com.prilelin.repos.legal.LegalDocumentRepo;
import com.prilelin.repos.lienable.LienableRepository;
import com.prilelin.repos.listing.ListingDraftRepo;
import com.prilelin.repos.loanconfig.LoanConfigurationRepository;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.repos.mycars.MyCarsRepository;
import com.prilelin.repos.shop.ShopSearchRepo;
import com.prilelin.repos.vehicle.VehicleRepository;
import com.prilelin.repos.vehicle2.ImagePathRepo;
import com.prilelin.repos.vehicle2.VehicleRepo;
import com.prilelin.reusable.LocationViewModel;
import com.prilelin.singletons.ConfigurationClient;
import com.prilelin.singletons.DevicePrintClient;
import com.prilelin.singletons.FeatureSwitchClient;
import com.prilelin.singletons.LifecycleSubscriptionManager;
import com.prilelin.singletons.MeChannelPusherClient;
import com.prilelin.singletons.MessageChannelPusherClient;
import com.prilelin.singletons.rater.AppRaterClient;
import com.prilelin.todos.TodosNavigator;
import com.prilelin.todos.source.UserTodosDataSource;
import com.prilelin.util.DeepLinkRouter;
import com.prilelin.util.OfferDetailsBuilder;
import com.prilelin.util.events.FileDownloader;

import java.util.Set;

import javax.inject.Singleton;

import rx.Scheduler;

@Singleton
public interface BlinkerComponent {
  /**
   * setApplication has to be called before build, because the Application is the root input;
   * ApplicationModule.provideAppContext, for example, turns it into the Context that other
   * bindings take.
   */
  interface Builder {

    /**
     * Returns the builder, so the call can be chained straight into build().
     */
    BlinkerComponent.Builder setApplication(Application application);

    /**
     * Produces the component from the Application given to setApplication.
     */
    BlinkerComponent build();
  }

  /**
   * ApplicationModule.createAppRaterClient has no scope annotation, so a binding made by it may
   * yield a new AppRaterClient on each call.
   */
  AppRaterClient getAppRaterClient();

  BankRepository getBankRepository();

  BuyingPowerRepo getBuyingPowerRepo();

  GarageRepository getGarageRepository();

  /**
   * ApplicationModule's getMe, getMeId and getMeEmail all read the user from a SessionRepository
   * of this type, once per call.
   */
  SessionRepository getSessionRepository();

  AuthTokenRepo getAuthTokenRepo();

  MainTabRepo getMainTabRepo();

  ActivityActionRunner getActivityActionRunner();

  ImagePathRepo getPaymentDetails();

  InboxLoader getInboxLoader();

  UserTodosDataSource getUserTodosDataSource();

  VehicleManager getVehicleManager();

  UserRepo getUserRepo();

  /** The name SignUpFragmentViewModel calls for {@link #getUserRepo()}. */
  default UserRepo userRepo() {
    // Delegates to getUserRepo, so both names reach the same binding and only getUserRepo has to
    // be implemented.
    return getUserRepo();
  }

  ListingDraftRepo getListingDraftRepo();

  AddressRepository getAddressRepository();

  LoanConfigurationRepository getLoanConfigurationRepository();

  AffiliatesRepository getAffiliatesRepository();

  LegalDocumentRepo getLegalDocumentRepo();

  LienableRepository getLienableRepository();

  FileCabinetRepo getFileCabinetRepo();

  VehicleRepository getVehicleRepository();

  ConversationRepository getConversationRepository();

  PrequalRefiRepo getPrequalRefiRepo();

  PrequalPurchaseRepo getPrequalPurchaseRepo();

  /**
   * Eight navigator accessors run from here through getMyVerificationsNavigator, one per navigator
   * type.
   */
  MyCarsNavigator getMyCarsNavigator();

  VehicleDetailNavigator getVehicleDetailNavigator();

  AccountOverviewNavigator getAccountOverviewNavigator();

  SignInNavigator getSignInNavigator();

  OfferOverviewNavigator getOfferOverviewNavigator();

  TodosNavigator getTodosNavigator();

  MainNavigator getMainNavigator();

  MyVerificationsNavigator getMyVerificationsNavigator();

  VehicleRepo getVehicleRepo();

  MyCarsRepository getMyCarsRepository();

  ImageLoader getImageLoader();

  SharedPreferences getSharedPreferences();

  /**
   * ApplicationModule.provideAppContext makes this type from the Application passed to
   * Builder.setApplication, so it is application-wide and not tied to an activity.
   */
  Context getContext();

  /**
   * Five preference accessors follow; each pref has its own type, so each can be requested on its
   * own.
   */
  FirstSnapPref getFirstSnapPref();

  SkipOnBoardingForLoggedOutUserPref getSkipOnBoardingForLoggedOutUserPref();

  AddressGuidanceEventPref getAddressGuidanceEventPref();

  PhoneNumberGuidanceEventPref getPhoneNumberGuidanceEventPref();

  SignPayoffGuidanceEventPref getSignPayoffGuidanceEventPref();

  /**
   * Six accessors follow for the DAOs of the prequal.data.sql.dao package, one per DAO type.
   */
  PrequalDao getPrequalDao();

  VehicleExpirationDao getVehicleExpirationDao();

  ApplicantDao getApplicantDao();

  CoApplicantDao getCoApplicantDao();

  PrimaryApplicantDao getPrimaryApplicantDao();

  ApplicantAddressDao getApplicantAddressDao();

  VehicleUpdater getVehicleUpdater();

  @StatelessRefiRepo
  RefinanceRepo getStatelessRefinanceRepo();

  /**
   * Returns the type that ApplicationModule.provideBlinkerStrings builds as a
   * DefaultOfferDetailsBuilder from a StringProvider and an HtmlConverter.
   */
  OfferDetailsBuilder getStringFormatter();

  DeepLinkRouter getDeepLinkRouter();

  DeepLinkCallback getDeepLinkCallback();

  RefiAchRepo getRefiAchRepo();

  ConfigurationRepository getConfigurationRepository();

  /**
   * Twelve network API accessors follow, through getProductsApi, one per API interface.
   */
  OfferEngineApi getOfferEngineApi();

  BlinkerApi getBlinkerApi();

  IncomeApi getIncomeApi();

  ListingsApi getListingsApi();

  BuyingPowerApi getBuyingPowerApi();

  OffersApi getOffersApi();

  UserApi getUserApi();

  RefinanceApi getRefinanceApi();

  VehicleApi getVehicleApi();

  LegalDocumentApi getLegalDocumentApi();

  BankApi getBankApi();

  ProductsApi getProductsApi();

  DevicePrintSource getOfferEventsTracker();

  io.reactivex.Scheduler getIoScheduler();

  io.reactivex.Scheduler getComputationScheduler();

  io.reactivex.Scheduler getMainThreadScheduler();

  /**
   * Returns rx.Scheduler from the older RxJava package imported above, a different type from the
   * three io.reactivex.Scheduler accessors just before it.
   */
  Scheduler getRxScheduler();

  EmailManager getEmailManager();

  ShopSearchRepo getShopSearchRepo();

  LocationViewModel getLocationViewModel();

  UserActions getUserActions();

  ListingsManager getListingsManager();

  LoginManager getLoginManager();

  OfferManager getOfferManager();

  /**
   * Has the same ImageLoader return type as getImageLoader; ApplicationModule offers two
   * ImageLoader methods, one returning CachedImageLoader.INSTANCE and one returning
   * AvatarImageLoader.INSTANCE.
   */
  ImageLoader getAltImageLoader();

  FileDownloader getFileDownloader();

  String getBaseUrl();

  /**
   * Where ApplicationModule.getMe backs this User, the call throws a NullPointerException whenever
   * SessionRepository holds no user, so it fits only a session with a user stored.
   */
  User getMe();

  /**
   * Primitive int, the same type that createAppRaterClient takes as versionCode.
   */
  int getAppVersionCode();

  @Environment
  String getEnvironmentUrl();

  AbTestAware getAbTestAware();

  AbTestSource getAbTestSource();

  AnalyticsTracker getAnalyticsTracker();

  /**
   * Returns a Set, so any number of activity lifecycle consumers can be registered; each element
   * is an io.reactivex Consumer that accepts ActivityLifecycleEvent values, and callers iterate it
   * without assuming a count.
   */
  Set<io.reactivex.functions.Consumer<ActivityLifecycleEvent>> getActivityLifecycleSubscribers();

  /**
   * Same shape as the activity set above, for FragmentLifecycleEvent values.
   */
  Set<io.reactivex.functions.Consumer<FragmentLifecycleEvent>> getFragmentLifecycleSubscribers();

  LifecycleSubscriptionManager getLifecycleSubscriptionManager();

  BlinkerOsNotifications getOsNotifications();

  /** dagger-android's injectors of the activities and of the receivers (BlinkerApplication hands them out). */
  DispatchingAndroidInjector<Activity> getActivityInjector();

  DispatchingAndroidInjector<BroadcastReceiver> getBroadcastReceiverInjector();

  /**
   * Three logger types follow: Logger from the analytics breadcrumb package, then MviLogger and
   * NavigationLogger.
   */
  Logger getLogger();

  MviLogger getMviLogger();

  NavigationLogger getNavigationLogger();

  CprSettings getCprSettings();

  AddCarManager getAddCarManager();

  BadgeCountManager getBadgeCountManager();

  MessageChannelPusherClient getMessageChannelPusherClient();

  FeatureSwitchClient getFeatureSwitchClient();

  SessionManager getSessionManager();

  MeChannelPusherClient getMeChannelPusherClient();

  /**
   * ApplicationModule returns the ResourceProvider it is given typed as StringProvider and
   * ColorProvider, so these three accessors can yield one object under three types.
   */
  StringProvider getStringProvider();

  ColorProvider getColorProvider();

  ResourceProvider getResourceProvider();

  /**
   * ApplicationModule obtains this through GooglePlayServicesClient.getInstance with the app
   * context instead of calling a constructor.
   */
  GooglePlayServicesClient getGooglePlayServicesClient();

  ConfigurationClient getConfigurationClient();

  /**
   * ApplicationModule.provideFeatureFlags builds this by wrapping configClient.featureFlags() in
   * FeatureFlagsImpl, so it depends on the ConfigurationClient above.
   */
  FeatureFlags getFeatureFlags();

  /**
   * ApplicationModule builds this as a DevicePrintClientImpl from the app Context.
   */
  DevicePrintClient getDevicePrintClient();
}
