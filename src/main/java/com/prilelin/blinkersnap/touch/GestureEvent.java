/*
 * Immutable value types, one per GestureDetector callback, that the touch observable emits so
 * subscribers can tell gestures apart by subclass instead of implementing a listener. Each
 * subclass rejects a null MotionEvent when it is built. It keeps the event objects it was given,
 * along with any velocity or distance values. The private constructor can only be called from
 * inside this class. The public constructor ignores its argument and delegates to the private one,
 * which is why every subclass passes null.
 */
package com.prilelin.blinkersnap.touch;

import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public abstract class GestureEvent {

    /**
     * Private, so any subclass declared elsewhere has to go through the one-argument constructor
     * below.
     */
    private GestureEvent() {
    }

    /**
     * The argument is never read; every subclass here passes null.
     */
    public GestureEvent(Object marker) {
        this();
    }

    /**
     * Emitted when the finger lifts at the end of a tap, before the detector knows whether a
     * second tap will follow.
     */
    public static final class SingleTapUpEvent extends GestureEvent {
        private final MotionEvent event;

        public SingleTapUpEvent(MotionEvent event) {
            super(null);
            // Throws if the event is null, so a constructed instance always holds a MotionEvent;
            // the string only names the parameter in the error message.
            Intrinsics.checkParameterIsNotNull(event, "e");
            this.event = event;
        }
    }

    /**
     * Emitted for every touch-down, the first callback of any gesture.
     */
    public static final class DownEvent extends GestureEvent {
        private final MotionEvent event;

        public DownEvent(MotionEvent event) {
            super(null);
            Intrinsics.checkParameterIsNotNull(event, "e");
            this.event = event;
        }
    }

    public static final class FlingEvent extends GestureEvent {
        private final MotionEvent downEvent;
        private final MotionEvent moveEvent;
        /**
         * Velocities come from the detector in pixels per second, positive toward the right and
         * toward the bottom.
         */
        private final float velocityX;
        private final float velocityY;

        /**
         * downEvent is the gesture's first down and moveEvent is the event that triggered the
         * fling.
         */
        public FlingEvent(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
            super(null);
            Intrinsics.checkParameterIsNotNull(downEvent, "e1");
            Intrinsics.checkParameterIsNotNull(moveEvent, "e2");
            this.downEvent = downEvent;
            this.moveEvent = moveEvent;
            this.velocityX = velocityX;
            this.velocityY = velocityY;
        }
    }

    /**
     * Emitted once, on the down of the second tap; DoubleTapEventDown below carries the individual
     * events inside the double tap.
     */
    public static final class DoubleTapEvent extends GestureEvent {
        private final MotionEvent event;

        public DoubleTapEvent(MotionEvent event) {
            super(null);
            Intrinsics.checkParameterIsNotNull(event, "e");
            this.event = event;
        }
    }

    /**
     * downEvent and moveEvent are kept in the order the detector passed them. The distances are stored
     * unchanged.
     */
    public static final class ScrollEvent extends GestureEvent {
        private final MotionEvent downEvent;
        private final MotionEvent moveEvent;
        /**
         * distanceX is the step since the previous scroll callback, computed as previous minus
         * current position. Dragging 10 pixels to the right therefore gives -10, not the total
         * travelled since downEvent.
         */
        private final float distanceX;
        private final float distanceY;

        public ScrollEvent(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
            super(null);
            Intrinsics.checkParameterIsNotNull(downEvent, "e1");
            Intrinsics.checkParameterIsNotNull(moveEvent, "e2");
            this.downEvent = downEvent;
            this.moveEvent = moveEvent;
            this.distanceX = distanceX;
            this.distanceY = distanceY;
        }
    }

    /**
     * Emitted for a context click, such as a stylus button press or a secondary mouse click.
     */
    public static final class ContextClickEvent extends GestureEvent {
        private final MotionEvent event;

        public ContextClickEvent(MotionEvent event) {
            super(null);
            Intrinsics.checkParameterIsNotNull(event, "e");
            this.event = event;
        }
    }

    /**
     * Emitted only after the detector has ruled out a double tap, so it arrives later than the tap
     * itself by the double-tap timeout.
     */
    public static final class SingleTapConfirmedEvent extends GestureEvent {
        private final MotionEvent event;

        public SingleTapConfirmedEvent(MotionEvent event) {
            super(null);
            Intrinsics.checkParameterIsNotNull(event, "e");
            this.event = event;
        }
    }

    /**
     * Emitted when a press has lasted long enough to show feedback but has neither moved nor
     * lifted yet.
     */
    public static final class ShowPressEvent extends GestureEvent {
        private final MotionEvent event;

        public ShowPressEvent(MotionEvent event) {
            super(null);
            Intrinsics.checkParameterIsNotNull(event, "e");
            this.event = event;
        }
    }

    /**
     * Built from onDoubleTapEvent, so it carries each down, move and up event of the second tap,
     * not only the down.
     */
    public static final class DoubleTapEventDown extends GestureEvent {
        private final MotionEvent event;

        public DoubleTapEventDown(MotionEvent event) {
            super(null);
            Intrinsics.checkParameterIsNotNull(event, "e");
            this.event = event;
        }
    }

    /**
     * Emitted once a press is held past the long-press timeout.
     */
    public static final class LongPressEvent extends GestureEvent {
        private final MotionEvent event;

        public LongPressEvent(MotionEvent event) {
            super(null);
            Intrinsics.checkParameterIsNotNull(event, "e");
            this.event = event;
        }
    }

}
