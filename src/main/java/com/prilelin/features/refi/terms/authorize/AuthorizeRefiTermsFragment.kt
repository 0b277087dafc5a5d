/*
 * Hosts the refinance authorization screen: a list of terms, an ACH consent checkbox, a credit
 * consent checkbox and a submit button. User actions go into one relay per intent type, and the
 * relays are merged into a single stream that MviFragment hands to the view model. Each ViewState
 * coming back is drawn by render, which fans out to helpers for consents, loading, terms,
 * disclosure text, dialogs and the error overlay. ButterKnife must bind the views in onViewCreated
 * before any listener is set or any state is rendered, because those steps use the bound lateinit
 * views.
 */
package com.prilelin.features.refi.terms.authorize

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CompoundButton
import android.widget.ScrollView
import butterknife.BindView
import butterknife.ButterKnife
import com.afollestad.materialdialogs.MaterialDialog
import com.prilelin.R
import com.prilelin.android.common.resources.ColorProvider
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.api.models.ACHInfo
import com.prilelin.api.models.Fee
import com.prilelin.api.models.Product
import com.prilelin.common.util.DateUtils
import com.prilelin.features.refi.RefiConsents
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsDrivers.Response
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsView.Intents
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsView.ViewState
import com.prilelin.mvi.MviFragment
import com.prilelin.mvi.core.viewmodel.MviViewModel
import com.prilelin.recycler.PaddedLineDividerDecoration
import com.prilelin.ui.adapter.AdapterDelegatesAdapter
import com.prilelin.ui.widgets.button.LoadingCTA
import com.prilelin.ui.widgets.cells.dividers.adapter.ThickDividerDelegate
import com.prilelin.ui.widgets.divider.DividerDelegate
import com.prilelin.ui.widgets.grouptitle.GroupTitleDelegate
import com.prilelin.ui.widgets.primary.PrimaryDelegate
import com.prilelin.ui.widgets.primary.PrimaryItemClickListener
import com.prilelin.ui.widgets.cell.secondary.CellItemSecondaryAdapter
import com.prilelin.util.DialogUtils
import com.prilelin.util.NumberFormatter
import com.prilelin.util.SpanUtils
import com.prilelin.util.views.FragmentLoadingOverlayDelegate
import com.prilelin.util.views.ScrollViewUtils
import com.prilelin.widgets.AuthorizationView
import com.prilelin.widgets.LoadingOverlay
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.util.Date
import javax.inject.Inject

/**
 * Also acts as the click listener for primary rows in the terms list, so taps on those rows come
 * back through onPrimaryItemClicked.
 */
class AuthorizeRefiTermsFragment : MviFragment<Intents, ViewState>(), LifecycleTarget,
  PrimaryItemClickListener {

  /**
   * JvmName renames the generated getter so it does not clash with the getViewModel override just
   * below, which hands this instance to MviFragment.
   */
  @Inject @get:JvmName("injectedViewModel") lateinit var viewModel: MviViewModel<Intents, ViewState, Response>
  override fun getViewModel() = viewModel
  override fun getLayoutRes(): Int = R.layout.fragment_refi_authorize

  @BindView(com.prilelin.blinkerapp.R.id.recycler) lateinit var recycler: RecyclerView
  @BindView(R.id.submit_button) lateinit var buttonSubmit: LoadingCTA
  @BindView(R.id.scroll_view) lateinit var scrollView: ScrollView
  @BindView(R.id.authorize_ach) lateinit var authorizeAchView: AuthorizationView
  @BindView(R.id.authorize_credit) lateinit var authorizeCreditView: AuthorizationView

  @Inject lateinit var colorProvider: ColorProvider

  /**
   * Together with renderedTerms, caches the adapter so renderTerms only rebuilds it when the terms
   * change.
   */
  private var adapter: AdapterDelegatesAdapter? = null
  private var renderedTerms: List<Any>? = null
  private val loadingOverlay: LoadingOverlay by FragmentLoadingOverlayDelegate()

  /**
   * Built on first access and then reused. It needs an attached activity, and the lazy holder is
   * unsynchronized, so it must only be touched from one thread.
   */
  private val termsDidChangeDialog by lazy(LazyThreadSafetyMode.NONE) {
    MaterialDialog.Builder(activity!!)
      .title(R.string.ach_authorization_terms_did_change_title)
      .content(R.string.ach_authorization_terms_did_change_content)
      .positiveText(R.string.ach_authorization_terms_did_change_positive)
      .onPositive { _, _ -> dismissedTermsChangedDialogIntents.accept(Intents.DismissedTermsChangedDialog) }
      .cancelable(false)
      .build()
  }

  private val achConsentDialog by lazy(LazyThreadSafetyMode.NONE) {
    MaterialDialog.Builder(activity!!)
      .positiveText(R.string.ach_authorization_confirm)
      .onPositive { _, _ -> updateAchConsentIntents.accept(Intents.UpdateAchConsent(true, refiId, true)) }
      .onNegative { _, _ -> updateAchConsentIntents.accept(Intents.UpdateAchConsent(false, refiId, true)) }
      .negativeText(R.string.cancel)
      .title(R.string.ach_authorization_title)
      .cancelable(false).build()
  }

  private val achAuthorizationTermsDialog by lazy(LazyThreadSafetyMode.NONE) {
    MaterialDialog.Builder(activity!!)
      .positiveText(R.string.ach_authorization_confirm)
      .onPositive { _, _ ->
        updateCreditConsentIntents.accept(Intents.UpdateCreditConsent(true, refiId, true))
      }
      .onNegative { _, _ ->
        updateCreditConsentIntents.accept(Intents.UpdateCreditConsent(false, refiId, true))
      }
      .negativeText(R.string.cancel)
      .title(R.string.ach_authorization_terms_title)
      .cancelable(false)
      .build()
  }

  /**
   * Sends its intent from the dismiss callback, not from a button callback.
   */
  private val authorizedFailedFromHardPullRejectedDialog by lazy(LazyThreadSafetyMode.NONE) {
    MaterialStyledDialog.Builder(context)
      .setTitle(R.string.hard_pull_rejected_title)
      .setDescription(R.string.hard_pull_rejected_text)
      .setPositiveText(R.string.ok)
      .setIcon(Integer.valueOf(R.drawable.ic_declined))
      .setHeaderColor(R.color.brand_accent)
      .setHeaderDrawable(R.drawable.wallpaper)
      .onDismiss {
        // Fires however the dialog gets closed, including through the OK button.
        dismissAuthorizationHardPullFailedDialogIntents.accept(Intents.DismissAuthorizationHardPullFailedDialog)
      }
      .build()
  }

  /**
   * Copied from the latest ViewState at the end of render. The submit button dereferences it with
   * !!, so a tap before the first render would throw.
   */
  private var consentRequirements: RefiConsents.Requirements? = null
  /**
   * Holds -1 until render supplies the real id, and every consent or authorize intent carries the
   * current value.
   */
  private var refiId: Int = -1

  /**
   * These two are rebuilt on each show, unlike the lazy dialogs, so isInitialized guards every use
   * of them.
   */
  private lateinit var feeHelpDialog: MaterialDialog
  private lateinit var aprDialog: MaterialDialog

  /**
   * PublishRelay never terminates and only delivers to current subscribers, so an event accepted
   * before the view model subscribes is dropped.
   */
  private val authorizeRefiIntents = PublishRelay.create<Intents.AuthorizeRefi>()
  internal val dismissedTermsChangedDialogIntents =
    PublishRelay.create<Intents.DismissedTermsChangedDialog>()
  internal val updateAchConsentIntents = PublishRelay.create<Intents.UpdateAchConsent>()
  internal val updateCreditConsentIntents = PublishRelay.create<Intents.UpdateCreditConsent>()
  private val authorizeCreditHelpRequested =
    PublishRelay.create<Intents.AuthorizeCreditHelpRequested>()
  private val dismissGenericErrorIntents = PublishRelay.create<Intents.DismissGenericError>()
  internal val dismissAuthorizationHardPullFailedDialogIntents =
    PublishRelay.create<Intents.DismissAuthorizationHardPullFailedDialog>()
  private val reselectProductIntents = PublishRelay.create<Intents.ReselectProduct>()
  private val feeItemClickIntents = PublishRelay.create<Intents.FeeClicked>()
  private val aprClickIntents = PublishRelay.create<Intents.AprClicked>()
  private val dismissFeeHelpIntents = PublishRelay.create<Intents.DismissFeeHelp>()
  private val dismissAprDialogIntents = PublishRelay.create<Intents.DismissAprDialog>()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Must run before the two init calls, which use the bound views.
    ButterKnife.bind(this, view)
    initializeViews()
    initializeIntents()
  }

  /**
   * Property initializers run in declaration order, so every relay merged here must be declared
   * above this line or it would still be null at construction. Only these twelve relays reach the
   * view model.
   */
  private val intents: Observable<Intents> = Observable.mergeArray(
    authorizeRefiIntents,
    dismissedTermsChangedDialogIntents,
    updateAchConsentIntents,
    updateCreditConsentIntents,
    authorizeCreditHelpRequested,
    dismissGenericErrorIntents,
    dismissAuthorizationHardPullFailedDialogIntents,
    reselectProductIntents,
    feeItemClickIntents,
    aprClickIntents,
    dismissFeeHelpIntents,
    dismissAprDialogIntents)

  override fun getIntents() = intents

  private fun initializeIntents() {
    buttonSubmit.setOnClickListener {
      // Checkbox states are read at tap time, not taken from the last ViewState.
      authorizeRefiIntents.accept(Intents.AuthorizeRefi(refiId,
        authorizeAchView.isChecked(),
        authorizeCreditView.isChecked(),
        consentRequirements!!))
    }

    // Hides the help button on the credit view. initializeViews does the same for the ACH view.
    authorizeCreditView.hideHelpButton()
    // Checkbox toggles send the flag false, which tells them apart from the dialog buttons that
    // send true.
    authorizeCreditView.setOnCheckChangedListener(CompoundButton.OnCheckedChangeListener { _, checked ->
      updateCreditConsentIntents.accept(Intents.UpdateCreditConsent(checked, refiId, false))
    })
    authorizeAchView.setOnCheckChangedListener(CompoundButton.OnCheckedChangeListener { _, checked ->
      updateAchConsentIntents.accept(Intents.UpdateAchConsent(checked, refiId, false))
    })
  }

  override fun render(viewState: ViewState) {
    // Set first, so that any dialog callback that fires after this render uses the current id.
    refiId = viewState.refiId
    renderConsentStates(viewState.achConsentState,
      viewState.creditConsentState,
      viewState.consentRequiredValidationError)
    renderIsAuthorizing(viewState.isLoading)
    renderTerms(viewState.terms)
    renderTexts(viewState.creditDisclosureText)
    renderDialog(viewState.dialog)
    renderGenericError(viewState.genericError)
    // Stored last, after the other render steps have run.
    consentRequirements = viewState.consentRequirements
  }

  private fun initializeViews() {
    // Lets the recycler skip remeasuring itself when the adapter contents change.
    recycler.setHasFixedSize(true)
    recycler.layoutManager = LinearLayoutManager(context)
    recycler.addItemDecoration(PaddedLineDividerDecoration(context))
    authorizeAchView.hideHelpButton()
  }

  private fun renderTerms(termsWithTitle: List<Any>) {
    // Uses equals, not reference identity. A new list with equal elements keeps the current
    // adapter, while one added or changed item builds a new adapter and resets the list.
    if (adapter == null || termsWithTitle != renderedTerms) {
      val context = context!!

      // Rebuilt whenever the terms list differs from the one last shown.
      adapter = AdapterDelegatesAdapter(termsWithTitle, listOf(
        GroupTitleDelegate(),
        PrimaryDelegate(context, this, null, null),
        CellItemSecondaryAdapter(),
        DividerDelegate(context),
        ThickDividerDelegate(context)), { _: Any? -> })

      recycler.adapter = adapter
      renderedTerms = termsWithTitle
    }
  }

  private fun renderConsentStates(achConsentState: ViewState.ConsentState,
                                  creditConsentState: ViewState.ConsentState,
                                  consentValidationError: Boolean) {
    // Local helper that captures consentValidationError, so both consent views follow the same
    // highlighting rule.
    fun applyConsentState(view: AuthorizationView, consentState: ViewState.ConsentState) {
      // A consent the state does not require is removed from the layout with GONE.
      view.visibility = if (consentState.required) View.VISIBLE else View.GONE
      view.setCheckBoxChecked(consentState.accepted)

      // A consent turns red only when it is unaccepted and the validation flag is set. Unaccepted
      // with no error stays transparent, and accepted with an error also stays transparent.
      view.setBackgroundColor(if (!consentState.accepted && consentValidationError) {
        colorProvider.getColor(R.color.blinker_error)
      } else {
        colorProvider.getColor(R.color.transparent)
      })
    }

    applyConsentState(authorizeAchView, achConsentState)
    applyConsentState(authorizeCreditView, creditConsentState)

    // Bring the credit consent into view when a required consent is missing
    if (consentValidationError) {
      // The scroll runs only when the scroll view's y position differs from the credit view's top.
      // Otherwise nothing moves.
      val offset = scrollView.y.toInt()

      if (offset != authorizeCreditView.top) {
        ScrollViewUtils.scrollToX(scrollView, authorizeCreditView.top)
      }
    }
  }

  private fun renderIsAuthorizing(isLoading: Boolean) {
    buttonSubmit.setLoading(isLoading)
  }

  private fun renderTexts(creditDisclosureText: String) {
    authorizeCreditView.setText(creditDisclosureText)
  }

  /**
   * Equality checks match singleton dialogs and is-checks match dialogs that carry data. Only a
   * null dialog dismisses the open ones, so a state that keeps a dialog set leaves it up.
   */
  private fun renderDialog(dialog: ViewState.Dialog?) {
    if (dialog == ViewState.Dialog.TermsChanged) {
      showTermsDidChangeDialog()
    } else if (dialog == ViewState.Dialog.HardPullFailed) {
      showAuthorizedFailedFromHardPullRejectedDialog()
    } else if (dialog is ViewState.Dialog.AchAuthorization) {
      showAchAuthorizationTermsDialog(dialog.achInfo)
    } else if (dialog is ViewState.Dialog.AchConsent) {
      showAchConsentDialog(dialog.achInfo)
    } else if (dialog is ViewState.Dialog.FeeHelpContent) {
      showFeeHelpDialog(dialog)
    } else if (dialog is ViewState.Dialog.AprDialog) {
      showAprDialog()
    } else if (dialog == null) {
      ensureAllDialogsDismissed()
    }
  }

  private fun showAprDialog() {
    // A new dialog is built and replaces the reference only when none is showing.
    if (::aprDialog.isInitialized && aprDialog.isShowing) return
    aprDialog = MaterialDialog.Builder(context!!)
      .content(R.string.refinance_review_terms_apr_help_content)
      .positiveText(R.string.ok)
      .onPositive { _, _ ->
        dismissAprDialogIntents.accept(Intents.DismissAprDialog)
      }
      .cancelable(true)
      .show()
  }

  private fun showFeeHelpDialog(content: ViewState.Dialog.FeeHelpContent) {
    // Same guard as the APR dialog, so repeated renders show a single fee dialog.
    if (::feeHelpDialog.isInitialized && feeHelpDialog.isShowing) return
    feeHelpDialog = MaterialDialog.Builder(context!!)
      .title(content.title)
      .content(content.description ?: "")
      .positiveText(R.string.ok)
      .onPositive { _, _ ->
        dismissFeeHelpIntents.accept(Intents.DismissFeeHelp)
      }
      .show()
  }

  private fun showTermsDidChangeDialog() {
    termsDidChangeDialog.show()
  }

  private fun showAchConsentDialog(info: ACHInfo) {
    // The same link string is put into the description and then used to find the span that is made
    // clickable.
    val linkText = resources.getString(R.string.ach_authorization_terms_link)

    val description = resources.getString(R.string.ach_authorization_credit_description,
      linkText,
      info.amount.run(NumberFormatter.instance::formatCurrency),
      info.bankName + " " + info.accountNumber)

    val formattedConsent = SpanUtils.spanClickable(description,
      linkText, true) {
      // Tapping the link swaps the consent dialog for the terms dialog. The two are never shown
      // together.
      achConsentDialog.dismiss()
      showAchAuthorizationTermsDialog(info)
    }

    achConsentDialog.setContent(formattedConsent)
    achConsentDialog.show()
  }

  private fun showAchAuthorizationTermsDialog(info: ACHInfo) {
    val message = getString(R.string.ach_authorization_credit_terms,
      info.amount.run(NumberFormatter.instance::formatCurrency),
      DateUtils.formatUsDate(Date()))

    achAuthorizationTermsDialog.setContent(message)
    achAuthorizationTermsDialog.show()
  }

  private fun showAuthorizedFailedFromHardPullRejectedDialog() {
    authorizedFailedFromHardPullRejectedDialog.show()
  }

  /**
   * Reading a lazy dialog here constructs it if it was not built yet, so the first render without
   * a dialog builds all four and needs an attached activity.
   */
  private fun ensureAllDialogsDismissed() {
    DialogUtils.dismissDialog(achConsentDialog)
    DialogUtils.dismissStyledDialog(authorizedFailedFromHardPullRejectedDialog)
    DialogUtils.dismissDialog(achAuthorizationTermsDialog)
    DialogUtils.dismissDialog(termsDidChangeDialog)

    // The two rebuilt dialogs may never have been created, and reading an uninitialized lateinit
    // would throw.
    if (::feeHelpDialog.isInitialized) {
      DialogUtils.dismissDialog(feeHelpDialog)
    }

    if (::aprDialog.isInitialized) {
      DialogUtils.dismissDialog(aprDialog)
    }
  }

  private fun renderGenericError(isGenericError: Boolean) {
    if (isGenericError) {
      // The close listener is attached and the failure shown only once per error, while the
      // overlay is not already visible.
      if (!loadingOverlay.isShown) {
        loadingOverlay.setOnCloseListener { dismissGenericErrorIntents.accept(Intents.DismissGenericError) }

        loadingOverlay.showFailure()
      }
    } else if (!isGenericError && loadingOverlay.isShown) {
      loadingOverlay.dismiss(false)
    }
  }

  override fun onPrimaryItemClicked(id: String, item: Any?) {
    // Row ids that match no branch are ignored. Each cast throws if the row's item is not of the
    // expected type.
    when (id) {
      "edit_or_remove_product" -> {
        reselectProductIntents.accept(Intents.ReselectProduct(item as Product))
      }

      "add_product" -> {
        reselectProductIntents.accept(Intents.ReselectProduct(item as Product))
      }

      "fee_help_content" -> {
        feeItemClickIntents.accept(Intents.FeeClicked(item as Fee))
      }

      "apr" -> {
        aprClickIntents.accept(Intents.AprClicked)
      }
    }
  }

  companion object {
    const val TAG = "AuthorizeRefiTermsFragment"
    /**
     * Takes no arguments. All data arrives later through the injected view model.
     */
    fun newInstance() = AuthorizeRefiTermsFragment()
  }
}
