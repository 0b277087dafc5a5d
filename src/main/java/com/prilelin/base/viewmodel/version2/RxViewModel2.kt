package com.prilelin.base.viewmodel.version2

import android.arch.lifecycle.ViewModel
import com.prilelin.base.viewmodel.version2.LifecycleEvent.Attach
import com.prilelin.base.viewmodel.version2.LifecycleEvent.Create
import com.prilelin.base.viewmodel.version2.LifecycleEvent.Detach
import com.prilelin.base.viewmodel.version2.LifecycleEvent.Dispose
import com.jakewharton.rxrelay.BehaviorRelay
import com.trello.rxlifecycle.LifecycleProvider
import com.trello.rxlifecycle.LifecycleTransformer
import com.trello.rxlifecycle.OutsideLifecycleException
import com.trello.rxlifecycle.RxLifecycle
import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * The lifecycle subject starts at Create, so bindToLifecycle works before any view is attached.
 */
abstract class RxViewModel2<View : ViewEventSource<*>, State> constructor(
    currentState: State
) : ViewModel(), StatefulViewModel<View, State>, LifecycleProvider<LifecycleEvent> {

    companion object {
        /** Maps last seen lifecycle event to its corresponding complementary event ending it.*/
        private val VIEW_MODEL_LIFECYCLE: (LifecycleEvent) -> LifecycleEvent = { lastLifecycleEvent ->
            when (lastLifecycleEvent) {
                // Work bound before any attach runs until Dispose and outlives attach/detach
                // cycles.
                Create -> Dispose
                Attach -> Detach
                // After a detach, new bindings last until dispose, not until the next detach.
                Detach -> Dispose
                // Binding after dispose throws OutsideLifecycleException rather than waiting for
                // an end event that never comes.
                Dispose -> throw OutsideLifecycleException(
                    "Cannot bind to view model lifecycle when outside of it."
                )
            }
        }
    }

    /** Underlying subject from which to observe lifecycle events [Create | Attach | Detach | Dispose] */
    private val lifecycleSubject: BehaviorSubject<LifecycleEvent> =
        BehaviorSubject.create(Create)

    /** A behavior relay which maintains source of truth state */
    private val stateRelay: Observable<State> =
        BehaviorRelay.create(currentState)

    final override fun getState(): Observable<State> = stateRelay

    /**
     * Convenient and backed by behavior relay calls to its parent [state] to notify new values,
     * while it stores the current value for imperative reads at any time.
     */
    var currentState: State = currentState
        set(value) {
            // The field is set before the relay emits, so subscribers reading currentState during
            // emission see the new value.
            field = value
            (stateRelay as BehaviorRelay<State>).call(value)
        }

    /**
     * Below are overriden RxJava lifecycle methods which exposes this RxViewModel as an [LifecycleProvider]
     * within the RxJava domain.
     *
     * These methods are mere shells to its backing behavior subject.
     *
     * [bindToLifecycle] additionally binds to [lifecycleSubject] mapped by [VIEW_MODEL_LIFECYCLE]
     * to the event ending the last seen one.
     */
    final override fun lifecycle(): Observable<LifecycleEvent> = lifecycleSubject.asObservable()

    final override fun <T : Any?> bindToLifecycle(): LifecycleTransformer<T> {
        // The end event is chosen from the subject's latest value at subscription; for example,
        // subscribing after Attach ends at Detach.
        return RxLifecycle.bind(lifecycleSubject, VIEW_MODEL_LIFECYCLE)
    }

    final override fun <T : Any?> bindUntilEvent(lifecycleEvent: LifecycleEvent): LifecycleTransformer<T> {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, lifecycleEvent)
    }

    /** Used to manually signal user defined subject lifecycle events. */
    override fun attach(view: View) { lifecycleSubject.onNext(Attach) }
    override fun detach() { lifecycleSubject.onNext(Detach) }
    override fun dispose() { lifecycleSubject.onNext(Dispose) }
}
