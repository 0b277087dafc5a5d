/*
 * Drives the co-applicant details form as an MVI ViewModel, in which all behaviour comes from a
 * shared UseCaseViewModel built from the use case, a pure reducer and an initial state. The
 * reducer takes the previous LCState and either a user intent or a use-case response, and returns
 * a ViewState that carries a new state, outgoing CoApplicantRequests, both, or nothing (idle). The
 * screen starts in Loading and asks for the initial co-applicant data; the form becomes editable
 * once a loaded CoApplicantForm or a primary address response turns the state into Content. Field
 * edits only clear existing error flags, while error flags are raised only by validation responses
 * that arrive after a submit request. The reducer functions hold no state of their own, so each
 * result depends only on the previous state and the incoming message.
 */
package com.prilelin.features.prequal.user.info.coapp.presentation

import android.arch.lifecycle.ViewModel
import com.prilelin.common.format.CurrencyFormatter
import com.prilelin.common.format.IncomeParser
import com.prilelin.features.prequal.user.info.addressinput.AddressForm
import com.prilelin.features.prequal.user.info.coapp.domain.CoApplicantEmailValidationError
import com.prilelin.features.prequal.user.info.coapp.domain.CoApplicantForm
import com.prilelin.features.prequal.user.info.coapp.domain.CoApplicantRequest
import com.prilelin.features.prequal.user.info.coapp.domain.CoApplicantUseCase
import com.prilelin.features.prequal.user.info.coapp.view.CoAppInfoContent
import com.prilelin.features.prequal.user.info.coapp.view.CoApplicantIntent
import com.prilelin.features.prequal.user.info.models.CoApplicant
import com.prilelin.features.prequal.user.info.models.LCState
import com.prilelin.features.prequal.user.info.models.UserAddress
import com.prilelin.features.prequal.user.info.validators.address.UserAddressValidationError
import com.prilelin.features.prequal.user.info.validators.dob.DOBValidationError
import com.prilelin.features.prequal.user.info.validators.income.IncomeValidationError
import com.prilelin.features.prequal.user.info.validators.name.first.FirstNameValidationError
import com.prilelin.features.prequal.user.info.validators.name.last.LastNameValidationError
import com.prilelin.features.prequal.user.info.validators.phone.PhoneNumberValidationError
import com.prilelin.mvi.MviContract
import com.prilelin.mvi.base.Init
import com.prilelin.mvi.base.MviLogger
import com.prilelin.mvi.base.UseCaseViewModel
import com.prilelin.mvi.base.ViewState
import com.prilelin.util.AddressFormatKt
import io.andyfox.unions.Union2
import io.andyfox.unions.Union3
import io.andyfox.unions.Union7
import javax.inject.Inject

/**
 * Every MviViewModel member is forwarded to rrViewModel through Kotlin interface delegation, so
 * this class adds no behaviour of its own beyond being an Android ViewModel. Its type arguments
 * fix the intent type, the state type, the three kinds of use-case response and the request type,
 * and these must match what NEXT_MAPPER accepts and what CoApplicantUseCase produces.
 */
class CoApplicantViewModelImpl private constructor(
    private val rrViewModel: UseCaseViewModel<CoApplicantIntent, LCState<CoAppInfoContent>,
            Union3<arrow.core.Either<Set<Union7<FirstNameValidationError, LastNameValidationError, PhoneNumberValidationError, DOBValidationError, IncomeValidationError, UserAddressValidationError, CoApplicantEmailValidationError>>, CoApplicant>,
                    CoApplicantForm, UserAddress>,
            CoApplicantRequest>
) : ViewModel(), MviContract.MviViewModel<CoApplicantIntent, LCState<CoAppInfoContent>> by rrViewModel {

    /**
     * The injected constructor is the only way to build the ViewModel from outside, because the
     * primary constructor is private. It wires the use case and logger into a UseCaseViewModel
     * together with the reducer, the initial state and request, and a fixed name string.
     */
    @Inject constructor(
        useCase: CoApplicantUseCase,
        logger: MviLogger
    ) : this(UseCaseViewModel(
            useCase,
            NEXT_MAPPER,
            INIT,
            logger,
            "CoApplicantFormViewModel"
    ))


    /**
     * Everything the reducer needs lives here as functions of their arguments only, so every
     * transition can be called and checked without creating the ViewModel.
     */
    companion object {

        // The reducer passed to UseCaseViewModel. Union2.First carries a CoApplicantIntent from
        // the view, and Union2.Second carries a use-case response. Each is handled by its own
        // mapper, and both mappers branch on whether the previous state is Loading or Content.
        val NEXT_MAPPER = { prevState:        LCState<CoAppInfoContent>,
                          intentOrResponse: Union2<CoApplicantIntent,
                                                Union3<arrow.core.Either<Set<Union7<FirstNameValidationError, LastNameValidationError, PhoneNumberValidationError, DOBValidationError, IncomeValidationError, UserAddressValidationError, CoApplicantEmailValidationError>>, CoApplicant>,
                                                    CoApplicantForm,
                                                    UserAddress>> ->
            when (intentOrResponse) {
                is Union2.First -> mapIntentToNext(prevState, intent = intentOrResponse.value)
                is Union2.Second -> mapResponseToNext(prevState, response = intentOrResponse.value)
            }
        }
        
        // The starting point is a Loading state paired with RequestInitialCoAppData. The reducer
        // leaves Loading only when a form response or a primary address response arrives.
        private val INIT = Init.factory.ofStateAndRequest(LCState.loading(), CoApplicantRequest.RequestInitialCoAppData)

        // Intents that arrive while still Loading are dropped with ViewState.factory.idle(), so input
        // typed before the form loads is lost rather than queued.
        internal fun mapIntentToNext(
            state: LCState<CoAppInfoContent>,
            intent: CoApplicantIntent
        ): ViewState<LCState<CoAppInfoContent>, CoApplicantRequest> =
                when (state) {
                    is LCState.Loading -> ViewState.factory.idle()
                    is LCState.Content -> mapIntentWithContent(state.data, intent)
                }


        // The when is used as an expression, so it must cover every CoApplicantIntent, and a new
        // intent will not compile until it has a branch here. Most branches return only new data.
        // SubmitClicked and BackClicked return only requests and leave the current content as it
        // is.
        private fun mapIntentWithContent(
            content: CoAppInfoContent,
            intent: CoApplicantIntent
        ): ViewState<LCState<CoAppInfoContent>, CoApplicantRequest> =
                when (intent) {
                    is CoApplicantIntent.FirstNameUpdated                -> content.getNextFromFirstName(intent)
                    is CoApplicantIntent.LastNameUpdated                 -> content.getNextFromLastName(intent)
                    is CoApplicantIntent.PhoneNumberUpdated              -> content.getNextFromPhoneNumber(intent)
                    is CoApplicantIntent.AddressUpdated                  -> content.getNextFromAddressForm(intent)
                    is CoApplicantIntent.MonthlyHousingExpenseUpdated    -> content.getNextFromMonthlyHousingExpense(intent)
                    is CoApplicantIntent.IncomeUpdated                   -> content.getNextFromIncomeValue(intent)
                    is CoApplicantIntent.IncomeFrequencySelected         -> content.getNextFromIncomeFrequency(intent)
                    is CoApplicantIntent.DOBUpdated                      -> content.getNextFromDOB(intent)
                    is CoApplicantIntent.EmailUpdated                    -> content.getNextFromEmail(intent)
                    CoApplicantIntent.SubmitClicked                      -> content.getNextFromSubmitClicked()
                    // Back produces just the Cancel request. The form content stays unchanged and
                    // no state is emitted.
                    CoApplicantIntent.BackClicked                        -> ViewState.factory.requests(CoApplicantRequest.Cancel)
                    is CoApplicantIntent.AutoFillAddressDialogDismissed  -> content.getNextFromAddressDialogDismissed(intent.didConfirmAutoFill)

            }

        // The expense is stored as the raw typed string, and no error flag is tracked for it. The
        // errors argument simply passes the current errors through unchanged.
        private fun CoAppInfoContent.getNextFromMonthlyHousingExpense(intent: CoApplicantIntent.MonthlyHousingExpenseUpdated): ViewState<LCState<CoAppInfoContent>, CoApplicantRequest> {
            return ViewState.factory.data(
                    LCState.content(
                            copy(inputs = inputs.copy(
                                    monthlyHousingExpense = intent.expense),
                                    errors = errors
                            ))
            )
        }

        // Uses the same pattern as the other text fields. The input is replaced, and an existing
        // error is cleared as soon as the value differs. For example, with the error set, changing
        // "Jon" to "John" gives false, while re-sending "Jon" keeps it true.
        private fun CoAppInfoContent.getNextFromFirstName(intent: CoApplicantIntent.FirstNameUpdated):ViewState<LCState<CoAppInfoContent>, CoApplicantRequest> {
            val oldValue = inputs.legalFirstName
            val newValue = intent.firstName
            val newError = getNewError(errors.legalFirstName, oldValue, newValue)
            return ViewState.factory.data(
                    LCState.content(copy(
                            inputs = inputs.copy(legalFirstName = newValue),
                            errors = errors.copy(legalFirstName = newError)
                    ))
            )
        }

        private fun CoAppInfoContent.getNextFromLastName(intent: CoApplicantIntent.LastNameUpdated): ViewState<LCState<CoAppInfoContent>, CoApplicantRequest> {
            val oldValue = inputs.legalLastName
            val newValue = intent.lastName
            val newError = getNewError(errors.legalLastName, oldValue, newValue)
            return ViewState.factory.data(
                    LCState.content(copy(
                            inputs = inputs.copy(legalLastName = newValue),
                            errors = errors.copy(legalLastName = newError)
                    ))
            )
        }

        private fun CoAppInfoContent.getNextFromPhoneNumber(intent: CoApplicantIntent.PhoneNumberUpdated): ViewState<LCState<CoAppInfoContent>, CoApplicantRequest> {
            val oldValue = inputs.phoneNumber
            val newValue = intent.phoneNumber
            val newError = getNewError(errors.phoneNumber, oldValue, newValue)
            return ViewState.factory.data(
                    LCState.content(copy(
                            inputs = inputs.copy(phoneNumber = newValue),
                            errors = errors.copy(phoneNumber = newError)
                    ))
            )
        }

        // Only the nested address form changes here. Its error flags are recomputed field by field
        // in getUpdatedAddressForm, and the content-level errors object is left untouched.
        private fun CoAppInfoContent.getNextFromAddressForm(intent: CoApplicantIntent.AddressUpdated): ViewState<LCState<CoAppInfoContent>, CoApplicantRequest> {
            val oldValue = inputs.addressForm
            val newValue = intent.addressForm
            val newAddressForm = getUpdatedAddressForm(oldValue, newValue)
            return ViewState.factory.data(
                    LCState.content(
                            copy(
                                    inputs = inputs.copy(
                                            addressForm = newAddressForm
                                    )
                            )
                    )
            )
        }

        // Every email edit resets emailErrorText to an empty string, whether or not the value
        // changed. The boolean email flag in errors is not touched by this method.
        private fun CoAppInfoContent.getNextFromEmail(intent: CoApplicantIntent.EmailUpdated): ViewState<LCState<CoAppInfoContent>, CoApplicantRequest> {
            val newValue = intent.email
            return ViewState.factory.data(
                    LCState.content(
                            copy(
                                    inputs = inputs.copy(
                                            email = newValue
                                    ),
                                    errors = errors.copy(
                                            emailErrorText = ""
                                    )
                            )
                    )
            )
        }

        private fun getUpdatedAddressForm(oldValue: AddressForm, newValue: AddressForm): AddressForm {
            // A state error is kept only while the selected state is unchanged
            val newStateError = if (oldValue.errors.state) {
                oldValue.inputs.state == newValue.inputs.state
            } else oldValue.errors.state
            // The result takes its inputs from newValue but builds its errors from
            // oldValue.errors. Any error flags that came inside the incoming form are therefore
            // discarded, and each text field keeps its error only while its value is unchanged.
            return newValue.copy(
                    errors = oldValue.errors.copy(
                            addressLine1 = getNewError(oldValue.errors.addressLine1, oldValue.inputs.addressLine1, newValue.inputs.addressLine1),
                            aptSuite = getNewError(oldValue.errors.aptSuite, oldValue.inputs.aptSuite, newValue.inputs.aptSuite),
                            city = getNewError(oldValue.errors.city, oldValue.inputs.city, newValue.inputs.city),
                            state = newStateError,
                            zip = getNewError(oldValue.errors.zip, oldValue.inputs.zip, newValue.inputs.zip)
                    )
            )
        }

        // Only the amount string inside incomeForm changes, and the selected frequency is kept by
        // the copy. The income error is cleared once the amount string differs from the previous
        // one.
        private fun CoAppInfoContent.getNextFromIncomeValue(intent: CoApplicantIntent.IncomeUpdated): ViewState<LCState<CoAppInfoContent>, CoApplicantRequest>  {
            val oldValue = inputs.incomeForm
            val newValue = oldValue.copy(value = intent.income)
            val newError = getNewError(errors.income, oldValue.value, newValue.value)
            return ViewState.factory.data(
                    LCState.content(copy(
                            inputs = inputs.copy(incomeForm = newValue),
                            errors = errors.copy(income = newError)
                    ))
            )
        }

        // Changing the frequency updates only incomeForm.frequency. The income error is left as it
        // was, so an amount flagged as invalid stays flagged after a new frequency is picked.
        private fun CoAppInfoContent.getNextFromIncomeFrequency(intent: CoApplicantIntent.IncomeFrequencySelected): ViewState<LCState<CoAppInfoContent>, CoApplicantRequest> {
            val newFrequency = intent.incomeFrequency
            val newIncomeForm = inputs.incomeForm.copy(frequency = newFrequency)
            return ViewState.factory.data(
                    LCState.content(
                            copy(
                                    inputs = inputs.copy(incomeForm = newIncomeForm)
                            )
                    )
            )
        }

        // The dob flag follows the same keep-while-unchanged rule. The dobErrorText set by
        // validation is not cleared here, so the old text stays until the next validation response
        // replaces the errors.
        private fun CoAppInfoContent.getNextFromDOB(intent: CoApplicantIntent.DOBUpdated): ViewState<LCState<CoAppInfoContent>, CoApplicantRequest> {
            val oldValue = inputs.dob
            val newValue = intent.date
            val newError = getNewError(errors.dob, oldValue, newValue)
            return ViewState.factory.data(
                    LCState.content(copy(
                            inputs = inputs.copy(dob = newValue),
                            errors = errors.copy(dob = newError)
                    ))
            )
        }

        // A snapshot of the current inputs is packed into a submit request; the state does not
        // change, and any error flags appear only when the validation response comes back. The
        // arguments are positional, so their order must match the CoApplicantForm constructor.
        // Only the housing expense is converted here, from its formatted string to an Int via
        // IncomeParser. The income form and every other field are passed as they are.
        private fun CoAppInfoContent.getNextFromSubmitClicked(): ViewState<LCState<CoAppInfoContent>, CoApplicantRequest> {
            val request = CoApplicantRequest.SubmitCoAppInfo(
                    CoApplicantForm(
                            inputs.legalFirstName,
                            inputs.legalLastName,
                            inputs.addressForm.inputs.addressLine1,
                            inputs.addressForm.inputs.aptSuite,
                            inputs.addressForm.inputs.city,
                            inputs.addressForm.inputs.state,
                            inputs.addressForm.inputs.zip,
                            inputs.phoneNumber,
                            IncomeParser.INSTANCE.parseIncomeInt(inputs.monthlyHousingExpense),
                            inputs.incomeForm,
                            inputs.dob,
                            inputs.email
                    )
            )
            return ViewState.factory.requests(request)
        }

        // A single ViewState both hides the dialog and sends the user's choice as
        // SubmitAddressAnswer. This way the dialog cannot stay visible after its answer has been
        // sent.
        private fun CoAppInfoContent.getNextFromAddressDialogDismissed(didConfirmAutoFill: Boolean): ViewState<LCState<CoAppInfoContent>, CoApplicantRequest> {
            return ViewState.factory.dataAndRequests(
                    LCState.content(
                            copy(addressDialogState = CoAppInfoContent.AddressDialog.Hidden)
                    ), CoApplicantRequest.SubmitAddressAnswer(didConfirmAutoFill)
            )
        }


        // An existing error is kept only while the value stays unchanged
        private fun getNewError(oldError: Boolean, oldValue: String?, newValue: String?): Boolean {
            // A false flag always stays false, so typing can clear an error but never raise one.
            // Kotlin's nullable equals treats null as equal to null, so null to null keeps the
            // error, and null to "a" clears it.
            return if (oldError) {
                oldValue.equals(newValue)
            } else oldError
        }


        // The first branch is on the previous state and the second on the response kind. A loaded
        // form replaces the content in either state. A primary address shows the dialog in either
        // state. A validation result is used only once content exists.
        internal fun mapResponseToNext(
                prevState: LCState<CoAppInfoContent>,
                response: Union3<arrow.core.Either<Set<Union7<FirstNameValidationError, LastNameValidationError, PhoneNumberValidationError, DOBValidationError, IncomeValidationError, UserAddressValidationError, CoApplicantEmailValidationError>>, CoApplicant>, CoApplicantForm, UserAddress>
        ): ViewState<LCState<CoAppInfoContent>, CoApplicantRequest> {
            // Binding prevState to a local val allows the smart cast to LCState.Content, so that
            // state.data can be read below.
            return when (val state = prevState) {
                is LCState.Loading -> when (response) {
                    is Union3.First -> getNextFromLoadingValidationResponse()
                    is Union3.Second -> getNextFromLoadingCoAppInfoForm(response.value)
                    is Union3.Third   -> getNextFromPrimaryAddressResponse(prevState, response.value)
                }
                is LCState.Content -> {
                    val data = state.data
                    when (response) {
                        is Union3.First -> getNextFromContentValidationResponse(data, response.value)
                        is Union3.Second -> getNextFromLoadingCoAppInfoForm(response.value)
                        is Union3.Third   -> getNextFromPrimaryAddressResponse(prevState, response.value)
                    }
                }
            }
        }

        // A validation result that arrives while still Loading has no form to attach errors to, so
        // it is dropped.
        private fun getNextFromLoadingValidationResponse(): ViewState<LCState<CoAppInfoContent>, CoApplicantRequest> =
            ViewState.factory.idle()

        private fun getNextFromPrimaryAddressResponse(
            prevState: LCState<CoAppInfoContent>,
            address: UserAddress
        ): ViewState<LCState<CoAppInfoContent>, CoApplicantRequest> {
            // While still Loading, an address response builds default content and moves the screen
            // into Content with the dialog showing. Any inputs loaded afterwards replace this
            // default content.
            val content = when(prevState) {
                is LCState.Loading -> CoAppInfoContent()
                is LCState.Content -> prevState.data
            }
            return ViewState.factory.data(LCState.content(
                    content.copy(addressDialogState = CoAppInfoContent.AddressDialog.Showing(AddressFormatKt.formatAddress(address)))
            ))
        }

        // The new content is built from the form alone and ignores the previous state. Errors
        // start empty, and anything else comes from the CoAppInfoContent constructor defaults. The
        // Int housing expense is turned back into a formatted currency string, the reverse of the
        // IncomeParser step used on submit.
        private fun getNextFromLoadingCoAppInfoForm(
                coApplicantForm: CoApplicantForm
        ): ViewState<LCState<CoAppInfoContent>, CoApplicantRequest> =
                ViewState.factory.data(
                        LCState.content(
                                CoAppInfoContent(
                                        CoAppInfoContent.Inputs(
                                                coApplicantForm.legalFirstName,
                                                coApplicantForm.legalLastName,
                                                coApplicantForm.email,
                                                AddressForm(
                                                        AddressForm.Inputs(
                                                                coApplicantForm.addressLine1,
                                                                coApplicantForm.aptSuite,
                                                                coApplicantForm.city,
                                                                coApplicantForm.state,
                                                                coApplicantForm.zip
                                                        )
                                                ),
                                                monthlyHousingExpense = CurrencyFormatter.formatCurrency(coApplicantForm.monthlyHousingExpense.toString()),
                                                incomeForm = coApplicantForm.incomeForm,
                                                phoneNumber = coApplicantForm.phoneNumber,
                                                dob = coApplicantForm.dob
                                        ),
                                        CoAppInfoContent.Errors(),
                                        false
                                )
                        )
                )

        // Errors are rebuilt from scratch on every validation response rather than merged with the
        // old ones. A Right result therefore clears every content and address flag, and a Left
        // result keeps only the flags for errors in its set. Apart from the address errors, the
        // inputs are not changed.
        private fun getNextFromContentValidationResponse(
                content: CoAppInfoContent,
                validation: arrow.core.Either<Set<Union7<FirstNameValidationError, LastNameValidationError, PhoneNumberValidationError, DOBValidationError, IncomeValidationError, UserAddressValidationError, CoApplicantEmailValidationError>>, CoApplicant>
        ): ViewState<LCState<CoAppInfoContent>, CoApplicantRequest> {
            val errors = mapValidationsToContentErrors(validation)
            val addressErrors = mapValidationsToAddressErrors(validation)
            val addressForm = content.inputs.addressForm.copy(errors = addressErrors)
            val inputs = content.inputs.copy(addressForm = addressForm)
            return ViewState.factory.data(
                    LCState.content(
                            content.copy(
                                    inputs = inputs,
                                    errors = errors
                            )
                    )
            )
        }

        // The fold starts from an all-clear Errors and sets one flag for each error in the set.
        // When the set holds several DOB or email errors, the one visited last in the set's
        // iteration order decides the error text. Address errors (Sixth) are skipped here because
        // mapValidationsToAddressErrors handles them.
        private fun mapValidationsToContentErrors(
                validation: arrow.core.Either<Set<Union7<FirstNameValidationError, LastNameValidationError, PhoneNumberValidationError, DOBValidationError, IncomeValidationError, UserAddressValidationError, CoApplicantEmailValidationError>>, CoApplicant>
        ): CoAppInfoContent.Errors =
                when (validation) {
                    is arrow.core.Either.Right -> CoAppInfoContent.Errors()
                    is arrow.core.Either.Left -> validation.a.fold(CoAppInfoContent.Errors()) { errors, error ->
                        when (error) {
                            is Union7.First -> errors.copy(legalFirstName = true)
                            is Union7.Second -> errors.copy(legalLastName = true)
                            is Union7.Third   -> errors.copy(phoneNumber = true)
                            is Union7.Fourth   -> errors.copy(dob = true, dobErrorText = error.value.message)
                            is Union7.Fifth -> errors.copy(income = true)
                            is Union7.Sixth   -> errors
                            is Union7.Seventh   -> errors.copy(
                                    email = true,
                                    emailErrorText = mapEmailValidationErrorToErrorText(error.value)
                            )
                        }
                    }
                }

        // Only InvalidEmailFormat gets its own text. Every other CoApplicantEmailValidationError
        // falls into the else branch and receives the second message.
        private fun mapEmailValidationErrorToErrorText(error: CoApplicantEmailValidationError): String =
                when (error) {
                    is CoApplicantEmailValidationError.InvalidEmailFormat         -> "Invalid email"
                    else                                                          -> "must be different than the primary applicant's email"
                }

        // This fold is the counterpart of the one above: only Sixth, the address errors, sets
        // flags, and every other kind passes the accumulator through unchanged. The inner when is
        // an expression without else, so it must list every UserAddressValidationError, and a new
        // address error needs a branch here before the code will compile.
        private fun mapValidationsToAddressErrors(
                validation: arrow.core.Either<Set<Union7<FirstNameValidationError, LastNameValidationError, PhoneNumberValidationError, DOBValidationError, IncomeValidationError, UserAddressValidationError, CoApplicantEmailValidationError>>, CoApplicant>
        ): AddressForm.Errors =
                when (validation) {
                    is arrow.core.Either.Right -> AddressForm.Errors()
                    is arrow.core.Either.Left -> validation.a.fold(AddressForm.Errors()) { errors, error ->
                        when (error) {
                            is Union7.First, is Union7.Second, is Union7.Third, is Union7.Fourth, is Union7.Fifth -> errors
                            is Union7.Sixth -> when (error.value) {
                                UserAddressValidationError.InvalidZip          -> errors.copy(zip = true)
                                UserAddressValidationError.InvalidAddressLine1 -> errors.copy(addressLine1 = true)
                                // The validator's line-2 error is shown on the aptSuite field,
                                // because that is where the second address line is entered in
                                // AddressForm.
                                UserAddressValidationError.InvalidAddressLine2 -> errors.copy(aptSuite = true)
                                UserAddressValidationError.InvalidCity         -> errors.copy(city = true)
                                // The state flag set here is the one that getUpdatedAddressForm
                                // clears once a different state is selected.
                                UserAddressValidationError.InvalidState        -> errors.copy(state = true)
                            }
                            is Union7.Seventh -> errors
                        }
                    }
                }


    }
}
