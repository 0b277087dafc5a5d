/*
 * Value object for one analytics event: a name, a routing preference and string properties. Every
 * constructor funnels into the three-argument one. That constructor null-checks its inputs, stores
 * the map as given and caches whether any property is present. The shorter constructors default
 * the preference and build the map from key/value pairs. Equality, hashing and toString cover the
 * three stored fields, so two events with the same name, preference and map contents are
 * interchangeable.
 */
package com.prilelin.analytics.event;

import java.util.Arrays;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEvent {

    /**
     * Routing tag that AnalyticsDispatcher matches against each client's getProviders() set.
     */
    public enum TrackingPreference {
        All, Mixpanel, AppsFlyer
    }

    private final String name;
    private final TrackingPreference trackingPreference;
    private final Map<String, String> properties;
    /**
     * Set once from the map at construction, so it reflects the map's size at that moment.
     */
    private final boolean hasProperties;

    public final String getName() {
        return this.name;
    }

    public final TrackingPreference getTrackingPreference() {
        return this.trackingPreference;
    }

    public final Map<String, String> getProperties() {
        return this.properties;
    }

    public AnalyticsEvent(String name) {
        this(name, TrackingPreference.Mixpanel, MapsKt.emptyMap());
    }

    public AnalyticsEvent(String name, TrackingPreference trackingPreference) {
        this(name, trackingPreference, MapsKt.emptyMap());
    }

    public AnalyticsEvent(String name, Pair<String, String>... properties) {
        // Pairs become a map in which a later duplicate key overrides an earlier one, so ("a","1")
        // then ("a","2") gives {a=2}; zero pairs give an empty map and hasProperties() is false.
        this(name, TrackingPreference.Mixpanel, MapsKt.mapOf(Arrays.copyOf(properties, properties.length)));
    }

    public AnalyticsEvent(String name, TrackingPreference trackingPreference, Pair<String, String>... properties) {
        this(name, trackingPreference, MapsKt.mapOf(Arrays.copyOf(properties, properties.length)));
    }

    public AnalyticsEvent(String name, TrackingPreference trackingPreference, Map<String, String> properties) {
        super();
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(trackingPreference, "trackingPreference");
        Intrinsics.checkParameterIsNotNull(properties, "properties");
        this.name = name;
        this.trackingPreference = trackingPreference;
        this.properties = properties;
        this.hasProperties = !this.properties.isEmpty();
    }

    public final boolean hasProperties() {
        return this.hasProperties;
    }

    // Each set bit in mask keeps the current value of the matching argument.
    public static AnalyticsEvent copy$default(
            AnalyticsEvent analyticsEvent, String name, TrackingPreference
            trackingPreference, Map map, int mask, Object marker) {
        // Example: mask 5 sets bits 1 and 4, so name and properties come from analyticsEvent while
        // trackingPreference is the argument passed in.
        if ((mask & 1) != 0) {
            name = analyticsEvent.name;
        }
        if ((mask & 2) != 0) {
            trackingPreference = analyticsEvent.trackingPreference;
        }
        if ((mask & 4) != 0) {
            map = analyticsEvent.properties;
        }
        return analyticsEvent.copy(name, trackingPreference, map);
    }

    /**
     * Builds a new event rather than changing this one; the constructor runs the same null checks
     * again.
     */
    public final AnalyticsEvent copy(String name, TrackingPreference trackingPreference, Map<String, String> properties) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(trackingPreference, "trackingPreference");
        Intrinsics.checkParameterIsNotNull(properties, "properties");
        return new AnalyticsEvent(name, trackingPreference, properties);
    }

    @Override
    public String toString() {
        return "AnalyticsEvent(name=" + this.name + ", trackingPreference=" + this.trackingPreference + ", properties=" + this.properties + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31: (h(name) * 31 + h(pref)) * 31 + h(map);
        // hasProperties is left out because it follows from the map.
        return (((this.name != null ? this.name.hashCode() : 0) * 31 +
                (this.trackingPreference != null ? this.trackingPreference.hashCode() : 0)) * 31)
                + (this.properties != null ? this.properties.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        return this != obj ? obj instanceof AnalyticsEvent && Intrinsics.areEqual(this.name, ((AnalyticsEvent) obj).name) && Intrinsics.areEqual(
                this.trackingPreference, ((AnalyticsEvent) obj).trackingPreference) && Intrinsics
                .areEqual(this.properties, ((AnalyticsEvent) obj).properties) : true;
    }
}
