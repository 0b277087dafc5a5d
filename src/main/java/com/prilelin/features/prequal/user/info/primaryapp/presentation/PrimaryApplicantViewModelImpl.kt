/*
 * Turns view intents and use-case responses for the primary applicant form into new LCState view
 * states and outgoing requests, inside a ViewModel that hands its MVI contract to a
 * UseCaseViewModel. The screen starts in Loading and asks for initial user data. When that data
 * arrives, it becomes Content holding the inputs, the error flags and which fields may be edited.
 * After that, each field intent copies the content with the new input and drops that field's error
 * once the value changes, while submit and back only emit requests. Validation responses to a
 * submit then replace the error flags, split between the content errors and the address form's own
 * errors.
 */
package com.prilelin.features.prequal.user.info.primaryapp.presentation

import android.arch.lifecycle.ViewModel
import arrow.core.Either
import com.prilelin.common.format.CurrencyFormatter
import com.prilelin.common.format.IncomeParser
import com.prilelin.features.prequal.user.info.addressinput.AddressForm
import com.prilelin.features.prequal.user.info.models.IncomeFrequency
import com.prilelin.features.prequal.user.info.models.LCState
import com.prilelin.features.prequal.user.info.models.PrimaryApplicant
import com.prilelin.features.prequal.user.info.primaryapp.domain.InitialUserDataResponse
import com.prilelin.features.prequal.user.info.primaryapp.domain.PrimaryApplicantForm
import com.prilelin.features.prequal.user.info.primaryapp.domain.PrimaryApplicantFormRequest
import com.prilelin.features.prequal.user.info.primaryapp.domain.PrimaryApplicantFormUseCase
import com.prilelin.features.prequal.user.info.primaryapp.view.PrimaryApplicantContent
import com.prilelin.features.prequal.user.info.primaryapp.view.PrimaryApplicantIntent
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
import io.andyfox.unions.Union2
import io.andyfox.unions.Union6
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Holds the configured UseCaseViewModel and passes the whole MviViewModel contract to it through
 * Kotlin class delegation. Its third type argument is what the use case answers with: either a
 * validation result (a set of field errors, or an accepted PrimaryApplicant) or the initial user
 * data.
 */
class PrimaryApplicantViewModelImpl private constructor(
        private val rrViewModel: UseCaseViewModel<PrimaryApplicantIntent,
                LCState<PrimaryApplicantContent>,
                Union2<Either<Set<Union6<
                        FirstNameValidationError,
                        LastNameValidationError,
                        PhoneNumberValidationError,
                        DOBValidationError,
                        IncomeValidationError,
                        UserAddressValidationError>>,
                        PrimaryApplicant>,
                        InitialUserDataResponse>,
                PrimaryApplicantFormRequest>
) : ViewModel(), MviContract.MviViewModel<PrimaryApplicantIntent, LCState<PrimaryApplicantContent>> by
rrViewModel {

    /**
     * Injection entry point: builds the UseCaseViewModel from the use case, the NEXT_MAPPER
     * reducer, the INIT start value and the logger, and passes a fixed name string along with
     * them.
     */
    @Inject
    constructor(useCase: PrimaryApplicantFormUseCase,
                logger: MviLogger) : this(
            UseCaseViewModel(
                    useCase,
                    NEXT_MAPPER,
                    INIT,
                    logger,
                    "PrimaryApplicantFormViewModel"
            )
    )


    /**
     * Both overrides forward to rrViewModel, the same object the by-clause delegates to, so view
     * state and intents go through one UseCaseViewModel.
     */
    override fun getViewState(): Observable<LCState<PrimaryApplicantContent>> = rrViewModel.getViewState()

    override fun attachIntents(intentSource: MviContract.IntentSource<PrimaryApplicantIntent>): Disposable =
            rrViewModel.attachIntents(intentSource)

    /**
     * The members here keep no state of their own and are shared by all instances; each one builds
     * the next value from the previous state by data-class copy.
     */
    companion object {
        // Reducer handed to UseCaseViewModel. Union2.First carries a view intent and goes to
        // mapIntentToNext; Union2.Second carries a use-case response and goes to
        // mapResponseToNext. Both receive the previous state, and each result is computed from it.
        val NEXT_MAPPER: (LCState<PrimaryApplicantContent>,
                          Union2<PrimaryApplicantIntent,
                                  Union2<
                                          Either<Set<
                                                  Union6<
                                                          FirstNameValidationError,
                                                          LastNameValidationError,
                                                          PhoneNumberValidationError,
                                                          DOBValidationError,
                                                          IncomeValidationError,
                                                          UserAddressValidationError>>,
                                                  PrimaryApplicant>,
                                          InitialUserDataResponse>>) ->
                ViewState<LCState<PrimaryApplicantContent>, PrimaryApplicantFormRequest> =
                { prevState, intentOrResponse ->

                    when (intentOrResponse) {
                        is Union2.First -> mapIntentToNext(prevState, intentOrResponse.value)
                        is Union2.Second -> mapResponseToNext(prevState, intentOrResponse.value)
                    }
                }

        // Start value: the screen opens in Loading and at once asks for initial user data. Until
        // that response arrives, mapIntentToNext ignores intents and mapResponseToNext accepts
        // only the initial data.
        private val INIT = Init.factory.ofStateAndRequest(
                LCState.loading(),
                PrimaryApplicantFormRequest.RequestInitialUserData
        )

        // While Loading there are no inputs to edit, so any intent yields an idle ViewState; only
        // Content state reaches the per-intent handlers.
        internal fun mapIntentToNext(state: LCState<PrimaryApplicantContent>,
                                     intent: PrimaryApplicantIntent): ViewState<LCState<PrimaryApplicantContent>, PrimaryApplicantFormRequest> {

            return when (state) {
                is LCState.Loading -> ViewState.factory.idle()
                is LCState.Content -> mapIntentWithContent(state.data, intent)
            }
        }

        // Dispatches on the intent type. The field handlers return new data, while SubmitClicked
        // and BackClicked return a request instead of new data.
        private fun mapIntentWithContent(
                content: PrimaryApplicantContent,
                intent: PrimaryApplicantIntent
        ): ViewState<LCState<PrimaryApplicantContent>, PrimaryApplicantFormRequest> {
            return when (intent) {
                is PrimaryApplicantIntent.FirstNameUpdated -> getNextFromFirstName(content, intent)
                is PrimaryApplicantIntent.LastNameUpdated -> getNextFromLastName(content, intent)
                is PrimaryApplicantIntent.PhoneNumberUpdated -> getNextFromPhoneNumber(content, intent)
                is PrimaryApplicantIntent.AddressUpdated -> getNextFromAddressForm(content, intent)
                is PrimaryApplicantIntent.MonthlyHousingExpenseUpdated -> getNextFromMonthlyHousingExpense(content, intent)
                is PrimaryApplicantIntent.IncomeUpdated -> getNextFromIncomeValue(content, intent)
                is PrimaryApplicantIntent.IncomeFrequencySelected -> getNextFromIncomeFrequency(content, intent)
                is PrimaryApplicantIntent.DOBUpdated -> getNextFromDOB(content, intent)
                // SubmitClicked and BackClicked are matched by equality rather than with is, since
                // they carry no values.
                PrimaryApplicantIntent.SubmitClicked -> getNextFromSubmitClicked(content)
                PrimaryApplicantIntent.BackClicked -> getNextFromBackClicked()
            }
        }

        // Stores the raw expense text with no error flag involved; it is parsed into a number only
        // at submit time.
        private fun getNextFromMonthlyHousingExpense(content: PrimaryApplicantContent,
                                                     updated: PrimaryApplicantIntent.MonthlyHousingExpenseUpdated):
                ViewState<LCState<PrimaryApplicantContent>, PrimaryApplicantFormRequest> {

            val inputs = content.inputs.copy(
                    monthlyHousingExpense = updated.expense
            )
            val updatedContent = content.copy(
                    inputs = inputs
            )

            return ViewState.factory.data(LCState.content(updatedContent))
        }

        private fun getNextFromFirstName(
                content: PrimaryApplicantContent,
                intent: PrimaryApplicantIntent.FirstNameUpdated
        ): ViewState<LCState<PrimaryApplicantContent>, PrimaryApplicantFormRequest> {
            val oldFirstName = content.inputs.legalFirstName
            val newFirstName = intent.firstName
            val oldError = content.errors.legalFirstName
            // If legalFirstName was flagged, the flag stays only while the text is identical, so
            // typing any change clears it until the next validation response.
            val newError = getNewError(oldError, oldFirstName, newFirstName)

            // Inputs and errors are copied in one step, so the emitted state never shows the new
            // text with a flag computed for the old one.
            val next = content.copy(
                    inputs = content.inputs.copy(
                            legalFirstName = intent.firstName
                    ),
                    errors = content.errors.copy(
                            legalFirstName = newError
                    )
            )
            return ViewState.factory.data(LCState.content(next))
        }

        private fun getNextFromLastName(
                content: PrimaryApplicantContent,
                intent: PrimaryApplicantIntent.LastNameUpdated
        ): ViewState<LCState<PrimaryApplicantContent>, PrimaryApplicantFormRequest> {
            val oldLastName = content.inputs.legalLastName
            val newLastName = intent.lastName
            val oldError = content.errors.legalLastName
            val newError = getNewError(oldError, oldLastName, newLastName)

            val next = content.copy(
                    inputs = content.inputs.copy(
                            legalLastName = intent.lastName
                    ),
                    errors = content.errors.copy(
                            legalLastName = newError
                    )
            )
            return ViewState.factory.data(LCState.content(next))
        }

        private fun getNextFromPhoneNumber(
                content: PrimaryApplicantContent,
                intent: PrimaryApplicantIntent.PhoneNumberUpdated
        ): ViewState<LCState<PrimaryApplicantContent>, PrimaryApplicantFormRequest> {
            val oldPhoneInput = content.inputs.phoneNumber
            val newPhoneInput = intent.phoneNumber
            val oldError = content.errors.phoneNumber
            // Same keep-while-unchanged rule as the name handlers, applied to the phone flag.
            val newError = getNewError(oldError, oldPhoneInput, newPhoneInput)

            val next = content.copy(
                    inputs = content.inputs.copy(
                            phoneNumber = intent.phoneNumber
                    ),
                    errors = content.errors.copy(
                            phoneNumber = newError
                    )
            )
            return ViewState.factory.data(LCState.content(next))
        }

        // Address errors live inside AddressForm rather than in content.errors, so this handler
        // swaps in a whole new form and leaves content.errors untouched.
        private fun getNextFromAddressForm(
                content: PrimaryApplicantContent,
                intent: PrimaryApplicantIntent.AddressUpdated
        ): ViewState<LCState<PrimaryApplicantContent>, PrimaryApplicantFormRequest> {

            val oldAddressForm = content.inputs.addressForm
            val newAddressForm = intent.addressForm
            val updatedAddressForm = getUpdatedAddressForm(
                    old = oldAddressForm,
                    updated = newAddressForm
            )

            val next = content.copy(
                    inputs = content.inputs.copy(
                            addressForm = updatedAddressForm
                    )
            )
            return ViewState.factory.data(LCState.content(next))
        }

        // Takes the inputs from the updated form but derives the errors from the old form's flags,
        // so any errors carried in the incoming form are ignored. Example: an old zip error true
        // with zip "1234" changed to "12345" gives zip false; a city error true with the city
        // unchanged stays true.
        private fun getUpdatedAddressForm(
                old: AddressForm,
                updated: AddressForm
        ): AddressForm {
            val errors = old.errors

            // Applies the getNewError rule to the state field inline: a set flag survives only if
            // the selected state equals the previous one, and an unset flag stays unset.
            val newStateError = if (errors.state) {
                old.inputs.state == updated.inputs.state
            } else {
                errors.state
            }
            // errors.copy starts from the old flags, so any error field not named here keeps its
            // old value as is.
            return updated.copy(
                    errors = errors.copy(
                            addressLine1 = getNewError(errors.addressLine1,
                                    old.inputs.addressLine1,
                                    updated.inputs.addressLine1),
                            aptSuite = getNewError(errors.aptSuite,
                                    old.inputs.aptSuite,
                                    updated.inputs.aptSuite),
                            city = getNewError(errors.city,
                                    old.inputs.city,
                                    updated.inputs.city),
                            state = newStateError,
                            zip = getNewError(errors.zip, old.inputs.zip, updated.inputs.zip)
                    )
            )
        }

        private fun getNextFromIncomeValue(
                content: PrimaryApplicantContent,
                intent: PrimaryApplicantIntent.IncomeUpdated
        ): ViewState<LCState<PrimaryApplicantContent>, PrimaryApplicantFormRequest> {
            val oldIncomeForm = content.inputs.incomeForm
            // Only the amount changes; the frequency already in the income form is kept.
            val newIncomeForm = oldIncomeForm.copy(
                    value = intent.income
            )
            // The income error follows the keep-while-unchanged rule, comparing only the amount
            // text.
            val newError = getNewError(
                    oldValue = oldIncomeForm.value,
                    newValue = newIncomeForm.value,
                    error = content.errors.income
            )

            val next = content.copy(
                    inputs = content.inputs.copy(
                            incomeForm = newIncomeForm
                    ),
                    errors = content.errors.copy(
                            income = newError
                    )
            )
            return ViewState.factory.data(LCState.content(next))
        }

        // Changing the frequency keeps the amount and leaves the income error flag as it was,
        // since clearing that flag depends only on the amount.
        private fun getNextFromIncomeFrequency(
                content: PrimaryApplicantContent,
                intent: PrimaryApplicantIntent.IncomeFrequencySelected
        ): ViewState<LCState<PrimaryApplicantContent>, PrimaryApplicantFormRequest> {
            val incomeFrequency: IncomeFrequency = intent.incomeFrequency
            val incomeForm = content.inputs.incomeForm.copy(frequency = incomeFrequency)
            val next = content.copy(
                    inputs = content.inputs.copy(
                            incomeForm = incomeForm
                    )
            )
            return ViewState.factory.data(LCState.content(next))
        }

        private fun getNextFromDOB(
                content: PrimaryApplicantContent,
                intent: PrimaryApplicantIntent.DOBUpdated
        ): ViewState<LCState<PrimaryApplicantContent>, PrimaryApplicantFormRequest> {
            val oldDate = content.inputs.dob
            val newDate = intent.date
            val oldError = content.errors.dob
            val newError = getNewError(oldError, oldDate, newDate)
            // apiValidation, which an InvalidAge response sets, is cleared on every DOB intent
            // even when the date is the same. The dob format flag instead follows the
            // keep-while-unchanged rule.
            val next = content.copy(
                    inputs = content.inputs.copy(
                            dob = newDate
                    ),
                    errors = content.errors.copy(
                            dob = newError,
                            apiValidation = false
                    )
            )

            return ViewState.factory.data(LCState.content(next))
        }

        // Gathers the current inputs into a PrimaryApplicantForm and emits SubmitPrimaryApplicant.
        // Nothing is checked here and no new content is built, so error flags appear only when the
        // use case answers with a validation response, handled by
        // getNextFromContentValidationResponse.
        private fun getNextFromSubmitClicked(content: PrimaryApplicantContent):
                ViewState<LCState<PrimaryApplicantContent>, PrimaryApplicantFormRequest> {
            // Address fields are flattened out of the nested AddressForm. monthlyHousingExpense is
            // held as text in the inputs (loading fills it through CurrencyFormatter), so
            // IncomeParser turns it back into a number here.
            val primaryFormRequest = content.inputs.run {
                PrimaryApplicantForm(
                        legalFirstName = legalFirstName,
                        legalLastName = legalLastName,
                        addressLine1 = addressForm.inputs.addressLine1,
                        aptSuite = addressForm.inputs.aptSuite,
                        city = addressForm.inputs.city,
                        state = addressForm.inputs.state,
                        zip = addressForm.inputs.zip,
                        phoneNumber = phoneNumber,
                        monthlyHousingExpense  = IncomeParser.INSTANCE.parseIncomeInt(monthlyHousingExpense),
                        dob = dob,
                        incomeForm = incomeForm
                )
            }
            val request = PrimaryApplicantFormRequest.SubmitPrimaryApplicant(primaryFormRequest)
            return ViewState.factory.requests(request)
        }

        // Back emits only the Cancel request and builds no new content.
        private fun getNextFromBackClicked(): ViewState<LCState<PrimaryApplicantContent>, PrimaryApplicantFormRequest> {
            return ViewState.factory.requests(PrimaryApplicantFormRequest.Cancel)
        }

        // An existing error is kept only while the value stays unchanged.
        private fun getNewError(error: Boolean, oldValue: String?, newValue: String?): Boolean {
            // Example: flag true and "Ann" changed to "Anne" gives false; flag true and "Ann" left
            // as "Ann" stays true. Flag false stays false for any values, so this never raises an
            // error. Two nulls count as unchanged.
            return if (error) {
                oldValue == newValue
            } else {
                error
            }
        }


        // Response handling depends on the state. Loading accepts only InitialUserDataResponse,
        // and Content accepts only validation results. The other two pairings throw, so initial
        // data must arrive exactly once and before any validation response.
        internal fun mapResponseToNext(
                state: LCState<PrimaryApplicantContent>,
                intentOrResponse: Union2<Either<Set<Union6<FirstNameValidationError, LastNameValidationError, PhoneNumberValidationError, DOBValidationError, IncomeValidationError, UserAddressValidationError>>, PrimaryApplicant>, InitialUserDataResponse>): ViewState<LCState<PrimaryApplicantContent>, PrimaryApplicantFormRequest> {
            return when (state) {
                is LCState.Loading ->
                    when (intentOrResponse) {
                        is Union2.First -> getNextFromLoadingValidationResponse()
                        is Union2.Second -> getNextFromLoadingPrimaryApplicantForm(intentOrResponse.value)
                    }
                is LCState.Content -> {
                    val content = state.data
                    return when (intentOrResponse) {
                        is Union2.First -> getNextFromContentValidationResponse(content, intentOrResponse.value)
                        is Union2.Second -> getNextFromContentInitialUserDataResponse()
                    }
                }
            }
        }

        // A validation result while Loading has no content to attach errors to, so this throws
        // instead of returning a state.
        private fun getNextFromLoadingValidationResponse(): ViewState<LCState<PrimaryApplicantContent>, PrimaryApplicantFormRequest> {
            throw RuntimeException("Cannot process validation responses when state is still loading")
        }

        // Builds the first Content from the server's PrimaryApplicantForm. The address fields go
        // into a fresh AddressForm, the expense number becomes formatted currency text, and the
        // rest is copied straight into the inputs.
        private fun getNextFromLoadingPrimaryApplicantForm(response: InitialUserDataResponse):
                ViewState<LCState<PrimaryApplicantContent>,
                        PrimaryApplicantFormRequest> {

            val primaryUserForm: PrimaryApplicantForm = response.primaryUserForm
            val addressForm: AddressForm = run {
                val addressLine1 = primaryUserForm.addressLine1
                // aptSuite may be null in the response; it becomes an empty string so that input
                // is never null.
                val aptSuite = primaryUserForm.aptSuite ?: ""
                val state = primaryUserForm.state
                val city = primaryUserForm.city
                val zip = primaryUserForm.zip
                val inputs = AddressForm.Inputs(
                        addressLine1 = addressLine1,
                        aptSuite = aptSuite,
                        city = city,
                        state = state,
                        zip = zip
                )
                AddressForm(inputs = inputs)
            }

            // isUserEditable unlocks all four fields, and phone and dob are also unlocked when the
            // server sent them empty. Example: isUserEditable false, phoneNumber "" and a
            // non-empty dob give names false, phone true and dob false.
            val editableFields = response.run {
                val isTest = isUserEditable
                PrimaryApplicantContent.EditableFields(
                        legalFirstName = isTest,
                        legalLastName = isTest,
                        phone = isTest || primaryUserForm.phoneNumber.isEmpty(),
                        dob = isTest || primaryUserForm.dob.isEmpty())
            }

            // The form starts with no errors and isSubmitting false.
            val next = ViewState.factory.data<LCState<PrimaryApplicantContent>, PrimaryApplicantFormRequest>(LCState.content(PrimaryApplicantContent(
                    inputs = PrimaryApplicantContent.Inputs(legalFirstName = primaryUserForm.legalFirstName,
                            legalLastName = primaryUserForm.legalLastName,
                            addressForm = addressForm,
                            monthlyHousingExpense = CurrencyFormatter.formatCurrency(primaryUserForm.monthlyHousingExpense.toString()),
                            incomeForm = primaryUserForm.incomeForm,
                            phoneNumber = primaryUserForm.phoneNumber,
                            dob = primaryUserForm.dob),
                    errors = PrimaryApplicantContent.Errors(),
                    editableFields = editableFields,
                    isSubmitting = false)))
            return next
        }

        // Replaces both error sets with the ones built from this response rather than merging
        // them, so a flag from an earlier submit that is absent now gets cleared. All inputs apart
        // from the address form's errors stay as typed.
        private fun getNextFromContentValidationResponse(
                content: PrimaryApplicantContent,
                response: Either<Set<Union6<
                        FirstNameValidationError,
                        LastNameValidationError,
                        PhoneNumberValidationError,
                        DOBValidationError,
                        IncomeValidationError,
                        UserAddressValidationError
                        >>, PrimaryApplicant>): ViewState<LCState<PrimaryApplicantContent>,
                PrimaryApplicantFormRequest> {

            // The same response is read twice: once for the screen-level flags and once for the
            // address flags, since UserAddressValidationError belongs to AddressForm.
            val validationErrors = mapValidationsToContentErrors(response)
            val addressErrors = mapValidationsToAddressErrors(response)
            val next = content.copy(
                    inputs = content.inputs.copy(
                            addressForm = content.inputs.addressForm.copy(
                                    errors = addressErrors
                            )
                    ),
                    errors = validationErrors
            )
            return ViewState.factory.data(LCState.content(next))
        }

        // Right means no errors, so a default Errors() is returned. Left folds the error set into
        // one Errors, with each member setting its own flag; address errors (Sixth) are skipped
        // here.
        private fun mapValidationsToContentErrors(response: Either<Set<Union6<FirstNameValidationError, LastNameValidationError, PhoneNumberValidationError, DOBValidationError, IncomeValidationError, UserAddressValidationError>>, PrimaryApplicant>): PrimaryApplicantContent.Errors {
            return when (response) {
                is Either.Right -> {
                    val applicant = response.b
                    PrimaryApplicantContent.Errors()
                }
                is Either.Left -> {
                    // Example: a set holding a first-name error and an InvalidZip address error
                    // yields legalFirstName true, with every other flag left at its Errors()
                    // default here; the zip flag is set by mapValidationsToAddressErrors.
                    val errors = response.a
                    errors.fold(initial = PrimaryApplicantContent.Errors(), operation = { acc, next ->
                        when (next) {
                            is Union6.First -> acc.copy(legalFirstName = true)
                            is Union6.Second -> acc.copy(legalLastName = true)
                            is Union6.Third -> acc.copy(
                                    phoneNumber = true)
                            is Union6.Fourth -> {
                                // Date errors split two ways: a bad format sets dob, while
                                // InvalidAge sets apiValidation and keeps its message in
                                // apiValidationText.
                                val dobError = next.value
                                when (dobError) {
                                    DOBValidationError.InvalidDateFormat -> acc.copy(dob = true)
                                    is DOBValidationError.InvalidAge -> acc.copy(apiValidation = true,
                                            apiValidationText = dobError.message)
                                }
                            }
                            is Union6.Fifth -> acc.copy(income = true)
                            is Union6.Sixth -> acc
                        }
                    })
                }
            }
        }

        // Counterpart of mapValidationsToContentErrors for the address. Only Sixth members count,
        // each UserAddressValidationError sets its own AddressForm flag, and InvalidAddressLine2
        // maps to aptSuite. Right gives default AddressForm.Errors().
        private fun mapValidationsToAddressErrors(response: Either<Set<Union6<FirstNameValidationError, LastNameValidationError, PhoneNumberValidationError, DOBValidationError, IncomeValidationError, UserAddressValidationError>>, PrimaryApplicant>): AddressForm.Errors {
            return when (response) {
                is Either.Right -> {
                    val applicant = response.b
                    AddressForm.Errors()
                }
                is Either.Left -> {
                    response.a.fold(initial = AddressForm.Errors(), operation = { acc, next ->
                        when (next) {
                            is Union6.Sixth -> when (next.value) {
                                UserAddressValidationError.InvalidZip -> acc.copy(zip = true)
                                UserAddressValidationError.InvalidAddressLine1 -> acc.copy(
                                        addressLine1 = true)
                                UserAddressValidationError.InvalidAddressLine2 -> acc.copy(
                                        aptSuite = true)
                                UserAddressValidationError.InvalidCity -> acc.copy(city = true)
                                UserAddressValidationError.InvalidState -> acc.copy(state = true)
                            }
                            else -> acc
                        }
                    })
                }
            }
        }

        // Initial data is accepted only while Loading; receiving it again once Content exists
        // throws instead of building a new Content.
        private fun getNextFromContentInitialUserDataResponse(): ViewState<LCState<PrimaryApplicantContent>, PrimaryApplicantFormRequest> {
            throw RuntimeException("Cannot process initial data response when state is already content")
        }
    }
}
