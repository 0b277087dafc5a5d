/*
 * Callback receiving a Branch referral listener and the deep-link Uri once resolved.
 */
package com.prilelin.analytics.deeplink;

import android.net.Uri;

import io.branch.referral.Branch;

public interface DeepLinkCallback {

    void onLinkResolved(Branch.BranchReferralInitListener branchLinkProperties, Uri deepLinkUri);
}
