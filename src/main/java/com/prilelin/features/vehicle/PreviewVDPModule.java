/*
 * Builds the preview screen's view model by passing the string, play-services and session
 * dependencies straight to a new PreviewVDPFragmentViewModel.
 */
package com.prilelin.features.vehicle;

import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.common.util.GooglePlayServicesClient;
import com.prilelin.repos.me.SessionRepository;

public class PreviewVDPModule {

    static PreviewVDPViewModel provideViewModel(StringProvider stringProvider, GooglePlayServicesClient googlePlayServicesClient, SessionRepository meRepo) {
        return new PreviewVDPFragmentViewModel(stringProvider, googlePlayServicesClient, meRepo);
    }
}
