/*
 * Static factory methods that build or hand out application-wide objects from the parameters they
 * receive; each Provide*Factory class in this package calls one of them and rejects a null result.
 * Several results feed others. Context yields Resources, and Resources yields a ResourceProvider,
 * which three methods return again under the StringProvider, DrawableProvider and ColorProvider
 * types. ConfigurationClient supplies the data behind FeatureFlags. The three getMe methods read
 * the user from SessionRepository each time they are called.
 */
package com.prilelin.di;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.prilelin.android.common.image.ImageLoader;
import com.prilelin.android.common.resources.ColorProvider;
import com.prilelin.android.common.resources.DrawableProvider;
import com.prilelin.android.common.resources.ResourceProvider;
import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.models.User;
import com.prilelin.common.util.DefaultHtmlConverter;
import com.prilelin.common.util.GooglePlayServicesClient;
import com.prilelin.common.util.HtmlConverter;
import com.prilelin.common.util.Provider2;
import com.prilelin.data.prefs.RatingRequestPrefs;
import com.prilelin.features.featureflags.FeatureFlags;
import com.prilelin.features.featureflags.FeatureFlagsImpl;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.singletons.ConfigurationClient;
import com.prilelin.singletons.DevicePrintClient;
import com.prilelin.singletons.DevicePrintClientImpl;
import com.prilelin.singletons.SharedPrefsConfigurationClient;
import com.prilelin.singletons.rater.AppRaterClient;
import com.prilelin.util.AvatarImageLoader;
import com.prilelin.util.CachedImageLoader;
import com.prilelin.util.DefaultOfferDetailsBuilder;
import com.prilelin.util.OfferDetailsBuilder;

import javax.inject.Singleton;

public final class ApplicationModule {
  /**
   * Every member is static, so this instance carries no state.
   */
  public static final ApplicationModule INSTANCE = new ApplicationModule();

  /**
   * Private, so INSTANCE is the only object of this class.
   */
  private ApplicationModule() {
  }

  /**
   * Returns the Application itself typed as Context, so dependents get the process-wide context
   * and not an activity's.
   */
  @Singleton
  public static Context provideAppContext(Application application) {
    return application;
  }

  /**
   * Dereferences getMe() with no check, so a session without a user ends in a NullPointerException
   * here.
   */
  public static int getMeId(SessionRepository meRepo) {
    return meRepo.getMe().getId();
  }

  /**
   * Same unchecked dereference as getMeId; a null email passes through and is rejected later by
   * ProvideUserEmailFactory's checkNotNull.
   */
  public static String getMeEmail(SessionRepository meRepo) {
    return meRepo.getMe().getEmail();
  }

  /**
   * With no stored user this throws a NullPointerException that has no message; otherwise it
   * returns the repository's User as is.
   */
  public static User getMe(SessionRepository meRepo) {
    User me = meRepo.getMe();
    if (me == null) {
      throw new NullPointerException();
    }
    return me;
  }

  public static AppRaterClient createAppRaterClient(
    boolean enabled,
    int versionCode,
    String versionName,
    RatingRequestPrefs ratingRequestPrefs,
    AnalyticsTracker analyticsHub
  ) {
    return new AppRaterClient(enabled, versionCode, versionName, ratingRequestPrefs, analyticsHub);
  }

  @Singleton
  public static Resources provideResources(Context context) {
    return context.getResources();
  }

  @Singleton
  public static Provider2 provideAppInfo() {
    return Provider2.holder.getProvider();
  }

  @Singleton
  public static ResourceProvider provideResourceProvider(Resources resources) {
    return ResourceProvider.resourceProviderFactory.getInstance(resources);
  }

  /**
   * Returns its argument unchanged; this compiles without a cast only because ResourceProvider is
   * assignable to StringProvider, and the drawable and color methods below rely on the same fact.
   */
  @Singleton
  public static StringProvider provideResourceHelper(ResourceProvider resourceProvider) {
    return resourceProvider;
  }

  @Singleton
  public static DrawableProvider provideResourceProviderF(ResourceProvider resourceProvider) {
    return resourceProvider;
  }

  @Singleton
  public static ColorProvider provideResourceProviderE(ResourceProvider resourceProvider) {
    return resourceProvider;
  }

  @Singleton
  public static GooglePlayServicesClient provideGooglePlayClient(Context context) {
    GooglePlayServicesClient client = GooglePlayServicesClient.getInstance(context);
    return client;
  }

  @Singleton
  public static ConfigurationClient provideConfigurationClient(Context context) {
    return new SharedPrefsConfigurationClient(context);
  }

  @Singleton
  public static HtmlConverter provideHtmlSpanConverter() {
    return new DefaultHtmlConverter();
  }

  /**
   * FeatureFlagsImpl takes its data from configClient.featureFlags(), so a ConfigurationClient has
   * to be built first.
   */
  @Singleton
  public static FeatureFlags provideFeatureFlags(ConfigurationClient configClient) {
    return new FeatureFlagsImpl(configClient.featureFlags());
  }

  @Singleton
  public static DevicePrintClient provideDevicePrintClient(Context context) {
    return new DevicePrintClientImpl(context);
  }

  @Singleton
  public static OfferDetailsBuilder provideBlinkerStrings(
    StringProvider stringProvider,
    HtmlConverter htmlSpanConverter
  ) {
    return new DefaultOfferDetailsBuilder(stringProvider, htmlSpanConverter);
  }

  /**
   * Both this method and provideCommonBAlt return ImageLoader; this one returns
   * CachedImageLoader.INSTANCE and is wrapped by ProvideCommonCFactory.
   */
  @Singleton
  public static ImageLoader provideCommonB() {
    return CachedImageLoader.INSTANCE;
  }

  /**
   * Returns AvatarImageLoader.INSTANCE and is wrapped by ProvideCommonBFactory.
   */
  @Singleton
  public static ImageLoader provideCommonBAlt() {
    return AvatarImageLoader.INSTANCE;
  }
}
