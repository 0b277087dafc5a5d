/*
 * Builds the final-checklist screen from a ListingNotification held in the fragment arguments.
 * onViewCreated fills the header and builds the adapter with the viewer's own name first. It then
 * subscribes to the view model's checklist and error streams and to the adapter's clicks, and only
 * then asks the view model to load the checklist for the offer. Submitting chains two activities
 * by request code: an OK review result starts the signature screen, and an OK signature result
 * uploads the file and then finalizes the sale. Subscriptions share one CompositeDisposable that
 * is cleared with the view, while the view model is disposed in onDispose.
 */
package com.prilelin.features.todos.details.checklist.finalchecklist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.prilelin.R
import com.prilelin.analytics.breadcrumb.Logger
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.api.models.ListingNotification
import com.prilelin.base.BaseRxFragment
import com.prilelin.features.todos.details.TodosAnalyticsEvents
import com.prilelin.features.todos.details.checklist.reviewbillofsale.ReviewBillOfSaleActivity
import com.prilelin.features.todos.details.esign.ESignActivity
import com.prilelin.features.todos.details.esign.ESignFragment
import com.prilelin.features.todos.details.esign.ESignType
import com.prilelin.repos.me.SessionRepository
import com.prilelin.ui.widgets.button.BaseCtaButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

/**
 * The final checklist of a listing's accepted offer: each party ticks off its items, and the submit button walks
 * through the bill of sale (review, sign, upload) and then finalizes the sale.
 */
class FinalChecklistFragment : BaseRxFragment(), LifecycleTarget {

    /**
     * The two request codes tell onActivityResult which of the chained activities returned.
     */
    companion object {
        private const val KEY_NOTIFICATION = "key_notification"
        private const val REQUEST_REVIEW_BILL_OF_SALE = 1
        private const val REQUEST_SIGN_BILL_OF_SALE = 2

        fun newInstance(notification: ListingNotification): FinalChecklistFragment {
            val fragment = FinalChecklistFragment()
            // The notification is stored as a Parcelable argument, so it survives fragment
            // recreation and is read lazily by the notification property.
            fragment.arguments = Bundle().apply { putParcelable(KEY_NOTIFICATION, notification) }
            return fragment
        }
    }

    @Inject
    lateinit var meRepo: SessionRepository
    @Inject
    lateinit var viewModel: FinalChecklistViewModel
    @Inject
    lateinit var analyticsHub: AnalyticsTracker
    @Inject
    lateinit var breadcrumber: Logger

    /**
     * These are lateinit: reading one before it is assigned throws
     * UninitializedPropertyAccessException, so all must be set by the time onViewCreated runs.
     */
    lateinit var vehicleImage: ImageView
    lateinit var vehicleHeadline: TextView
    lateinit var recycler: RecyclerView
    lateinit var submitButton: BaseCtaButton

    private val disposables = CompositeDisposable()
    /**
     * Both !! throw NullPointerException when the fragment has no arguments or the arguments hold
     * no notification.
     */
    private val notification: ListingNotification by lazy { arguments!!.getParcelable<ListingNotification>(KEY_NOTIFICATION)!! }
    /**
     * Falls back to the first offer's id when no accepted offer id is set. For example, with
     * acceptedOfferId null and offer ids [7, 9], offerId is 7. With an empty offers list, first()
     * throws NoSuchElementException.
     */
    private val offerId: Int by lazy { notification.acceptedOfferId ?: notification.offers.first().id }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_final_checklist, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vehicleHeadline.text = notification.headline
        Glide.with(this).load(notification.vehicleImageUrl).into(vehicleImage)
        // A null current user makes isMeSeller false, so the viewer is treated as the buyer.
        val isMeSeller = meRepo.getMe()?.id == notification.sellerId
        val offer = notification.offers.firstOrNull { it.id == offerId }
        // If no offer has offerId, the seller name falls back to the notification's and the buyer
        // name to an empty string.
        val sellerName = offer?.sellerUser?.abbreviatedName ?: notification.sellerAbbreviatedName
        val buyerName = offer?.buyerUser?.abbreviatedName ?: ""
        // The third argument is the viewer's own name and the fourth is the counterpart's. A
        // seller gets (sellerName, buyerName) and a buyer gets (buyerName, sellerName).
        val adapter = FinalChecklistAdapter(context!!, isMeSeller,
                if (isMeSeller) sellerName else buyerName, if (isMeSeller) buyerName else sellerName)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
        // Results are moved to the main thread because the handlers update the adapter and show
        // errors on screen.
        disposables.add(viewModel.finalChecklist().observeOn(AndroidSchedulers.mainThread())
                .subscribe({ adapter.setChecklist(it) }, { showError(it, breadcrumber) }))
        disposables.add(viewModel.errors().observeOn(AndroidSchedulers.mainThread()).subscribe { showError(it, breadcrumber) })
        // Each click pair sends its first element's id and its second element to the view model,
        // always for this screen's offerId.
        disposables.add(adapter.checklistCheckboxClicked()
                .subscribe { viewModel.updateFinalChecklistItem(offerId, it.first.id, it.second) })
        disposables.add(adapter.checklistButtonClicked().subscribe { item ->
            analyticsHub.track(TodosAnalyticsEvents.INSTANCE.todoFinalChecklistRetrieveClicked)
            // Items without content open no dialog. The title falls back from title to taskName to
            // an empty string.
            item.content?.let { content ->
                MaterialDialog.Builder(context!!).title(item.title ?: item.taskName ?: "").content(content)
                        .positiveText(android.R.string.ok).show()
            }
        })
        // The load is requested after every subscription above is in place, so the checklist
        // stream already has a subscriber when loading starts.
        viewModel.getFinalChecklist(offerId)
    }

    override fun onDestroyView() {
        // clear() disposes the subscriptions but keeps the container usable, so a recreated view
        // can add new ones.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDispose() {
        super.onDispose()
        // The view model outlives the view and is released only here, not in onDestroyView.
        viewModel.dispose()
    }

    /** The bill of sale is reviewed first; its signature is drawn once the user agrees to it. */
    internal fun submitBillOfSaleSignature() {
        analyticsHub.track(TodosAnalyticsEvents.INSTANCE.todoFinalChecklistSubmitBosClicked)
        // This is step one of the chain; its result arrives in onActivityResult under
        // REQUEST_REVIEW_BILL_OF_SALE.
        startActivityForResult(ReviewBillOfSaleActivity.createIntent(context!!, offerId), REQUEST_REVIEW_BILL_OF_SALE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A non-OK result ends the flow for either request, so backing out of review never opens
        // the signature screen.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_REVIEW_BILL_OF_SALE) {
            startActivityForResult(ESignActivity.createIntent(context!!, ESignType.BillOfSale), REQUEST_SIGN_BILL_OF_SALE)
        } else if (requestCode == REQUEST_SIGN_BILL_OF_SALE) {
            // Both !! throw if the signature screen returns OK without data or without the path
            // extra.
            val signature = File(data!!.getStringExtra(ESignFragment.KEY_ESIGN_PATH)!!)
            showProgressDialog(getString(R.string.submitting))
            // finalizeSale's Completable is built immediately but subscribed only after the
            // signature upload completes. An upload error skips finalizing and goes straight to
            // showError. Both calls run on the io scheduler, and their callbacks run on the main
            // thread.
            disposables.add(viewModel.submitBillOfSaleSignature(offerId, signature)
                    .andThen(viewModel.finalizeSale(offerId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ showProgressSuccessAndFinish(breadcrumber) }, { showError(it, breadcrumber) }))
        }
    }
}
