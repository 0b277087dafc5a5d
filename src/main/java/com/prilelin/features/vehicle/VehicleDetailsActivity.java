/*
 * Hosts the screens for one vehicle, which arrives as a Parcelable extra and is kept in the
 * vehicle field. An overview fragment is shown first. Its click callbacks swap in either an
 * attribute list or the posting AdjustDetailsFragment, each on the back stack. Posting fragments
 * read and replace the vehicle through get() and set(), and finish() saves whichever vehicle is
 * held at that moment before the activity actually closes.
 */
package com.prilelin.features.vehicle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.ListingDraft;
import com.prilelin.api.models.Vehicle;
import com.prilelin.api.models.VehicleAttribute;
import com.prilelin.base.BaseRxActivity;
import com.prilelin.features.posting.AdjustDetailsFragment;
import com.prilelin.features.posting.NewListingFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class VehicleDetailsActivity extends BaseRxActivity implements LifecycleTarget,
        NewListingFragment.ListingDraftManager, VehicleDetailsOverviewFragment.VehicleDetailsItemClickListener,
        HasSupportFragmentInjector {

    /**
     * Extra key for both the vehicle passed in by createIntent() and the vehicle handed back in
     * the result intent.
     */
    public static final String KEY_VEHICLE = "key_vehicle";

    @Inject VehicleDetailsViewModel viewModel;
    @Inject Logger breadcrumber;
    @Inject DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    private Vehicle vehicle;

    public static Intent createIntent(Context context, Vehicle vehicle) {
        Intent intent = new Intent(context, VehicleDetailsActivity.class);
        intent.putExtra(KEY_VEHICLE, vehicle);
        return intent;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_details);

        vehicle = getIntent().getParcelableExtra(KEY_VEHICLE);

        initFragment();
        initActionBar();
    }

    /**
     * super.finish() runs only inside the subscriber callbacks, so the screen stays open until
     * updateVehicle emits or errors. observeOn keeps setResult and super.finish on the main
     * thread.
     */
    @Override public void finish() {
        // Save the edited vehicle first; the activity closes whether or not the update succeeds.
        viewModel.updateVehicle(vehicle)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(updatedVehicle -> {
                    Intent intent = new Intent();
                    intent.putExtra(KEY_VEHICLE, vehicle);
                    // Callers get RESULT_OK with the vehicle only when the update succeeds; the
                    // error path sets no result.
                    setResult(Activity.RESULT_OK, intent);
                    super.finish();
                }, throwable -> {
                    super.finish();
                    logError(throwable, breadcrumber);
                });
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        dismissKeyboard();
    }

    private void initFragment() {
        // The tag lookup comes first because a recreated activity has its fragment manager restore
        // the earlier fragment, and adding another would stack a second overview on top.
        VehicleDetailsOverviewFragment fragment = (VehicleDetailsOverviewFragment) getSupportFragmentManager()
                .findFragmentByTag(VehicleDetailsOverviewFragment.TAG);
        if (fragment == null) {
            fragment = VehicleDetailsOverviewFragment.newInstance(vehicle);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, fragment, VehicleDetailsOverviewFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onItemClicked(String title, List<VehicleAttribute> attributes) {
        // addToBackStack lets Back pop this list and return to the overview, playing the second
        // animation pair in reverse.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right,
                        R.anim.slide_out_right)
                .replace(R.id.fragment_container, VehicleDetailsFragment.newInstance(attributes),
                        VehicleDetailsFragment.TAG)
                .addToBackStack(null)
                .commit();

        getSupportActionBar().setTitle(title);
    }

    @Override
    public void onAdjustableDetailsClicked() {
        // A missing active listing id counts as a draft. For example, a null id gives isDraft true
        // and the adjustable_title title, while any id gives the details title.
        boolean isDraft = vehicle.getActiveListingId() == null;

        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right,
                        R.anim.slide_out_right)
                .replace(R.id.fragment_container, AdjustDetailsFragment.newInstance(2,
                        isDraft), AdjustDetailsFragment.TAG)
                .addToBackStack(null)
                .commit();

        getSupportActionBar().setTitle(isDraft ? R.string.adjustable_title : R.string.details);
    }

    /**
     * Builds a new draft from the current vehicle on each call, so readers see edits already
     * stored through set().
     */
    @Override public ListingDraft get() {
        return ListingDraft.fromVehicle(vehicle);
    }

    /**
     * Replaces the held vehicle, which is what finish() later passes to updateVehicle.
     */
    @Override public void set(ListingDraft listingDraft) {
        vehicle = listingDraft.getVehicle();
    }

    /**
     * Fragments hosted here get their dependencies through dagger.android from this field-injected
     * injector.
     */
    @Override public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }
}
