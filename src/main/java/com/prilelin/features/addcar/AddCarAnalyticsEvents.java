/*
 * Builds analytics events for the add-car flow from a snap request, tagging each event with how
 * the vehicle was looked up. The three public builders differ only in event name. All three take
 * their property map from infoForSnapEvent and use the same tracking preference.
 */
package com.prilelin.features.addcar;

import com.prilelin.analytics.event.AnalyticsEvent;
import com.prilelin.blinkersnap.SnapRequest;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton reached through INSTANCE, since the constructor is private.
 */
public final class AddCarAnalyticsEvents {
    public static final AddCarAnalyticsEvents INSTANCE = new AddCarAnalyticsEvents();

    private AddCarAnalyticsEvents() {
    }

    public final AnalyticsEvent addCar(SnapRequest snapEvent) {
        Intrinsics.checkParameterIsNotNull(snapEvent, "snapEvent");
        return new AnalyticsEvent("Add car", AnalyticsEvent.TrackingPreference.Mixpanel, infoForSnapEvent(snapEvent));
    }

    public final AnalyticsEvent addCarSuccess(SnapRequest snapEvent) {
        Intrinsics.checkParameterIsNotNull(snapEvent, "snapEvent");
        return new AnalyticsEvent("Vehicle found", AnalyticsEvent.TrackingPreference.Mixpanel, infoForSnapEvent(snapEvent));
    }

    public final AnalyticsEvent addCarFailure(SnapRequest snapEvent) {
        Intrinsics.checkParameterIsNotNull(snapEvent, "snapEvent");
        return new AnalyticsEvent("Vehicle not found", AnalyticsEvent.TrackingPreference.Mixpanel, infoForSnapEvent(snapEvent));
    }

    /**
     * Chooses properties by request subtype. A photo command yields only Method=Photo. A plate
     * query adds Plate and State, and a VIN query adds Vin. Any other subtype yields an empty map,
     * so the event then carries no properties.
     */
    private final Map<String, String> infoForSnapEvent(SnapRequest snapEvent) {
        Map properties;
        if (snapEvent instanceof SnapRequest.SnapCommand) {
            properties = MapsKt.mapOf(TuplesKt.to("Method", "Photo"));
        } else if (snapEvent instanceof SnapRequest.OnPlateStateQuery) {
            properties = MapsKt.mapOf(TuplesKt.to("Method", "Plate"), TuplesKt.to("Plate", ((SnapRequest.OnPlateStateQuery) snapEvent).getPlate()), TuplesKt.to("State", ((SnapRequest.OnPlateStateQuery) snapEvent).getState()));
        } else {
            properties = (Map) (snapEvent instanceof SnapRequest.VinQuery ? MapsKt.mapOf(TuplesKt.to("Method", "Vin"), TuplesKt.to("Vin", ((SnapRequest.VinQuery) snapEvent).getVin())) : MapsKt.emptyMap());
        }
        return properties;
    }
}
