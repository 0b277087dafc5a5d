/*
 * Shows a preview of a listing draft and publishes it through the view model when the post action
 * is clicked. onCreate takes the draft from saved state or the launching intent and adds the
 * preview fragment once. onResume subscribes to the view model's four streams, bound to the
 * lifecycle. The update stream stores the saved listing and writes its id into the draft, the
 * publish event then opens that listing's vehicle page, overlay events drive the loading overlay,
 * and errors go to the base handler or a fraud dialog.
 */
package com.prilelin.features.posting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.models.Listing;
import com.prilelin.api.models.ListingDraft;
import com.prilelin.base.BaseRxActivity;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.main.MainActivity;
import com.prilelin.features.vehicle.PreviewVDPFragment;
import com.prilelin.features.vehicle.VehicleActivity;
import com.prilelin.singletons.ConfigurationClient;
import com.prilelin.util.StatusMessage;
import com.prilelin.widgets.LoadingOverlay;

import rx.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class PostListingActivity extends BaseRxActivity implements PostListingClickListener {

    /**
     * The same key serves the launching intent's extra and the saved state, so onCreate reads
     * either bundle the same way.
     */
    private static final String KEY_LISTING_DRAFT = "key_listing_draft";

    private ListingDraft listingDraft;
    private SpannableString craigslistSpan;
    /**
     * Set by showError and cleared by postAd; while true, back press goes through even with the
     * overlay showing.
     */
    private boolean errorOccurred = false;
    private MaterialDialog fraudDialog;
    private Listing listing;
    /**
     * Listing whose vehicle page was last opened; compared by identity, so a replayed publish
     * event for the same listing object opens nothing.
     */
    private Listing openedListing;
    /**
     * Last error and overlay event delivered; the stream filters compare by identity, so only the
     * object already handled is skipped, not an equal new one.
     */
    private Throwable shownError;
    private StatusMessage shownOverlayEvent;
    /**
     * True when the draft had no id before the latest listing update, i.e. a first publish; passed
     * on to the vehicle page.
     */
    private boolean showCongrats = false;

    @Inject ConfigurationClient configurationClient;
    @Inject AnalyticsTracker analyticsHub;
    @Inject Logger breadcrumber;

    @Inject PostListingViewModel viewModel;

    public static Intent createIntent(Context context, ListingDraft listingDraft) {
        Intent intent = new Intent(context, PostListingActivity.class);
        intent.putExtra(KEY_LISTING_DRAFT, listingDraft);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_toolbar);
        inject();

        // Saved state wins, so a draft that gained an id survives recreation; on first creation
        // the extras from createIntent are used.
        Bundle bundle = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;

        listingDraft = bundle.getParcelable(KEY_LISTING_DRAFT);

        initSpan();
        initFragment(listingDraft);
    }

    @Override
    protected void onResume() {
        super.onResume();

        viewModel.listingUpdate()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(listing -> {
                    // Checked before the draft takes the listing's id: a draft without an id gives
                    // true, and after withId the same check on a later update gives false.
                    showCongrats = listingDraft.getId() == null;
                    this.listing = listing;
                    listingDraft = listingDraft.withId(listing.getId());
                }, (e) -> logError(e, breadcrumber));

        // Bound to the lifecycle like the other streams (one kept past onPause stayed beside the
        // next resume's and opened the car's page again); the subject keeps the published event,
        // so one that came while paused comes on the resume, after the listing it needs.
        viewModel.listingPublished()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPostResponse, e -> logError(e, breadcrumber));

        // Like the error below, an overlay event already shown is not replayed on a resume, which
        // would turn a shown failure back into the wait text.
        viewModel.loadingOverlayEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(message -> message != shownOverlayEvent)
                .compose(bindToLifecycle())
                .subscribe(message -> {
                    shownOverlayEvent = message;
                    onOverlayEvent(message);
                }, (e) -> logError(e, breadcrumber));

        viewModel.errors()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(e -> e != shownError)
                .compose(bindToLifecycle())
                .subscribe(e -> {
                    shownError = e;
                    showError(e, breadcrumber);
                }, e -> logError(e, breadcrumber));
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(KEY_LISTING_DRAFT, listingDraft);
    }

    @Override
    public void onPostListingClicked() {
        analyticsHub.track(PostingAnalyticsEvents.previewPostAdClicked);
        analyticsHub.track(PostingAnalyticsEvents.postForSale);
        postAd();
    }

    @Override
    protected void initProgressDialog(LoadingOverlay.OnCloseListener mCloseListener) {
        // Overlay with its close button disabled, added over the activity's content view so it
        // covers the preview.
        loadingOverlay = new LoadingOverlay.Builder(this)
                .setHeadlineVisibility(View.VISIBLE)
                .setCloseButtonEnabled(false)
                .setCloseListener(mCloseListener)
                .build();
        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        contentView.addView(loadingOverlay);
    }

    @Override
    public void onBackPressed() {
        // back is blocked while the progress overlay is showing, unless an error occurred
        if (!isShowingProgressDialog() || errorOccurred) {
            super.onBackPressed();
        }
    }

    private void inject() {
        ComponentManager.getInstance().appComponent()
                .plus(new PostListingModule())
                .inject(this);
    }

    private void initFragment(ListingDraft listing) {
        // After recreation the fragment manager still holds the tagged fragment, so a new preview
        // is only added when none is found.
        PreviewVDPFragment previewFragment = (PreviewVDPFragment) getSupportFragmentManager()
                .findFragmentByTag(PreviewVDPFragment.TAG);
        if (previewFragment == null) {
            previewFragment = PreviewVDPFragment.newInstance(listing);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, previewFragment, PreviewVDPFragment.TAG)
                    .commit();
        }
    }

    private void postAd() {
        errorOccurred = false;
        viewModel.publishListing(listingDraft);
    }

    private void onOverlayEvent(StatusMessage message) {
        // Show and ShowSuccess open the overlay and then set its headline, ChangeHeadline and
        // ChangeText update one line, and any other type dismisses it.
        switch (message.type) {
            case Show:
                showProgressDialog(message.text);
                loadingOverlay.setHeadlineText(message.headline);
                break;
            case ShowSuccess:
                showProgressDialogResult(message.text, true);
                loadingOverlay.setHeadlineText(message.headline);
                break;
            case ChangeHeadline:
                loadingOverlay.setHeadlineText(message.headline);
                break;
            case ChangeText:
                loadingOverlay.setText(message.text);
                break;
            default:
                dismissProgressDialog();
                break;
        }
    }

    private void initSpan() {
        String craigslistText = getString(R.string.share_on_craigslist_content);
        craigslistSpan = new SpannableString(craigslistText);

        // The span opens the terms page in a viewer and drops the underline, keeping the rest of
        // the default link styling.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.craigslist.org/about/terms.of.use"));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        String termsOfUseString = getString(R.string.craiglsist_terms_of_use);
        // The content must contain the terms string: for content "Agree to Terms of Use" and terms
        // "Terms of Use", start is 9 and end 21; if absent, start is -1 and setSpan rejects the
        // range.
        final int start = craigslistText.indexOf(termsOfUseString);
        final int end = start + termsOfUseString.length();
        craigslistSpan.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void onPostResponse(Void response) {
        // The listing comes from the update stream, which the view model feeds before the publish
        // event; a publish event with no listing stored throws.
        if (listing == null) {
            throw new IllegalArgumentException(
                    "Post listing response does not contain a listing object.");
        }
        if (listing == openedListing) {
            return;
        }
        openedListing = listing;

        // After 300 ms the vehicle page opens with the listing id and congrats flag; the runnable
        // reads listing and showCongrats when it runs, not when posted.
        new Handler().postDelayed(() -> startActivity(VehicleActivity.createIntent(PostListingActivity.this, null, null, null, null, null, listing.getId(), true, true, false, showCongrats)), 300);
    }

    @Override
    public void showError(Throwable e, Logger breadcrumber) {
        // Only an error whose message contains "fraud" takes the dialog branch; null errors and
        // those without a message go to the base handler.
        if (e == null || e.getMessage() == null || !e.getMessage().contains("fraud")) {
            super.showError(e, breadcrumber);
        } else {
            dismissProgressDialog();
            // One dialog is built and reused; it cannot be cancelled, and its dismissal opens the
            // main screen and finishes this activity.
            if (fraudDialog == null) {
                fraudDialog = new MaterialDialog.Builder(this)
                        .title(R.string.fraud_title)
                        .content(R.string.fraud_content)
                        .positiveText(R.string.ok)
                        .cancelable(false)
                        .dismissListener((DialogInterface.OnDismissListener) dialog -> {
                            startActivity(MainActivity.createIntent(PostListingActivity.this));
                            finish();
                        })
                        .show();
            } else if (!fraudDialog.isShowing()) {
                fraudDialog.show();
            }
        }
        // Set in both branches, so back works once any error is shown.
        errorOccurred = true;
    }

}
