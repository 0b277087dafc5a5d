/*
 * Shows the terms of a refinance offer as a list and drives its submit button and dialogs from a
 * ReviewTermsViewModel. The Refinance passed to newInstance is read back in onViewCreated and
 * given to the view model. The adapter is built in onStart, and onResume then subscribes to the
 * view model's streams on the main thread, each bound through bindToLifecycle. List taps reach
 * onPrimaryItemClicked and become view-model calls. The view model's results come back as dialogs,
 * button state, list updates or navigation.
 */
package com.prilelin.features.refi.terms.review

import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.BindView

import com.afollestad.materialdialogs.MaterialDialog
import com.prilelin.R
import com.prilelin.analytics.breadcrumb.Logger
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.android.common.resources.StringProvider
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.api.models.Fee
import com.prilelin.api.models.Product
import com.prilelin.api.models.Refinance
import com.prilelin.api.models.TransactionType
import com.prilelin.base.BaseRxFragment
import com.prilelin.features.main.MainActivity
import com.prilelin.features.products.analytics.ProductsAnalytics
import com.prilelin.features.todos.TodosDetailActivity
import com.prilelin.ui.adapter.AdapterDelegate
import com.prilelin.ui.adapter.AdapterDelegatesAdapter
import com.prilelin.ui.widgets.button.LoadingCTA
import com.prilelin.ui.widgets.cell.secondary.CellItemSecondaryAdapter
import com.prilelin.ui.widgets.cells.dividers.adapter.ThickDividerDelegate
import com.prilelin.ui.widgets.divider.DividerDelegate
import com.prilelin.ui.widgets.grouptitle.GroupTitleDelegate
import com.prilelin.ui.widgets.primary.PrimaryDelegate
import com.prilelin.ui.widgets.primary.PrimaryItemClickListener
import com.prilelin.util.helpers.refiAction
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers

/**
 * Registers itself as the PrimaryItemClickListener of the PrimaryDelegate built in onStart, so
 * taps on primary cells arrive at onPrimaryItemClicked.
 */
class ReviewTermsFragment : BaseRxFragment(), LifecycleTarget, PrimaryItemClickListener {
    @Inject lateinit var analyticsHub: AnalyticsTracker
    @Inject lateinit var breadcrumber: Logger
    @Inject lateinit var stringProvider: StringProvider
    @Inject lateinit var viewModel: ReviewTermsViewModel
    @BindView(R.id.button_submit) lateinit var button: LoadingCTA
    @BindView(com.prilelin.blinkerapp.R.id.recycler) lateinit var recycler: RecyclerView

    /**
     * Assigned in onStart, which runs before onResume, so it is always set by the time the terms
     * stream calls updateItems.
     */
    private lateinit var adapter: AdapterDelegatesAdapter


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_refi_review, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Refinance comes from the bundle that getState returns, under the same KEY_REFINANCE
        // key that newInstance writes into the arguments.
        val state = getState(savedInstanceState)
        val refinance = state.getParcelable<Refinance>(KEY_REFINANCE)
        recycler.layoutManager = LinearLayoutManager(context)
        // Nested scrolling is switched off on the list.
        recycler.isNestedScrollingEnabled = false
        // Hands the Refinance to the view model before any of its streams are subscribed in
        // onResume.
        viewModel.setRefinance(refinance)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setTitle(R.string.refinance_edit_review_offer)
    }

    override fun onStart() {
        super.onStart()
        // Rebuilt on every onStart, so returning to the fragment gives it a new adapter that the
        // next terms emission fills.
        val delegates = listOf<AdapterDelegate>(
            GroupTitleDelegate(),
            PrimaryDelegate(context!!, this, null, null),
            CellItemSecondaryAdapter(),
            DividerDelegate(context!!),
            ThickDividerDelegate(context!!)
        )
        // No initial items and an item callback that does nothing; cell taps are handled through
        // the PrimaryDelegate listener instead.
        adapter = AdapterDelegatesAdapter(null, delegates, { _: Any? -> })
        recycler.adapter = adapter
    }

    override fun onResume() {
        super.onResume()

        // Errors are shown to the user through showError, while a failure of the error stream
        // itself is only logged.
        viewModel.errors()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<Throwable>())
            .subscribe({ showError(it, breadcrumber) }, { logError(it, breadcrumber) })

        viewModel.terms()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<List<Any>>())
            .subscribe({
                // The list is mixed content, and each delegate renders the item types it handles.
                adapter.updateItems(it)
            }, { logError(it, breadcrumber) })

        viewModel.submitColor()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<Int>())
            .subscribe({
                button.setBackgroundColor(it)
            }, { logError(it, breadcrumber) })

        viewModel.submitTextActive()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<String>())
            .subscribe({
                button.setLoadingText(it)
            }, { logError(it, breadcrumber) })

        viewModel.submitTextInactive()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<String>())
            .subscribe({
                button.setStaticText(it)
            }, { logError(it, breadcrumber) })

        // A false value hides the button entirely (GONE) instead of only disabling it. For
        // example, emissions of true then false show the button and then hide it.
        viewModel.submitEnabled()
            .map { if (it) View.VISIBLE else View.GONE }
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<Int>())
            .subscribe({
                button.visibility = it
            }, { logError(it, breadcrumber) })

        viewModel.pendingConfirmations()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<ReviewTermsViewModel.Action>())
            .subscribe({
                showConfirmationForAction(it)
            }, { logError(it, breadcrumber) })

        // Switches the button between its loading text (submitTextActive) and its static text
        // (submitTextInactive).
        viewModel.actionPending()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<Boolean>())
            .subscribe({
                button.setLoading(it)
            }, { logError(it, breadcrumber) })

        viewModel.actionComplete()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<Refinance>())
            .subscribe({
                onActionComplete(it)
            }, { logError(it, breadcrumber) })

        viewModel.aprHelpDialogs()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<Unit>())
            .subscribe({
                displayAprHelpDialog()
            }, { logError(it, breadcrumber) })

        viewModel.feeHelpDialogs()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<Fee>())
            .subscribe({
                displayFeeHelpDialog(it)
            }, { logError(it, breadcrumber) })


        // A tap does not name an action; the view model chooses the next one. A confirmation that
        // this triggers comes back through pendingConfirmations.
        button.setOnClickListener {
            submit()
        }

        viewModel.productReselects()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<Product>())
            .subscribe({
                reselectProduct(it)
            }, { logError(it, breadcrumber) })
    }

    /**
     * Help text about the APR, with an OK button that dismisses the dialog.
     */
    private fun displayAprHelpDialog() {
        MaterialDialog.Builder(context!!)
                .content(R.string.refinance_review_terms_apr_help_content)
                .positiveText(R.string.ok)
                .onPositive { dialog, _ -> dialog.dismiss() }
                .cancelable(true)
                .show()
    }

    /**
     * A fee with no help content opens with an empty body and keeps its description as the title.
     */
    private fun displayFeeHelpDialog(fee: Fee) {
        MaterialDialog.Builder(context!!)
                .title(fee.description)
                .content(fee.helpContent ?: "")
                .positiveText(R.string.ok)
                .show()
    }

    /**
     * Also disposes the view model when the base class disposes this fragment.
     */
    override fun onDispose() {
        super.onDispose()
        viewModel.dispose()
    }


    private fun submit() {
        viewModel.performNextAction()
    }

    /**
     * Runs a specific action, used once the user has confirmed it in a dialog.
     */
    private fun submit(action: ReviewTermsViewModel.Action) {
        viewModel.performAction(action)
    }

    /**
     * A null Refinance or any outcome other than OpenTodos or Rejected opens MainActivity.
     * Rejected explains the outcome and then closes the activity, and OpenTodos shows the
     * congratulations dialog.
     */
    private fun onActionComplete(refinance: Refinance?) {
        if (refinance != null) {
            when (refinance.refiAction()) {
                Refinance.RefiAction.OpenTodos -> showCongratsDialog(refinance.id)
                Refinance.RefiAction.Rejected -> {
                    MaterialDialog.Builder(context!!)
                        .title(R.string.refi_no_better_options_title)
                        .content(R.string.refi_no_better_options_content)
                        .positiveText(R.string.ok)
                        .dismissListener(DialogInterface.OnDismissListener {
                            // Runs on any dismissal of the dialog, including the OK button, so the
                            // flow always ends here.
                            activity!!.finish()
                        })
                        .show()
                }
                else -> {
                    navigateToGarage()
                }
            }
        } else {
            navigateToGarage()
        }
    }

    private fun showConfirmationForAction(action: ReviewTermsViewModel.Action) {
        // Only CANCEL has a confirmation dialog. Any other action sent on this stream is dropped,
        // so performAction is never called for it from here.
        if (action == ReviewTermsViewModel.Action.CANCEL) {
            MaterialStyledDialog.Builder(context)
                    .setHeaderColor(R.color.brand_accent)
                    .setHeaderDrawable(R.drawable.wallpaper)
                    .setIcon(R.drawable.cancel_refi)
                    .setTitle(R.string.refinance_review_terms_cancel_confirmation_title)
                    .setDescription(R.string.refinance_review_terms_cancel_confirmation_content)
                    .setNegativeText(R.string.refinance_review_terms_cancel_confirmation_negative)
                    .setPositiveText(R.string.refinance_review_terms_cancel_confirmation_positive)
                    .setCancelable(false)
                    .onPositive { _, _ -> submit(action) }
                    .show()
        }
    }

    /**
     * The dismiss listener closes the activity however the dialog is dismissed. The positive
     * button opens the refi to-dos detail screen first, so that screen is left open on top of the
     * closing activity.
     */
    private fun showCongratsDialog(refiId: Int) {
        MaterialStyledDialog.Builder(context)
                .setTitle(R.string.refi_success_title)
                .setDescription(R.string.refi_success_content)
                .setPositiveText(R.string.refi_success_positive)
                .setNegativeText(R.string.close)
                .setIcon(R.drawable.ic_icon_thumbs_up)
                .setHeaderColor(R.color.brand_accent)
                .setHeaderDrawable(R.drawable.wallpaper)
                .onPositive { dialog, _ ->
                    startActivity(TodosDetailActivity.createIntent(context!!, TransactionType.Refi,
                            refiId))
                    dialog.dismiss()
                }
                .dismissListener(DialogInterface.OnDismissListener {
                    activity!!.finish()
                })
                .show()
    }


    private fun navigateToGarage() {
        // Opens the main screen on top of the current activity without finishing it.
        startActivity(MainActivity.createIntent(context!!))
    }

    /**
     * Sends a tap to the view model according to the cell id. The payload type must match the id,
     * a Product or a Fee, or the cast throws a ClassCastException. Any other id throws an
     * Exception.
     */
    override fun onPrimaryItemClicked(id: String, payload: Any?) {
        when(id) {
            "apr" -> viewModel.aprHelpClicked()
            "add_product" -> viewModel.addProductClicked(payload as Product)
            "fee_help_content" -> {
                val fee = payload as Fee
                // The analytics event is tracked before the view model reacts, and it carries only
                // the fee's description.
                analyticsHub.track(ProductsAnalytics.purchaseReviewFeeTapped(fee.description))
                viewModel.feeHelpClicked(fee)
            }
            "edit_or_remove_product" -> {
                val product = payload as Product
                // The analytics event carries only the product's name.
                analyticsHub.track(ProductsAnalytics.purchaseReviewProductEdit(product.name))
                viewModel.editOrRemoveProductClicked(product)
            }
            else -> {
                throw Exception("unknown primary item clicked. id: $id, payload: $payload")
            }
        }
    }

    private fun reselectProduct(product: Product) {
        // Goes back through the activity's back handling. When the fragment has no activity, the
        // safe call does nothing.
        activity?.onBackPressed()
    }


    companion object {
        const val TAG = "ReviewTermsFragment"
        /**
         * Shared by newInstance, which writes it, and onViewCreated, which reads it. Changing it
         * on one side only would leave the view model without a Refinance.
         */
        private const val KEY_REFINANCE = "key_refinance"

        @JvmStatic
        fun newInstance(refinance: Refinance): ReviewTermsFragment {
            val fragment = ReviewTermsFragment()
            val args = Bundle()
            args.putParcelable(KEY_REFINANCE, refinance)
            fragment.arguments = args
            return fragment
        }
    }
}
