/*
 * Shows one vehicle listing and sends the viewer's taps on to other screens. newInstance stores a
 * listing id, a congrats flag and an optional sign-in reason in the arguments, and onCreate takes
 * the last two off once. Each onResume subscribes the views to the view model's streams, all bound
 * to the lifecycle, and then asks it to load the listing by id. The tap handlers read listing,
 * primaryButtonState and secondaryButtonState, which the listing and buttonState streams keep
 * current, so the CTA handlers take no action before those arrive. An OK result from sign-in,
 * prequalification or email verification loads the listing again.
 */
package com.prilelin.features.vehicle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.support.v4.widget.NestedScrollView
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.AppCompatImageButton
import android.support.v7.widget.CardView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.prilelin.R
import com.prilelin.analytics.breadcrumb.Logger
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.api.models.Listing
import com.prilelin.api.models.MeetupLocation
import com.prilelin.base.BaseRxFragment
import com.prilelin.features.account.publicprofile.PublicProfileActivity
import com.prilelin.features.cancellisting2.CancelListingWebviewActivity
import com.prilelin.features.email.VerifyEmailFlowActivity
import com.prilelin.features.featureflags.FeatureFlagIds
import com.prilelin.features.featureflags.FeatureFlags
import com.prilelin.features.inbox.message.MessageActivity
import com.prilelin.features.offer.builder.ui.OfferBuilderActivityArgs
import com.prilelin.features.posting.ownership.OwnershipVerificationActivity
import com.prilelin.features.vehicle.listing.VehicleDescriptionCard
import com.prilelin.models.image.toDisplayString
import com.prilelin.repos.me.SessionRepository
import com.prilelin.singletons.ConfigurationClient
import com.prilelin.singletons.FeatureSwitchClient
import com.prilelin.singletons.rater.AppRaterClient
import com.prilelin.ui.widgets.button.BaseCtaButton
import com.prilelin.util.StatusMessage
import com.prilelin.widgets.ImageCarouselView
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * The page of a car for sale: its photos, details, seller, description, test-drive spot and similar
 * listings, with the buyer's or the seller's actions. The view model loads the listing by id.
 */
class ListingVDPFragment : BaseRxFragment(), LifecycleTarget, VehicleButtonsView.VehicleButtonsListener,
    VehiclePriceView.MonthlyPaymentInfoListener {

    /**
     * Its height is set from the screen width in onViewCreated, and scrollToFit counts it into the
     * height to collapse.
     */
    lateinit var imageCarouselView: ImageCarouselView
    lateinit var toolbar: Toolbar
    lateinit var vehicleDetailsView: VehicleDetailsView
    lateinit var vehicleListingsView: VehicleListingsView
    lateinit var sellerDetailsView: SellerDetailsView
    lateinit var buttonCtaPrimary: BaseCtaButton
    lateinit var buttonCtaSecondary: BaseCtaButton
    lateinit var vehicleDescriptionView: VehicleDescriptionCard
    lateinit var testDriveView: CardView
    lateinit var textViewAddress: TextView
    lateinit var coordinatorLayout: CoordinatorLayout
    lateinit var nestedScrollView: NestedScrollView
    lateinit var appBarLayout: AppBarLayout
    lateinit var footer: CardView
    lateinit var tila: TextView
    lateinit var offset: View
    lateinit var viewLoading: View
    /**
     * Text and visibility come from the overlay fields of each ButtonChangeEvent.
     */
    lateinit var ctaBanner: TextView
    /**
     * Shows a full or an empty heart from listing.vehicle.favorite, set again for each listing
     * that arrives.
     */
    lateinit var favoriteButton: AppCompatImageButton

    /**
     * Holds the loading and the state; the fragment renders its streams, forwards taps to it and
     * disposes it in onDispose.
     */
    @Inject lateinit var viewModel: ListingVDPViewModel
    @Inject lateinit var meRepo: SessionRepository
    @Inject lateinit var featureSwitchClient: FeatureSwitchClient
    @Inject lateinit var environment: String
    @Inject lateinit var appRaterClient: AppRaterClient
    @Inject lateinit var analyticsHub: AnalyticsTracker
    @Inject lateinit var breadcrumber: Logger
    @Inject lateinit var configurationClient: ConfigurationClient
    @Inject lateinit var featureFlags: FeatureFlags

    /** The listing last shown; null until the first one loads. */
    var listing: Listing? = null
    var emailVerifiedSub: Subscription? = null

    /**
     * Set in onAttach only when the host implements AuthenticationDelegate; otherwise it stays
     * null, and each sign-in request, made through ?., does nothing.
     */
    private var authenticationDelegate: AuthenticationDelegate? = null
    /**
     * The reason the viewer was sent to sign in before this screen opened; the next onListing
     * reads it and then clears it.
     */
    private var authenticationReason: AuthenticationDelegate.Reason? = null
    /**
     * True only until the first listing after creation has shown the dialog.
     */
    private var showCongratsDialog = false
    /**
     * Unknown until the first ButtonChangeEvent; in that state the CTA handlers fall to their else
     * branch and onButtonChangeEvent hides the primary button.
     */
    private var primaryButtonState = ButtonChangeEvent.PrimaryButtonState.Unknown
    private var secondaryButtonState = ButtonChangeEvent.SecondaryButtonState.Unknown

    /** The visibilities of the cards that depend on the listing and the viewer. */
    class VisibilitySetter {
        var secondaryButtonVisibility: Int = View.GONE
        var testDriveVisibility: Int = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast: a host that is not an AuthenticationDelegate leaves the delegate null
        // instead of throwing.
        authenticationDelegate = context as? AuthenticationDelegate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The congrats dialog and the sign-in reason are one-shot: they are taken off the arguments.
        showCongratsDialog = arguments!!.getBoolean(KEY_SHOW_CONGRATS_DIALOG)
        // getSerializable gives null when no reason was passed, which the nullable cast allows.
        authenticationReason = arguments!!.getSerializable(KEY_AUTHENTICATION_REASON) as AuthenticationDelegate.Reason?
        arguments!!.remove(KEY_SHOW_CONGRATS_DIALOG)
        arguments!!.remove(KEY_AUTHENTICATION_REASON)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_listing_vdp, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The carousel keeps a 4:3 aspect from the screen width.
        val size = Point()
        activity!!.windowManager.defaultDisplay.getSize(size)
        // Worked example: a screen 1080 pixels wide gives a carousel 810 pixels high.
        imageCarouselView.layoutParams.height = (size.x * 0.75).toInt()
        imageCarouselView.requestLayout()
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }
        // Tapping a similar listing opens a new VehicleActivity for that listing's id; errors are
        // only logged.
        vehicleListingsView.listingClicks
            .compose(bindToLifecycle())
            .subscribe({ startActivity(VehicleActivity.createIntent(context!!, listingId = it.id, newTask = false)) },
                { logError(it, breadcrumber) })
    }

    override fun onResume() {
        super.onResume()
        // Subscriptions are made again on each resume and end with the lifecycle; the load request
        // comes last, after every stream here has a subscriber.
        subscribe(viewModel.listing()) { onListing(it) }
        subscribe(viewModel.images()) { imageCarouselView.setImageUrls(it) }
        // Not sent through subscribe() so that doOnNext can set this fragment as the buttons and
        // monthly-payment listener before VehicleDetailsSetterAction applies the setter.
        viewModel.vehicleDetails()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnNext {
                it.setButtonsListener(this)
                it.setMonthlyPaymentMoreInfoListener(this)
            }
            .subscribe(VehicleDetailsSetterAction(this), { logError(it, breadcrumber) })
        // Avatar taps open the seller's public profile through showPublicProfile.
        subscribe(viewModel.sellerDetails()) { setter ->
            setter.listener = SellerDetailsView.OnAvatarClickedListener { showPublicProfile(it) }
            sellerDetailsView.setData(setter)
        }
        subscribe(viewModel.description()) { vehicleDescriptionView.setData(it) }
        subscribe(viewModel.testDrive()) { textViewAddress.text = it.toDisplayString() }
        subscribe(viewModel.similarListings()) { vehicleListingsView.setListings(it) }
        subscribe(viewModel.buttonState()) { onButtonChangeEvent(it) }
        subscribe(viewModel.cardVisibilities()) {
            buttonCtaSecondary.visibility = it.secondaryButtonVisibility
            testDriveView.visibility = it.testDriveVisibility
        }
        subscribe(viewModel.overlayEvents()) { onOverlayEvent(it) }
        subscribe(viewModel.isLoading()) { viewLoading.visibility = if (it) View.VISIBLE else View.GONE }
        subscribe(viewModel.errors()) { onError(it) }
        // The listing id is read from the arguments each time, so it must stay there; onCreate
        // removes only the other two keys.
        viewModel.getListing(arguments!!.getInt(KEY_LISTING_ID))
    }

    /**
     * Shared path for most streams: deliver on the main thread, stop with the lifecycle, and log
     * errors through breadcrumber instead of passing them on.
     */
    private fun <T> subscribe(stream: Observable<T>, onNext: (T) -> Unit) {
        stream.observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<T>())
            .subscribe({ onNext(it) }, { logError(it, breadcrumber) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After sign-in (234), prequalification (58) or email verification (87) the viewer may see
        // other actions, so the listing is loaded again.
        if (resultCode == Activity.RESULT_OK && requestCode in listOf(234, 58, 87)) {
            // Any other request code, or a result that is not OK, leaves the shown listing as it
            // is.
            viewModel.getListing(arguments!!.getInt(KEY_LISTING_ID))
        }
    }

    override fun onDispose() {
        super.onDispose()
        viewModel.dispose()
    }

    /**
     * Runs for each listing the view model emits, reloads included; firstLoad is true only when no
     * listing was shown before, so the rater event fires once per fragment instance.
     */
    private fun onListing(listing: Listing) {
        val firstLoad = this.listing == null
        this.listing = listing
        viewLoading.visibility = View.GONE
        favoriteButton.setBackgroundResource(if (listing.vehicle.favorite) R.drawable.ic_heart_full else R.drawable.ic_heart)
        if (firstLoad) {
            appRaterClient.onEvent(AppRaterClient.RaterEvent.ViewedListing)
        }
        if (showCongratsDialog) {
            showCongratsDialog = false
            // Sellers whose ownership is already confirmed go on to the listing's to-dos either way.
            val builder = if (listing.vehicle.currentUserOwnershipStatus == com.prilelin.api.models.Vehicle.OwnershipStatus.Verified)
                CongratsDialogIVerifyBuilder(this) else CongratsDialogNonIVerifyBuilder(this)
            builder().show()
        }
        // A sign-in started for a favorite is completed here when the listing is not already a
        // favorite.
        if (authenticationReason == AuthenticationDelegate.Reason.VehicleFavorite && !listing.vehicle.favorite) {
            viewModel.favoriteClicked()
        }
        // Cleared after any listing, so the reason acts at most once, even when it did not apply.
        authenticationReason = null
    }

    private fun onButtonChangeEvent(event: ButtonChangeEvent) {
        // Both states are kept for the tap handlers; an Unknown primary state hides the primary
        // button.
        primaryButtonState = event.primaryButtonState
        secondaryButtonState = event.secondaryButtonState
        buttonCtaPrimary.text = event.text
        buttonCtaPrimary.visibility =
            if (primaryButtonState == ButtonChangeEvent.PrimaryButtonState.Unknown) View.GONE else View.VISIBLE
        ctaBanner.text = event.overlayText
        ctaBanner.visibility = event.overlayVisibility
    }

    private fun onOverlayEvent(message: StatusMessage) {
        // Show opens the progress dialog, the two result types show success or failure, and any
        // other type dismisses it.
        when (message.type) {
            StatusMessage.StatusAction.Show -> showProgressDialog(message.text ?: "")
            StatusMessage.StatusAction.ShowSuccess -> showProgressDialogResult(message.text, true)
            StatusMessage.StatusAction.ShowFailure -> showProgressDialogResult(message.text, false)
            else -> dismissProgressDialog()
        }
    }

    private fun onError(e: Throwable) {
        // Needing sign-in always asks with reason VehicleFavorite, whatever action failed; every
        // other error is shown as a toast.
        if (e is ListingVDPFragmentViewModel.AuthenticationRequiredException) {
            authenticationDelegate?.authenticate(AuthenticationDelegate.Reason.VehicleFavorite)
        } else {
            showErrorWithToast(e, breadcrumber)
        }
    }

    internal fun onCTAClicked() {
        // Does nothing until a listing has loaded.
        val listing = listing ?: return
        when (primaryButtonState) {
            // Checked in order: a signed-out viewer is sent to sign in, disabled buying shows the
            // unsupported dialog, and only then does the offer builder open with the viewer's
            // buying power.
            ButtonChangeEvent.PrimaryButtonState.MakeAnOffer -> when {
                !viewModel.isLoggedIn() -> authenticationDelegate?.authenticate(AuthenticationDelegate.Reason.Unspecified)
                !featureSwitchClient.getBuyEnabled() -> showUnsupportedBuySellDialog()
                else -> startActivity(OfferBuilderActivityArgs(listing.id, viewModel.getBuyingPower()).intent(context!!))
            }
            // The cancel-listing web page replaces ownership verification only while its feature
            // flag is on.
            ButtonChangeEvent.PrimaryButtonState.ManageAd ->
                if (featureFlags.featureIsEnabled(FeatureFlagIds.CANCEL_LISTING_WEBVIEW)) {
                    startActivity(CancelListingWebviewActivity.createIntent(context!!, listing.id))
                } else {
                    startActivity(OwnershipVerificationActivity.createIntent(context!!, listing.vehicle))
                }
            ButtonChangeEvent.PrimaryButtonState.ManageAdAfterVerification ->
                startActivity(OwnershipVerificationActivity.createIntent(context!!, listing.vehicle))
            else -> Unit
        }
    }

    internal fun onSecondaryCTAClicked() {
        // MessageSeller needs a loaded listing; the pre-account state asks for sign-in, and the
        // disabled state shows the same dialog as a MakeAnOffer tap with buying disabled.
        when (secondaryButtonState) {
            ButtonChangeEvent.SecondaryButtonState.MessageSeller ->
                listing?.let { startActivity(MessageActivity.createIntent(context!!, it.id)) }
            ButtonChangeEvent.SecondaryButtonState.MessageSellerPreaccount ->
                authenticationDelegate?.authenticate(AuthenticationDelegate.Reason.Unspecified)
            ButtonChangeEvent.SecondaryButtonState.MessageSellerDisabled -> showUnsupportedBuySellDialog()
            else -> Unit
        }
    }

    internal fun onFavoriteClicked() {
        viewModel.favoriteClicked()
    }

    internal fun onGetDirections() {
        // Does nothing without a meetup location.
        val location: MeetupLocation = listing?.meetupLocation ?: return
        // The geo URI centres on 0,0 and queries the meetup's coordinates with an encoded label,
        // e.g. geo:0,0?q=37.5,-122.1(label), for any app that handles geo URIs.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${location.lat},${location.lng}(${Uri.encode(location.toDisplayString())})")))
    }

    /** Financing needs prequalification first: the dialog's positive button starts it. */
    override fun onLearnMoreClicked() {
        MaterialDialog.Builder(context!!)
            .title(R.string.finance_information)
            .content(R.string.finance_learn_more_content)
            .positiveText(R.string.get_prequalified)
            .negativeText(R.string.cancel)
            .onPositive(LearnMoreClickListener(this))
            .show()
    }

    /**
     * This handler and the next two open their screens only once a listing has loaded.
     */
    override fun onPricingClicked() {
        listing?.let { startActivity(VehiclePriceActivity.newInstance(context, it)) }
    }

    override fun onCarfaxClicked() {
        listing?.let { startActivity(CarfaxActivity.createIntent(context, it.vehicle.id, false)) }
    }

    override fun onSpecsClicked() {
        listing?.let { startActivity(VehicleDetailsActivity.createIntent(context, it.vehicle)) }
    }

    fun showPublicProfile(userId: Int) {
        startActivity(PublicProfileActivity.createIntent(context!!, userId, null))
    }

    fun onEmailVerifiedError(e: Throwable) {
        // An unverified email starts the verification flow with request code 87, whose OK result
        // makes onActivityResult reload the listing; other errors are shown as a toast.
        if (e is LearnVDPFragmentViewModel.Companion.EmailNotVerifiedException) {
            startActivityForResult(VerifyEmailFlowActivity.createIntent(context), 87)
        } else {
            showErrorWithToast(e, breadcrumber)
        }
    }

    /** Collapses the app bar just far enough for the details and the footer to fit on screen. */
    fun scrollToFit(view: View?) {
        // Waits for the next layout pass so the heights are measured, and removes itself so that
        // it runs only once.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Worked example: a carousel of 810, details of 900 and a footer of 150 in a
                // coordinator of 1600 give 260 pixels to collapse.
                val heightToScroll = imageCarouselView.height + vehicleDetailsView.height + footer.height - coordinatorLayout.height
                val behavior = (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior?
                if (heightToScroll > 0 && behavior != null && behavior.topAndBottomOffset + heightToScroll > 0) {
                    behavior.onNestedPreScroll(coordinatorLayout, appBarLayout, view, 0, heightToScroll, IntArray(2))
                }
            }
        })
    }

    companion object {
        @JvmField
        val TAG: String = ListingVDPFragment::class.java.simpleName
        private const val KEY_LISTING_ID = "key_listing_id"
        private const val KEY_SHOW_CONGRATS_DIALOG = "key_show_congrats_dialog"
        private const val KEY_AUTHENTICATION_REASON = "key_authentication_reason"

        @JvmStatic
        fun newInstance(listingId: Int, showCongratsDialog: Boolean, reason: AuthenticationDelegate.Reason?): ListingVDPFragment {
            val fragment = ListingVDPFragment()
            fragment.arguments = Bundle().apply {
                putInt(KEY_LISTING_ID, listingId)
                putBoolean(KEY_SHOW_CONGRATS_DIALOG, showCongratsDialog)
                putSerializable(KEY_AUTHENTICATION_REASON, reason)
            }
            return fragment
        }
    }
}
