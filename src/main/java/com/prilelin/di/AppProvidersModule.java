/*
 * Supplies app-wide objects for the dependency graph: push channel clients, the session manager,
 * location and Google API clients, badge counters, loggers and the environment name. Some methods
 * pick an implementation when called, from login state or a boolean flag, so what they return
 * depends on when they run. provideEnvironment returns "production" for a true flag and otherwise
 * calls resolveIntegrationEnvironment. That method reads another package's shared preferences and
 * refuses a "production" value found there.
 */
package com.prilelin.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.utils.Environment;
import com.prilelin.data.api.badgecount.AnonymousBadgeCountManager;
import com.prilelin.data.api.badgecount.AuthenticatedBadgeCountManager;
import com.prilelin.data.api.badgecount.BadgeCountManager;
import com.prilelin.data.app.SessionManager;
import com.prilelin.data.app.SessionManagerImpl;
import com.prilelin.data.auth.AuthTokenRepo;
import com.prilelin.data.prefs.SkipOnBoardingForLoggedOutUserPref;
import com.prilelin.domain.managers.vehicle.VehicleManager;
import com.prilelin.features.addcar.AddCarManager;
import com.prilelin.features.prequal.data.sql.PrequalRefiDatabase;
import com.prilelin.features.prequal.data.sql.dao.PrequalDao;
import com.prilelin.inbox.InboxLoader;
import com.prilelin.mvi.base.ConsoleMviLogger;
import com.prilelin.mvi.base.MviLogger;
import com.prilelin.mvi.base.NoOpViewModelLogger;
import com.prilelin.mvi.navigation.NavigationLogger;
import com.prilelin.mvi.navigation.NoOpNavigationLogger;
import com.prilelin.mvi.navigation.TimberNavigationLogger;
import com.prilelin.repos.cpr.CprSettings;
import com.prilelin.repos.cpr.CprSettingsImpl;
import com.prilelin.repos.garage.GarageRepository;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.singletons.ConfigurationClient;
import com.prilelin.singletons.FeatureSwitchClient;
import com.prilelin.singletons.FeatureSwitchMeClient;
import com.prilelin.singletons.FeatureSwitchUnauthenticatedClient;
import com.prilelin.singletons.MeChannelPusherClient;
import com.prilelin.singletons.MessageChannelPusherClient;
import com.prilelin.todos.source.UserTodosDataSource;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Places;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushManager;

import javax.inject.Singleton;

import kotlin.jvm.internal.Intrinsics;
import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public final class AppProvidersModule {
    /**
     * Lets the static provideEnvironment reach the private instance method
     * resolveIntegrationEnvironment.
     */
    public static final AppProvidersModule INSTANCE = new AppProvidersModule();

    private AppProvidersModule() {
    }

    @Singleton
    public static final MeChannelPusherClient provideMeChannelPusherClient() {
        return MeChannelPusherClient.getInstance();
    }

    @Singleton
    public static final SessionManager provideSessionManager(Context context, @Environment String environment, AuthTokenRepo authTokenRepo, SessionRepository meRepo, SkipOnBoardingForLoggedOutUserPref onBoardingPrefs, MeChannelPusherClient pusherClient, PrequalRefiDatabase prequalDatabase, AnalyticsTracker analyticsHub) {
        // The session manager gets the DAO rather than the whole database, plus the push manager
        // of the shared UAirship instance. It also gets the ComponentManager instance, which must
        // already be initialized or getInstance throws.
        PrequalDao prequalDao = prequalDatabase.prequalDao();
        UAirship shared = UAirship.shared();
        PushManager pushManager = shared.getPushManager();
        ComponentManager componentManager = ComponentManager.Companion.getInstance();
        return new SessionManagerImpl(context, environment, authTokenRepo, meRepo, onBoardingPrefs, pusherClient, pushManager, componentManager, prequalDao, analyticsHub);
    }

    public static final FeatureSwitchClient provideFeatureSwitchClient(SessionRepository meRepo, ConfigurationClient configurationClient) {
        if (meRepo.isLoggedIn()) {
            return new FeatureSwitchMeClient(meRepo);
        } else {
            return new FeatureSwitchUnauthenticatedClient(configurationClient);
        }
    }

    @Singleton
    public static final GoogleApiClient provideGoogleApiClient(Context context) {
        // The built client carries the places geo data, place detection and location services
        // APIs; building it does not connect it.
        return new GoogleApiClient.Builder(context).addApi(Places.GEO_DATA_API).addApi(Places.PLACE_DETECTION_API).addApi(LocationServices.API).build();
    }

    @Singleton
    public static final MessageChannelPusherClient provideMessageChannelPusherClient(@Environment String environment) {
        return MessageChannelPusherClient.getInstance(environment);
    }

    @Singleton
    public static final ReactiveLocationProvider provideReactiveLocation(Context context) {
        return new ReactiveLocationProvider(context);
    }

    public static final BadgeCountManager provideBadgeCountManager(SessionRepository meRepo, UserTodosDataSource todosRepo, InboxLoader inboxRepo, Logger breadcrumber) {
        if (meRepo.isLoggedIn()) {
            return new AuthenticatedBadgeCountManager(meRepo.getMe().getId(), todosRepo, inboxRepo, breadcrumber);
        } else {
            return new AnonymousBadgeCountManager();
        }
    }

    public static final AddCarManager provideAddCarManager(GarageRepository garageRepo, VehicleManager vehicleActions) {
        return new AddCarManager(garageRepo, vehicleActions);
    }

    @Environment
    @Singleton
    public static final String provideEnvironment(Context context, boolean production) {
        timber.log.Timber.d("package name " + context.getPackageName());
        // For example, a true flag yields "production" at once without touching other packages. A
        // false flag reads the stored environment, defaulting to "integration".
        return production ? "production" : INSTANCE.resolveIntegrationEnvironment(context);
    }

    @Singleton
    public static final CprSettings provideCprRepo(SharedPreferences sharedPreferences, Context context, ConfigurationClient configurationClient) {
        // The CPR flag is read from the configuration client's Android settings once, when this
        // singleton is built, and passed in as a fixed boolean.
        return new CprSettingsImpl(sharedPreferences, context, configurationClient.android().getAndroidCprEnabled());
    }

    @Singleton
    public static final MviLogger provideMviReducer(boolean debugEnabled) {
        // A true flag gives the no-op logger and false gives the console logger.
        return debugEnabled ? new NoOpViewModelLogger() : new ConsoleMviLogger();
    }

    @Singleton
    public static final NavigationLogger provideMviInteractor(boolean debugEnabled) {
        // Same mapping as the MVI logger: true gives the no-op navigation logger, false the Timber
        // one.
        return debugEnabled ? new NoOpNavigationLogger() : new TimberNavigationLogger();
    }

    /**
     * Reads the environment stored by the lane change app, falling back to integration
     * when that app is not installed.
     */
    private final String resolveIntegrationEnvironment(Context context) {
        String environment;
        try {
            // CONTEXT_IGNORE_SECURITY lets the other package's context be opened so its
            // preferences file can be read. If that package is not installed, createPackageContext
            // throws NameNotFoundException, which is caught below.
            SharedPreferences laneChangePrefs = context.getApplicationContext().createPackageContext("com.prilelin.lanechange", Context.CONTEXT_IGNORE_SECURITY).getSharedPreferences("lane_change_prefs", Context.MODE_WORLD_READABLE);
            // A missing key yields "integration"; any other stored value is returned as it is.
            environment = laneChangePrefs.getString("environment", "integration");
            if (Intrinsics.areEqual(environment, "production")) {
                // The long toast makes the reason visible on the device. The RuntimeException is
                // not caught here, so it leaves provideEnvironment.
                Toast.makeText(context, "Production environment should not be accessible from an internal build", Toast.LENGTH_LONG).show();
                throw new RuntimeException("Production environment should not be accessible from an internal build");
            }
        } catch (PackageManager.NameNotFoundException e) {
            environment = "integration";
        }
        // Throws a NullPointerException instead of returning null, so callers never get a null
        // environment.
        if (environment == null) {
            Intrinsics.throwNpe();
        }
        return environment;
    }
}
