/*
 * Lists the user's addresses and forwards picks and add requests to the view model. onViewCreated
 * reads the arguments from newInstance and builds the view and the recycler. Each onResume
 * subscribes to the current addresses and errors, then calls getAddresses, so the list is fetched
 * again every time the screen returns. A tapped row calls updateAddress with the notification and
 * the address id. The add button, or an empty result when addAddress was requested, calls
 * addAddressClicked; the activity opens the creation form when the view model emits an AddAddress
 * action.
 */
package com.prilelin.features.todos.details.address.select;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.Address;
import com.prilelin.api.models.ListingNotification;
import com.prilelin.base.BaseRxFragment;
import com.prilelin.R;
import com.prilelin.features.todos.details.TodosAnalyticsEvents;
import com.prilelin.features.todos.details.address.SelectAddressModule;
import com.prilelin.recycler.PaddedLineDividerDecoration;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class SelectAddressFragment extends BaseRxFragment implements LifecycleTarget {
    /**
     * These keys belong to this fragment's argument bundle and are separate from the activity's
     * intent extras, even where the strings match.
     */
    private static final String KEY_ADD_ADDRESS = "AddAddress";
    private static final String KEY_NOTIFICATIONS_RESPONSE = "key_notifications_response";
    private static final String KEY_HAS_FORCE_SHOWN_PREVIOUS_ADDRESS_DIALOG = "key_has_force_shown_previous_address_dialog";
    public static final String TAG = SelectAddressFragment.class.getSimpleName();
    private static final String KEY_METHOD_CALL = "AddressMethodCall";

    @Inject
    SelectAddressViewModel viewModel;
    @Inject
    Logger breadcrumber;
    @Inject
    AnalyticsTracker analyticsHub;

    @BindView(R.id.recycler) RecyclerView recycler;
    @BindView(com.prilelin.R.id.select_address_label) TextView textSelectAddress;

    private SelectAddressAdapter adapter;

    private ListingNotification notificationResponse;
    private SelectAddressModule.UpdateAddressMethod method;
    private boolean addAddress;
    /**
     * This flag survives recreation through onSaveInstanceState. hasAutoAddedAddress does not, so
     * it starts as false in each new fragment instance.
     */
    private boolean hasForceShownPreviousAddressDialog;

    /** Used to prevent opening the add new address fragment multiple times. */
    private boolean hasAutoAddedAddress = false;

    public static SelectAddressFragment newInstance(boolean addAddress, ListingNotification notificationResponse, SelectAddressModule.UpdateAddressMethod method) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_ADD_ADDRESS, addAddress);
        args.putParcelable(KEY_NOTIFICATIONS_RESPONSE, notificationResponse);
        args.putSerializable(KEY_METHOD_CALL, method);
        SelectAddressFragment fragment = new SelectAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.prilelin.R.layout.fragment_select_address, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The flag is restored before initView, which reads it to decide whether to show the
        // dialog again.
        if (savedInstanceState != null) {
            hasForceShownPreviousAddressDialog = savedInstanceState.getBoolean(KEY_HAS_FORCE_SHOWN_PREVIOUS_ADDRESS_DIALOG);
        }

        notificationResponse = getArguments().getParcelable(KEY_NOTIFICATIONS_RESPONSE);
        method = (SelectAddressModule.UpdateAddressMethod) getArguments().getSerializable(KEY_METHOD_CALL);
        addAddress = getArguments().getBoolean(KEY_ADD_ADDRESS);

        // initView must run after method is read. initRecycler must create the adapter before
        // onResume delivers the first address list.
        initView();
        initRecycler();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is set here because the activity is available by this point.
        getActivity().setTitle(getString(com.prilelin.R.string.select_address_title));
    }

    @Override
    public void onResume() {
        super.onResume();

        // This subscription exists before getAddresses is called below, so the result that call
        // produces has a listener.
        viewModel.getCurrentAddresses()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                    addresses -> onGetAddressResult(addresses),
                    e -> logError(e, breadcrumber)
                );

        viewModel.getErrors()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                    e -> showError(e, breadcrumber),
                    e -> logError(e, breadcrumber)
                );


        // Asking for the addresses on every resume refreshes the list, for example after returning
        // from the creation form.
        viewModel.getAddresses();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the dialog flag is saved; the arguments survive on their own.
        outState.putBoolean(KEY_HAS_FORCE_SHOWN_PREVIOUS_ADDRESS_DIALOG, hasForceShownPreviousAddressDialog);
    }

    private void initView() {
        // For BuyerPrevious the help dialog appears at most once per saved-state chain, and the
        // label changes. All other methods get the plain label.
        if (method == SelectAddressModule.UpdateAddressMethod.BuyerPrevious) {
            if (!hasForceShownPreviousAddressDialog) {
                hasForceShownPreviousAddressDialog = true;
                showPreviousAddressHelpDialog();
            }
            textSelectAddress.setText(getString(com.prilelin.R.string.select_previous_address_label));
        } else {
            textSelectAddress.setText(getString(com.prilelin.R.string.select_address_label));
        }
    }

    private void showPreviousAddressHelpDialog() {
        new MaterialDialog.Builder(getContext())
                .title(com.prilelin.R.string.add_another_address_guidance_title)
                .content(com.prilelin.R.string.add_another_address_guidance_content)
                .positiveText(com.prilelin.R.string.add_another_address_guidance_positive)
                .show();
    }

    private void initRecycler() {
        // The adapter and its click subscription are created again with each view. The
        // subscription is bound to the lifecycle, so it ends with the fragment.
        adapter = new SelectAddressAdapter(getActivity());

        adapter.onAddressSelected()
               .observeOn(AndroidSchedulers.mainThread())
               .compose(bindToLifecycle())
               .subscribe(
                       this::onAddressClicked,
                       e -> logError(e, breadcrumber)
               );

        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.addItemDecoration(new PaddedLineDividerDecoration(getContext()));
        recycler.setAdapter(adapter);
    }

    /**
     * A null list leaves the old rows in place. For example, with addAddress true and an empty
     * first result, the flag is set and addAddressClicked fires once. A later empty result on the
     * next resume does nothing, because hasAutoAddedAddress stays true for this instance.
     */
    private void onGetAddressResult(List<Address> addresses) {
        if (addresses != null) {
            adapter.updateAddresses(addresses);
        }

        if ((addresses == null || addresses.isEmpty()) && addAddress && !hasAutoAddedAddress) {
            hasAutoAddedAddress = true;
            viewModel.addAddressClicked();
        }
    }

    private void onAddressClicked(Address address) {
        // The click is tracked before the view model call.
        analyticsHub.track(TodosAnalyticsEvents.todoAddressClicked);
        updateAddress(address.getId());
    }

    private void updateAddress(final int id) {
        // The view model receives the original notification together with the chosen id. The
        // activity finishes only when a SelectAddress action comes back on the address events.
        viewModel.updateAddress(notificationResponse, id);
    }

    @OnClick(R.id.button_add_address)
    void addAddress() {
        // The manual add path is not limited by hasAutoAddedAddress, so it works each time the
        // button is pressed.
        analyticsHub.track(TodosAnalyticsEvents.todoAddressAddClicked);
        viewModel.addAddressClicked();
    }
}
