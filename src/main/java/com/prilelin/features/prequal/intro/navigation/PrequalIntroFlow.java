/*
 * Contract for the intro step: start triggers it and returns the result stream, and setResult
 * pushes one result into that stream.
 */
package com.prilelin.features.prequal.intro.navigation;

import com.prilelin.features.prequal.navigation.PrequalNavigationEvent;

import io.reactivex.Observable;

public interface PrequalIntroFlow {
    Observable<PrequalIntroResult> start(PrequalNavigationEvent.NavigationType navigationType);

    void setResult(PrequalIntroResult result);
}
