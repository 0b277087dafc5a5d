/*
 * Hosts the address picker. It reads the launch extras, shows a help dialog (automatically at most
 * on the preference's monthly check, or from the menu) and adds SelectAddressFragment on a fresh
 * start. In each onResume it subscribes to the injected view model's errors and address events,
 * bound to the lifecycle, so the subscriptions are made again every time the screen resumes. A
 * SelectAddress action finishes with RESULT_OK and the chosen id under KEY_SELECTED_ADDRESS_ID. An
 * AddAddress action pushes CreateAddressFragment onto the back stack.
 */
package com.prilelin.features.todos.details.address.select;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.ListingNotification;
import com.prilelin.base.BaseRxActivity;
import com.prilelin.data.prefs.guidanceprefs.AddressGuidanceEventPref;
import com.prilelin.features.todos.details.address.SelectAddressModule;
import com.prilelin.features.todos.details.address.add.CreateAddressFragment;
import com.prilelin.util.EventTimeChecks;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import kotlin.Unit;
import rx.android.schedulers.AndroidSchedulers;

public class SelectAddressActivity extends BaseRxActivity implements LifecycleTarget, HasSupportFragmentInjector {
    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    private static final String KEY_ADD_ADDRESS = "ShouldAddAddress";
    private static final String KEY_METHOD_CALL = "AddressMethodCall";
    public static final String TAG = SelectAddressActivity.class.getSimpleName();
    /**
     * Callers read the chosen address id from the result intent under this key, as set in
     * onAddressSelected.
     */
    public static final String KEY_SELECTED_ADDRESS_ID = "KEY_SELECTED_ADDRESS_ID";
    private static final String KEY_NOTIFICATION_RESPONSE = "key_notification_response";

    @Inject
    AddressGuidanceEventPref addressGuidanceEventPref;
    /**
     * This value comes from the launch intent, not from injection.
     * SelectAddressActivityModule.provideUpdateAddressMethod reads this field and throws if it is
     * null.
     */
    SelectAddressModule.UpdateAddressMethod method;

    @Inject
    SelectAddressViewModel viewModel;
    @Inject
    Logger breadcrumber;


    /**
     * Builds the launch intent that onCreate reads back by the same keys: method as Serializable,
     * notificationResponse as Parcelable. If addAddress is true, the fragment may open the add
     * form by itself when the list comes back empty.
     */
    public static Intent createIntent(Context context, boolean addAddress, ListingNotification notificationResponse, SelectAddressModule.UpdateAddressMethod method) {
        final Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.putExtra(KEY_ADD_ADDRESS, addAddress);
        intent.putExtra(KEY_METHOD_CALL, method);
        intent.putExtra(KEY_NOTIFICATION_RESPONSE, notificationResponse);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        final Intent intent = getIntent();
        boolean addAddress = intent.getBooleanExtra(KEY_ADD_ADDRESS, false);
        ListingNotification notificationResponse = getIntent().getParcelableExtra(KEY_NOTIFICATION_RESPONSE);
        // The extras are read and method is assigned before super.onCreate, so the field is
        // already set if injection happens during that call.
        method = (SelectAddressModule.UpdateAddressMethod) intent.getSerializableExtra(KEY_METHOD_CALL);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_toolbar);

        // The automatic dialog is gated by addressGuidanceEventPref. The non-BuyerPrevious branch
        // of showHelpDialog stamps that preference with the current time.
        EventTimeChecks.runIfMonthPassed(addressGuidanceEventPref, () -> {
            showHelpDialog();
            return Unit.INSTANCE;
        });

        // This runs only on a fresh start, because after recreation the fragment manager restores
        // the fragment. initFragment also checks by tag.
        if (savedInstanceState == null) {
            initFragment(addAddress, notificationResponse, method);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Errors are shown to the user, while a failure of the stream itself is only logged.
        viewModel.getErrors()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(
                e -> showError(e, breadcrumber),
                e -> logError(e, breadcrumber)
            );
        viewModel.getAddressEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(
                    action -> onAddressAction(action),
                    e -> logError(e, breadcrumber)
            );

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.help_dark, menu);
        return true;
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The help item shows the dialog, but the call still falls through to super so the default
        // handling runs.
        if (item.getItemId() == R.id.help) {
            showHelpDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initFragment(boolean addAddress, ListingNotification notificationResponse, SelectAddressModule.UpdateAddressMethod method) {
        // The lookup by tag comes first, so an existing instance is never replaced by a second
        // copy.
        SelectAddressFragment fragment = (SelectAddressFragment) getSupportFragmentManager().findFragmentByTag(SelectAddressFragment.TAG);

        if (fragment == null) {
            SelectAddressFragment newFragment = SelectAddressFragment.newInstance(addAddress, notificationResponse, method);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, newFragment, SelectAddressFragment.TAG)
                    .commit();
        }
    }

    private void openAddAddressFragment() {
        // The transaction is added to the back stack so Back returns to the list. The four
        // animations are enter, exit, pop-enter and pop-exit in that order.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_right)
                .replace(R.id.fragment_container, CreateAddressFragment.newInstance())
                .addToBackStack(CreateAddressFragment.TAG)
                .commit();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    /**
     * Any action other than SelectAddress or AddAddress is ignored.
     */
    private void onAddressAction(final SelectAddressViewModel.Action action) {
        if (action instanceof SelectAddressViewModel.Action.SelectAddress) {
            onAddressSelected(((SelectAddressViewModel.Action.SelectAddress) action).getAddressId());
        } else if (action instanceof SelectAddressViewModel.Action.AddAddress) {
            onAddAddressClicked();
        }
    }

    public void onAddAddressClicked() {
        openAddAddressFragment();
    }

    /**
     * The id goes back to the caller in the result intent, and the activity closes right after
     * setting it.
     */
    public void onAddressSelected(int id) {
        final Intent intent = new Intent();
        intent.putExtra(KEY_SELECTED_ADDRESS_ID, id);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showHelpDialog() {
        // BuyerPrevious shows the previous-address dialog and leaves the guidance preference
        // untouched. Any other method stamps the preference to now and then shows the general
        // guidance dialog.
        if (method == SelectAddressModule.UpdateAddressMethod.BuyerPrevious) {
            showPreviousAddressHelpDialog();
        } else {
            addressGuidanceEventPref.setLastEventToNow();

            new MaterialDialog.Builder(this)
                .title(R.string.address_guidance_title)
                .content(R.string.address_guidance_content)
                .positiveText(R.string.address_guidance_positive)
                .show();
        }
    }

    private void showPreviousAddressHelpDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.add_another_address_guidance_title)
                .content(R.string.add_another_address_guidance_content)
                .positiveText(R.string.add_another_address_guidance_positive)
                .show();
    }
}
