/*
 * Shows the current loan the user is refinancing, built from a Refinance or an
 * UpdateRefinanceCurrentLoanInfoRequest and titled with a Vehicle. The three parcelables arrive in
 * the arguments Bundle packed by Companion.newInstance, and after a restart they come from the
 * saved-state Bundle under the same keys. onViewCreated restores them, binds the views and hands
 * the refinance and request to the view model. onResume then subscribes to the view model's
 * LoanDetails on the main thread and fills the five rows in initView. Because the view model is
 * fed in onViewCreated but read in onResume, its stream has to hold the latest value for a later
 * subscriber.
 */
package com.prilelin.features.refi.loan.verify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.LoanDetails;
import com.prilelin.api.models.Refinance;
import com.prilelin.api.models.Vehicle;
import com.prilelin.api.requests.refinance.UpdateRefinanceCurrentLoanInfoRequest;
import com.prilelin.base.BaseRxFragment;
import com.prilelin.features.refi.OnViewCreatedListener;
import com.prilelin.util.NumberFormatter;
import com.prilelin.util.helpers.LoanTermKt;
import com.prilelin.util.helpers.VehicleKt;
import com.prilelin.widgets.KeyValueTextView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Verify details extracted or stored about your current loan from a given lender.
 */
public final class VerifyLoanDetailsFragment extends BaseRxFragment implements LifecycleTarget {

    public static final String TAG = "VerifyLoanDetailsFragment";

    public static final Companion Companion = new Companion();

    @BindView(com.prilelin.api.R.id.title)
    public TextView title;

    @BindView(R.id.key_value_monthly_payment)
    public KeyValueTextView keyValueMonthlyPayment;

    @BindView(R.id.key_value_principle_balance)
    public KeyValueTextView keyValuePrincipleBalance;

    @BindView(R.id.key_value_loan_term)
    public KeyValueTextView keyValueLoanTerm;

    @BindView(R.id.key_value_term_remaining)
    public KeyValueTextView keyValueTermRemaining;

    @BindView(R.id.key_value_apr)
    public KeyValueTextView keyValueApr;

    @Inject
    public VerifyLoanDetailsViewModel viewModel;

    @Inject
    public Logger breadcrumber;

    /**
     * These keys are shared by the arguments written in Companion.newInstance and the state
     * written in onSaveInstanceState, so onViewCreated reads either Bundle with one set of keys.
     */
    private static final String KEY_VEHICLE = "key_vehicle";

    private static final String KEY_REFINANCE = "key_refinance";

    private static final String KEY_UPDATE_REQUEST = "key_update_request";

    private Vehicle vehicle;

    private Refinance refinance;

    private UpdateRefinanceCurrentLoanInfoRequest updateRefinanceCurrentLoanInfoRequest;

    /**
     * Optional; it is called with the root view after binding and skipped when null.
     */
    private OnViewCreatedListener viewCreatedListener;

    /**
     * Created by ButterKnife.bind in onViewCreated and released in onDestroyView.
     */
    private Unbinder unbinder;

    public VerifyLoanDetailsFragment() {
        // Required empty public constructor
    }

    public TextView getTitle() {
        return title;
    }

    public void setTitle(TextView title) {
        this.title = title;
    }

    public KeyValueTextView getKeyValueMonthlyPayment() {
        return keyValueMonthlyPayment;
    }

    public void setKeyValueMonthlyPayment(KeyValueTextView keyValueMonthlyPayment) {
        this.keyValueMonthlyPayment = keyValueMonthlyPayment;
    }

    public KeyValueTextView getKeyValuePrincipleBalance() {
        return keyValuePrincipleBalance;
    }

    public void setKeyValuePrincipleBalance(KeyValueTextView keyValuePrincipleBalance) {
        this.keyValuePrincipleBalance = keyValuePrincipleBalance;
    }

    public KeyValueTextView getKeyValueLoanTerm() {
        return keyValueLoanTerm;
    }

    public void setKeyValueLoanTerm(KeyValueTextView keyValueLoanTerm) {
        this.keyValueLoanTerm = keyValueLoanTerm;
    }

    public KeyValueTextView getKeyValueTermRemaining() {
        return keyValueTermRemaining;
    }

    public void setKeyValueTermRemaining(KeyValueTextView keyValueTermRemaining) {
        this.keyValueTermRemaining = keyValueTermRemaining;
    }

    public KeyValueTextView getKeyValueApr() {
        return keyValueApr;
    }

    public void setKeyValueApr(KeyValueTextView keyValueApr) {
        this.keyValueApr = keyValueApr;
    }

    public VerifyLoanDetailsViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(VerifyLoanDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public Logger getBreadcrumber() {
        return breadcrumber;
    }

    public void setBreadcrumber(Logger breadcrumber) {
        this.breadcrumber = breadcrumber;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment VerifyLoanDetailsFragment.
     */
    public static VerifyLoanDetailsFragment newInstance(Vehicle vehicle, Refinance refinance,
            UpdateRefinanceCurrentLoanInfoRequest updateRefinanceCurrentLoanInfoRequest) {
        return Companion.newInstance(vehicle, refinance, updateRefinanceCurrentLoanInfoRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(
                R.layout.fragment_verify_loan_details, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle;

        // Saved state wins over arguments, and both carry the same three keys. With no saved
        // state, the arguments from newInstance are required, because bundle is used without a
        // null check.
        if (savedInstanceState != null) {
            bundle = savedInstanceState;

        } else {
            bundle = getArguments();
        }

        //noinspection ConstantConditions
        vehicle = bundle.getParcelable(KEY_VEHICLE);

        refinance = bundle.getParcelable(KEY_REFINANCE);

        updateRefinanceCurrentLoanInfoRequest = bundle.getParcelable(KEY_UPDATE_REQUEST);

        // Binding comes after the Bundle is read and before the listener runs, so the listener
        // sees the view fields already set.
        unbinder = ButterKnife.bind(this, view);

        if (viewCreatedListener != null) {
            viewCreatedListener.onViewCreated(view);
        }

        // This runs on every view creation, including after a restore, so the view model receives
        // the restored refinance and request each time.
        viewModel.setRefinance(refinance, updateRefinanceCurrentLoanInfoRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This subscribes again on each resume, and bindToLifecycle ties the end of the
        // subscription to the fragment's lifecycle. Errors go to logError with the breadcrumb
        // logger, and initView is not called for them.
        viewModel.loanDetails()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(
                        (details) -> initView(details),
                        (e) -> logError(e, getBreadcrumber())
                );

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_VEHICLE, vehicle);
        outState.putParcelable(KEY_REFINANCE, refinance);
        outState.putParcelable(KEY_UPDATE_REQUEST, updateRefinanceCurrentLoanInfoRequest);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the six view fields, so they are usable only between onViewCreated and this
        // call; the next onViewCreated makes a fresh unbinder.
        unbinder.unbind();
        unbinder = null;
    }

    @Override
    public void onDispose() {
        super.onDispose();

        viewModel.dispose();
    }

    public void setOnViewCreatedListener(OnViewCreatedListener onViewCreatedListener) {
        this.viewCreatedListener = onViewCreatedListener;
    }

    private void initView(LoanDetails loanDetails) {
        // The vehicle's title from VehicleKt.title fills the format argument of the title string.
        title.setText(getString(R.string.refinance_verify_loan_details_title,
                VehicleKt.title(vehicle)));

        // If the amount carries cents, the (int) cast drops them before whole-price formatting, so
        // 412.89 is formatted as 412.
        keyValueMonthlyPayment.setValue(
                NumberFormatter.INSTANCE
                        .formatPriceWhole((int) loanDetails.getMonthlyPayment()));

        keyValuePrincipleBalance.setValue(
                NumberFormatter.INSTANCE
                        .formatPriceWhole((int) loanDetails.getPrincipleBalance()));

        // The term is used twice: as the quantity that picks the plural form and as the number
        // written into it. In English, 1 selects the singular entry and 60 the plural one.
        keyValueLoanTerm.setValue(getResources().getQuantityString(
                R.plurals.number_months_label,
                loanDetails.getLoanTerm(),
                loanDetails.getLoanTerm()));

        // Same pattern with the remaining term, which LoanTermKt.remainingTerm works out from the
        // whole LoanDetails and which is computed once for each use.
        keyValueTermRemaining.setValue(getResources().getQuantityString(
                R.plurals.number_months_label,
                LoanTermKt.remainingTerm(loanDetails),
                LoanTermKt.remainingTerm(loanDetails)));

        keyValueApr.setValue(
                NumberFormatter.INSTANCE
                        .formatPercent(loanDetails.getApr()));
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Builds the fragment through its public no-argument constructor and attaches an arguments
         * Bundle holding the three values exactly as given.
         */
        public final VerifyLoanDetailsFragment newInstance(Vehicle vehicle,
                Refinance refinance,
                UpdateRefinanceCurrentLoanInfoRequest requestInfo) {
            VerifyLoanDetailsFragment fragment;
            try {
                fragment = VerifyLoanDetailsFragment.class.newInstance();
            } catch (java.lang.InstantiationException | IllegalAccessException e) {
                // rethrow lets the checked reflection exceptions leave this method without a
                // throws clause; the outer throw is never reached because rethrow always throws.
                throw rethrow(e);
            }
            Bundle args = new Bundle();

            args.putParcelable(VerifyLoanDetailsFragment.KEY_VEHICLE, vehicle);
            args.putParcelable(VerifyLoanDetailsFragment.KEY_REFINANCE, refinance);
            args.putParcelable(VerifyLoanDetailsFragment.KEY_UPDATE_REQUEST,
                    requestInfo);

            // Arguments set here are kept by the framework when it recreates the fragment, which
            // is why onViewCreated can fall back to them.
            fragment.setArguments(args);

            return fragment;
        }

        // Rethrows the given exception unchanged without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // At the call site T is inferred as an unchecked type, while the erased cast lets the
            // real exception through as it is.
            throw (T) thrown;
        }
    }
}
