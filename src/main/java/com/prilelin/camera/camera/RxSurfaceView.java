/*
 * Turns a surface holder's created, changed and destroyed callbacks into an event stream. Each
 * constructor makes a ReplaySubject and registers a SurfaceEventPublisher on the holder. The
 * publisher wraps each callback's arguments in a SurfaceEvent subclass and pushes it to the
 * subject. Because the subject replays its whole history, a subscriber that arrives after the
 * surface was created still receives the creation event. It also receives every later change, in
 * the order the changes happened.
 */
package com.prilelin.camera.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import rx.subjects.ReplaySubject;
import rx.subjects.Subject;

/**
 * A surface view that emits events when the lifecycle changes.
 */
public class RxSurfaceView extends SurfaceView {
    public abstract static class SurfaceEvent {


        /**
         * The private constructor limits the event hierarchy to the three nested event types.
         */
        private SurfaceEvent() {
        }

        /**
         * Event emitted when a surface is created.
         */
        public static final class SurfaceCreatedEvent extends SurfaceEvent {
            private final SurfaceHolder holder;

            public final SurfaceHolder getHolder() {
                return this.holder;
            }


            public SurfaceCreatedEvent(SurfaceHolder holder) {
                super();

                this.holder = holder;
            }
        }

        /**
         * Event emitted when a surface is changed.
         */
        public static final class SurfaceChangedEvent extends SurfaceEvent {
            private final SurfaceHolder holder;
            private final int format;
            private final int width;
            private final int height;


            /**
             * Carries the pixel format and the new size reported by the holder, along with the
             * holder itself.
             */
            public SurfaceChangedEvent(SurfaceHolder holder, int format, int width, int height) {
                super();

                this.holder = holder;
                this.format = format;
                this.width = width;
                this.height = height;
            }
        }

        /**
         * Event emitted when a surface is destroyed.
         */
        public static final class SurfaceDestroyedEvent extends SurfaceEvent {
            private final SurfaceHolder holder;


            public SurfaceDestroyedEvent(SurfaceHolder holder) {
                super();

                this.holder = holder;
            }
        }
    }

    /**
     * Simple adapter that emits events to a subject.
     */
    public static final class SurfaceEventPublisher implements SurfaceHolder.Callback {
        /**
         * The publisher only calls onNext and never completes or fails the subject, so the stream
         * stays open across repeated create and destroy cycles.
         */
        private final Subject<SurfaceEvent, SurfaceEvent> subject;

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            subject.onNext(new SurfaceEvent.SurfaceChangedEvent(holder, format, width, height));
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            subject.onNext(new SurfaceEvent.SurfaceDestroyedEvent(holder));
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            subject.onNext(new SurfaceEvent.SurfaceCreatedEvent(holder));
        }

        public SurfaceEventPublisher(Subject<SurfaceEvent, SurfaceEvent> subject) {
            this.subject = subject;
        }
    }

    /**
     * Buffers every event since construction with no size limit, so late subscribers see the full
     * history.
     */
    private ReplaySubject<SurfaceEvent> events;

    public final ReplaySubject<SurfaceEvent> getEvents() {
        return this.events;
    }

    public final void setEvents(ReplaySubject<SurfaceEvent> events) {
        this.events = events;
    }

    public RxSurfaceView(Context context) {
        super(context);

        this.events = ReplaySubject.create();
        // Registered at construction so that no surface callback is missed before anyone
        // subscribes.
        this.getHolder().addCallback(new RxSurfaceView.SurfaceEventPublisher((Subject) this.events));
    }


    public RxSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.events = ReplaySubject.create();
        this.getHolder().addCallback(new RxSurfaceView.SurfaceEventPublisher((Subject) this.events));
    }


    public RxSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.events = ReplaySubject.create();
        this.getHolder().addCallback(new RxSurfaceView.SurfaceEventPublisher((Subject) this.events));
    }
}
