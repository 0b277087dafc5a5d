/*
 * Backs a vehicle detail screen: it shows the vehicle's photos, details and call-to-action
 * buttons, and routes taps into listing, refinance, pricing, specs and Carfax screens. It reads
 * its inputs from the arguments or saved state in onViewCreated. In onResume it subscribes to the
 * view model's streams on the main thread and then loads or hands over the vehicle, so each update
 * flows back through those subscriptions into the views. Listing and refinance taps are gated by
 * authentication, ownership, email verification and feature switches, all combined with Rx before
 * a dialog or screen is chosen. The shared fields vehicle, primaryButtonState,
 * authenticationReason and flow carry state between the stream handlers and the click handlers,
 * and the last two are consumed once.
 */
package com.prilelin.features.vehicle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.analytics.shop.ShopEvents;
import com.prilelin.android.common.colors.ResourcesExtensionsKt;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.GarageVehicle;
import com.prilelin.api.models.Refinance;
import com.prilelin.api.models.TransactionType;
import com.prilelin.api.models.Vehicle;
import com.prilelin.api.requests.vehicle.ReportLookupFailureRequest;
import com.prilelin.base.BaseRxFragment;
import com.prilelin.common.util.IntentFactory;
import com.prilelin.features.email.VerifyEmailFlowActivity;
import com.prilelin.features.posting.PostingAnalyticsEvents;
import com.prilelin.features.posting.ownership.OwnershipVerificationActivity;
import com.prilelin.features.prequal.PrequalFlowActivity;
import com.prilelin.features.prequal.PrequalMode;
import com.prilelin.features.refi.loan.RefiLoanActivity;
import com.prilelin.features.refi.terms.RefiTermsActivity;
import com.prilelin.features.todos.TodosDetailActivity;
import com.prilelin.singletons.ConfigurationClient;
import com.prilelin.singletons.FeatureSwitchClient;
import com.prilelin.ui.widgets.button.MainCTA;
import com.prilelin.ui.widgets.button.OutlineCTA;
import com.prilelin.ui.widgets.dialog.StyledDialogBuilder;
import com.prilelin.util.DialogUtils;
import com.prilelin.util.SpanUtils;
import com.prilelin.util.StatusMessage;
import com.prilelin.util.helpers.RefinanceKt;
import com.prilelin.util.helpers.VehicleKt;
import com.prilelin.widgets.ImageCarouselView;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;

import javax.inject.Inject;

import kotlin.Unit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Acts as the button and refi-panel listener for the details view: onResume attaches this fragment
 * to each details setter before the data is rendered. Its host activity must implement
 * AuthenticationDelegate, because onAttach casts to it.
 */
public class LearnVDPFragment extends BaseRxFragment
        implements LifecycleTarget, VehicleButtonsView.VehicleButtonsListener, VehicleRefiView.VehicleRefiViewClickListener {

    public static final String TAG = LearnVDPFragment.class.getSimpleName();

    /**
     * Must stay distinct from the request codes REFINANCE_REQUEST_CODE and EMAIL_VERIFICATION_REQUEST
     * used elsewhere in this class.
     */
    private static final int REQUEST_VEHICLE_DETAILS = 1;

    /**
     * These keys serve both the factory arguments and the saved state. Only vehicle, lookup
     * request and garage type are written back in onSaveInstanceState.
     */
    private static final String KEY_VEHICLE_ID = "key_vehicle_id";
    private static final String KEY_VEHICLE = "key_vehicle";
    private static final String KEY_GARAGE_TYPE = "KEY_GARAGE_TYPE";
    private static final String KEY_AUTHENTICATION_REASON = "key_authentication_reason";
    private static final String KEY_FLOW = "key_flow";
    private static final String KEY_REPORT_LOOKUP_FAILURE_REQUEST = "key_report_lookup_failure_request";
    /**
     * Given to the view model in onResume before the secondary-CTA stream is subscribed. The
     * id-based factory turns a null category into Collection, and the vehicle-based factory always
     * uses Collection.
     */
    private GarageVehicle.Category garageType;

    /**
     * Views bound by ButterKnife from fragment_learn_vdp. Several are read again inside layout and
     * animation callbacks, which check for null where the view may be gone.
     */
    @BindView(R.id.image_vehicle)
    ImageCarouselView imageCarouselView;

    @BindView(R.id.view_vehicle_details)
    VehicleDetailsView vehicleDetailsView;

    @BindView(R.id.button_cta_primary)
    MainCTA buttonCtaPrimary;

    @BindView(R.id.button_cta_secondary)
    OutlineCTA buttonCtaSecondary;

    /**
     * The toolbar id comes from the com.prilelin.mvi R class, not the app's own R.
     */
    @BindView(com.prilelin.mvi.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.view_loading)
    View viewLoading;

    @BindView(R.id.favoriteButton)
    AppCompatImageButton favoriteButton;

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Supplies every stream this screen renders and runs the actions the taps request. onDispose
     * disposes it.
     */
    @Inject
    LearnVDPViewModel viewModel;

    @Inject
    AnalyticsTracker analyticsHub;

    @Inject
    Logger breadcrumber;

    @Inject
    FeatureSwitchClient featureSwitchClient;

    @Inject
    ConfigurationClient configurationClient;

    /**
     * The host activity, cast in onAttach. It is asked to authenticate with a Reason whenever an
     * action needs a signed-in user.
     */
    private AuthenticationDelegate authenticationDelegate;
    /**
     * The action the user signed in for. After a vehicle update checkAuthenticationReason runs it
     * at most once, then clears it.
     */
    private AuthenticationDelegate.Reason authenticationReason;

    /**
     * The latest vehicle, replaced on each vehicle() emission and by the details-screen result. It
     * is null until loaded unless the vehicle-based factory supplied it, and most click handlers
     * dereference it.
     */
    private Vehicle vehicle;
    /**
     * Zero means unset. navigateToCarfax fills it from the vehicle the first time it is needed.
     */
    private int vehicleId;

    /**
     * Transaction to start by itself at the next button-state event. onButtonChangeEvent
     * dispatches it and then nulls it, so it runs only once.
     */
    private TransactionFlow flow;

    private ReportLookupFailureRequest reportLookupFailureRequest;
    /**
     * Decides what a primary CTA tap does. It stays Unknown until the first buttonState event, and
     * onPrimaryCTAClicked treats Unknown the same as ClaimOwnership.
     */
    private ButtonChangeEvent.PrimaryButtonState primaryButtonState = ButtonChangeEvent.PrimaryButtonState.Unknown;

    /**
     * Built on the first showStartAdDialog call and reused after that.
     */
    private StyledDialogBuilder startAdDialog = null;
    /**
     * Created and shown on the first showFraudDialog call; later calls only show it again.
     */
    private MaterialDialog fraudDialog;

    /**
     * True only when the fragment was created without saved state; onResume sets it back to false.
     */
    private boolean isFirstLoad = false;

    /**
     * Pixel size of margin_small, added to the content height in scrollToFit.
     */
    private int marginSmall;
    /**
     * Switches the help dialog from the report prompt to the already-reported notice. It is not
     * saved, so a recreated fragment offers reporting again.
     */
    private boolean hasReportedProblem;

    /**
     * Id-based entry point. No vehicle is put in the arguments, so onViewCreated reads null and
     * onResume shows the loading overlay and calls viewModel.getVehicle().
     */
    public static LearnVDPFragment newInstance(int vehicleId, GarageVehicle.Category garageType, AuthenticationDelegate.Reason reason, TransactionFlow flow) {
        if (garageType == null) {
            garageType = GarageVehicle.Category.Collection;
        }
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_VEHICLE_ID, vehicleId);
        arguments.putSerializable(KEY_GARAGE_TYPE, garageType);
        arguments.putSerializable(KEY_AUTHENTICATION_REASON, reason);
        arguments.putSerializable(KEY_FLOW, flow);
        LearnVDPFragment learnVDPFragment = new LearnVDPFragment();
        learnVDPFragment.setArguments(arguments);
        return learnVDPFragment;
    }

    /**
     * Entry point for a vehicle that is already loaded. The vehicle is parcelled so onResume can
     * hand it straight to the view model without a load; vehicle must be non-null because its id
     * is read here.
     */
    public static LearnVDPFragment newInstance(Vehicle vehicle, ReportLookupFailureRequest reportLookupFailureRequest, AuthenticationDelegate.Reason reason, TransactionFlow flow) {
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_VEHICLE_ID, vehicle.getId());
        arguments.putParcelable(KEY_VEHICLE, vehicle);
        arguments.putParcelable(KEY_REPORT_LOOKUP_FAILURE_REQUEST, reportLookupFailureRequest);
        arguments.putSerializable(KEY_AUTHENTICATION_REASON, reason);
        arguments.putSerializable(KEY_GARAGE_TYPE, GarageVehicle.Category.Collection);
        arguments.putSerializable(KEY_FLOW, flow);
        LearnVDPFragment learnVDPFragment = new LearnVDPFragment();
        learnVDPFragment.setArguments(arguments);
        return learnVDPFragment;
    }

    /**
     * Uses the Activity overload of onAttach. A host that is not an AuthenticationDelegate fails
     * here with a ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        authenticationDelegate = (AuthenticationDelegate) activity;
    }

    /**
     * Resolves the margin once for scrollToFit, records whether this is a fresh creation, and
     * enables the options menu so onCreateOptionsMenu is called.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        marginSmall = getResources().getDimensionPixelOffset(R.dimen.margin_small);
        isFirstLoad = savedInstanceState == null;
        setHasOptionsMenu(true);
    }

    /**
     * The toolbar is installed here because initToolbar needs the host AppCompatActivity to call
     * setSupportActionBar.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initToolbar();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_learn_vdp, container, false);
    }

    /**
     * Restores the screen's inputs, sizes the photo carousel and schedules the first app-bar
     * adjustment once layout is done.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle state = getState(savedInstanceState);
        vehicle = state.getParcelable(KEY_VEHICLE);
        garageType = (GarageVehicle.Category) state.getSerializable(KEY_GARAGE_TYPE);
        reportLookupFailureRequest = state.getParcelable(KEY_REPORT_LOOKUP_FAILURE_REQUEST);
        authenticationReason = (AuthenticationDelegate.Reason) state.getSerializable(KEY_AUTHENTICATION_REASON);
        // Reason and flow are removed from the arguments once read, and onSaveInstanceState does
        // not store them. Neither can reappear on a later read, so their one-time actions don't
        // repeat after recreation.
        getArguments().remove(KEY_AUTHENTICATION_REASON);
        flow = (TransactionFlow) state.getSerializable(KEY_FLOW);
        getArguments().remove(KEY_FLOW);

        // The carousel height is three quarters of the display width. For example, a 1080 px wide
        // display gives (int)(1080 * 0.75) = 810 px.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        imageCarouselView.getLayoutParams().height = (int) (width * 0.75);
        imageCarouselView.requestLayout();

        scrollToFit(view);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.vehicle_learn, menu);
    }

    /**
     * The help item opens the lookup-failure dialog. The result still comes from super, so this
     * handler does not report the item as consumed itself.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.help) {
            onHelpClicked();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // onRefinance starts the prequal flow with REFINANCE_REQUEST_CODE. Missing extras default to
        // true, so a result without flags shows no dialog. If both flags are false, the
        // vehicle-rejected dialog wins. The vehicle is reloaded for every result code, with or
        // without data.
        if (requestCode == PrequalFlowActivity.REFINANCE_REQUEST_CODE) {

            if (data != null) {
                boolean refinanceable = data.getBooleanExtra("key_refinanceable", true);
                boolean credible = data.getBooleanExtra("key_credible", true);

                if (!refinanceable) {
                    showRefiVehicleRejectedDialog();
                } else if (!credible) {
                    showRefiUserRejectedDialog();
                }
            }

            showLoading();
            viewModel.getVehicle();
        }

        // Only non-OK results reach super. An OK result for any request code, the prequal flow's
        // included, stops here.
        if (resultCode == Activity.RESULT_OK) {
            // The specs screen, started in onSpecsClicked, returns the vehicle under KEY_VEHICLE.
            // It replaces the field and is handed to the view model.
            if (requestCode == REQUEST_VEHICLE_DETAILS) {
                vehicle = data.getParcelableExtra(KEY_VEHICLE);
                viewModel.setVehicle(vehicle);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Keeps only the vehicle, lookup request and garage type. Authentication reason and flow are
     * deliberately one-shot and are left out.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_VEHICLE, vehicle);
        outState.putParcelable(KEY_REPORT_LOOKUP_FAILURE_REQUEST, reportLookupFailureRequest);
        outState.putSerializable(KEY_GARAGE_TYPE, garageType);
    }

    /**
     * Subscribes again on every resume. Each chain observes on the main thread and is composed
     * with bindToLifecycle, and any stream error is logged through the breadcrumb logger.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Each vehicle emission lands in onUpdateVehicle. That hides the loading overlay,
        // refreshes the heart icon and replays any pending authentication reason.
        viewModel.vehicle()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(vehicle -> onUpdateVehicle(vehicle),
                        e -> logError(e, breadcrumber));

        viewModel.images()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(imageCarouselView::setImageUrls,
                        e -> logError(e, breadcrumber));

        // doOnNext attaches this fragment as the button and refi-panel listener before setData
        // runs. The new details change the content height, so scrollToFit runs again afterwards.
        viewModel.vehicleDetails()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnNext(setter -> {
                    setter.setButtonsListener(this);
                    setter.setRefiPanelClickListener(this);
                })
                .subscribe(setter -> {
                    vehicleDetailsView.setData(setter);
                    scrollToFit(getView());
                }, e -> logError(e, breadcrumber));

        // Button-state events set the primary CTA text and state, and can start the pending flow.
        viewModel.buttonState()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(event -> onButtonChangeEvent(event),
                        e -> logError(e, breadcrumber));

        // Overlay events drive the base fragment's progress dialog.
        viewModel.overlayEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::onOverlayEvent,
                        e -> logError(e, breadcrumber));

        // Refinance results come from viewModel.getRefinance(), which verifyForRefinance calls,
        // and are routed by onRefinance.
        viewModel.refinance()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::onRefinance,
                        e -> logError(e, breadcrumber));

        viewModel.errors()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::onError,
                        e -> logError(e, breadcrumber));

        // The garage type is set before the secondary-CTA stream is subscribed, since that stream
        // comes from the same view model.
        viewModel.setGarageType(garageType);
        viewModel.shouldShowRefiSecondaryCta()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::renderRefiSecondaryCta,
                        e -> logError(e, breadcrumber));

        // These calls come after all subscriptions, so the streams are already listened to when
        // loading starts. Without a vehicle the overlay is shown and a fetch begins; otherwise the
        // known vehicle is handed over.
        if (vehicle == null) {
            showLoading();
            viewModel.getVehicle();
        } else {
            viewModel.setVehicle(vehicle);
        }


        if (isFirstLoad) {
            isFirstLoad = false;
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.favoriteButton)
    void onFavoriteClicked() {
        viewModel.favoriteClicked();
    }

    /**
     * The heart icon follows the favorite flag of the current vehicle. onUpdateVehicle calls this
     * after every update.
     */
    private void setFavoriteButtonState() {
        if (vehicle.getFavorite()) {
            favoriteButton.setBackgroundResource(R.drawable.ic_heart_full);
        } else {
            favoriteButton.setBackgroundResource(R.drawable.ic_heart);
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden secondary button takes no space in the layout.
     */
    private void renderRefiSecondaryCta(Boolean show) {
        if (show) {
            buttonCtaSecondary.setVisibility(View.VISIBLE);
        } else {
            buttonCtaSecondary.setVisibility(View.GONE);
        }
    }

    /**
     * The view model is disposed along with the fragment's own disposal.
     */
    @Override
    public void onDispose() {
        super.onDispose();
        viewModel.dispose();
    }

    /**
     * Shows a back arrow with a light icon and hides the title in the action bar.
     */
    protected void initToolbar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_light_24dp);
        }
    }

    /**
     * Runs the action the user was asked to sign in for, matched by Reason. Unknown reasons do
     * nothing, and the reason is cleared in every case.
     */
    public void checkAuthenticationReason() {
        if (authenticationReason != null) {
            if (AuthenticationDelegate.Reason.VehicleClaim.equals(authenticationReason)) {
                verifyForNewListing();
            } else if (AuthenticationDelegate.Reason.VehicleCarfax.equals(authenticationReason)) {
                navigateToCarfax();
            } else if (AuthenticationDelegate.Reason.VehicleRefinance.equals(authenticationReason)) {
                verifyForRefinance();
            } else if (AuthenticationDelegate.Reason.VehicleFavorite.equals(authenticationReason)) {
                // Favorite only toggles when the vehicle is not yet a favorite. Replaying it after
                // sign-in can therefore never unfavorite the vehicle.
                if (!vehicle.getFavorite()) {
                    viewModel.favoriteClicked();
                }
            }
        }
        authenticationReason = null;
    }

    /**
     * The field is stored first because setFavoriteButtonState and checkAuthenticationReason both
     * read this.vehicle.
     */
    private void onUpdateVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
        hideLoading();
        setFavoriteButtonState();
        checkAuthenticationReason();
    }

    /**
     * Turns view model errors into user feedback by exception type. Any other type is only
     * printed.
     */
    private void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof LearnVDPFragmentViewModel.UnsupportedStateException) {
            showUnsupportedBuySellDialog();
        } else if (e instanceof LearnVDPFragmentViewModel.VerifyOwnershipException) {
            analyticsHub.track(VehicleAnalyticsEvents.carfaxVerifyOwnershipFailed);
            showVerifyOwnershipFailure(e.getLocalizedMessage());
        } else if (e instanceof LearnVDPFragmentViewModel.DuplicateRefinanceException) {
            DialogUtils.showPhoneDialog(getContext(), configurationClient.support().getSupportPhone());
        } else if (e instanceof LearnVDPFragmentViewModel.AuthenticationRequiredException) {
            // The exception carries the Reason, so the host authenticates for the action that
            // failed.
            authenticationDelegate.authenticate(((LearnVDPFragmentViewModel.AuthenticationRequiredException) e).getReason());
        }
    }

    @Override
    public void onPricingClicked() {
        analyticsHub.track(VdpAnalyticsEvents.learnPricingClicked);
        // Opens the price screen with the current vehicle; the second argument is null.
        startActivity(VehiclePriceActivity.newInstance(getContext(), null, vehicle));
    }

    /**
     * Shared by the refinance panel and the secondary CTA. Both analytics events are tracked
     * before the check, so they are sent even when the unsupported dialog follows.
     */
    private void refiPanelOrSecondaryCtaClicked() {
        analyticsHub.track(VdpAnalyticsEvents.lowerMyPayment);
        analyticsHub.track(VdpAnalyticsEvents.vdpLowerMyPaymentTapped);

        // A null ownershipClaimable counts as false, so such a vehicle shows the
        // unsupported-refinance dialog.
        if (vehicle.getOwnershipClaimable() != null && vehicle.getOwnershipClaimable()) {
            verifyForRefinance();
        } else {
            showUnsupportedRefiDialog();
        }
    }

    @Override
    public void onRefinancePanelClicked() {
        refiPanelOrSecondaryCtaClicked();
    }

    @Override
    public void onCarfaxClicked() {
        // Carfax is allowed when ownership is claimable or the listing can be shared. Otherwise
        // the unsupported dialog explains why.
        if ((vehicle.getOwnershipClaimable() != null && vehicle.getOwnershipClaimable()) ||
                VehicleKt.canShareListing(vehicle)) {
            if (viewModel.isAuthenticated()) {
                navigateToCarfax();
            } else {
                // A signed-out user is sent to authenticate, tagged with the VehicleCarfax reason.
                authenticationDelegate.authenticate(AuthenticationDelegate.Reason.VehicleCarfax);
            }
        } else {
            showUnsupportedCarfaxDialog();
        }
    }

    @Override
    public void onSpecsClicked() {
        analyticsHub.track(VdpAnalyticsEvents.learnDetailsClicked);
        // Opened for a result. onActivityResult takes the returned vehicle under
        // REQUEST_VEHICLE_DETAILS.
        startActivityForResult(VehicleDetailsActivity.createIntent(getActivity(), vehicle), REQUEST_VEHICLE_DETAILS);
    }

    @OnClick(R.id.button_cta_secondary)
    void onSecondaryCTAClicked() {
        refiPanelOrSecondaryCtaClicked();
    }

    /**
     * Chooses the primary action from the last button state; states not listed in the switch do
     * nothing.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.button_cta_primary)
    void onPrimaryCTAClicked() {
        switch (primaryButtonState) {
            case ClaimOwnershipPreAccount:
                // Before an account exists, a claimable vehicle asks for sign-in tagged
                // VehicleClaim and returns. A non-claimable one gets the unsupported dialog.
                if (vehicle.getOwnershipClaimable() != null && vehicle.getOwnershipClaimable()) {
                    authenticationDelegate.authenticate(AuthenticationDelegate.Reason.VehicleClaim);
                    return;
                }
                showUnsupportedBuySellDialog();
                break;
            case ClaimOwnership:
            case Unknown:
                analyticsHub.track(PostingAnalyticsEvents.ownershipVerifyClicked);
                verifyForNewListing();
                break;
            case Owned:
                // For an owned vehicle, an active refinance takes priority, then a sellable
                // vehicle goes to the listing check. Anything else gets the fraud dialog.
                if (vehicle.getActiveRefiId() != null) {
                    showActiveRefiDialog();
                } else if (vehicle.getSellable() != null && vehicle.getSellable()) {
                    verifyForNewListing();
                } else {
                    showFraudDialog();
                }
                break;
            case ContinueAd:
                verifyForExistingListing();
                break;
        }
    }

    /**
     * The refinance feature switch is checked first, then the vehicle's refinanceable flag, where
     * null counts as false. Only then does the refinance record pick the next screen or dialog.
     */
    private void onRefinance(Refinance refinance) {
        if (!featureSwitchClient.getRefiEnabled()) {
            showUnsupportedRefiDialog();
        } else if (vehicle.getRefinanceable() != null && vehicle.getRefinanceable()) {
            // With no refinance yet, the prequal flow starts with REFINANCE_REQUEST_CODE, whose result
            // onActivityResult handles.
            if (refinance == null) {
                startActivityForResult(PrequalFlowActivity.createIntent(getContext(), vehicle, PrequalMode.Refinance),
                        PrequalFlowActivity.REFINANCE_REQUEST_CODE);
            } else {
                // The helper maps the refinance record to one RefiAction, and the switch below
                // picks a screen or dialog from it.
                Refinance.RefiAction refiAction = RefinanceKt.refiAction(refinance);

                switch (refiAction) {
                    case MoreInfoNeeded:
                        startActivityForResult(PrequalFlowActivity.createIntent(getContext(), vehicle, PrequalMode.Refinance),
                                PrequalFlowActivity.REFINANCE_REQUEST_CODE);
                        break;
                    case SetLoanDetails:
                        startActivity(RefiLoanActivity.createIntent(getContext(), vehicle, refinance));
                        break;
                    case SetTerms:
                        startActivity(RefiTermsActivity.createIntent(getContext(), refinance));
                        break;
                    case Done:
                        showRefiBookedDialog();
                        break;
                    case Rejected:
                        showRefiUserRejectedDialog();
                        break;
                    // Any action not listed falls through to the support phone dialog.
                    case CantBeatTerms:
                        showRefiCantBeatDialog();
                        break;
                    case OpenTodos:
                        showRefiTodosDialog(refinance);
                        break;
                    default:
                        DialogUtils.showPhoneDialog(getContext(), configurationClient.support().getSupportPhone());
                        break;
                }
            }
        } else {
            showRefiVehicleRejectedDialog();
        }
    }

    /**
     * The first help tap offers to report a lookup failure. After a report, onReportClicked calls
     * this again, which now shows the reported notice.
     */
    private void onHelpClicked() {
        analyticsHub.track(VdpAnalyticsEvents.learnHelpClicked);
        if (!hasReportedProblem) {
            new MaterialDialog.Builder(getContext())
                    .title(R.string.lookup_failure_title)
                    .content(R.string.lookup_failure_content)
                    .positiveText(R.string.report)
                    .negativeText(R.string.cancel)
                    .onPositive((dialog, which) -> onReportClicked())
                    .show();
        } else {
            new MaterialDialog.Builder(getContext())
                    .title(R.string.lookup_reported_title)
                    .content(R.string.lookup_reported_content)
                    .positiveText(R.string.ok)
                    .show();
        }

    }

    /**
     * Show opens the progress dialog with the text, and ShowSuccess or ShowFailure shows its
     * result. Any other type dismisses it.
     */
    private void onOverlayEvent(StatusMessage overlayEvent) {
        switch (overlayEvent.type) {
            case Show:
                showProgressDialog(overlayEvent.text);
                break;
            case ShowSuccess:
                showProgressDialogResult(overlayEvent.text, true);
                break;
            case ShowFailure:
                showProgressDialogResult(overlayEvent.text, false);
                break;
            default:
                dismissProgressDialog();
                break;
        }
    }

    /**
     * combineLatest waits for both inputs, and take(1) keeps only the first verdict, so later
     * changes to either input do not reopen a dialog. The chain subscribes on the io scheduler.
     * Errors, including an unverified email, go to onEmailVerifiedError.
     */
    private void verifyForNewListing() {
        // A listing is allowed only when the vehicle is sellable and the email is verified.
        // Ownership verification runs only in that case, and its first result picks the dialog.
        Observable.combineLatest(isSellable(), viewModel.isEmailVerified(),
                (sellable, emailVerified) -> emailVerified && sellable)
                .flatMap(sellable -> sellable ? verifyVehicle() : Observable.just(sellable))
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(allowed -> {
                    if (allowed) {
                        showStartAdDialog();
                    } else {
                        showUnsupportedBuySellDialog();
                    }
                }, this::onEmailVerifiedError);
    }

    /**
     * Continuing an existing ad also requires the sell feature switch, even when verification
     * allowed it.
     */
    private void verifyForExistingListing() {
        verifyThen((allowed) -> {
            if (allowed && featureSwitchClient.getSellEnabled()) {
                navigateToNewListingActivity();
            } else {
                showUnsupportedBuySellDialog();
            }
        });
    }

    /**
     * An active local listing blocks refinancing behind a dialog that can clear it. A signed-out
     * user is sent to authenticate with the VehicleRefinance reason.
     */
    private void verifyForRefinance() {
        if (primaryButtonState == ButtonChangeEvent.PrimaryButtonState.ContinueAd) {
            showLocalListingDialog();
        } else {
            if (viewModel.isAuthenticated()) {
                verifyThen((allowed) -> {
                    if (!allowed) {
                        showUnsupportedRefiDialog();
                        return;
                    }
                    // Once ownership allows it, isRefiable adds the refinance switch. A true
                    // result asks the view model for the refinance record, which reaches
                    // onRefinance through the refinance() stream.
                    isRefiable().compose(bindToLifecycle())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((refiable) -> {
                                if (refiable) {
                                    viewModel.getRefinance();
                                } else {
                                    showUnsupportedRefiDialog();
                                }
                            }, e -> logError(e, breadcrumber));
                });
            } else {
                authenticationDelegate.authenticate(AuthenticationDelegate.Reason.VehicleRefinance);
            }
        }
    }

    /**
     * Selling needs ownership, either confirmed or claimable, and the sell feature switch.
     */
    private Observable<Boolean> isSellable() {
        return isOwnedOrClaimable()
                .map(owned -> owned && featureSwitchClient.getSellEnabled());
    }

    /**
     * Same as isSellable, but gated on the refinance switch.
     */
    private Observable<Boolean> isRefiable() {
        return isOwnedOrClaimable()
                .map(owned -> owned && featureSwitchClient.getRefiEnabled());
    }

    /**
     * A confirmed or pending ownership answers true straight away; only otherwise is claimability
     * checked.
     */
    private Observable<Boolean> isOwnedOrClaimable() {
        return isUserOwnershipPendingOrVerified()
                .flatMap(owned -> {
                    if (owned) {
                        return Observable.just(true);
                    } else {
                        return isVehicleClaimable();
                    }
                });
    }

    /**
     * first() takes one vehicle emission; in RxJava 1 it signals an error if the stream completes
     * without emitting.
     */
    private Observable<Boolean> isUserOwnershipPendingOrVerified() {
        return viewModel.vehicle()
                .map(VehicleKt::isOwnershipConfirmed)
                .first();
    }

    /**
     * A null ownershipClaimable is mapped to false.
     */
    private Observable<Boolean> isVehicleClaimable() {
        return viewModel.vehicle()
                .map(Vehicle::getOwnershipClaimable)
                .map(claimable -> claimable != null && claimable)
                .first();
    }

    /**
     * doOnSubscribe starts verification only after the response stream is subscribed, so its
     * answer cannot be missed. If the errors stream emits first, the chain completes with no
     * value; the error itself is then handled by onError, for example as the ownership-failure
     * dialog.
     */
    private Observable<Boolean> verifyVehicle() {
        return viewModel.verifyOwnershipResponse()
                .takeUntil(viewModel.errors())
                .doOnSubscribe(() -> viewModel.verifyOwnership());
    }

    /**
     * Runs onResult once with whether ownership permits the action. All three sources must emit
     * before a decision is made. For example, owned = false with claimable = true starts
     * verifyVehicle, and its first response becomes the result. The email source takes part
     * through combineLatest, so its error reaches onEmailVerifiedError.
     */
    private void verifyThen(Action1<Boolean> onResult) {
        Observable.combineLatest(isUserOwnershipPendingOrVerified(),
                isVehicleClaimable(), viewModel.isEmailVerified(), (owned, claimable, emailVerified) -> {
                    if (owned) {
                        return Observable.just(true);
                    } else if (!claimable) {
                        return Observable.just(false);
                    } else {
                        return verifyVehicle();
                    }
                })
                .flatMap(observable -> observable)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(onResult, this::onEmailVerifiedError);
    }

    /**
     * The positive button opens the listing flow. The lambda returns Unit.INSTANCE because
     * StyledDialogBuilder takes a Kotlin function.
     */
    private void showStartAdDialog() {
        if (startAdDialog == null) {
            startAdDialog = new StyledDialogBuilder(getContext(), R.drawable.ic_keys, Integer.valueOf(R.color.white),
                    getString(R.string.dialog_create_your_add_title), getString(R.string.dialog_create_add_content),
                    getString(R.string.dialog_create_add_button), null, di -> {
                navigateToNewListingActivity();
                return Unit.INSTANCE;
            },
                    null, null);
        }

        startAdDialog.show();
    }

    private void showRefiCantBeatDialog() {
        new MaterialDialog.Builder(getContext())
                .title(R.string.refi_no_better_options_title)
                .content(R.string.refi_no_better_options_content)
                .positiveText(R.string.ok)
                .show();
    }

    /**
     * The description text is set again after show, parsed as HTML with a link movement method and
     * brand-colored links, so the links in the string can be tapped.
     */
    private void showRefiVehicleRejectedDialog() {
        TextView textView = new MaterialStyledDialog.Builder(getContext())
                .setTitle(R.string.refi_denied_vehicle_title)
                .setDescription(R.string.refi_denied_vehicle_content)
                .setTitleTextSize(getResources().getDimension(R.dimen.blinker_text_size_headline_3))
                .setDescriptionTextSize(getResources().getDimension(R.dimen.blinker_text_size_headline_5))
                .setPositiveText(R.string.ok)
                .setIcon(Integer.valueOf(R.drawable.ic_icon_car_details))
                .setIconSize(R.dimen.camera_button_size)
                .withIconAnimation(Boolean.valueOf(false))
                .setHeaderColor(R.color.brand_accent)
                .setHeaderDrawable(Integer.valueOf(R.drawable.wallpaper))
                .show()
                .getDescriptionView();

        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(Html.fromHtml(getString(R.string.refi_denied_vehicle_content)));
        textView.setLinkTextColor(ResourcesExtensionsKt.getColor(getResources(), R.color.brand_accent));
    }

    private void showRefiUserRejectedDialog() {
        new MaterialDialog.Builder(getContext())
                .title(R.string.buying_power_denied_title)
                .content(R.string.buying_power_denied_content)
                .positiveText(R.string.ok)
                .show();
    }

    /**
     * The exception's message is preferred, with a default text when it is null.
     */
    private void showVerifyOwnershipFailure(String message) {
        new MaterialDialog.Builder(getContext())
                .title(R.string.verify_ownership_carfax_failed_title)
                .content(message == null ? getContext().getString(R.string.verify_ownership_carfax_failed_content) : message)
                .positiveText(R.string.ok)
                .show();
    }

    /**
     * The content is set after show so the support email inside it becomes a clickable span.
     * Tapping it opens an email chooser with the refinance-cancel subject.
     */
    private void showActiveRefiDialog() {
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .title(R.string.list_active_refi_title)
                .positiveText(R.string.list_active_refi_positive)
                .show();

        String supportEmail = configurationClient.support().getSupportEmail();

        dialog.setContent(SpanUtils.spanClickable(getString(R.string.list_active_refi_content, supportEmail),
                supportEmail, false, () -> {
            startActivity(Intent.createChooser(IntentFactory.emailIntent(supportEmail,
                    getString(R.string.refinance_cancel_support)), getString(R.string.send_email_action)));
            return Unit.INSTANCE;
        }));
    }

    /**
     * The positive button asks the view model to clear the local listing; the negative button only
     * closes the dialog.
     */
    private void showLocalListingDialog() {
        new MaterialDialog.Builder(getContext())
                .title(R.string.refi_local_list_title)
                .content(R.string.refi_local_list_content)
                .positiveText(R.string.refi_local_list_positive)
                .negativeText(R.string.refi_local_list_negative)
                .onPositive((dialog, which) -> {
                    viewModel.clearLocalListing();
                })
                .show();
    }

    /**
     * The positive button opens the to-do details for this refinance's id as a Refi transaction,
     * then dismisses the dialog.
     */
    private void showRefiTodosDialog(Refinance refinance) {
        new MaterialStyledDialog.Builder(getContext())
                .setTitle(R.string.refi_success_title)
                .setDescription(R.string.refi_success_content)
                .setPositiveText(R.string.refi_success_positive)
                .setNegativeText(R.string.close)
                .setIcon(Integer.valueOf(R.drawable.ic_icon_thumbs_up))
                .setHeaderColor(R.color.brand_accent)
                .setHeaderDrawable(Integer.valueOf(R.drawable.wallpaper))
                .onPositive((dialog, which) -> {
                    startActivity(TodosDetailActivity.createIntent(getContext(),
                            TransactionType.Refi, refinance.getId()));
                    dialog.dismiss();
                })
                .show();
    }

    private void showRefiBookedDialog() {
        new MaterialStyledDialog.Builder(getContext())
                .setTitle(R.string.refi_booked_title)
                .setDescription(R.string.refi_booked_content)
                .setPositiveText(R.string.refi_booked_positive)
                .setIcon(Integer.valueOf(R.drawable.ic_icon_thumbs_up))
                .setHeaderColor(R.color.brand_accent)
                .setHeaderDrawable(Integer.valueOf(R.drawable.wallpaper))
                .show();
    }

    /**
     * Not cancelable, so the user must pick Close or Email. Email opens an email intent to support
     * with the fraud subject.
     */
    private void showFraudDialog() {
        if (fraudDialog == null) {
            String supportEmail = configurationClient.support().getSupportEmail();
            final String fraudContent = getString(R.string.fraud_content);

            fraudDialog = new MaterialDialog.Builder(getContext())
                    .title(R.string.fraud_title)
                    .content(fraudContent)
                    .negativeText(R.string.close)
                    .positiveText(R.string.email)
                    .cancelable(false)
                    .onPositive((dialog, which) -> {
                        startActivity(IntentFactory.emailIntent(
                                supportEmail, getString(R.string.fraud_support_subject)));
                    })
                    .show();

            // Email addresses in the content are linkified and made clickable.
            fraudDialog.getContentView().setLinksClickable(true);
            fraudDialog.getContentView().setMovementMethod(LinkMovementMethod.getInstance());
            Linkify.addLinks(fraudDialog.getContentView(), Linkify.EMAIL_ADDRESSES);
        } else {
            fraudDialog.show();
        }
    }

    private void showUnsupportedCarfaxDialog() {
        new MaterialDialog.Builder(getContext())
                .title(R.string.unsupported_title)
                .content(R.string.unsupported_content_carfax)
                .negativeText(R.string.ok)
                .show();
    }

    /**
     * The state is stored before the pending flow is dispatched, because onPrimaryCTAClicked and
     * verifyForRefinance read it. For example, flow Sell with state Owned goes straight into the
     * owned-vehicle branch.
     */
    private void onButtonChangeEvent(ButtonChangeEvent buttonChangeEvent) {
        buttonCtaPrimary.setText(buttonChangeEvent.getText());
        primaryButtonState = buttonChangeEvent.getPrimaryButtonState();

        if (flow != null) {
            switch (flow) {
                case Refinance:
                    onRefinancePanelClicked();
                    break;
                case Sell:
                    onPrimaryCTAClicked();
                    break;
            }
        }
        // Cleared so that later button-state events, such as those after a resume, don't start the
        // flow again.
        flow = null;
    }

    /**
     * Sends the request given to the vehicle-based factory or restored from saved state. It is
     * null when neither supplied one.
     */
    private void reportLookupFailure() {
        viewModel.reportLookupFailure(reportLookupFailureRequest);
    }

    /**
     * The flag is set before the report is sent and onHelpClicked is called, so the follow-up
     * dialog is the reported notice.
     */
    public void onReportClicked() {
        analyticsHub.track(VdpAnalyticsEvents.learnReportLookupFailureClicked);
        hasReportedProblem = true;
        reportLookupFailure();
        onHelpClicked();
    }

    /**
     * Tracks the sell and listing-start events, then opens ownership verification for the current
     * vehicle.
     */
    private void navigateToNewListingActivity() {
        analyticsHub.track(VdpAnalyticsEvents.learnSellClicked);
        analyticsHub.track(ShopEvents.startListingShop);
        startActivity(OwnershipVerificationActivity.createIntent(getContext(), vehicle));
    }

    public void navigateToCarfax() {
        // Zero is treated as unset, and the id is taken from the vehicle if it is loaded.
        if (vehicleId == 0 && vehicle != null) {
            vehicleId = vehicle.getId();
        }
        startActivity(CarfaxActivity.createIntent(getContext(), vehicleId, true));
    }

    /**
     * A running fade from hideLoading is cancelled first. Alpha and visibility are set after it,
     * so that fade's end handling cannot leave the overlay hidden or transparent.
     */
    private void showLoading() {
        viewLoading.animate().cancel();
        viewLoading.setAlpha(1f);
        viewLoading.setVisibility(View.VISIBLE);
    }

    /**
     * An unverified email starts the email verification flow for a result. Any other error is
     * shown as a toast and logged.
     */
    private void onEmailVerifiedError(Throwable e) {
        if (e instanceof LearnVDPFragmentViewModel.Companion.EmailNotVerifiedException) {
            startActivityForResult(VerifyEmailFlowActivity.createIntent(getContext()), VerifyEmailFlowActivity.EMAIL_VERIFICATION_REQUEST);
        } else {
            showErrorWithToast(e, breadcrumber);
        }
    }

    /**
     * Fades the overlay out over 300 ms and only then sets it to GONE. The null checks cover a
     * view destroyed before or during the fade.
     */
    private void hideLoading() {
        if (getView() != null && viewLoading != null) {
            viewLoading.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (viewLoading != null) {
                        viewLoading.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    // Collapses the app bar just far enough for the content to fit on screen.
    private void scrollToFit(View view) {
        if (view != null) {
            // A one-shot global layout listener, removed on its first call, so the heights are
            // read after layout and the adjustment happens once per call.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Sums the visible content. For example, a carousel of 810, details of 900, a
                    // button of 150 and a margin of 16 give 1876 px.
                    int totalContentHeight =
                            imageCarouselView.getHeight() +
                                    vehicleDetailsView.getHeight() +
                                    buttonCtaPrimary.getHeight() +
                                    marginSmall;

                    // With a 1700 px coordinator this gives 176, the part that does not fit. Zero
                    // or less means everything fits and nothing is collapsed.
                    int heightToScroll = totalContentHeight - coordinatorLayout.getHeight();
                    if (heightToScroll > 0) {
                        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior)
                                ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();

                        // The collapse is applied only when the current offset plus the overflow
                        // is positive; at offset 0 with 176 px it collapses by up to 176. The
                        // int[2] receives the amounts the behavior consumed.
                        if (behavior != null && (behavior.getTopAndBottomOffset() + heightToScroll) > 0) {
                            behavior.onNestedPreScroll(coordinatorLayout, appBarLayout, null, 0,
                                    heightToScroll, new int[2]);
                        }
                    }
                }
            });
        }
    }

    /**
     * Passed through the factories. At the first button-state event, Sell runs the primary CTA
     * logic and Refinance runs the refinance panel logic.
     */
    public enum TransactionFlow {
        Sell, Refinance
    }

}
