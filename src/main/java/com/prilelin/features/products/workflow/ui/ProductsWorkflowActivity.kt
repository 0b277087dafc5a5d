/*
 * Runs a products selection flow as an MVI activity: user actions go into the intents relay, and
 * the injected view model answers with view states for render and navigation commands for
 * navigate. render handles three states. Fetching shows the spinner and fires the first fetch
 * once. Selecting shows the selection fragment and slides in a new one when the product changes.
 * Submitting removes the fragment and shows the spinner. Fetch and submit errors open
 * non-cancelable dialogs whose Retry re-sends FetchProducts or ResubmitProducts. Each navigation
 * command finishes the activity with a result code and extras. The workflow component is created
 * on first launch, reused on recreation and cleared only when finishing.
 */
package com.prilelin.features.products.workflow.ui

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.os.Parcelable
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ProgressBar
import com.afollestad.materialdialogs.MaterialDialog
import com.prilelin.R
import com.prilelin.api.models.Product
import com.prilelin.di.ComponentManager
import com.prilelin.features.products.selection.ProductSelectionFragment
import com.prilelin.features.products.workflow.presentation.ProductsWorkflowDrivers
import com.prilelin.features.products.workflow.presentation.ProductsWorkflowNavigation
import com.prilelin.features.products.workflow.presentation.ProductsWorkflowView
import com.prilelin.mvi.BaseMVIActivity
import com.prilelin.mvi.navigation2.Navigation
import com.prilelin.mvi.viewmodel.NavigatingViewModel
import com.jakewharton.rxrelay2.PublishRelay
import javax.inject.Inject

class ProductsWorkflowActivity :
        BaseMVIActivity<
                ProductsWorkflowView.Intent,
                ProductsWorkflowView.ViewState>(), Navigation.Navigator<ProductsWorkflowNavigation.NavCommand> {

    /**
     * Looked up on every access, so it is only non-null after setContentView; initToolbar
     * dereferences it with !!.
     */
    private val toolbar: Toolbar? get() = findViewById(R.id.toolbar)

    /**
     * Passed to startActivityForResult by
     * ProductsWorkflowActivityArgs.launchForSelectProductsResult.
     */
    object RequestCodes {
        const val SELECT_PRODUCTS = 835
    }

    /**
     * One code per navigation command, set just before finish: NothingToSubmit, CancelFlow and
     * ProductSubmitCompleted.
     */
    object ResultCodes {
        const val NOTHING_TO_SUBMIT = 409
        const val CANCELED_SUBMIT_PRODUCTS = 354
        const val COMPLETED_SUBMIT_PRODUCTS = 224
    }

    /**
     * Keys on the result intent: direction is put for every outcome, result only on completion and
     * resource_id only when there is nothing to submit.
     */
    object ResultExtras {
        const val KEY_DIRECTION = "direction"
        const val KEY_RESULT = "result"
        const val KEY_RESOURCE_ID = "resource_id"
    }

    @Inject
    override lateinit var viewModel: NavigatingViewModel<
            ProductsWorkflowView.Intent,
            ProductsWorkflowView.ViewState,
            ProductsWorkflowDrivers.Response,
            ProductsWorkflowNavigation.NavCommand>

    /**
     * PublishRelay keeps no value, so an intent accepted while nothing is subscribed is not
     * replayed later.
     */
    override val intents: PublishRelay<ProductsWorkflowView.Intent> = PublishRelay.create()

    private lateinit var args: ProductsWorkflowActivityArgs

    /**
     * Last product rendered in Selecting, compared with != by onNewProduct. It is not saved, so it
     * starts as null again after recreation.
     */
    private var currentProduct: Product? = null
    private lateinit var fetchErrorDialog: MaterialDialog
    private lateinit var submitErrorDialog: MaterialDialog
    /**
     * Saved under HAS_REQUESTED_FETCH, so a recreated activity that renders Fetching does not send
     * a second FetchProducts.
     */
    private var requestedFetchProducts: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Args are rebuilt on every creation, recreation included, because injection below needs
        // direction and transactionType.
        args = ProductsWorkflowActivityArgsSerialization.fromOnCreate(savedInstanceState, this)
        requestedFetchProducts = savedInstanceState?.getBoolean(HAS_REQUESTED_FETCH) ?: false

        // Injection runs before super.onCreate. Fragments restored during super.onCreate reach
        // onAttachFragment, which needs this component to already exist. A recreated activity
        // injects from the component kept through the configuration change (see onDestroy).
        (if (savedInstanceState == null) ComponentManager.component.createProductsSelectionWorkflowComponent(args.direction, args.transactionType)
                else ComponentManager.component.productsSelectionWorkflowComponent)
                .inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_products_flow)
        // Both dialogs must exist before render reaches them, since reading an unset lateinit
        // field throws.
        initFetchErrorDialog()
        initSubmitErrorDialog()
        initToolbar()
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            // Starts empty, and setToolbarTitle sets the real title only while the title is still
            // empty.
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(ContextCompat.getDrawable(this@ProductsWorkflowActivity, R.drawable.ic_arrow_back_dark_24dp))
        }
        // The up arrow sends GoBack to the view model, the same as onBackPressed, instead of
        // finishing directly.
        toolbar!!.setNavigationOnClickListener { intents.accept(ProductsWorkflowView.Intent.GoBack) }
    }

    override fun onStart() {
        super.onStart()
        // The navigator is attached only between onStart and onStop, so navigate and its finish
        // calls run only in that window.
        viewModel.attachNavigator(this)
    }

    /**
     * Also called for fragments restored during super.onCreate, which is why onCreate injects
     * first so the component exists here.
     */
    override fun onAttachFragment(fragment: Fragment?) {
        super.onAttachFragment(fragment)
        if (fragment is ProductSelectionFragment) {
            fragment.inject(ComponentManager.component.productsSelectionWorkflowComponent)
        }
    }

    private fun initFetchErrorDialog() {
        // Non-cancelable, so Retry is the only way to close it, and it sends FetchProducts again.
        this.fetchErrorDialog = MaterialDialog.Builder(this)
                .title(R.string.no_connection_dialog_title)
                .content(R.string.no_connection_dialog_text)
                .positiveText(R.string.retry)
                .onPositive { _, _ ->
                    fireFetchProductsIntent()
                }
                .cancelable(false)
                .build()
    }

    private fun initSubmitErrorDialog() {
        // Works like the fetch dialog, but Retry sends ResubmitProducts.
        this.submitErrorDialog = MaterialDialog.Builder(this)
                .title(R.string.no_connection_dialog_title)
                .content(R.string.no_connection_dialog_text)
                .positiveText(R.string.retry)
                .onPositive { _, _ ->
                    fireResubmitIntent()
                }
                .cancelable(false)
                .build()
    }

    private fun fireFetchProductsIntent() {
        intents.accept(ProductsWorkflowView.Intent.FetchProducts)
    }

    private fun fireResubmitIntent() {
        intents.accept(ProductsWorkflowView.Intent.ResubmitProducts)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        ProductsWorkflowActivityArgsSerialization.toBundle(outState, args)
        // currentProduct is not saved here, only args and the fetch flag.
        outState.putBoolean(HAS_REQUESTED_FETCH, requestedFetchProducts)
    }

    override fun render(viewState: ProductsWorkflowView.ViewState) {
        when (viewState) {
            is ProductsWorkflowView.ViewState.Fetching -> renderFetching(viewState)
            is ProductsWorkflowView.ViewState.Selecting -> renderSelecting(viewState)
            is ProductsWorkflowView.ViewState.Submitting -> renderSubmitting(viewState)
        }
    }

    private fun renderFetching(viewState: ProductsWorkflowView.ViewState.Fetching) {
        renderLoading(true)
        // The let skips the call when fetchError is null, so this state only ever shows the
        // dialog.
        viewState.fetchError?.let(::renderFetchErrorDialog)
        // FetchProducts is sent once per activity, across recreation too. For example, rendering
        // Fetching three times sends one fetch, and any later fetch comes only from Retry.
        if (!requestedFetchProducts) {
            requestedFetchProducts = true
            fireFetchProductsIntent()
        }
    }

    private fun renderSelecting(viewState: ProductsWorkflowView.ViewState.Selecting) {
        setToolbarTitle()
        renderLoading(false)
        // A transaction runs only when the product differs from the last one rendered. With no
        // fragment yet, a new fragment is added without animation; otherwise it is replaced with
        // slides. A restored fragment plus a null currentProduct means the first non-null product
        // after recreation takes the replace path.
        viewState.currentProduct.onNewProduct { product ->
            if (currentFragment == null) {
                supportFragmentManager
                        .beginTransaction()
                        .add(R.id.fragment_container, ProductSelectionFragment(), FRAGMENT_TAG_PRODUCT_SELECTION)
                        .commit()
            } else {
                // Replace keeps at most one fragment under the tag while the old one slides out
                // and the new one slides in.
                supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(
                                R.anim.slide_in_left,
                                R.anim.slide_out_left,
                                R.anim.slide_in_right,
                                R.anim.slide_out_right
                        )
                        .replace(R.id.fragment_container, ProductSelectionFragment(), FRAGMENT_TAG_PRODUCT_SELECTION)
                        .commit()
            }
        }
    }

    private fun setToolbarTitle() {
        supportActionBar?.apply {
            if (title == "") {
                title = getString(R.string.products_flow_title)
            }
        }
    }

    private fun renderSubmitting(viewState: ProductsWorkflowView.ViewState.Submitting) {
        renderLoading(true)
        // The selection fragment is removed while submitting, and the submit dialog follows
        // submissionError: non-null shows it, null dismisses it.
        clearFragment()
        renderSubmitErrorDialog(viewState.submissionError)
    }

    private fun clearFragment() {
        currentFragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    private fun renderSubmitErrorDialog(e: Throwable?) {
        // The isShowing checks make repeated renders of the same error leave the dialog as it is.
        e?.let {
            if (!submitErrorDialog.isShowing) submitErrorDialog.show()
        } ?: run {
            if (submitErrorDialog.isShowing) submitErrorDialog.dismiss()
        }
    }

    private fun renderFetchErrorDialog(e: Throwable?) {
        e?.let {
            if (!fetchErrorDialog.isShowing) fetchErrorDialog.show()
        } ?: run {
            if (fetchErrorDialog.isShowing) fetchErrorDialog.dismiss()
        }
    }

    private fun renderLoading(loading: Boolean) {
        if (loading) {
            val progressBar = findViewById<ProgressBar>(R.id.progressSpinner)
            progressBar.visibility = View.VISIBLE
        } else if (!loading) {
            val progressBar = findViewById<ProgressBar>(R.id.progressSpinner)
            progressBar.visibility = View.INVISIBLE
        }
    }

    /**
     * Track if our Product was changed, so we only perform the desired transition if
     * this is a new Product.
     */
    private inline fun Product?.onNewProduct(block: (Product?) -> Unit) {
        // Equality decides a new product. For example, renders with products A, A, B run the block
        // twice, first for A and then for B.
        if (this != currentProduct) {
            block(this)
            currentProduct = this
        }
    }

    /**
     * Null before the first add and again once clearFragment's removal has been carried out.
     */
    private val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_PRODUCT_SELECTION)

    override fun navigate(command: ProductsWorkflowNavigation.NavCommand) {
        when (command) {
            is ProductsWorkflowNavigation.NavCommand.ProductSubmitCompleted -> {
                // The result must be Parcelable to be put on the result intent as KEY_RESULT.
                navigateAfterProductSelectionFinished(
                        command.result as Parcelable,
                        command.direction
                )
            }
            is ProductsWorkflowNavigation.NavCommand.NothingToSubmit -> {
                navigateAfterNothingToSubmit(command.direction, command.resourceId)
            }
            is ProductsWorkflowNavigation.NavCommand.CancelFlow -> {
                navigateAfterCancelingFlow(command.direction)
            }
        }
    }

    private fun navigateAfterNothingToSubmit(direction: ProductsWorkflowView.Direction, resourceId: Int) {
        val intent = Intent()
        intent.putExtra(ResultExtras.KEY_DIRECTION, direction)
        intent.putExtra(ResultExtras.KEY_RESOURCE_ID, resourceId)
        setResult(ResultCodes.NOTHING_TO_SUBMIT, intent)
        finish()
    }

    private fun navigateAfterCancelingFlow(direction: ProductsWorkflowView.Direction) {
        val intent = Intent()
        intent.putExtra(ResultExtras.KEY_DIRECTION, direction)
        setResult(ResultCodes.CANCELED_SUBMIT_PRODUCTS, intent)
        finish()
    }

    private fun navigateAfterProductSelectionFinished(result: Parcelable, direction: ProductsWorkflowView.Direction) {
        val intent = Intent()
        intent.putExtra(ResultExtras.KEY_DIRECTION, direction)
        intent.putExtra(ResultExtras.KEY_RESULT, result)
        setResult(ResultCodes.COMPLETED_SUBMIT_PRODUCTS, intent)
        finish()
    }

    /**
     * super is not called; the view model decides what GoBack does, through a navigation command.
     */
    override fun onBackPressed() {
        intents.accept(ProductsWorkflowView.Intent.GoBack)
    }

    override fun onStop() {
        super.onStop()
        viewModel.detachNavigator()
    }

    override fun onDestroy() {
        // A configuration change keeps the component so onCreate can reuse it; only a real finish
        // clears it.
        if (isFinishing) {
            ComponentManager.component.clearProductsSelectionWorkflowComponent()
        }
        super.onDestroy()
    }

    companion object {

        /**
         * Tag shared by add, replace and currentFragment, which is how the single selection
         * fragment is found again.
         */
        private const val FRAGMENT_TAG_PRODUCT_SELECTION = "product_selection_fragment"
        private const val HAS_REQUESTED_FETCH = "has_requested_fetch"
    }
}
