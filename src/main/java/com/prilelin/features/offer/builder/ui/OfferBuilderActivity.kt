/*
 * Runs a multi-step offer form as an MVI screen. Taps, dialog buttons and activity results all
 * become intents pushed into one relay, which is exposed as `intents`. View states come back
 * through `render`, and navigation commands come through `navigate` only while the navigator is
 * attached between onStart and onStop. An Active state drives the open dialog, the section
 * fragment, the selected tab and the step counter. The shared flags `userInteractionEnabled` and
 * `tabSelectionFromCodeFlag` stop user input while work runs and stop code-driven tab changes from
 * being echoed back as intents.
 */
package com.prilelin.features.offer.builder.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.support.design.widget.TabLayout
import android.support.v4.app.FragmentTransaction
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView

import butterknife.BindView

import com.afollestad.materialdialogs.MaterialDialog
import com.prilelin.R
import com.prilelin.api.error.RetrofitException
import com.prilelin.api.models.Offer
import com.prilelin.common.util.plusAssign
import com.prilelin.di.ComponentManager
import com.prilelin.features.offer.builder.entities.OfferForm
import com.prilelin.features.offer.builder.entities.OfferForm.Section.Amount
import com.prilelin.features.offer.builder.entities.OfferForm.Section.DownPayment
import com.prilelin.features.offer.builder.entities.OfferForm.Section.Monthly
import com.prilelin.features.offer.builder.entities.OfferType
import com.prilelin.features.offer.builder.presentation.OfferBuilderDrivers
import com.prilelin.features.offer.builder.presentation.OfferBuilderNavigation
import com.prilelin.features.offer.builder.presentation.OfferBuilderNavigation.NavCommand
import com.prilelin.features.offer.builder.presentation.OfferBuilderNavigation.NavCommand.LaunchProductSelection
import com.prilelin.features.offer.builder.presentation.OfferBuilderNavigation.NavCommand.LaunchReview
import com.prilelin.features.offer.builder.presentation.OfferBuilderNavigation.NavCommand.NavigateToGetBuyingPower
import com.prilelin.features.offer.builder.presentation.OfferBuilderView
import com.prilelin.features.offer.builder.presentation.OfferBuilderView.Intent.CancelOfferProcess
import com.prilelin.features.offer.builder.presentation.OfferBuilderView.Intent.ChangeOfferType
import com.prilelin.features.offer.builder.presentation.OfferBuilderView.Intent.CompleteCurrentStep
import com.prilelin.features.offer.builder.presentation.OfferBuilderView.Intent.DismissDialog
import com.prilelin.features.offer.builder.presentation.OfferBuilderView.Intent.DismissInternetDialog
import com.prilelin.features.offer.builder.presentation.OfferBuilderView.Intent.DisplayOfferTips
import com.prilelin.features.offer.builder.presentation.OfferBuilderView.Intent.FinishedSubmittingProducts
import com.prilelin.features.offer.builder.presentation.OfferBuilderView.Intent.GetBuyingPower
import com.prilelin.features.offer.builder.presentation.OfferBuilderView.Intent.GetInitialOfferForm
import com.prilelin.features.offer.builder.presentation.OfferBuilderView.Intent.GoBack
import com.prilelin.features.offer.builder.presentation.OfferBuilderView.Intent.NoProductsToSubmit
import com.prilelin.features.offer.builder.presentation.OfferBuilderView.Intent.ReceivedBuyingPowerTryFinanceOffer
import com.prilelin.features.offer.builder.presentation.OfferBuilderView.Intent.SubmitOffer
import com.prilelin.features.offer.builder.presentation.OfferBuilderView.ViewState
import com.prilelin.features.offer.builder.presentation.OfferBuilderView.ViewState.Active
import com.prilelin.features.offer.builder.presentation.OfferBuilderView.ViewState.CreatingInitialOfferForm
import com.prilelin.features.offer.builder.presentation.OfferBuilderView.ViewState.FailedToStartOfferForm
import com.prilelin.features.offer.builder.presentation.OfferBuilderView.ViewState.InternetDialog.ApiProblem
import com.prilelin.features.offer.review.OfferReviewActivityArgs
import com.prilelin.features.prequal.PrequalFlowActivity
import com.prilelin.features.prequal.PrequalMode
import com.prilelin.features.products.workflow.domain.ProductTransactionType
import com.prilelin.features.products.workflow.presentation.ProductsWorkflowView
import com.prilelin.features.products.workflow.ui.ProductsWorkflowActivity
import com.prilelin.features.products.workflow.ui.ProductsWorkflowActivityArgs
import com.prilelin.mvi.BaseMVIActivity
import com.prilelin.mvi.navigation2.Navigation
import com.prilelin.mvi.viewmodel.NavigatingViewModel
import com.prilelin.singletons.ConfigurationClient
import com.prilelin.util.DialogUtils
import com.prilelin.util.activity.IntentFactory
import com.jakewharton.rxbinding2.support.design.widget.RxTabLayout
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

/**
 * The offer type tabs, the Next button, the toolbar back arrow and the back key all feed
 * `intentsRelay`. Nothing changes on screen until the view model answers with a state or a
 * NavCommand.
 */
class OfferBuilderActivity : BaseMVIActivity<OfferBuilderView.Intent, OfferBuilderView.ViewState>(), Navigation.Navigator<NavCommand> {
    /**
     * Holds the tab-selection and activity-result subscriptions made in onStart. They are cleared
     * in onStop, so each restart subscribes afresh instead of stacking duplicate streams.
     */
    private val internalDisposables = CompositeDisposable()

    /**
     * The single funnel for every intent. A PublishRelay has no terminal events, so listeners and
     * dialog callbacks may push into it at any time; anything pushed while nothing is subscribed
     * is dropped.
     */
    private val intentsRelay = PublishRelay.create<OfferBuilderView.Intent>()

    /**
     * Looked up on every access. configureActionBar asserts it is non-null, so the layout must
     * contain this id.
     */
    private val toolbar: Toolbar? get() = findViewById(R.id.toolbar)
    override val intents: Observable<OfferBuilderView.Intent> = intentsRelay

    @Inject
    lateinit var configurationClient: ConfigurationClient

    @Inject
    override lateinit var viewModel: NavigatingViewModel<OfferBuilderView.Intent, OfferBuilderView.ViewState, OfferBuilderDrivers.Response, OfferBuilderNavigation.NavCommand>

    @BindView(com.prilelin.blinkerapp.R.id.tab_layout) lateinit var tabLayout: TabLayout

    @BindView(R.id.button_next) lateinit var buttonNext: Button

    @BindView(R.id.text_current_step) lateinit var textStepCount: TextView

    /**
     * Filled in onCreate before injection, because creating the component needs `listingId` and
     * `buyingPower`. Written back in onSaveInstanceState so a recreated activity reads the same
     * values.
     */
    private lateinit var args: OfferBuilderActivityArgs

    /**
     * Built again on each onStart. It is one dialog reused for both the no-internet case and the
     * API-problem case, with its title and content reset before each show.
     */
    private lateinit var internetRelatedDialog: MaterialDialog

    /**
     * Rebuilt for each failed state after the previous one is dismissed. It is hidden by loading
     * and Active states and dismissed in onDestroy.
     */
    private var failedToStartDialog: MaterialDialog? = null

    /**
     * Shared by the financing dialogs. Each show function returns early while this one is showing,
     * so at most one of them is open through this field.
     */
    private var miscDialog: Dialog? = null

    /**
     * Non-null only while the tips dialog is up. Its dismiss listener resets it, which lets a
     * later OfferTips state show the dialog again.
     */
    private var offerTipsDialog: OfferTipsDialog? = null

    /**
     * The tab last accepted as current, whether a user tapped it or render selected it. The
     * selection stream uses it to drop reselection, and the menu uses it to decide whether to show
     * offer tips.
     */
    private var currentTab: TabLayout.Tab? = null

    /**
     * Set just before code selects a tab, so the selection stream swallows exactly that one event
     * instead of turning it into ChangeOfferType.
     */
    private var tabSelectionFromCodeFlag: Boolean = false

    private lateinit var tabCash: TabLayout.Tab

    private lateinit var tabFinance: TabLayout.Tab

    /**
     * The section whose fragment was last added. Setting it to null forces the next Active state
     * to add a page, even for the same section.
     */
    private var currentSection: OfferForm.Section? = null

    /**
     * Copied from each Active state, along with totalSteps. The Next button treats equal values as
     * the last step.
     */
    private var currentStep: Int? = null

    private var totalSteps: Int? = null

    /**
     * Ensures GetInitialOfferForm is sent once per activity instance, however many loading states
     * are rendered.
     */
    private var hasRequestedInitialForm = false

    /**
     * False while the form loads or while Active.workingAsync is true. During that time tab taps,
     * Next, the toolbar arrow and the back key are all ignored.
     */
    private var userInteractionEnabled = true

    @SuppressLint("CommitTransaction")
    private fun getFragmentTransaction(): FragmentTransaction {
        return supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in_left,
                        R.anim.slide_out_left,
                        R.anim.slide_in_right,
                        R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = OfferBuilderActivityArgsSerialization.INSTANCE.fromOnCreate(savedInstanceState, this)
        setContentView(R.layout.activity_offer_builder)

        // A non-null saved state means recreation. In that case the existing builder component is
        // reused rather than a new one being created.
        initDIAndInject(savedInstanceState != null)
    }

    /**
     * Order matters: the tab stream and button listener are set up first, tabs and dialogs are
     * built next, and the navigator is attached last. Commands can therefore use ready views, and
     * they stop arriving after detachNavigator in onStop.
     */
    override fun onStart() {
        super.onStart()
        initInternalStreams()
        initView()
        configureActionBar()
        createDialogs()
        viewModel.attachNavigator(this)
    }

    private fun initInternalStreams() {
        // The code-selection flag is checked first, even while interaction is disabled, so a
        // code-driven selection is always consumed. Then taps during async work are dropped,
        // reselection of the current tab is dropped, and currentTab is updated before the intent
        // goes out. The tag cast relies on the OfferType tags set in initTabLayout.
        internalDisposables += RxTabLayout.selections(tabLayout)
                .filter {
                    Timber.d("tag selected ${it.tag} from code: $tabSelectionFromCodeFlag")
                    // For example, render picks tabFinance, the flag becomes true and select()
                    // emits. This filter then resets the flag and drops the event.
                    if (tabSelectionFromCodeFlag) {
                        tabSelectionFromCodeFlag = false
                        false
                    } else {
                        true
                    }
                }
                .filter { userInteractionEnabled }
                .filter { it != currentTab }
                .doOnNext { currentTab = it }
                .map { ChangeOfferType(it.tag as OfferType) }
                .subscribe(intentsRelay)


        // Compares the last rendered step with the total. Step 3 of 3 sends SubmitOffer, while
        // step 2 of 3 sends CompleteCurrentStep.
        buttonNext.setOnClickListener {
            if (!userInteractionEnabled) return@setOnClickListener
            when (currentStep) {
                totalSteps -> intentsRelay.accept(SubmitOffer)
                else -> intentsRelay.accept(CompleteCurrentStep)
            }
        }

        // Maps results from the product workflow and the prequal flow to intents. Any unhandled
        // code becomes Observable.never(), which emits nothing, so flatMap skips it without ending
        // the stream.
        internalDisposables += observeActivityResults()
                .flatMap<OfferBuilderView.Intent> {
                    when (it.requestCode) {
                        ProductsWorkflowActivity.RequestCodes.SELECT_PRODUCTS -> {
                            when (it.resultCode) {
                                ProductsWorkflowActivity.ResultCodes.COMPLETED_SUBMIT_PRODUCTS -> {
                                    // The `data!!` throws if this result arrives without an
                                    // Intent. The offer is read from the "result" extra.
                                    val offer = it.data!!.getParcelableExtra<Offer>("result")
                                    Observable.just(FinishedSubmittingProducts(offer))
                                }
                                ProductsWorkflowActivity.ResultCodes.CANCELED_SUBMIT_PRODUCTS -> {
                                    Observable.never()
                                }
                                ProductsWorkflowActivity.ResultCodes.NOTHING_TO_SUBMIT -> {
                                    // Becomes -1 when the "resource_id" extra is missing.
                                    val failureMessageId = it.data!!.getIntExtra("resource_id", -1)
                                    Observable.just(NoProductsToSubmit(failureMessageId))
                                }
                                else -> Observable.never()
                            }
                        }
                        PrequalFlowActivity.BUYING_POWER_REQUEST_CODE -> {
                            // The request code passed to startActivityForResult for
                            // NavigateToGetBuyingPower in navigate.
                            if (it.resultCode == Activity.RESULT_OK) {
                                // Only a RESULT_OK from the prequal flow sends an intent. A cancel
                                // or any other result is dropped.
                                Observable.just(ReceivedBuyingPowerTryFinanceOffer)
                            } else {
                                Observable.never()
                            }
                        }
                        else -> {
                            Observable.never()
                        }
                    }
                }
                .subscribe(intentsRelay)
    }

    private fun configureActionBar() {
        // Only sends GoBack. The real back navigation happens when the view model replies with
        // NavCommand.GoBack in navigate.
        toolbar!!.setNavigationOnClickListener {
            if (userInteractionEnabled) {
                intentsRelay.accept(GoBack)
            }
        }
    }

    private fun createDialogs() {

        // Not cancelable, so only the OK button closes it. That button sends DismissInternetDialog
        // so the view model can clear the dialog from its state. Title and content are set later,
        // per state.
        internetRelatedDialog = MaterialDialog.Builder(this)
                .positiveText(R.string.ok)
                .onPositive(MaterialDialog.SingleButtonCallback { _, _ -> intentsRelay.accept(DismissInternetDialog) })
                .cancelable(false)
                .build()
    }

    /**
     * A fresh launch creates a component from the args; a recreation reuses the stored one. Either
     * way, it is cleared in onDestroy only when finishing.
     */
    private fun initDIAndInject(recreated: Boolean) {
        val componentManager = ComponentManager.component

        // A recreated activity keeps the builder whose form its restored step fragment shows.
        (if (recreated) componentManager.offerBuilderComponent
        else componentManager.createOfferBuilderComponent(args.listingId, args.buyingPower)).inject(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        OfferBuilderActivityArgsSerialization.INSTANCE.toBundle(outState, args)
    }

    private fun initView() {
        initTabLayout()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // The offer tips item exists only while the Finance tab is current. Tab changes call
        // invalidateOptionsMenu so this runs again.
        when (currentTab?.tag) {
            OfferType.Finance -> {
                menu.add(0, MENU_ID_OFFER_TIPS, 0, R.string.offer_tips)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_WITH_TEXT)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            MENU_ID_OFFER_TIPS -> {
                intentsRelay.accept(DisplayOfferTips)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Does not go back directly. super.onBackPressed runs only in navigate for NavCommand.GoBack,
     * and while interaction is disabled the key does nothing.
     */
    override fun onBackPressed() {
        if (userInteractionEnabled) {
            intentsRelay.accept(GoBack)
        }
    }

    /**
     * Tabs are rebuilt on every onStart and added unselected, so none is selected until render
     * chooses one. A currentTab kept from before points at a removed tab, so the next Active state
     * selects the new one.
     */
    private fun initTabLayout() {
        tabLayout.apply {
            removeAllTabs()
            tabCash = newTab().setText(R.string.offer_builder_tab_cash).setTag(OfferType.Cash)
            addTab(tabCash, false)
            tabFinance = newTab().setText(R.string.offer_builder_tab_finance).setTag(OfferType.Finance)
            addTab(tabFinance, false)

            // Starts unclickable; enableUserInteraction turns clicks back on.
            setClickable(false)
        }
    }

    private fun isCurrentTab(tab: TabLayout.Tab?): Boolean = tab == currentTab

    /**
     * Clears the flag, then sets it only when the tab actually changes, so the single selection
     * event that change causes is swallowed. It also invalidates the menu so offer tips appears or
     * disappears.
     */
    private fun setCurrentTabAndSelect(tab: TabLayout.Tab) {
        tabSelectionFromCodeFlag = false

        if (!isCurrentTab(tab)) {
            currentTab = tab
            tabSelectionFromCodeFlag = true
            invalidateOptionsMenu()
            currentTab!!.select()
        }
        currentTab!!.select()
    }

    /**
     * Runs when the state has no dialog. Dismissing here fires the dialogs' own dismiss listeners,
     * which push DismissDialog.
     */
    private fun hideDialogIfShowing() {
        miscDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }

        offerTipsDialog?.apply {
            if (isVisible) {
                dismiss()
            }
        }
    }

    /**
     * Returns early if the dialog is already up, since render repeats for every state that still
     * carries OfferTips. A null limit becomes 0, and toInt truncates, so 2500.75 becomes 2500.
     */
    private fun showOfferTipsDialog(limit: Double?) {
        if (offerTipsDialog != null) return
        val dialog = OfferTipsDialogArgs(limit?.toInt() ?: 0).newInstance()
        dialog.show(supportFragmentManager, "OfferTipsDialog")
        // The listener clears the field before pushing DismissDialog, so a following OfferTips
        // state can show the dialog again.
        dialog.setOnDismissListener {
            offerTipsDialog = null
            pushDialogDismissedIntent()
        }
        offerTipsDialog = dialog
    }

    private fun showFinancingNotAvailableOnVehicleDialog() {
        // render calls this for every state still holding this dialog. The guard keeps a second
        // copy from opening, and dismissal tells the view model to clear the dialog.
        if (miscDialog?.isShowing == true) return

        miscDialog = MaterialDialog.Builder(this)
                .title(R.string.offer_builder_tab_not_financeable_title)
                .content(R.string.offer_builder_tab_not_financeable_content)
                .positiveText(R.string.ok)
                .dismissListener(DialogInterface.OnDismissListener { pushDialogDismissedIntent() })
                .build()

        miscDialog!!.show()
    }

    private fun showRequiresBuyingPowerDialog() {
        if (miscDialog?.isShowing == true) return

        miscDialog = MaterialDialog.Builder(this)
                .title(R.string.pre_qualified_title)
                .content(R.string.pre_qualified_content)
                .negativeText(R.string.cancel)
                .positiveText(R.string.pre_qualified_positive)
                .onPositive(MaterialDialog.SingleButtonCallback { _, _ -> pushGetBuyingPowerIntent() })
                .dismissListener(DialogInterface.OnDismissListener { pushDialogDismissedIntent() })
                .build()

        miscDialog!!.show()
    }

    private fun showCallSupportBuyingPowerDialog() {
        // This phone dialog is not stored in miscDialog, so neither the isShowing guard nor
        // hideDialogIfShowing covers it. Its dismissal still pushes DismissDialog.
        DialogUtils.showPhoneDialog(this, configurationClient.support().supportPhone, DialogInterface.OnDismissListener { pushDialogDismissedIntent() })
    }

    private fun showBuyingPowerDeclinedDialog() {
        if (miscDialog?.isShowing == true) return

        miscDialog = MaterialDialog.Builder(this)
                .title(R.string.not_qualified_title)
                .content(R.string.not_qualified_text)
                .positiveText(R.string.not_qualified_button)
                .dismissListener(DialogInterface.OnDismissListener { pushDialogDismissedIntent() })
                .build()

        miscDialog!!.show()
    }

    private fun showFinancingNotAvailableOnVehicleForYouDialog() {
        if (miscDialog?.isShowing == true) return

        miscDialog = MaterialDialog.Builder(this)
                .title(R.string.prequalified_but_not_this_vehicle_title)
                .content(R.string.prequalified_but_not_this_vehicle_text)
                .positiveText(R.string.ok)
                .dismissListener(DialogInterface.OnDismissListener { pushDialogDismissedIntent() })
                .build()

        miscDialog!!.show()
    }

    private fun pushDialogDismissedIntent() {
        intentsRelay.accept(DismissDialog)
    }

    private fun pushGetBuyingPowerIntent() {
        intentsRelay.accept(GetBuyingPower)
    }

    /**
     * Dispatches on the state type: initial form loading, the active form, or a failure to start
     * or restart.
     */
    override fun render(viewState: ViewState) {
        when (viewState) {
            is CreatingInitialOfferForm -> renderLoading(viewState)
            is Active -> renderActive(viewState)
            is FailedToStartOfferForm -> renderFailedToStartOrRestart(viewState)
        }
    }

    /**
     * Order: close any failure dialog, gate input on workingAsync, sync the dialogs, swap the
     * section page if it changed, select the tab, then update the step texts.
     */
    private fun renderActive(active: Active) {
        failedToStartDialog?.apply {
            if (isShowing) {
                hide()
            }
        }

        enableUserInteraction(!active.workingAsync)

        renderInternetDialog(active.internetDialog)

        when (active.dialog) {
            null -> hideDialogIfShowing()
            ViewState.OfferBuilderDialog.OfferTips -> showOfferTipsDialog(active.minOfferFinanceAmount)
            ViewState.OfferBuilderDialog.FinancingNotAvailableVehicleNotFinanceable -> showFinancingNotAvailableOnVehicleDialog()
            ViewState.OfferBuilderDialog.FinancingNotAvailableRequiresBuyingPower -> showRequiresBuyingPowerDialog()
            ViewState.OfferBuilderDialog.FinancingNotAvailableCallSupport -> showCallSupportBuyingPowerDialog()
            ViewState.OfferBuilderDialog.FinancingNotAvailableBuyingPowerDeclined -> showBuyingPowerDeclinedDialog()
            ViewState.OfferBuilderDialog.FinancingNotAvailableOnThisVehicleForYou -> showFinancingNotAvailableOnVehicleForYouDialog()
        }

        // The page is swapped only when the section differs from the last one rendered, so
        // repeated states do not restart its fragment.
        if (currentSection != active.newSection) {
            // Seems we haven't rendered this section yet
            currentSection = active.newSection

            val nextFragment = when (active.newSection) {
                Amount -> OfferBuilderAmountFragment()
                DownPayment -> OfferBuilderDownFragment()
                Monthly -> OfferBuilderMonthlyFragment()
            }

            // The first page is added without animation, and later pages replace it with a slide.
            // The fixed tag lets renderLoading find the page that survives recreation.
            if (supportFragmentManager.findFragmentByTag(SECTION_FRAGMENT_TAG) == null) {
                supportFragmentManager.beginTransaction().add(R.id.fragment_container, nextFragment, SECTION_FRAGMENT_TAG).commit()
            } else {
                getFragmentTransaction().replace(R.id.fragment_container, nextFragment, SECTION_FRAGMENT_TAG).commit()
            }
        }

        // Keeps the tab in step with the state's offer type. Any other value leaves the tabs
        // unchanged.
        when (active.offerType) {
            OfferType.Cash -> {
                setCurrentTabAndSelect(tabCash)
                invalidateOptionsMenu()
            }
            OfferType.Finance -> {
                setCurrentTabAndSelect(tabFinance)
                invalidateOptionsMenu()
            }
            else -> Unit /* NOP */
        }

        val total = active.totalSteps
        val current = active.currentStep

        currentStep = current
        totalSteps = total

        // Shows Next while steps remain and Review on the last one. For example, 2 of 3 shows Next
        // and 3 of 3 shows Review.
        buttonNext.text = if (current < total) {
            getString(R.string.offer_builder_next)
        } else {
            getString(R.string.offer_builder_review)
        }

        textStepCount.text = getString(R.string.offer_builder_step_total, current.toString(), total.toString())
    }

    /**
     * No dialog in the state closes the shared dialog. Either error kind first rewrites its text,
     * then shows it if it is not already showing.
     */
    private fun renderInternetDialog(dialog: ViewState.InternetDialog?) {
        if (dialog == null) {
            renderShowDialog(internetRelatedDialog, false)
        } else if (dialog == ViewState.InternetDialog.NoInternet) {
            configureInternetDialogForNoInternet()
            renderShowDialog(internetRelatedDialog, true)
        } else if (dialog is ViewState.InternetDialog.ApiProblem) {
            configureInternetDialogForApiIssue(dialog)
            renderShowDialog(internetRelatedDialog, true)
        }
    }

    private fun configureInternetDialogForApiIssue(apiProblem: ApiProblem) {
        internetRelatedDialog.setTitle(R.string.error_something_went_wrong)

        // A missing error or message leaves the content empty.
        val errorMessage = apiProblem.blinkerError?.message ?: ""

        internetRelatedDialog.setContent(errorMessage)
    }

    private fun configureInternetDialogForNoInternet() {
        internetRelatedDialog.setTitle(R.string.no_connection_dialog_title)
        internetRelatedDialog.setContent(R.string.no_connection_dialog_text)
    }

    /**
     * The flag gates the listeners, and setClickable is also applied to the tab strip and the Next
     * button.
     */
    private fun enableUserInteraction(enabled: Boolean) {
        userInteractionEnabled = enabled

        tabLayout.setClickable(enabled)
        buttonNext.setClickable(enabled)
    }

    /**
     * Hides any failure dialog and blocks input. It asks for the form only once per instance.
     */
    private fun renderLoading(loading: CreatingInitialOfferForm) {
        failedToStartDialog?.apply {
            if (isShowing) {
                hide()
            }
        }

        enableUserInteraction(false)

        if (!hasRequestedInitialForm) {
            requestInitialOfferForm()
        }

        // On recreation, the restored page is removed and currentSection is reset. The next Active
        // state then adds a new page for its section.
        if (loading.isRecreating) {
            supportFragmentManager.findFragmentByTag(SECTION_FRAGMENT_TAG)?.let {
                getFragmentTransaction().remove(it).commit()
                // The next Active state then adds a fresh page, even for the same section.
                currentSection = null
            }
        }
    }

    private fun requestInitialOfferForm() {
        // The flag is set before pushing, so a loading state rendered synchronously in reaction
        // cannot send the request again.
        hasRequestedInitialForm = true
        intentsRelay.accept(GetInitialOfferForm)
    }

    /**
     * Replaces any previous failure dialog. It cannot be cancelled, so the user must pick a
     * button.
     */
    private fun renderFailedToStartOrRestart(failed: FailedToStartOfferForm) {
        failedToStartDialog?.dismiss()
        // A network failure offers Retry, which resends ReceivedBuyingPowerTryFinanceOffer when
        // restarting and GetInitialOfferForm otherwise. Other errors offer only Cancel, which
        // sends CancelOfferProcess.
        failedToStartDialog = when (failed.exception.kind) {
            RetrofitException.Kind.Network -> {
                MaterialDialog.Builder(this)
                        .title(R.string.no_connection_dialog_title)
                        .content(R.string.no_connection_dialog_text)
                        .positiveText(R.string.retry)
                        .negativeText(R.string.cancel)
                        .onNegative(MaterialDialog.SingleButtonCallback { _, _ -> intentsRelay.accept(CancelOfferProcess) })
                        .onPositive(MaterialDialog.SingleButtonCallback { _, _ ->
                            if (failed.isRestarting) {
                                intentsRelay.accept(ReceivedBuyingPowerTryFinanceOffer)
                            } else if (!failed.isRestarting) {
                                intentsRelay.accept(GetInitialOfferForm)
                            }
                        })
                        .cancelable(false)
                        .build()
            }
            else -> {
                val errorMessage = failed.exception.blinkerError?.message ?: ""

                MaterialDialog.Builder(this)
                        .title(R.string.error_something_went_wrong)
                        .content(errorMessage)
                        .cancelable(false)
                        .negativeText(R.string.cancel)
                        .onNegative(MaterialDialog.SingleButtonCallback { _, _ -> intentsRelay.accept(CancelOfferProcess) })
                        .build()
            }
        }

        failedToStartDialog!!.show()
    }

    /**
     * Acts only when the shown state must change, so a dialog already open is not shown again on
     * each render.
     */
    private fun renderShowDialog(dialog: MaterialDialog, shouldShow: Boolean) {
        if (dialog.isShowing && !shouldShow) {
            dialog.dismiss()
        } else if (shouldShow && !dialog.isShowing) {
            dialog.show()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops the tab and result streams and detaches the navigator. Any command emitted while
        // stopped is not handled here.
        internalDisposables.clear()
        viewModel.detachNavigator()
    }

    /**
     * The component is kept through a configuration change, for the recreated activity and its
     * restored step fragment, and cleared when the builder really ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Dismissed so its window is not left attached to the destroyed activity.
        failedToStartDialog?.dismiss()
        if (isFinishing) {
            clearDI()
        }
    }

    private fun clearDI() {
        ComponentManager.component.clearOfferBuilderComponent()
    }

    /**
     * NavCommand.GoBack calls super.onBackPressed directly, because the override would only send
     * GoBack again. The prequal flow is started with BUYING_POWER_REQUEST_CODE, which is how the
     * result stream recognizes its reply.
     */
    override fun navigate(command: NavCommand) {
        when (command) {
            is NavigateToGetBuyingPower -> startActivityForResult(PrequalFlowActivity.createIntent(this, null, PrequalMode.BuyingPower), PrequalFlowActivity.BUYING_POWER_REQUEST_CODE)
            is NavCommand.GoBack -> super.onBackPressed()
            is LaunchProductSelection -> ProductsWorkflowActivityArgs(ProductTransactionType.Purchase(command.offer.id), ProductsWorkflowView.Direction.Forward).launchForSelectProductsResult(this)
            is LaunchReview -> IntentFactory.Launcher.launch(OfferReviewActivityArgs(command.listingId, command.offerId), this)
        }
    }

    companion object {
        /**
         * Item id of the offer tips menu entry, checked in onOptionsItemSelected.
         */
        private const val MENU_ID_OFFER_TIPS = 1

        /**
         * Tag of the one section page in the fragment container. It is used for the add-or-replace
         * choice and for removal on recreation.
         */
        private const val SECTION_FRAGMENT_TAG = "middle_section_offer_builder"
    }
}
