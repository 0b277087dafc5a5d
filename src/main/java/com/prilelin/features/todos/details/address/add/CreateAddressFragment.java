/*
 * Shows an address entry form whose submit button stays disabled until the entered address reports
 * itself complete. On submit it records an analytics event and passes the entered address to the
 * injected view model. The save runs through the io-to-main transformer, with a progress dialog
 * shown while it is pending. On success it shows a success state and pops the back stack; on
 * failure it shows the error through the logger. The injected fields and the bound view fields
 * must both be set before the submit handler runs, since it uses all of them.
 */
package com.prilelin.features.todos.details.address.add;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.Address;
import com.prilelin.base.BaseRxFragment;
import com.prilelin.common.util.RxSchedulersKt;
import com.prilelin.features.todos.details.TodosAnalyticsEvents;
import com.prilelin.models.address.LocalAddress;
import com.prilelin.ui.widgets.button.BaseCtaButton;
import com.prilelin.widgets.AddressInputView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class CreateAddressFragment extends BaseRxFragment implements LifecycleTarget {

    public static final String TAG = "CreateAddressFragment";

    @Inject
    CreateAddressViewModel viewModel;
    @Inject
    AnalyticsTracker analyticsHub;
    @Inject
    Logger breadcrumber;

    @BindView(R.id.address_input)
    AddressInputView addressInputView;
    @BindView(R.id.submit_button)
    BaseCtaButton buttonSubmit;

    public static CreateAddressFragment newInstance() {
        return new CreateAddressFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_address, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts disabled so the form cannot be submitted before initValidators sees a complete
        // address and enables the button.
        buttonSubmit.setEnabled(false);
        initValidators();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(getString(R.string.add_address_title));
    }

    @OnClick(R.id.submit_button)
    void addAddresses() {
        analyticsHub.track(TodosAnalyticsEvents.todoAddressAddSubmitClicked);
        // The address is read once, at click time, and that value is what gets saved.
        final LocalAddress address = addressInputView.getAddress();

        // doOnSubscribe comes after the scheduler transformer, so the progress dialog is shown on
        // the thread that calls subscribe, which for a click is the main thread, before any save
        // work starts.
        viewModel.addAddress(address)
                .compose(RxSchedulersKt.<Address>ioToMainTransformer())
                .compose(this.<Address>bindToLifecycle())
                .doOnSubscribe(() -> showProgressDialog("Saving address"))
                .subscribe(this::onAddressAdded, error -> showError(error, breadcrumber));
    }

    /**
     * The saved address is not used; success only shows the result and leaves this screen.
     */
    public void onAddressAdded(Address address) {
        showProgressSuccessAndPopBackStack(breadcrumber);
    }

    /**
     * The button's enabled state follows isComplete for every emitted address. Errors are only
     * logged, so the button keeps its last state.
     */
    private void initValidators() {
        addressInputView.observeAddress()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(address -> {
                            buttonSubmit.setEnabled(address.isComplete());
                        },
                        error -> logError(error, breadcrumber));
    }
}
