/*
 * Closed family of value objects, one per activity lifecycle callback. Each carries the Activity
 * and, for creation and state saving, the Bundle passed with it. The base constructor is private,
 * so the nested subclasses reach it through the public marker constructor by passing null. Every
 * subclass null-checks its activity but accepts a null Bundle, and compares, hashes and prints its
 * fields by value. ActivityLifecycleObservable builds one of these for each callback it receives
 * and emits it.
 */
package com.prilelin.android.fragment;

import android.app.Activity;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityLifecycleEvent {

    /**
     * Private, so instances come only through the marker constructor below.
     */
    private ActivityLifecycleEvent() {
    }

    /**
     * The marker argument is ignored; subclasses pass null only to select this constructor.
     */
    public ActivityLifecycleEvent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class ActivityCreated extends ActivityLifecycleEvent {

        private final Activity activity;

        /**
         * Android passes null here when there is no saved state, so it is not null-checked, and
         * equals and hashCode handle null explicitly.
         */
        private final Bundle savedInstanceState;

        public ActivityCreated(Activity activity, Bundle savedInstanceState) {
            super(null);
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            this.activity = activity;
            this.savedInstanceState = savedInstanceState;
        }


        public final Activity getActivity() {
            return this.activity;
        }

        @Override
        public boolean equals(Object obj) {
            // The same object is equal at once; otherwise both the activity and the bundle must
            // match through equals, and two null bundles count as equal.
            return this != obj ? obj instanceof ActivityCreated && Intrinsics.areEqual(
                    this.activity, ((ActivityCreated) obj).activity)
                    && Intrinsics.areEqual(this.savedInstanceState, ((ActivityCreated) obj).savedInstanceState) : true;
        }

        @Override
        public int hashCode() {
            // Example: an activity hash of 7 and a null bundle give 7 * 31 + 0 = 217.
            return ((this.activity != null ? this.activity.hashCode() : 0) * 31)
                    + (this.savedInstanceState != null ? this.savedInstanceState.hashCode() : 0);
        }

        @Override
        public String toString() {
            // The printed name carries an On prefix that the class name lacks, so logs show
            // OnActivityCreated(...).
            return "OnActivityCreated(activity=" + this.activity + ", savedInstanceState=" + this
                    .savedInstanceState + ")";
        }
    }

    public static final class ActivityStarted extends ActivityLifecycleEvent {

        private final Activity activity;

        public ActivityStarted(Activity activity) {
            super(null);
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            this.activity = activity;
        }


        public final Activity getActivity() {
            return this.activity;
        }

        @Override
        public boolean equals(Object obj) {
            // The instanceof check rules out the other subclasses, so a started event and a
            // resumed event for the same activity are never equal.
            return this != obj ? obj instanceof ActivityStarted && Intrinsics.areEqual(this.activity, ((ActivityStarted) obj).activity) : true;
        }

        @Override
        public int hashCode() {
            // Single-field event, so the hash is the activity's own hash, or 0 for null.
            return this.activity != null ? this.activity.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "OnActivityStarted(activity=" + this.activity + ")";
        }
    }

    public static final class ActivityResumed extends ActivityLifecycleEvent {

        private final Activity activity;

        /**
         * Each subclass passes null to super to reach the marker constructor.
         */
        public ActivityResumed(Activity activity) {
            super(null);
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            this.activity = activity;
        }


        public final Activity getActivity() {
            return this.activity;
        }

        @Override
        public boolean equals(Object obj) {
            return this != obj ? obj instanceof ActivityResumed && Intrinsics.areEqual(this.activity, ((ActivityResumed) obj).activity) : true;
        }

        @Override
        public int hashCode() {
            return this.activity != null ? this.activity.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "OnActivityResumed(activity=" + this.activity + ")";
        }
    }

    public static final class ActivityPaused extends ActivityLifecycleEvent {

        /**
         * This event has no getter for its activity; only equals, hashCode and toString read it.
         */
        private final Activity activity;

        public ActivityPaused(Activity activity) {
            super(null);
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            this.activity = activity;
        }


        @Override
        public boolean equals(Object obj) {
            return this != obj ? obj instanceof ActivityPaused && Intrinsics.areEqual(this.activity, ((ActivityPaused) obj).activity) : true;
        }

        @Override
        public int hashCode() {
            return this.activity != null ? this.activity.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "OnActivityPaused(activity=" + this.activity + ")";
        }
    }

    public static final class ActivityStopped extends ActivityLifecycleEvent {

        private final Activity activity;

        public ActivityStopped(Activity activity) {
            super(null);
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            this.activity = activity;
        }


        @Override
        public boolean equals(Object obj) {
            return this != obj ? obj instanceof ActivityStopped && Intrinsics.areEqual(this.activity, ((ActivityStopped) obj).activity) : true;
        }

        @Override
        public int hashCode() {
            return this.activity != null ? this.activity.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "OnActivityStopped(activity=" + this.activity + ")";
        }
    }

    public static final class ActivitySaveInstanceState extends ActivityLifecycleEvent {

        private final Activity activity;

        /**
         * The Bundle the activity writes its state into; it may be null and is compared in the
         * same way as savedInstanceState in ActivityCreated.
         */
        private final Bundle outState;

        public ActivitySaveInstanceState(Activity activity, Bundle outState) {
            super(null);
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            this.activity = activity;
            this.outState = outState;
        }

        @Override
        public boolean equals(Object obj) {
            return this != obj ? obj instanceof ActivitySaveInstanceState && Intrinsics.areEqual(this.activity,
                    ((ActivitySaveInstanceState) obj).activity) && Intrinsics.areEqual(this.outState,
                    ((ActivitySaveInstanceState) obj).outState) : true;
        }

        @Override
        public int hashCode() {
            // Same two-field fold as ActivityCreated: the activity hash times 31, plus the
            // bundle's hash or 0.
            return ((this.activity != null ? this.activity.hashCode() : 0) * 31)
                    + (this.outState != null ? this.outState.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "OnActivitySaveInstanceState(activity=" + this.activity + ", outState=" + this.outState + ")";
        }
    }

    public static final class ActivityDestroyed extends ActivityLifecycleEvent {

        private final Activity activity;

        public ActivityDestroyed(Activity activity) {
            super(null);
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            this.activity = activity;
        }


        @Override
        public boolean equals(Object obj) {
            // Equal only to another ActivityDestroyed whose activity matches by equals; an event
            // of another subclass for the same activity fails the instanceof check.
            return this != obj ? obj instanceof ActivityDestroyed && Intrinsics.areEqual(this.activity, ((ActivityDestroyed) obj).activity) : true;
        }

        @Override
        public int hashCode() {
            return this.activity != null ? this.activity.hashCode() : 0;
        }

        @Override
        public String toString() {
            // Like the other subclasses, this prints the activity through its own toString.
            return "OnActivityDestroyed(activity=" + this.activity + ")";
        }
    }
}
