package com.prilelin.features.offer.review

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import butterknife.BindView
import butterknife.OnClick

import com.afollestad.materialdialogs.MaterialDialog
import com.prilelin.R
import com.prilelin.analytics.AnalyticsEvents
import com.prilelin.analytics.breadcrumb.Logger
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.api.models.Fee
import com.prilelin.api.models.Listing
import com.prilelin.api.models.Offer
import com.prilelin.api.models.Product
import com.prilelin.api.models.TransactionType
import com.prilelin.base.BaseRxFragment
import com.prilelin.common.util.ioToMainTransformer
import com.prilelin.features.offer.builder.presentation.OfferBuilderAnalyticsEvents
import com.prilelin.features.products.analytics.ProductsAnalytics
import com.prilelin.features.todos.TodosDetailActivity
import com.prilelin.models.image.getFirstImagePath
import com.prilelin.ui.adapter.AdapterDelegate
import com.prilelin.ui.adapter.AdapterDelegatesAdapter
import com.prilelin.ui.widgets.cells.dividers.adapter.ThickDividerDelegate
import com.prilelin.ui.widgets.divider.DividerDelegate
import com.prilelin.ui.widgets.grouptitle.GroupTitleDelegate
import com.prilelin.ui.widgets.primary.PrimaryDelegate
import com.prilelin.ui.widgets.primary.PrimaryItemClickListener
import com.prilelin.ui.widgets.cell.secondary.CellItemSecondaryAdapter
import com.prilelin.util.LayoutInflaterProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers

class OfferReviewFragment : BaseRxFragment(), PrimaryItemClickListener {

    companion object {
        const val TAG = "OfferReviewFragment"

        fun newInstance() = OfferReviewFragment()
    }

    /**
     * Created in initRecyclerView, which runs from onViewCreated before onResume subscribes
     * terms() to it; the terms subscriber calls updateItems on this adapter, so it must already
     * exist.
     */
    private lateinit var adapter: AdapterDelegatesAdapter

    @BindView(R.id.recycler_view)
    lateinit var recycler: RecyclerView

    @BindView(com.prilelin.mvi.R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.vehicle_image)
    lateinit var imageViewVehicle: ImageView

    @Inject
    lateinit var viewModel: OfferReviewViewModel

    @Inject
    lateinit var analyticsHub: AnalyticsTracker

    @Inject
    lateinit var breadcrumber: Logger

    /**
     * Holds the latest value emitted by viewModel.offer(). In this class it is only written, and
     * it stays null until the first emission.
     */
    private var offer: Offer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_offer_review, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler setup must come first, because the terms subscription made in onResume
        // pushes items into the adapter it creates.
        initRecyclerView()
        initToolbar()
        loadListing()
    }

    override fun onResume() {
        super.onResume()

        // Every resume adds a new set of subscriptions. Each one is composed with bindToLifecycle.
        viewModel
                .error()
                .compose(ioToMainTransformer())
                .compose(bindToLifecycle())
                .subscribe { showError(it, breadcrumber) }

        viewModel
                .submittedOfferSuccessfully()
                .compose(ioToMainTransformer())
                .compose(bindToLifecycle())
                .subscribe { onOfferMade(it) }

        // The value is compared with true and with false separately, so an emission that is
        // neither of these changes no dialog.
        viewModel
                .isSubmittingOffer()
                .compose(ioToMainTransformer())
                .compose(bindToLifecycle())
                .subscribe { submitting ->
                    if (submitting == true) {
                        showProgressDialog("Submitting offer")
                    } else if (submitting == false) {
                        dismissProgressDialog()
                    }
                }

        // Each emission is turned into adapter items by calling build(). Errors are only logged,
        // so the list keeps its last items. This stream switches to the main thread with observeOn
        // rather than through ioToMainTransformer.
        viewModel
                .terms()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .map { it.build() }
                .subscribe({ adapter.updateItems(it) }, { logError(it, breadcrumber) })

        viewModel.offer()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe({ offer -> updateOffer(offer) }, { logError(it, breadcrumber) })
    }

    private fun updateOffer(offer: Offer) {
        this.offer = offer
    }

    @SuppressLint("NewApi")
    @OnClick(R.id.submit_button)
    internal fun onSubmitClicked() {
        analyticsHub.track(OfferBuilderAnalyticsEvents.offerReviewMakeOfferClicked)

        // Before Android N the notification state cannot be queried, so it is reported as enabled
        val notificationsOn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // context!! throws if the fragment is no longer attached when the button is tapped.
            LayoutInflaterProvider.notificationManager(context!!).areNotificationsEnabled()
        } else {
            true
        }
        analyticsHub.track(AnalyticsEvents.pushNotificationAccess(notificationsOn))

        // Three analytics events are recorded before the submission starts; the outcome arrives
        // later through the streams subscribed in onResume.
        analyticsHub.track(OfferBuilderAnalyticsEvents.submitPurchaseOffer)
        submitOffer()
    }

    private fun initToolbar() {
        // Throws ClassCastException if the host activity is not an AppCompatActivity.
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.setSupportActionBar(toolbar)

        val supportActionBar = appCompatActivity.supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowTitleEnabled(false)
        }
    }

    private fun initRecyclerView() {
        val ctx = context!!

        // The PrimaryDelegate is given this fragment as its click listener, so taps on primary
        // rows arrive in onPrimaryItemClicked.
        val delegates =
                arrayOf<AdapterDelegate>(GroupTitleDelegate(), PrimaryDelegate(ctx, this, null, null),
                        CellItemSecondaryAdapter(), DividerDelegate(ctx), ThickDividerDelegate(ctx))
        // The last argument is a no-op lambda.
        adapter = AdapterDelegatesAdapter(null, delegates.asList(), { _: Any? -> })

        recycler.adapter = adapter
        recycler.layoutManager = LinearLayoutManager(ctx)
    }

    override fun onPrimaryItemClicked(id: String, t: Any?) {
        // Ids other than these two are ignored. The payload is cast without a check, so a payload
        // of the wrong type throws ClassCastException.
        when (id) {
            "fee" -> {
                val fee = t as Fee
                // A missing help title or help content becomes an empty string, so the dialog
                // still opens.
                showHelp(fee.helpTitle ?: "", fee.helpContent ?: "")
                analyticsHub.track(ProductsAnalytics.purchaseReviewFeeTapped(fee.description))
            }
            "add_edit_or_remove_product" -> {
                val product = t as Product
                analyticsHub.track(ProductsAnalytics.purchaseReviewProductEdit(product.name))
                // Going back leaves this screen and returns to the previous one, where the product
                // can be changed.
                activity!!.onBackPressed()
            }
        }
    }

    private fun showHelp(title: String, content: String) {
        MaterialDialog.Builder(context!!)
                .title(title)
                .content(content)
                .positiveText(R.string.handling_fee_guidance_positive)
                .show()
    }

    /**
     * Unlike terms errors, which are only logged, a failure here is shown to the user as a toast.
     */
    private fun loadListing() {
        viewModel.listing()
                .compose(ioToMainTransformer())
                .compose(bindToLifecycle())
                .subscribe({ onListingLoaded(it) }, { showErrorWithToast(it, breadcrumber) })
    }

    private fun onListingLoaded(listing: Listing) {
        // If the first image path fails to load, the car placeholder drawable is shown instead.
        Glide
                .with(context!!)
                .load(listing.getFirstImagePath())
                .apply(RequestOptions().error(R.drawable.placeholder_car))
                .into(imageViewVehicle)
    }

    private fun submitOffer() {
        // Only starts the submission. Progress, success and errors come back through the
        // isSubmittingOffer, submittedOfferSuccessfully and error streams.
        viewModel.submitOffer()
    }

    private fun onOfferMade(offer: Offer) {
        // Marks the progress dialog as a success first, and then opens the confirmation dialog.
        showProgressDialogResult("Success", success = true)

        MaterialDialog.Builder(activity!!)
                .title(R.string.offer_success_title)
                .content(R.string.offer_success_description)
                .positiveText(R.string.ok)
                .onPositive { dialog, which -> navigateToToDos(offer.listingId) }
                .cancelable(false)
                .show()
    }

    private fun navigateToToDos(listingId: Int) {
        val intent = TodosDetailActivity
                .createIntent(context!!, TransactionType.Listing, listingId)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}
