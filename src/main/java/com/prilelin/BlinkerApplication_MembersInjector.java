/*
 * Fills the dependency fields of a BlinkerApplication from ten Dagger providers. The constructor
 * only stores one Provider per dependency. injectMembers then calls get() on each provider in a
 * fixed order and hands each result to a static setter, which writes one field of the application.
 * The static setters can also be called on their own to set a single field. Each provider is asked
 * again on every injectMembers call, so whether the same object is reused depends on that
 * provider's scope.
 */
package com.prilelin;

import android.app.Activity;
import android.content.BroadcastReceiver;

import com.prilelin.abtesting.AbTestSource;
import com.prilelin.analytics.abtest.AbTestAware;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.fragment.ActivityLifecycleEvent;
import com.prilelin.android.fragment.FragmentLifecycleEvent;
import com.prilelin.features.osnotifications.BlinkerOsNotifications;
import com.prilelin.singletons.LifecycleSubscriptionManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.reactivex.functions.Consumer;

import java.util.Set;

import javax.inject.Provider;

public final class BlinkerApplication_MembersInjector implements MembersInjector<BlinkerApplication> {
    private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;
    private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> receiverInjectorProvider;
    private final Provider<String> nameProvider;
    private final Provider<BlinkerOsNotifications> osNotificationsProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<AbTestAware> abTestAwareProvider;
    private final Provider<AbTestSource> abTestSourceProvider;
    private final Provider<LifecycleSubscriptionManager> subscriptionsProvider;
    private final Provider<Set<Consumer<ActivityLifecycleEvent>>> androidSubscribersProvider;
    private final Provider<Set<Consumer<FragmentLifecycleEvent>>> subscribersProvider;

    /**
     * The providers are stored, not resolved. Building this injector creates none of the
     * dependencies; they are only fetched when injectMembers runs.
     */
    public BlinkerApplication_MembersInjector(
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<DispatchingAndroidInjector<BroadcastReceiver>> receiverInjectorProvider,
            Provider<String> nameProvider,
            Provider<BlinkerOsNotifications> osNotificationsProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<AbTestAware> abTestAwareProvider,
            Provider<AbTestSource> abTestSourceProvider,
            Provider<LifecycleSubscriptionManager> subscriptionsProvider,
            Provider<Set<Consumer<ActivityLifecycleEvent>>> androidSubscribersProvider,
            Provider<Set<Consumer<FragmentLifecycleEvent>>> subscribersProvider) {
        this.activityInjectorProvider = activityInjectorProvider;
        this.receiverInjectorProvider = receiverInjectorProvider;
        this.nameProvider = nameProvider;
        this.osNotificationsProvider = osNotificationsProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.abTestAwareProvider = abTestAwareProvider;
        this.abTestSourceProvider = abTestSourceProvider;
        this.subscriptionsProvider = subscriptionsProvider;
        this.androidSubscribersProvider = androidSubscribersProvider;
        this.subscribersProvider = subscribersProvider;
    }

    /**
     * Each provider's get() is called once per invocation, in the order the fields are declared.
     * If a provider throws, the fields assigned before it stay set and the later fields stay
     * untouched.
     */
    @Override
    public void injectMembers(BlinkerApplication instance) {
        BlinkerApplication_MembersInjector.injectActivityInjector(instance, (DispatchingAndroidInjector) this.activityInjectorProvider.get());
        BlinkerApplication_MembersInjector.injectReceiverInjector(instance, (DispatchingAndroidInjector) this.receiverInjectorProvider.get());
        BlinkerApplication_MembersInjector.injectName(instance, (String) this.nameProvider.get());
        BlinkerApplication_MembersInjector.injectOsNotifications(instance, (BlinkerOsNotifications) this.osNotificationsProvider.get());
        BlinkerApplication_MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) this.analyticsTrackerProvider.get());
        BlinkerApplication_MembersInjector.injectAbTestAware(instance, (AbTestAware) this.abTestAwareProvider.get());
        BlinkerApplication_MembersInjector.injectAbTestSource(instance, (AbTestSource) this.abTestSourceProvider.get());
        BlinkerApplication_MembersInjector.injectSubscriptions(instance, (LifecycleSubscriptionManager) this.subscriptionsProvider.get());
        BlinkerApplication_MembersInjector.injectAndroidSubscribers(instance, this.androidSubscribersProvider.get());
        BlinkerApplication_MembersInjector.injectSubscribers(instance, this.subscribersProvider.get());
    }

    public static void injectActivityInjector(BlinkerApplication instance, DispatchingAndroidInjector<Activity> activityInjector) {
        instance.dispatchingAndroidInjector = activityInjector;
    }

    public static void injectReceiverInjector(BlinkerApplication instance, DispatchingAndroidInjector<BroadcastReceiver> receiverInjector) {
        instance.broadcastReceiverInjector = receiverInjector;
    }

    /**
     * The injected name string is stored in the field called environment, so the parameter name
     * and the field name differ.
     */
    public static void injectName(BlinkerApplication instance, String name) {
        instance.environment = name;
    }

    public static void injectOsNotifications(BlinkerApplication instance, BlinkerOsNotifications osNotifications) {
        instance.blinkerOsNotifications = osNotifications;
    }

    /**
     * The tracker is stored in the field analyticsHub.
     */
    public static void injectAnalyticsTracker(BlinkerApplication instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsHub = analyticsTracker;
    }

    /**
     * The AbTestAware is stored in the field abTestSessionHandler.
     */
    public static void injectAbTestAware(BlinkerApplication instance, AbTestAware abTestAware) {
        instance.abTestSessionHandler = abTestAware;
    }

    /**
     * The AbTestSource is stored in the field abTesting.
     */
    public static void injectAbTestSource(BlinkerApplication instance, AbTestSource abTestSource) {
        instance.abTesting = abTestSource;
    }

    public static void injectSubscriptions(BlinkerApplication instance, LifecycleSubscriptionManager subscriptions) {
        instance.lifecycleSubscriptionManager = subscriptions;
    }

    /**
     * The set reference is assigned as given, without copying, so the application shares the
     * provider's set.
     */
    public static void injectAndroidSubscribers(BlinkerApplication instance, Set<Consumer<ActivityLifecycleEvent>> androidSubscribers) {
        instance.activityEventConsumers = androidSubscribers;
    }

    /**
     * The fragment consumer set is stored by reference in fragmentEventConsumers.
     */
    public static void injectSubscribers(BlinkerApplication instance, Set<Consumer<FragmentLifecycleEvent>> subscribers) {
        instance.fragmentEventConsumers = subscribers;
    }
}
