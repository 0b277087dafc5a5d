/*
 * Builds the app's lifecycle wiring: one shared event stream for activities and one for fragments,
 * the consumer sets that react to each kind of event, and the LifecycleSubscriptionManager that
 * receives both streams. The factories in this package call these static methods, and each method
 * checks its parameters for null before building anything.
 */
package com.prilelin.di;

import android.app.Application;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.android.common.ui.ActivityActionRunner;
import com.prilelin.android.fragment.ActivityLifecycleEvent;
import com.prilelin.android.fragment.ActivityLifecycleEventsKt;
import com.prilelin.android.fragment.FragmentEvents;
import com.prilelin.android.fragment.FragmentLifecycleEvent;
import com.prilelin.singletons.ActivityLifecycleBreadcrumbConsumer;
import com.prilelin.singletons.FragmentLifecycleBreadCrumbConsumer;
import com.prilelin.singletons.LifecycleSubscriptionManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Set;

import javax.inject.Singleton;

public final class LifecycleModule {
  public static final LifecycleModule INSTANCE = new LifecycleModule();

  private LifecycleModule() {
  }

  @Singleton public static final Set<Consumer<ActivityLifecycleEvent>> provideActivityConsumers(Logger breadcrumber, ActivityActionRunner blinkerActivityNavigator) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(breadcrumber, "breadcrumber");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(blinkerActivityNavigator, "blinkerActivityNavigator");
    // setOf keeps the order given here and drops duplicates, so the breadcrumb consumer comes
    // first, then ActivityLifecycleInjector, then the navigator, which is itself one of the
    // consumers.
    Set set = kotlin.collections.SetsKt.setOf(new Consumer[]{(Consumer)new ActivityLifecycleBreadcrumbConsumer(breadcrumber), (Consumer)ActivityLifecycleInjector.INSTANCE, (Consumer)blinkerActivityNavigator});
    return (Set<Consumer<ActivityLifecycleEvent>>)set;
  }

  @Singleton public static final Set<Consumer<FragmentLifecycleEvent>> provideFragmentConsumers(Logger breadcrumber) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(breadcrumber, "breadcrumber");
    // The breadcrumb consumer comes first and FragmentInjectionConsumer second; the injector is
    // its single INSTANCE rather than a new object.
    Set set = kotlin.collections.SetsKt.setOf(new Consumer[]{(Consumer)new FragmentLifecycleBreadCrumbConsumer(breadcrumber), FragmentInjectionConsumer.INSTANCE});
    return (Set<Consumer<FragmentLifecycleEvent>>)set;
  }

  @Singleton public static final Observable<ActivityLifecycleEvent> provideActivityLifecycleEvents(Application application) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(application, "application");
    // share() makes all concurrent subscribers use one upstream subscription. The first subscriber
    // connects it, later ones join, and when the last one leaves it disconnects until someone
    // subscribes again.
    Observable observable = ActivityLifecycleEventsKt.observeActivityLifecycle(application).share();
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(observable, "application.activityLifecycleEvents().share()");
    return (Observable<ActivityLifecycleEvent>)observable;
  }

  @Singleton public static final Observable<FragmentLifecycleEvent> provideFragmentLifecycleEvents(Application application) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(application, "application");
    // Same sharing as the activity stream: one upstream subscription serves every concurrent
    // subscriber.
    Observable observable = FragmentEvents.createFragmentEvents(application).share();
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(observable, "application.fragmentLifecycleEvents().share()");
    return (Observable<FragmentLifecycleEvent>)observable;
  }

  @Singleton public static final LifecycleSubscriptionManager provideLifecycleSubscriptionManager(Observable<ActivityLifecycleEvent> activityLifecycleEvents, Observable<FragmentLifecycleEvent> fragmentLifecycleEvents) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activityLifecycleEvents, "activityLifecycleEvents");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fragmentLifecycleEvents, "fragmentLifecycleEvents");
    // The streams are passed on as received, so when they come from the providers above, the
    // manager shares their single upstream subscription with the other subscribers.
    return new LifecycleSubscriptionManager(activityLifecycleEvents, fragmentLifecycleEvents);
  }
}
