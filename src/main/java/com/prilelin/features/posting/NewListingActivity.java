/*
 * Drives the multi-page flow for posting a vehicle listing. One fragment per step is swapped into
 * a single container, and the next button advances only when the fragment on screen reports itself
 * complete. The activity owns the ListingDraft and hands it to fragments through get and set;
 * every set writes the draft back to ListingDraftRepo unless the user has chosen to discard
 * changes. On first launch it takes the draft from the intent, looks for a stored draft for the
 * same vehicle and then opens the photos page. After recreation it restores the step, draft and
 * loaded flag from saved state. Back presses and the menu go through exit, discard or delete
 * dialogs.
 */
package com.prilelin.features.posting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationManagerCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.R;
import com.prilelin.analytics.AnalyticsEvents;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.ListingDraft;
import com.prilelin.base.BaseRxActivity;
import com.prilelin.features.vehicle.listing.ListingAnalyticsEvents;
import com.prilelin.repos.listing.ListingDraftRepo;
import com.prilelin.ui.widgets.button.BaseCtaButton;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;
import javax.inject.Inject;

public class NewListingActivity extends BaseRxActivity
        implements LifecycleTarget, NewListingFragment.ListingDraftManager, HasSupportFragmentInjector {

    /**
     * These keys are shared by the intent extra and the saved-instance bundle; KEY_LISTING_DRAFT
     * is used in both.
     */
    private static final String KEY_CURRENT_STEP = "key_current_step";
    private static final String KEY_LISTING_DRAFT = "key_listing_draft";
    private static final String KEY_IS_LOADED_DRAFT = "key_is_loaded_draft";

    @Inject DispatchingAndroidInjector<Fragment> supportFragmentInjector;
    @Inject ListingDraftRepo listingDraftRepo;
    @Inject AnalyticsTracker analyticsHub;
    @Inject Logger breadcrumber;

    @BindView(R.id.button_next) BaseCtaButton buttonNext;
    @BindView(R.id.text_current_step) TextView textCurrentStep;

    /**
     * The page on screen. It changes through updateStepView, except for the restore in onCreate,
     * which is followed at once by a call to it.
     */
    private PostingStep currentStep = PostingStep.Photos;
    /**
     * Set when a stored draft for this vehicle was found. It decides which dialog back shows and
     * whether the delete menu item asks first.
     */
    private boolean isLoadedDraft = false;
    private ListingDraft listingDraft;

    // Cleared when the draft is discarded, so that later updates are no longer persisted.
    private boolean saveProgress = true;

    /**
     * The draft must be non-null and carry a vehicle, because a fresh launch reads its vehicle id
     * to look up a stored draft.
     */
    public static Intent createIntent(Context context, @NonNull ListingDraft listingDraft) {
        Intent intent = new Intent(context, NewListingActivity.class);
        intent.putExtra(KEY_LISTING_DRAFT, listingDraft);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_listing);

        // Only a fresh launch takes the draft from the intent; after recreation the bundle copy is
        // used, because it carries every draft passed to set since launch.
        if (savedInstanceState == null) {
            listingDraft = getIntent().getParcelableExtra(KEY_LISTING_DRAFT);
        } else {
            currentStep = (PostingStep) savedInstanceState.getSerializable(KEY_CURRENT_STEP);
            // Restoring the step through updateStepView refreshes the indicator and button label.
            // The fragments themselves are restored by the FragmentManager, so no navigation
            // happens here.
            updateStepView(currentStep);
            listingDraft = savedInstanceState.getParcelable(KEY_LISTING_DRAFT);
            isLoadedDraft = savedInstanceState.getBoolean(KEY_IS_LOADED_DRAFT, false);
        }

        // The repo lookup runs once per launch; on recreation the restored fragments already show
        // the right page.
        if (savedInstanceState == null) {
            loadSavedListing();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_CURRENT_STEP, currentStep);
        outState.putParcelable(KEY_LISTING_DRAFT, listingDraft);
        outState.putBoolean(KEY_IS_LOADED_DRAFT, isLoadedDraft);
    }

    @OnClick(R.id.button_next)
    void onNextClicked() {
        analyticsHub.track(PostingAnalyticsEvents.postAdNextClicked);

        boolean shouldDismissKeyboard = false;
        // Dispatches on the step after the current one, so each navigate method first checks the
        // fragment now on screen. The keyboard is hidden only when a navigate method reports the
        // current page complete; the Photos, TestDriveLocation and AskingPrice branches never
        // request it.
        switch (currentStep.getNextStep()) {
            case Photos:
                navigateToPhotos();
                break;
            case Details:
                shouldDismissKeyboard = navigateToAdjustDetails();
                break;
            case Description:
                shouldDismissKeyboard = navigateToDescription();
                break;
            case TestDriveLocation:
                navigateToTestDrive();
                break;
            case AskingPrice:
                navigateToSetPrice();
                break;
            case Preview:
                // Records whether notifications are enabled every time the next step is Preview,
                // before the completeness check and whether or not the preview opens.
                trackPushNotificationStatus();
                shouldDismissKeyboard = navigateToPreview();
                break;
            default:
                break;
        }
        if (shouldDismissKeyboard) {
            dismissKeyboard();
        }
    }

    private void trackPushNotificationStatus() {
        boolean isEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        analyticsHub.track(AnalyticsEvents.pushNotificationAccess(isEnabled));
    }

    @Override
    public void onBackPressed() {
        analyticsHub.track(PostingAnalyticsEvents.postAdBackClicked);
        dismissKeyboard();
        // On the first page, a dialog is shown only while the next button is enabled. With the
        // button disabled, or on a later page, the default handling runs: it pops the fragment
        // back stack or, on the photos page (which is never added to the stack), finishes the
        // activity.
        if (currentStep.isFirstStep() && buttonNext.isEnabled()) {
            if (isLoadedDraft) {
                confirmDelete();
            } else {
                confirmExit();
            }
        } else {
            super.onBackPressed();

            // This must run after the pop so the step moves back one page to match the fragment
            // now shown. On the first page the step is left alone because the activity is
            // finishing.
            if (!currentStep.isFirstStep()) {
                updateStepView(currentStep.getPreviousStep());
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_listing, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        dismissKeyboard();

        // Delete skips the dialog when the draft was not loaded from storage. Save simply
        // finishes, because set has already written each change to the repo, and returns true. The
        // delete branch instead falls through to the superclass result.
        switch (item.getItemId()) {
            case R.id.delete:
                analyticsHub.track(PostingAnalyticsEvents.postAdMenuDeleteClicked);
                if (isLoadedDraft) {
                    confirmDelete();
                } else {
                    deleteAdAndFinish();
                }
                break;

            case R.id.save:
                analyticsHub.track(PostingAnalyticsEvents.postAdMenuSaveClicked);
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public ListingDraft get() {
        return listingDraft;
    }

    /**
     * Fragments call this with their edited draft; the save inside blocks until the repo emits.
     */
    @Override
    public void set(ListingDraft listingDraft) {
        Timber.w("Setting updated listingDraft");
        this.listingDraft = listingDraft;
        saveProgress();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    // region Navigation

    private void navigateToPhotos() {
        // Creates the photos fragment only when none is present and adds it without a back stack
        // entry, so pressing back on this page cannot pop it.
        NewListingFragment photosFragment = (NewListingFragment) getSupportFragmentManager()
                .findFragmentByTag("PhotosFragment");

        if (photosFragment == null) {
            photosFragment = NewListingFragment.newInstance(1);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, photosFragment, "PhotosFragment")
                    .commit();
        }

        updateStepView(PostingStep.Photos);
    }

    private boolean navigateToAdjustDetails() {
        // Every forward step follows this pattern. It fetches the current page's fragment by tag
        // and casts it to its concrete class, which requires that fragment to be present. If the
        // page is complete, it reuses the next page's fragment unless that fragment is absent or
        // being removed, replaces the container with it on the back stack and updates the step.
        // The return value repeats the completeness check.
        PhotosFragment photosFragment = (PhotosFragment) getSupportFragmentManager()
                .findFragmentByTag("PhotosFragment");

        if (photosFragment.isCompleted()) {
            analyticsHub.track(ListingAnalyticsEvents.addPhotosComplete);
            NewListingFragment adjustDetailsFragment = (NewListingFragment) getSupportFragmentManager()
                    .findFragmentByTag(AdjustDetailsFragment.TAG);

            // A fragment still found under the tag while it is being removed is not reused; a new
            // instance replaces it.
            if (adjustDetailsFragment == null || adjustDetailsFragment.isRemoving()) {
                adjustDetailsFragment = NewListingFragment.newInstance(2);
            }

            getFragmentTransaction()
                    .replace(R.id.fragment_container, adjustDetailsFragment, AdjustDetailsFragment.TAG)
                    .addToBackStack(null)
                    .commit();

            updateStepView(PostingStep.Details);
        }

        return photosFragment.isCompleted();
    }

    private boolean navigateToDescription() {
        AdjustDetailsFragment adjustDetailsFragment = (AdjustDetailsFragment) getSupportFragmentManager()
                .findFragmentByTag(AdjustDetailsFragment.TAG);

        if (adjustDetailsFragment.isCompleted()) {
            NewListingFragment descriptionFragment = (NewListingFragment) getSupportFragmentManager()
                    .findFragmentByTag(DescriptionFragment.TAG);

            if (descriptionFragment == null || descriptionFragment.isRemoving()) {
                descriptionFragment = NewListingFragment.newInstance(3);
            }

            getFragmentTransaction()
                    .replace(R.id.fragment_container, descriptionFragment, DescriptionFragment.TAG)
                    .addToBackStack(null)
                    .commit();
            updateStepView(PostingStep.Description);
        }

        return adjustDetailsFragment.isCompleted();
    }

    /**
     * Same pattern as navigateToAdjustDetails, but onNextClicked ignores the returned value, so
     * the keyboard is left as it is.
     */
    private boolean navigateToTestDrive() {
        DescriptionFragment descriptionFragment = (DescriptionFragment) getSupportFragmentManager()
                .findFragmentByTag(DescriptionFragment.TAG);

        if (descriptionFragment.isCompleted()) {
            NewListingFragment testDriveFragment = (NewListingFragment) getSupportFragmentManager()
                    .findFragmentByTag("TestDriveFragment");

            if (testDriveFragment == null || testDriveFragment.isRemoving()) {
                testDriveFragment = NewListingFragment.newInstance(4);
            }

            getFragmentTransaction()
                    .replace(R.id.fragment_container, testDriveFragment, "TestDriveFragment")
                    .addToBackStack(null)
                    .commit();
            updateStepView(PostingStep.TestDriveLocation);
        }

        return descriptionFragment.isCompleted();
    }

    /**
     * Same pattern again; onNextClicked also discards this result.
     */
    private boolean navigateToSetPrice() {
        TestDriveFragment testDriveFragment = (TestDriveFragment) getSupportFragmentManager()
                .findFragmentByTag("TestDriveFragment");

        if (testDriveFragment.isCompleted()) {
            NewListingFragment askingPriceFragment = (NewListingFragment) getSupportFragmentManager()
                    .findFragmentByTag(AskingPriceFragment.TAG);

            if (askingPriceFragment == null || askingPriceFragment.isRemoving()) {
                askingPriceFragment = NewListingFragment.newInstance(5);
            }

            getFragmentTransaction()
                    .replace(R.id.fragment_container, askingPriceFragment, AskingPriceFragment.TAG)
                    .addToBackStack(null)
                    .commit();
            updateStepView(PostingStep.AskingPrice);
        }

        return testDriveFragment.isCompleted();
    }

    private boolean navigateToPreview() {
        Timber.d("navigateToPreview()");
        AskingPriceFragment askingPriceFragment = (AskingPriceFragment) getSupportFragmentManager()
                .findFragmentByTag(AskingPriceFragment.TAG);

        // The preview opens as a separate activity with the current draft. No fragment is added
        // and currentStep is not changed.
        if (askingPriceFragment.isCompleted()) {
            startActivity(PostListingActivity.createIntent(this, listingDraft));
        }

        return askingPriceFragment.isCompleted();
    }

    /**
     * Returns an uncommitted transaction whose enter and exit animations slide one way and whose
     * pop animations slide the other way. The lint check is silenced because each caller commits
     * the transaction itself.
     */
    @SuppressLint("CommitTransaction")
    private FragmentTransaction getFragmentTransaction() {
        return getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left,
                        R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * The indicator shows the step's ordinal plus one, so the first enum constant displays as 1.
     * Only AskingPrice relabels the button with the preview title; every other step shows the
     * plain ok label.
     */
    private void updateStepView(PostingStep currentStep) {
        this.currentStep = currentStep;
        textCurrentStep.setText(getString(R.string.new_listing_page_indicator, currentStep.ordinal() + 1));

        if (currentStep == PostingStep.AskingPrice) {
            buttonNext.setText(getString(R.string.new_listing_preview_title));
        } else {
            buttonNext.setText(getString(R.string.ok));
        }
    }

    // endregion

    private void loadSavedListing() {
        // Looks up a stored draft by the intent draft's vehicle id on an IO thread and handles the
        // result on the main thread. defaultIfEmpty(null) turns an empty result into a null item,
        // so the success branch still runs; a found draft replaces the intent draft and marks it
        // as loaded. Whether the draft is found, absent or the lookup fails, the photos page is
        // opened, since onCreate does not open it.
        listingDraftRepo.getDraft(listingDraft.getVehicle().getId())
                .defaultIfEmpty(null)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listingDraft -> {
                    if (listingDraft != null) {
                        isLoadedDraft = true;
                        this.listingDraft = listingDraft;
                    }

                    navigateToPhotos(); // have to explicitly open the first page in both cases
                },
                        e -> {
                            showErrorWithToast(e, breadcrumber);
                            navigateToPhotos();
                        });
    }

    /**
     * Shown for a draft that was not loaded from storage: exit finishes and keeps what set has
     * already saved, while the other button deletes the draft.
     */
    private void confirmExit() {
        new MaterialDialog.Builder(this)
                .title(R.string.exit_or_delete_title)
                .content(R.string.exit_or_delete_text)
                .positiveText(R.string.exit)
                .onPositive((dialog, which) -> finish())
                .negativeText(R.string.delete_draft)
                .onNegative((dialog, which) -> deleteAdAndFinish())
                .show();
    }

    /**
     * Shown for a loaded draft: discard finishes with saving switched off, so no further set calls
     * are written; delete removes the stored draft.
     */
    private void confirmDelete() {
        new MaterialDialog.Builder(this)
                .title(R.string.discard_or_delete_title)
                .content(R.string.discard_or_delete_content)
                .positiveText(R.string.discard_changes)
                .onPositive((dialog, which) -> finishWithoutSaving())
                .negativeText(R.string.delete_draft)
                .onNegative((dialog, which) -> deleteAdAndFinish())
                .show();
    }

    private void finishWithoutSaving() {
        // The flag is cleared before finish, so any set call that arrives afterwards is not
        // persisted.
        saveProgress = false;
        finish();
    }

    private void saveProgress() {
        Timber.w("Saving progress");
        if (saveProgress) {
            // toBlocking().first() waits on the calling thread for the first emission and throws
            // if the save fails or completes without emitting.
            listingDraftRepo.saveDraft(listingDraft).toBlocking().first();
        }
    }

    /**
     * Deletion runs on an IO thread. The activity finishes, with saving off, only after the
     * deletion succeeds; if it fails, a toast is shown and the activity stays open.
     */
    private void deleteAdAndFinish() {
        listingDraftRepo.deleteDraft(listingDraft)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::finishWithoutSaving, e -> showErrorWithToast(e, breadcrumber));
    }
}
