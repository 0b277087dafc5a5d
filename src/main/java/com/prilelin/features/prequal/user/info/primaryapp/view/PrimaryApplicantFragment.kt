/*
 * Drives the primary applicant input screen of an MVI flow. User edits, toggle choices, address
 * changes, back presses and submit clicks become PrimaryApplicantIntent values merged into one
 * stream, and each LCState the view model emits is drawn back onto the same widgets. Text fields
 * and the submit button are observed directly. The address view, the annual/monthly toggle and
 * back presses use callbacks that push into PublishRelays, and the address and toggle listeners
 * are attached in onStart and removed in onStop. Rendering either shows the loading overlay or
 * fills inputs, errors, the API error dialog and enabled states from PrimaryApplicantContent,
 * while the flow type argument from newInstance picks the submit button label.
 */
package com.prilelin.features.prequal.user.info.primaryapp.view

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ScrollView

import com.prilelin.R
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.common.util.IntentFactory
import com.prilelin.features.prequal.OnBackPressed
import com.prilelin.features.prequal.user.info.addressinput.AddressForm
import com.prilelin.features.prequal.user.info.addressinput.AddressInputView
import com.prilelin.features.prequal.user.info.models.IncomeForm
import com.prilelin.features.prequal.user.info.models.IncomeFrequency
import com.prilelin.features.prequal.user.info.models.LCState
import com.prilelin.features.prequal.user.info.primaryapp.navigation.PrimaryApplicantFlowType
import com.prilelin.mvi.MviContract
import com.prilelin.mvi.MviFragment
import com.prilelin.singletons.ConfigurationClient
import com.prilelin.ui.widgets.dialog.SimpleDialog
import com.prilelin.ui.widgets.button.LeftRightToggle
import com.prilelin.ui.widgets.button.LoadingCTA
import com.prilelin.ui.widgets.component.AnimatedLoadingOverlay
import com.prilelin.ui.widgets.input.BlinkerDollarAmountEditText
import com.prilelin.ui.widgets.input.BlinkerMonthDayYearEditText
import com.prilelin.ui.widgets.input.BlinkerPhoneEditText
import com.prilelin.ui.widgets.input.BlinkerSingleLineEditText
import com.prilelin.rxui.input.InputObservablesKt
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import javax.inject.Inject

class PrimaryApplicantFragment : MviFragment<PrimaryApplicantIntent, LCState<PrimaryApplicantContent>>(), LifecycleTarget,
  OnBackPressed {


  /**
   * Injected field read through getViewModel with a non-null assertion, so injection has to happen
   * before the base fragment asks for the view model, or that call throws.
   */
  @JvmField @Inject
  var viewModel: MviContract.MviViewModel<PrimaryApplicantIntent, LCState<PrimaryApplicantContent>>? = null

  override fun getViewModel() = viewModel!!

  @Inject
  lateinit var configurationClient: ConfigurationClient

  override fun getLayoutRes(): Int = R.layout.fragment_primary_user_input

  /**
   * These relays carry listener callbacks and back presses into the intent stream. getIntents
   * merges them in for as long as it is subscribed, but the address and toggle listeners feed them
   * only between onStart and onStop.
   */
  private val addressInputUpdateRelay = PublishRelay.create<PrimaryApplicantIntent.AddressUpdated>()
  private val incomeFrequencyRelay = PublishRelay.create<PrimaryApplicantIntent.IncomeFrequencySelected>()
  private val backClickedRelay = PublishRelay.create<PrimaryApplicantIntent.BackClicked>()

  /**
   * Kept across renders so that a repeated error with the same text reuses one dialog instead of
   * building another; it is dismissed and cleared in onDestroyView.
   */
  private var apiErrorDialog: SimpleDialog? = null

  companion object {

    const val FLOW_TYPE = "flowType"

    const val TAG = "PrimaryApplicantFragment"
    const val PHONE_VIEW_ID = 1
    const val DOB_VIEW_ID = 2
    const val INCOME_VIEW_ID = 3

    /**
     * Stores the flow type as a Serializable argument under FLOW_TYPE, which onViewCreated reads
     * back and requires.
     */
    fun newInstance(flowType: PrimaryApplicantFlowType) =
      PrimaryApplicantFragment().apply { arguments = Bundle().apply { putSerializable(FLOW_TYPE, flowType) } }

  }

  /**
   * Every source except the three relays looks up its widget through view!!, so this must be
   * called after the view exists. mergeArray interleaves emissions as they arrive, so the order of
   * the sources sets no priority.
   */
  override fun getIntents(): Observable<PrimaryApplicantIntent> {
    return Observable.mergeArray(
      firstNameUpdates(),
      lastNameUpdates(),
      dobUpdates(),
      phoneNumberUpdates(),
      incomeUpdates(),
      monthlyIncomeExpenseUpdates(),
      addressInputUpdateRelay,
      incomeFrequencyRelay,
      backClickedRelay,
      submitClicks()
    )
  }

  override fun render(viewState: LCState<PrimaryApplicantContent>) {
    return when (viewState) {
      is LCState.Loading -> renderLoading()
      is LCState.Content -> renderContent(viewState.data)
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    (activity as AppCompatActivity?)
      ?.supportActionBar
      ?.title = getString(R.string.primary_applicant_input_title)

  }

  /**
   * Listeners are set here and cleared in onStop, so address and toggle changes made while the
   * fragment is stopped never reach the relays.
   */
  override fun onStart() {
    super.onStart()
    initAddressUpdates()
    initIncomeFrequencyUpdates()
  }

  override fun onStop() {
    super.onStop()
    stopAddressUpdates()
    stopIncomeFrequencyUpdates()
  }

  /**
   * The dialog is built on this fragment's context, so it is dismissed and dropped before the view
   * goes away, and the next view builds a fresh one when needed.
   */
  override fun onDestroyView() {
    apiErrorDialog?.dismiss()
    apiErrorDialog = null
    super.onDestroyView()
  }

  /**
   * Back is not handled here; it becomes a BackClicked intent for the view model, and true is
   * returned for every press.
   */
  override fun onBackPressed(): Boolean {
    backClickedRelay.accept(PrimaryApplicantIntent.BackClicked)
    return true
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A fragment made without newInstance has no arguments and fails here. When arguments exist
    // but lack a flow type, or hold another type, the cast below fails instead.
    if (arguments == null) {
      throw Exception("Missing `$FLOW_TYPE` argument from ${TAG}'s arguments")
    }
    val flowType = arguments!!.get(FLOW_TYPE) as PrimaryApplicantFlowType

    // Add flows label the submit button with the next string and Edit flows with the done string.
    this.view!!.findViewById<LoadingCTA>(R.id.submitButton).staticText = when (flowType) {
      PrimaryApplicantFlowType.Add -> {
        resources.getString(R.string.next)
      }

      PrimaryApplicantFlowType.Edit -> {
        resources.getString(R.string.done)
      }
    }

    this.view!!.findViewById<LoadingCTA>(R.id.submitButton).staticText = when (flowType) {
      PrimaryApplicantFlowType.Add -> {
        resources.getString(R.string.next)
      }

      PrimaryApplicantFlowType.Edit -> {
        resources.getString(R.string.done)
      }
    }

  }

  // region Intent observers

  private fun firstNameUpdates() =
    InputObservablesKt.observeUserTextChanges(view!!.findViewById<BlinkerSingleLineEditText>(R.id.firstNameEditText))
      .map { PrimaryApplicantIntent.FirstNameUpdated(it.text) }

  private fun lastNameUpdates() =
    InputObservablesKt.observeUserTextChanges(view!!.findViewById<BlinkerSingleLineEditText>(R.id.lastNameEditText))
      .map { PrimaryApplicantIntent.LastNameUpdated(it.text) }

  private fun dobUpdates() =
    InputObservablesKt.observeUserTextChanges(view!!.findViewById<BlinkerMonthDayYearEditText>(R.id.dobEditText))
      .map { PrimaryApplicantIntent.DOBUpdated(it.text) }

  /**
   * Phone and money fields emit their formatted value from input events, while the name and date
   * fields emit the raw text from text changes.
   */
  private fun phoneNumberUpdates() =
    InputObservablesKt.observeUserInputEvents(view!!.findViewById<BlinkerPhoneEditText>(R.id.phoneNumberEditText))
      .map { PrimaryApplicantIntent.PhoneNumberUpdated(it.formatted) }

  private fun incomeUpdates() =
    InputObservablesKt.observeUserInputEvents(view!!.findViewById<BlinkerDollarAmountEditText>(R.id.incomeEditText))
      .map { PrimaryApplicantIntent.IncomeUpdated(it.formatted) }

  private fun monthlyIncomeExpenseUpdates() =
    InputObservablesKt.observeUserInputEvents(view!!.findViewById<BlinkerDollarAmountEditText>(R.id.monthlyHousingExpenseEditText))
      .map { PrimaryApplicantIntent.MonthlyHousingExpenseUpdated(it.formatted) }

  private fun initAddressUpdates() {
    view!!.findViewById<AddressInputView>(R.id.addressInputs)
      .onAddressChangedListener = (object : AddressInputView.OnAddressChangedListener {
        override fun onAddressChanged(addressForm: AddressForm, fromUserEdit: Boolean) {
          // renderInputs sets the address form on every content state. Only callbacks flagged as
          // user edits become intents, so those programmatic sets are not echoed back to the view
          // model.
          if (fromUserEdit) {
            addressInputUpdateRelay.accept(PrimaryApplicantIntent.AddressUpdated(addressForm))
          }
        }
      })
  }

  private fun stopAddressUpdates() {
    view!!.findViewById<AddressInputView>(R.id.addressInputs).onAddressChangedListener = null
  }

  private fun initIncomeFrequencyUpdates() {
    view!!.findViewById<LeftRightToggle>(R.id.annualMonthlyToggle)
      .setOnSelectionListener(object : LeftRightToggle.OnSelectionListener {
        override fun onSelection(selection: LeftRightToggle.Side, fromUserEdit: Boolean) {
          // Left maps to Annual and Right to Monthly, the same pairing renderIncomeForm uses in
          // reverse.
          val frequency = when (selection) {
            LeftRightToggle.Side.Left -> IncomeFrequency.Annual
            LeftRightToggle.Side.Right -> IncomeFrequency.Monthly
          }

          val hint = when (selection) {
            LeftRightToggle.Side.Left -> getString(R.string.individual_annual_income)
            LeftRightToggle.Side.Right -> getString(R.string.individual_monthly_income)
          }

          // The hint is updated for every selection, including ones set by renderIncomeForm, while
          // only user edits reach the relay below.
          view!!.findViewById<BlinkerDollarAmountEditText>(R.id.incomeEditText).hint = hint

          if (fromUserEdit) {
            incomeFrequencyRelay.accept(PrimaryApplicantIntent.IncomeFrequencySelected(frequency))
          }
        }
      })
  }

  private fun stopIncomeFrequencyUpdates() {
    view!!.findViewById<LeftRightToggle>(R.id.annualMonthlyToggle).setOnSelectionListener(null)
  }

  private fun submitClicks() =
    view!!.findViewById<LoadingCTA>(R.id.submitButton)
      .clicks()
      .map { PrimaryApplicantIntent.SubmitClicked }

  // endregion

  private fun renderLoading() {
    // While loading, the form and the submit button are hidden and only the overlay shows.
    view!!.findViewById<AnimatedLoadingOverlay>(R.id.loadingView).visibility = View.VISIBLE
    view!!.findViewById<ScrollView>(R.id.contentScrollView).visibility = View.GONE
    view!!.findViewById<LoadingCTA>(R.id.submitButton).visibility = View.GONE
  }

  private fun renderContent(content: PrimaryApplicantContent) {
    view!!.findViewById<AnimatedLoadingOverlay>(R.id.loadingView).visibility = View.GONE
    view!!.findViewById<ScrollView>(R.id.contentScrollView).visibility = View.VISIBLE
    view!!.findViewById<LoadingCTA>(R.id.submitButton).visibility = View.VISIBLE
    // isSubmitting keeps the button visible but in its loading state, instead of switching to the
    // full overlay.
    view!!.findViewById<LoadingCTA>(R.id.submitButton).isLoading = content.isSubmitting
    renderInputs(content.inputs)
    renderErrors(content.errors)
    renderEditables(content.editableFields)
  }

  /**
   * Writes the whole content state into the widgets on every render. The address and toggle
   * listeners forward only user edits, so these writes do not loop back through them.
   */
  private fun renderInputs(inputs: PrimaryApplicantContent.Inputs) {
    view!!.findViewById<BlinkerSingleLineEditText>(R.id.firstNameEditText).text = inputs.legalFirstName
    view!!.findViewById<BlinkerSingleLineEditText>(R.id.lastNameEditText).text = inputs.legalLastName
    view!!.findViewById<BlinkerPhoneEditText>(R.id.phoneNumberEditText).text = inputs.phoneNumber
    view!!.findViewById<BlinkerMonthDayYearEditText>(R.id.dobEditText).text = inputs.dob
    view!!.findViewById<AddressInputView>(R.id.addressInputs).addressForm = inputs.addressForm
    renderIncomeForm(inputs.incomeForm)
    view!!.findViewById<BlinkerDollarAmountEditText>(R.id.monthlyHousingExpenseEditText).text =
      inputs.monthlyHousingExpense
  }

  private fun renderIncomeForm(form: IncomeForm) {
    val frequency = when (form.frequency) {
      IncomeFrequency.Annual -> LeftRightToggle.Side.Left
      IncomeFrequency.Monthly -> LeftRightToggle.Side.Right
    }
    view!!.findViewById<LeftRightToggle>(R.id.annualMonthlyToggle).selection = frequency
    view!!.findViewById<BlinkerDollarAmountEditText>(R.id.incomeEditText).text = form.value
  }

  private fun renderErrors(errors: PrimaryApplicantContent.Errors) {
    // An empty string is written when a field has no error, which clears any message left from an
    // earlier state.
    view!!.findViewById<BlinkerSingleLineEditText>(R.id.firstNameEditText).error =
      if (errors.legalFirstName) getString(R.string.error_first_name_empty) else ""
    view!!.findViewById<BlinkerSingleLineEditText>(R.id.lastNameEditText).error =
      if (errors.legalLastName) getString(R.string.error_last_name_empty) else ""
    view!!.findViewById<BlinkerPhoneEditText>(R.id.phoneNumberEditText).error =
      if (errors.phoneNumber) getString(R.string.error_invalid_phone_number) else ""
    view!!.findViewById<BlinkerMonthDayYearEditText>(R.id.dobEditText).error =
      if (errors.dob) getString(R.string.error_invalid_date_of_birth) else ""
    view!!.findViewById<BlinkerDollarAmountEditText>(R.id.incomeEditText).error =
      if (errors.income) getString(R.string.error_invalid_income) else ""

    // api validation error dialog
    if (errors.apiValidation) {
      // A new dialog is built only when the text differs from the current dialog's content. With
      // no dialog yet, null differs from any text, so the first error always builds one. For
      // example, two states in a row with the same text reuse and show the same dialog.
      if (apiErrorDialog?.content != errors.apiValidationText) {
        // destroy the old dialog
        apiErrorDialog?.dismiss()

        // build a new dialog
        apiErrorDialog = buildApiErrorDialog(errors.apiValidationText)
      }

      apiErrorDialog?.show()
    } else {
      // The dialog is dismissed but kept, so a later error with the same text shows it again
      // without rebuilding it.
      apiErrorDialog?.dismiss()
    }
  }

  private fun buildApiErrorDialog(apiValidationText: String): SimpleDialog {
    return SimpleDialog(
      context!!, R.string.api_generic_error_title, getString(R.string.api_generic_error_title), null, apiValidationText,
      R.string.contact_support_call, getString(R.string.contact_support_call),
      View.OnClickListener {
        // The support number is read from configuration at click time, not when the dialog is
        // built, and context?. skips the call if the fragment is detached by then.
        val intent = IntentFactory.dialIntent(configurationClient.support().supportPhone)
        context?.startActivity(intent)
      },
      R.string.close, getString(R.string.close), null, null, true, false, false
    )
  }

  /**
   * Enabled states come from the content on each render. The address, income and housing expense
   * fields are not touched here.
   */
  private fun renderEditables(fields: PrimaryApplicantContent.EditableFields) {
    with(view!!) {
      findViewById<BlinkerSingleLineEditText>(R.id.firstNameEditText).isEnabled = fields.legalFirstName
      findViewById<BlinkerSingleLineEditText>(R.id.lastNameEditText).isEnabled = fields.legalLastName
      findViewById<BlinkerMonthDayYearEditText>(R.id.dobEditText).isEnabled = fields.dob
      findViewById<BlinkerPhoneEditText>(R.id.phoneNumberEditText).isEnabled = fields.phone

      // This method sets the Done action only in this case and never sets it back, so later states
      // that enable date of birth or phone leave it in place.
      if (!fields.dob && !fields.phone) {
        // if address is going to be the last field to edit, change to its keyboard to keyboard done
        findViewById<AddressInputView>(R.id.addressInputs).setNextImeOptions(EditorInfo.IME_ACTION_DONE)
      }
    }
  }
}
