/*
 * Shows the support screen: it inflates a fixed layout, sets the host activity's title, and turns
 * each of four taps into an analytics event followed by navigation. Three taps open a web address
 * through an ACTION_VIEW intent. One address comes from configuration and two are fixed. The
 * fourth tap swaps ContactFragment in on the back stack. Both injected fields must be filled
 * before any tap, since the handlers read them.
 */
package com.prilelin.features.support;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.prilelin.R;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.base.BaseRxFragment;
import com.prilelin.features.account.overview.presentation.AccountOverviewAnalyticsEvents;
import com.prilelin.singletons.ConfigurationClient;

import javax.inject.Inject;

public class SupportFragment extends BaseRxFragment implements LifecycleTarget {
    public static final String TAG = SupportFragment.class.getSimpleName();

    /**
     * Package-private so SupportFragment_MembersInjector can assign it directly; it supplies the
     * FAQ address at tap time.
     */
    @Inject
    ConfigurationClient configurationClient;

    @Inject
    AnalyticsTracker analyticsHub;

    /**
     * Takes no arguments and sets none, so the fragment carries no argument bundle.
     */
    public static SupportFragment newInstance() {
        return new SupportFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // the container only supplies layout parameters.
        return inflater.inflate(R.layout.fragment_support, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Changes the host activity's title rather than anything in this fragment's view, so the
        // title can outlast this fragment.
        getActivity().setTitle(getString(R.string.support_label));
    }

    @OnClick(R.id.faq)
    void onFAQsClicked() {
        // The event is tracked before the page opens, so it is recorded even when no app can show
        // the address.
        analyticsHub.track(AccountOverviewAnalyticsEvents.faqClicked);
        openWebPage(configurationClient.support().getFaqUrl());
    }

    @OnClick(R.id.contact)
    void onContactClicked() {
        analyticsHub.track(AccountOverviewAnalyticsEvents.contactSupportClicked);
        navigateToContact();
    }

    @OnClick(R.id.terms)
    void onTermsClicked() {
        analyticsHub.track(AccountOverviewAnalyticsEvents.tosFromSupportClicked);
        // Unlike the FAQ address, the terms and privacy addresses are fixed here instead of being
        // read from configurationClient.
        openWebPage("https://www.carmarket.example/terms-of-service");
    }

    @OnClick(R.id.privacy)
    void onPrivacyClicked() {
        analyticsHub.track(AccountOverviewAnalyticsEvents.privacyPolicyFromSupportClicked);
        openWebPage("https://www.carmarket.example/privacy-policy");
    }

    private void openWebPage(String url) {
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        // Without this check, startActivity throws ActivityNotFoundException when no installed app
        // handles the intent; with it, the tap just does nothing.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    private void navigateToContact() {
        ContactFragment fragment = ContactFragment.newInstance();
        // Replaces whatever is in fragment_container. The four animations are for enter, exit,
        // pop-enter and pop-exit. addToBackStack(null) lets Back bring this screen back.
        getFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_right)
                .replace(R.id.fragment_container, fragment, ContactFragment.TAG)
                .addToBackStack(null)
                .commit();
    }
}
