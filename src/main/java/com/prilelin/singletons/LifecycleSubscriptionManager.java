/*
 * Shares the injected activity and fragment lifecycle streams and attaches groups of consumers to
 * them. Each register method subscribes every given consumer to the shared stream and gathers the
 * subscriptions in one CompositeDisposable, so disposing the returned value detaches the whole
 * group at once. Because both streams go through share(), all consumers ride on one upstream
 * subscription per stream, which starts with the first subscriber and ends when the last one is
 * disposed.
 */
package com.prilelin.singletons;

import com.prilelin.android.fragment.ActivityLifecycleEvent;
import com.prilelin.android.fragment.FragmentLifecycleEvent;
import com.prilelin.common.util.ReactiveSchedulersKt;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public final class LifecycleSubscriptionManager {
    private final Observable<FragmentLifecycleEvent> sharedFragmentLifecycleEvents;
    private final Observable<ActivityLifecycleEvent> sharedActivityLifecycleEvents;

    /**
     * With no consumers the returned CompositeDisposable is empty and disposing it does nothing.
     */
    public final Disposable registerFragmentLifecycleConsumers(Consumer<FragmentLifecycleEvent>... fragmentLifecycleConsumers) {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        int index = 0;

        for (int length = fragmentLifecycleConsumers.length; index < length; ++index) {
            Consumer<FragmentLifecycleEvent> it = fragmentLifecycleConsumers[index];
            // subscribe(Consumer) gives no error handler, so an error from the stream is passed to
            // RxJava's global error handler.
            Disposable consumerDisposable = sharedFragmentLifecycleEvents.subscribe(it);

            ReactiveSchedulersKt.addTo(compositeDisposable, consumerDisposable);
        }

        return compositeDisposable;
    }

    /**
     * Same as the fragment variant: consumers are subscribed in array order, and disposing the
     * result removes all of them together.
     */
    public final Disposable registerActivityLifecycleConsumers(Consumer<ActivityLifecycleEvent>... activityLifecycleConsumers) {
        CompositeDisposable disposable = new CompositeDisposable();
        int arrayLength = 0;

        for (int length = activityLifecycleConsumers.length; arrayLength < length; ++arrayLength) {
            Consumer<ActivityLifecycleEvent> subscription = activityLifecycleConsumers[arrayLength];
            Disposable consumerDisposable = sharedActivityLifecycleEvents.subscribe(subscription);

            ReactiveSchedulersKt.addTo(disposable, consumerDisposable);
        }

        return disposable;
    }

    @Inject
    public LifecycleSubscriptionManager(Observable<ActivityLifecycleEvent> activityLifecycleEvents, Observable<FragmentLifecycleEvent> fragmentLifecycleEvents) {
        super();
        // share() makes one upstream subscription serve every consumer; a consumer that subscribes
        // later sees only events emitted after it joined.
        sharedActivityLifecycleEvents = activityLifecycleEvents.share();
        sharedFragmentLifecycleEvents = fragmentLifecycleEvents.share();
    }
}
