/*
 * Contract for routing PrequalNavigationEvent values to a navigator function, which can be
 * attached or replaced through setNavigator.
 */
package com.prilelin.features.prequal.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PrequalNavigationEventManager {
    Function1<PrequalNavigationEvent, Unit> getNavigator();

    void navigate(PrequalNavigationEvent prequalNavigationEvent);

    void setNavigator(Function1<? super PrequalNavigationEvent, Unit> navigator);
}
