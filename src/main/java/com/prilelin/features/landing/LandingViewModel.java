/*
 * Contract for the landing screen's view model: resolve deep-link intents, fetch the configuration
 * and load the current user, each as an Rx source. loadMe is a Maybe, so it may complete without a
 * user.
 */
package com.prilelin.features.landing;

import android.content.Context;
import android.content.Intent;

import com.prilelin.api.models.Configuration;
import com.prilelin.api.models.User;
import com.prilelin.common.viewmodel.ViewModelDisposable;

import io.reactivex.Maybe;
import io.reactivex.Single;

public interface LandingViewModel extends ViewModelDisposable {

    Single<Intent[]> getDeepLinkIntents(Context context, Intent intent);

    Single<Configuration> getConfiguration();

    Maybe<User> loadMe();
}
