/*
 * Sets up the app process at launch and acts as the Dagger injector host for activities and
 * broadcast receivers. onCreate builds the dependency graph and injects this object's fields
 * first, because every later step reads lateinit fields that only that injection fills. It then
 * registers the injected lifecycle event consumers, enables vector drawables from resources,
 * starts Urban Airship push with its notification channels, starts Facebook and A/B analytics, and
 * finally creates the me channel pusher client for the injected environment.
 */
package com.prilelin

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatDelegate
import com.prilelin.R
import com.prilelin.abtesting.AbTestSource
import com.prilelin.android.fragment.ActivityLifecycleEvent
import com.prilelin.android.fragment.FragmentLifecycleEvent
import com.prilelin.analytics.AnalyticsEvents
import com.prilelin.analytics.abtest.AbTestAware
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.api.utils.Environment
import com.prilelin.common.util.addTo
import com.prilelin.di.ComponentManager
import com.prilelin.features.osnotifications.BlinkerOsNotifications
import com.prilelin.singletons.LifecycleSubscriptionManager
import com.prilelin.singletons.MeChannelPusherClient
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasBroadcastReceiverInjector
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class BlinkerApplication : Application(), HasActivityInjector, HasBroadcastReceiverInjector {

    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>
    @Inject lateinit var broadcastReceiverInjector: DispatchingAndroidInjector<BroadcastReceiver>
    @Environment @Inject lateinit var environment: String


    @Inject lateinit var blinkerOsNotifications: BlinkerOsNotifications
    @Inject lateinit var analyticsHub: AnalyticsTracker
    @Inject lateinit var abTestSessionHandler: AbTestAware
    @Inject lateinit var abTesting: AbTestSource
    @Inject lateinit var lifecycleSubscriptionManager: LifecycleSubscriptionManager
    @Inject lateinit var activityEventConsumers: Set<@JvmSuppressWildcards Consumer<ActivityLifecycleEvent>>
    @Inject lateinit var fragmentEventConsumers: Set<@JvmSuppressWildcards Consumer<FragmentLifecycleEvent>>

    /**
     * Collects the disposables returned when the consumers are registered, keeping those
     * registrations tied to this application object.
     */
    private val subscriptions = CompositeDisposable()


    /**
     * Dagger's activity injection asks the Application for this injector, so it is usable only
     * after injectDependencies has run in onCreate.
     */
    override fun activityInjector(): AndroidInjector<Activity> {
        return dispatchingAndroidInjector
    }

    override fun broadcastReceiverInjector(): AndroidInjector<BroadcastReceiver> {
        return broadcastReceiverInjector
    }


    override fun onCreate() {
        super.onCreate()

        // Must stay first: reading any lateinit field before the component injects this object
        // throws UninitializedPropertyAccessException.
        injectDependencies()
        registerConsumers()
        enableVectorDrawables()

        // The flag is passed to setInProduction, so true makes Airship use the production key and
        // secret at takeOff.
        configureUrbanAirship(true)
        initializeAnalytics()

        // Create the me channel pusher client
        MeChannelPusherClient.createInstance(environment)
    }

    private fun configureUrbanAirship(enableDebugLogging: Boolean) {
        // Notification groups and channels are created before Airship takes off.
        blinkerOsNotifications.initializeGroupsAndChannels()

        val urbanAirship = AirshipConfigOptions.Builder().setInProduction(enableDebugLogging).

            setDevelopmentAppKey("AIRSHIP_KEY_PLACEHOLDER_1").
            setDevelopmentAppSecret("AIRSHIP_KEY_PLACEHOLDER_2").

            setProductionAppKey("AIRSHIP_KEY_PLACEHOLDER_3").
            setProductionAppSecret("AIRSHIP_KEY_PLACEHOLDER_4").

            setDevelopmentFcmSenderId("SENDER_ID_PLACEHOLDER").
            setProductionFcmSenderId("SENDER_ID_PLACEHOLDER").
            setFcmSenderId("SENDER_ID_PLACEHOLDER").

            setNotificationIcon(R.drawable.blinker_icon).

        setNotificationAccentColor(ContextCompat.getColor(this, R.color.accent)).build()

        // takeOff must come before UAirship.shared(), so the push manager calls stay below it.
        UAirship.takeOff(this, urbanAirship)
        UAirship.shared().pushManager.userNotificationsEnabled = true
        UAirship.shared().pushManager.editTags().addTag("channel_all")
    }

    private fun enableVectorDrawables() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true) //Enable vector drawables
    }

    private fun initializeAnalytics() {
        // On a device the SDK's init provider has run by now; a host that starts no providers needs this call.
        com.facebook.FacebookSdk.sdkInitialize(this)
        // Automatic event logging is off, so only events logged explicitly are recorded;
        // activateApp below still records the launch.
        com.facebook.FacebookSdk.setAutoLogAppEventsEnabled(false)
        com.facebook.appevents.AppEventsLogger.activateApp(this)
        // The A/B client is started before it is handed to the session handler, and app launch is
        // tracked only after that hand-off.
        abTesting.start()
        abTestSessionHandler.setAbTestingClient(abTesting)
        analyticsHub.track(AnalyticsEvents.INSTANCE.appLaunched)
    }

    private fun injectDependencies() {
        // Builds the component that the next line reads, so these two calls cannot be swapped.
        ComponentManager.initialize(this)
        ComponentManager.component.appComponent.inject(this)
    }

    private fun registerConsumers() {
        // The set is spread into the vararg registration call; an empty set still registers and
        // adds a disposable.
        subscriptions.addTo(lifecycleSubscriptionManager.registerActivityLifecycleConsumers(*(activityEventConsumers.toTypedArray())))

        subscriptions.addTo(lifecycleSubscriptionManager.registerFragmentLifecycleConsumers(*(fragmentEventConsumers.toTypedArray())))
    }
}
