/*
 * Shows a read-only preview of a listing draft, laid out like a vehicle detail page, before the
 * user posts it. The draft comes from the fragment arguments, or from saved state after
 * recreation, and dependencies are injected in onCreate. onResume subscribes to each view-model
 * stream and only then hands the draft to setListingDraft, so streams that do not replay still
 * reach the views. Buttons that would navigate elsewhere on a live listing show explanatory
 * dialogs instead. Only the primary call-to-action reaches the host activity, through
 * PostListingClickListener.
 */
package com.prilelin.features.vehicle;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.LayoutInflater;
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
import com.prilelin.api.models.ListingDraft;
import com.prilelin.api.models.MeetupLocation;
import com.prilelin.base.BaseRxFragment;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.posting.PostListingActivity;
import com.prilelin.features.posting.PostListingClickListener;
import com.prilelin.features.vehicle.listing.ListingAnalyticsEvents;
import com.prilelin.features.vehicle.listing.VehicleDescriptionCard;
import com.prilelin.models.image.MeetupLocationKt;
import com.prilelin.ui.widgets.button.BaseCtaButton;
import com.prilelin.util.StatusMessage;
import com.prilelin.util.MarkerIcons;
import com.prilelin.widgets.ImageCarouselView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Besides lifecycle work, implements the callbacks raised by the vehicle buttons and price views;
 * onResume registers this fragment as their listener on the view model's Setter objects.
 */
public class PreviewVDPFragment extends BaseRxFragment
        implements
        VehicleButtonsView.VehicleButtonsListener,
        VehiclePriceView.MonthlyPaymentInfoListener {

    public static final String TAG = PreviewVDPFragment.class.getSimpleName();
    /**
     * Bundle key shared by the creation arguments and the saved instance state, so onCreate can
     * read the draft from either with the same lookup.
     */
    private static final String KEY_LISTING_DRAFT = "key_listing_draft";
    @Inject
    PreviewVDPViewModel viewModel;
    @Inject
    AnalyticsTracker analyticsHub;
    @Inject
    Logger breadcrumber;
    @BindView(R.id.image_vehicle)
    ImageCarouselView imageCarouselView;
    @BindView(R.id.card_seller_details)
    SellerDetailsView sellerDetailsView;
    @BindView(R.id.view_vehicle_details)
    VehicleDetailsView vehicleDetailsView;
    @BindView(R.id.view_vehicle_description)
    VehicleDescriptionCard vehicleDescriptionView;
    @BindView(R.id.button_cta_primary)
    BaseCtaButton buttonCtaPrimary;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.address)
    TextView textViewAddress;
    @BindView(com.prilelin.mvi.R.id.toolbar)
    Toolbar toolbar;

    /**
     * Assigned in onAttach only when the host is a PostListingActivity; onCTAClicked calls it.
     */
    private PostListingClickListener listener;
    /**
     * Read in onCreate, written back in onSaveInstanceState and pushed to the view model on every
     * onResume.
     */
    private ListingDraft listingDraft;

    /**
     * Stores the draft in the arguments bundle, which the framework keeps across fragment
     * recreation.
     */
    public static PreviewVDPFragment newInstance(ListingDraft listingDraft) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_LISTING_DRAFT, listingDraft);
        PreviewVDPFragment fragment = new PreviewVDPFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes precedence over the arguments, so after recreation the draft comes
        // from onSaveInstanceState; the warning suppression covers getArguments possibly returning
        // null.
        this.listingDraft = (savedInstanceState == null ? getArguments() : savedInstanceState).getParcelable(KEY_LISTING_DRAFT);
        // Runs here so viewModel, analyticsHub and breadcrumber are set before onResume uses them.
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof PostListingActivity) {
            listener = (PostListingClickListener) activity;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreate because setSupportActionBar needs the host activity
        // and the bound toolbar.
        initToolbar();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_preview_vdp, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // The carousel height is three quarters of the display width, a 4:3 frame; on a
        // 1080-pixel-wide display it becomes 810 pixels tall.
        imageCarouselView.getLayoutParams().height = (int) (size.x * .75);
        imageCarouselView.requestLayout();

        // Once laid out, pre-scroll the app bar based on the position of the primary CTA button.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the pre-scroll happens only on the first layout pass, not on
                // every later one.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
                if (behavior != null) {
                    // Distance from the bottom of the details view to the bottom of the CTA button
                    // plus card elevation; for example button y 900, height 120, elevation 8,
                    // details y 300, height 600 gives 900+120+8-300-600 = 128 pixels.
                    int scrolledAmount = (int) (buttonCtaPrimary.getY()
                            + buttonCtaPrimary.getHeight()
                            + getResources().getDimension(R.dimen.card_elevation)
                            - vehicleDetailsView.getHeight()
                            - vehicleDetailsView.getY()
                    );

                    // Feeds that distance to the app bar behavior as a vertical pre-scroll, moving
                    // the bar by up to that amount; the consumed array is not read afterwards.
                    behavior.onNestedPreScroll(coordinatorLayout, appBarLayout, null, 0, scrolledAmount, new int[2]);
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that onCreate checks first on recreation.
        outState.putParcelable(KEY_LISTING_DRAFT, listingDraft);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each stream is observed on the main thread because its values drive views, and each
        // stream error is logged through the breadcrumb logger.
        viewModel.images()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(imageCarouselView::setImageUrls,
                        e -> logError(e, breadcrumber));

        viewModel.vehicleDetails()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnNext((VehicleDetailsView.Setter setter) -> {
                    setter.setButtonsListener(this);
                    setter.setMonthlyPaymentMoreInfoListener(this);
                    setter.setYearModelMakeListener(sellerId -> showDialog(R.string.profile_page, R.string.preview_profile_alert));
                })
                .subscribe(vehicleDetailsView::setData,
                        e -> logError(e, breadcrumber));
        viewModel.sellerDetails()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnNext((SellerDetailsView.Setter setter) -> setter.listener = view -> {
                    showDialog(R.string.profile_page, R.string.preview_profile_alert);
                })
                .subscribe(sellerDetailsView::setData, e -> logError(e, breadcrumber));

        // The view model emits here only when the draft has a meetup location and Play Services
        // are available, so the map section may receive nothing.
        viewModel.testDrive()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::initTakeATestDrive, e -> logError(e, breadcrumber));

        viewModel.description()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(vehicleDescriptionView::setData, e -> logError(e, breadcrumber));

        viewModel.overlayEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::onOverlayEvent, e -> logError(e, breadcrumber));

        viewModel.errors()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> {
                }, e -> logError(e, breadcrumber));

        // Called after every subscription is in place, since some view-model streams drop values
        // emitted before anyone subscribes.
        viewModel.setListingDraft(listingDraft);
    }

    @Override
    public void onDispose() {
        super.onDispose();
        // The view model is disposed along with the fragment's own disposal.
        viewModel.dispose();
    }

    protected void initToolbar() {
        // Assumes the host is an AppCompatActivity; the up arrow is shown and the title hidden.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    private void inject() {
        // Passes TAG and a factory that extends the app component with PreviewVDPModule to
        // initComponent, then injects this fragment's @Inject fields.
        initComponent(
                TAG,
                () -> ComponentManager.getInstance().getAppComponent().plus(new PreviewVDPModule())
        )
                .inject(this);
    }

    @Override
    public void onPricingClicked() {
        // Each preview action is tracked with its own analytics event before its explanatory
        // dialog is shown.
        analyticsHub.track(ListingAnalyticsEvents.previewPricingClicked);
        showDialog(R.string.pricing, R.string.preview_pricing_alert);
    }

    @Override
    public void onCarfaxClicked() {
        analyticsHub.track(ListingAnalyticsEvents.previewCarfaxClicked);
        showDialog(R.string.carfax, R.string.preview_carfax_alert);
    }

    @Override
    public void onSpecsClicked() {
        analyticsHub.track(ListingAnalyticsEvents.previewDetailsClicked);
        showDialog(R.string.details, R.string.preview_info_alert);
    }

    @OnClick(R.id.button_cta_primary)
    void onCTAClicked() {
        // Forwards to the host activity; no analytics event is sent here.
        listener.onPostListingClicked();
    }

    @OnClick(R.id.layout_get_directions_button)
    void onGetDirections() {
        showDialog(R.string.directions, R.string.preview_get_directions_alert);
    }

    private void onOverlayEvent(StatusMessage message) {
        // Show opens the progress dialog, ShowSuccess and ShowFailure switch it to a result state
        // with the matching flag, and every other type dismisses it.
        switch (message.type) {
            case Show:
                showProgressDialog(message.text);
                break;
            case ShowSuccess:
                showProgressDialogResult(message.text, true);
                break;
            case ShowFailure:
                showProgressDialogResult(message.text, false);
                break;
            default:
                dismissProgressDialog();
                break;
        }
    }

    @Override
    public void onLearnMoreClicked() {
        final int linkText = R.string.preview_learn_more_alert;
        showDialog(R.string.finance_information, linkText);
    }

    private void initTakeATestDrive(MeetupLocation location) {
        // Looked up among child fragments, so the map must be declared in this fragment's layout
        // under R.id.map.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

        // The address text is set at once, while the marker waits for the map to load
        // asynchronously.
        String address = MeetupLocationKt.toDisplayString(location);
        textViewAddress.setText(address);

        LatLng meetupLatLng = new LatLng(location.getLat(), location.getLng());

        mapFragment.getMapAsync(googleMap -> {
                    MarkerOptions markerOptions = new MarkerOptions()
                            .position(meetupLatLng)
                            .title(location.getName());

                    // Replaces the default pin with a drawable icon on the marker options before
                    // the marker is added.
                    MarkerIcons.addDrawableMarker(markerOptions, R.drawable.blinker_map_icon, getContext());

                    googleMap
                            .addMarker(markerOptions)
                            .showInfoWindow();

                    // Centres on the meetup point at zoom level 15 and turns off the map toolbar
                    // overlay.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(meetupLatLng, 15));
                    googleMap.getUiSettings().setMapToolbarEnabled(false);
                }
        );
    }

    /**
     * Alert with a title, a message and a single OK button that only dismisses it; used by every
     * preview action that would navigate on a live listing.
     */
    private void showDialog(@StringRes int title, @StringRes int text) {
        new MaterialDialog.Builder(getContext())
                .title(title)
                .content(text)
                .positiveText(R.string.ok)
                .show();
    }
}
