package com.prilelin.analytics.deeplink;

import android.net.Uri;

import io.branch.referral.c_2;

/**
 * Receives the link properties and the URI once a deep link resolves.
 */
public interface DeepLinkCallback {

    void onLinkResolved(c_2.e branchLinkProperties, Uri deepLinkUri);
}
