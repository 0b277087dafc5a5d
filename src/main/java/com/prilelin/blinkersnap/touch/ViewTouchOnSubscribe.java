/*
 * Turns raw touches on a view into a stream of GestureEvent values. On subscribe, subscribeTouches
 * builds a GestureDetector whose listener emits one event per detector callback. It then installs
 * a touch listener that feeds every MotionEvent to that detector. Gesture state lives in the
 * detector and is private to that subscription. Events are pushed synchronously on the UI thread
 * as gestures are recognised; the stream never completes by itself, and unsubscribing clears the
 * view's touch listener on the main thread.
 */
package com.prilelin.blinkersnap.touch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;
import rx.Subscription;

public final class ViewTouchOnSubscribe implements Observable.OnSubscribe {

    private final View view;

    public ViewTouchOnSubscribe(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }

    public final View getView() {
        return this.view;
    }

    @Override
    public void call(Object subscriber) {
        this.subscribeTouches((Subscriber) subscriber);
    }

    public void subscribeTouches(Subscriber<? super GestureEvent> subscriber) {
        Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
        // Throws off the main thread. A GestureDetector built without a Handler needs the calling
        // thread's Looper, and view listeners are set on the main thread.
        MainThreadSubscription.verifyMainThread();
        // The detector is bound to this subscriber, so separate subscriptions each track their own
        // gesture state.
        GestureDetector detector = new GestureDetector(view.getContext(), new GestureEventListener(subscriber));
        View.OnTouchListener listener = new ViewTouchOnSubscribe.TouchEventDispatcher(detector);
        // A view has a single touch-listener slot. A second subscription replaces the first one's
        // dispatcher, and whichever subscription unsubscribes clears the slot for both.
        view.setOnTouchListener(listener);
        subscriber.add(new MainThreadSubscription() {
            // Detach the touch listener once the subscriber unsubscribes
            @Override
            protected void onUnsubscribe() {
                ViewTouchOnSubscribe.this.getView().setOnTouchListener(null);
            }
        });
    }

    /**
     * Each override wraps the callback's arguments in the matching GestureEvent, emits it, then
     * returns what SimpleOnGestureListener returns, which is false. Those return values never
     * reach the view, because TouchEventDispatcher ignores them.
     */
    public static final class GestureEventListener extends GestureDetector.SimpleOnGestureListener {

        final Subscriber subscriber;

        @Override
        public boolean onSingleTapUp (MotionEvent e){
            Intrinsics.checkParameterIsNotNull(e, "e");
            this.subscriber.onNext(new GestureEvent.SingleTapUpEvent(e));
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onDown (MotionEvent e){
            Intrinsics.checkParameterIsNotNull(e, "e");
            this.subscriber.onNext(new GestureEvent.DownEvent(e));
            // A false from onDown would normally mark the gesture as unhandled. The dispatcher
            // returns true anyway, so the moves and the up of the gesture still arrive.
            return super.onDown(e);
        }

        /**
         * Called only when the finger lifts with a speed above the detector's minimum fling
         * velocity.
         */
        @Override
        public boolean onFling (MotionEvent e1, MotionEvent e2, float velocityX, float velocityY){
            Intrinsics.checkParameterIsNotNull(e1, "e1");
            Intrinsics.checkParameterIsNotNull(e2, "e2");
            this.subscriber.onNext(new GestureEvent.FlingEvent(e1, e2, velocityX, velocityY));
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onDoubleTap (MotionEvent e){
            Intrinsics.checkParameterIsNotNull(e, "e");
            this.subscriber.onNext(new GestureEvent.DoubleTapEvent(e));
            return super.onDoubleTap(e);
        }

        /**
         * Called on each move once the finger has left the touch slop; the distances are
         * increments, as described on ScrollEvent.
         */
        @Override
        public boolean onScroll (MotionEvent e1, MotionEvent e2, float distanceX, float distanceY){
            Intrinsics.checkParameterIsNotNull(e1, "e1");
            Intrinsics.checkParameterIsNotNull(e2, "e2");
            this.subscriber.onNext(new GestureEvent.ScrollEvent(e1, e2, distanceX, distanceY));
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onContextClick (MotionEvent e){
            Intrinsics.checkParameterIsNotNull(e, "e");
            this.subscriber.onNext(new GestureEvent.ContextClickEvent(e));
            return super.onContextClick(e);
        }

        @Override
        public boolean onSingleTapConfirmed (MotionEvent e){
            Intrinsics.checkParameterIsNotNull(e, "e");
            this.subscriber.onNext(new GestureEvent.SingleTapConfirmedEvent(e));
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public void onShowPress (MotionEvent e){
            Intrinsics.checkParameterIsNotNull(e, "e");
            this.subscriber.onNext(new GestureEvent.ShowPressEvent(e));
            super.onShowPress(e);
        }

        /**
         * Fires for the down, the moves and the up of the second tap, so one double tap can emit
         * several DoubleTapEventDown values.
         */
        @Override
        public boolean onDoubleTapEvent (MotionEvent e){
            Intrinsics.checkParameterIsNotNull(e, "e");
            this.subscriber.onNext(new GestureEvent.DoubleTapEventDown(e));
            return super.onDoubleTapEvent(e);
        }

        /**
         * There is no super call here; the base implementation does nothing.
         */
        @Override
        public void onLongPress (MotionEvent e){
            Intrinsics.checkParameterIsNotNull(e, "e");
            this.subscriber.onNext(new GestureEvent.LongPressEvent(e));
        }

        GestureEventListener(Subscriber subscriber) {
            this.subscriber = subscriber;
        }
    }

    /**
     * While this listener is installed, the view's own onTouchEvent is skipped, so its click and
     * long-click listeners do not fire.
     */
    static final class TouchEventDispatcher implements View.OnTouchListener {

        final GestureDetector detector;

        // Every touch is consumed so the detector sees whole gestures
        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            this.detector.onTouchEvent(motionEvent);
            return true;
        }

        TouchEventDispatcher(GestureDetector detector) {
            this.detector = detector;
        }
    }
}
