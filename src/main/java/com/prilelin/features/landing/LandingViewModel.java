package com.prilelin.features.landing;

import android.content.Context;
import android.content.Intent;

import com.prilelin.api.models.Configuration;
import com.prilelin.api.models.User;
import com.prilelin.common.viewmodel.ViewModelDisposable;

import io.reactivex.i_2;
import io.reactivex.x;

/**
 * The activity only ever sees these three calls, plus those of ViewModelDisposable.
 */
public interface LandingViewModel extends ViewModelDisposable {

    x<Intent[]> getDeepLinkIntents(Context context, Intent intent);

    x<Configuration> getConfiguration();

    i_2<User> loadMe();
}
