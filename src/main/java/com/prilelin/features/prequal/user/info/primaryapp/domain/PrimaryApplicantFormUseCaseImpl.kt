/*
 * Turns a stream of form requests into form responses and navigation results for the primary
 * applicant step. Requests passed to subscribeToRequests go into one relay and are split by type:
 * a submission is validated locally and then its birth date is sent to the user API, a request for
 * initial data loads the user account and any saved applicant and merges them into a prefilled
 * form, and a cancel ends the flow. A valid submission is also tracked in analytics, saved, and
 * reported to the flow as Success. Validation and initial-data results are merged into one
 * response relay, and all internal subscriptions are made in the constructor and released together
 * by dispose.
 */
package com.prilelin.features.prequal.user.info.primaryapp.domain

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.api.models.ApplicantType
import com.prilelin.api.models.User
import com.prilelin.common.util.DateUtils
import com.prilelin.common.util.addTo
import com.prilelin.data.api.UserRepo
import com.prilelin.features.prequal.PrequalMode
import com.prilelin.features.prequal.data.PrequalAnalyticsEvents
import com.prilelin.features.prequal.user.info.models.Income
import com.prilelin.features.prequal.user.info.models.IncomeForm
import com.prilelin.features.prequal.user.info.models.IncomeFrequency
import com.prilelin.features.prequal.user.info.models.PrimaryApplicant
import com.prilelin.features.prequal.user.info.primaryapp.data.PrimaryApplicantRepo
import com.prilelin.features.prequal.user.info.primaryapp.navigation.PrimaryApplicantFlow
import com.prilelin.features.prequal.user.info.primaryapp.navigation.PrimaryApplicantFlowResult
import com.prilelin.features.prequal.user.info.validators.address.UserAddressValidationError
import com.prilelin.features.prequal.user.info.validators.dob.DOBValidationError
import com.prilelin.features.prequal.user.info.validators.income.IncomeValidationError
import com.prilelin.features.prequal.user.info.validators.name.first.FirstNameValidationError
import com.prilelin.features.prequal.user.info.validators.name.last.LastNameValidationError
import com.prilelin.features.prequal.user.info.validators.phone.PhoneNumberValidationError
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.andyfox.unions.Union2
import io.andyfox.unions.Union6
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class PrimaryApplicantFormUseCaseImpl @Inject constructor(
    private val primaryUserInfoFormValidator: PrimaryApplicantFormValidator,
    private val primaryApplicantRepo: PrimaryApplicantRepo,
    private val userRepo: UserRepo,
    private val primaryApplicantFlow: PrimaryApplicantFlow,
    private val analyticsHub: AnalyticsTracker,
    private val mode: PrequalMode
) : PrimaryApplicantFormUseCase {

    /**
     * A PublishRelay keeps nothing, so a response emitted before anyone subscribes to getResponses
     * is lost. Each item is either a validation outcome (the error set or the valid applicant) or
     * the prefilled initial data.
     */
    private val responseRelay = PublishRelay.create<Union2<Either<Set<Union6<FirstNameValidationError, LastNameValidationError, PhoneNumberValidationError, DOBValidationError, IncomeValidationError, UserAddressValidationError>>, PrimaryApplicant>, InitialUserDataResponse>>()

    private val requestRelay = PublishRelay.create<PrimaryApplicantFormRequest>()

    private val disposables = CompositeDisposable()

    /**
     * Holds the latest user id seen when initial data is loaded; a BehaviorRelay replays that last
     * id to new subscribers.
     */
    private val userIdRelay = BehaviorRelay.create<Int>()

    override fun getResponses(): Observable<Union2<Either<Set<Union6<FirstNameValidationError, LastNameValidationError, PhoneNumberValidationError, DOBValidationError, IncomeValidationError, UserAddressValidationError>>, PrimaryApplicant>, InitialUserDataResponse>> = responseRelay

    init {
        val submittedUserInfoObservable = requestRelay
            .ofType(PrimaryApplicantFormRequest.SubmitPrimaryApplicant::class.java)

        val requestedInitialDataObservable = requestRelay
            .ofType(PrimaryApplicantFormRequest.RequestInitialUserData::class.java)

        val cancellationRequestObservable = requestRelay
            .ofType(PrimaryApplicantFormRequest.Cancel::class.java)

        // share() makes the validation, including the birthday call to the API, run once per
        // submission even though two chains subscribe to it. Without it each submit would validate
        // and update the user twice.
        val primaryApplicationValidationObservable: Observable<Either<Set<Union6<FirstNameValidationError, LastNameValidationError, PhoneNumberValidationError, DOBValidationError, IncomeValidationError, UserAddressValidationError>>, PrimaryApplicant>> =
            submittedUserInfoObservable
                .flatMapSingle(::validateForm)
                .share()

        // onErrorComplete drops a failed load, for example a repo error or an applicant whose
        // income is NotApplicable, so no response is sent and later requests for initial data
        // still work.
        val requestedInitialDataResponse = requestedInitialDataObservable
            .flatMapMaybe { requestInitialUserData().toMaybe().onErrorComplete() }
            .map { Union2.second<Either<Set<Union6<FirstNameValidationError, LastNameValidationError, PhoneNumberValidationError, DOBValidationError, IncomeValidationError, UserAddressValidationError>>, PrimaryApplicant>, InitialUserDataResponse>(it) }

        val primaryApplicationResponsesObservable = primaryApplicationValidationObservable
            .map { Union2.first<Either<Set<Union6<FirstNameValidationError, LastNameValidationError, PhoneNumberValidationError, DOBValidationError, IncomeValidationError, UserAddressValidationError>>, PrimaryApplicant>, InitialUserDataResponse>(it) }

        // Only valid submissions reach this chain. Analytics is tracked before the save is
        // attempted, so it fires even when the save then fails.
        val isPrimaryApplicationValid = watchForValidPrimaryUser(primaryApplicationValidationObservable)
            .flatMap { applicant ->
                analyticsHub.track(PrequalAnalyticsEvents.prequalPersonalInfoAdded(mode, ApplicantType.Primary))
                // If the save fails, the applicant is swallowed as an empty result, so Success is
                // not set and the stream stays subscribed for the next submission.
                primaryApplicantRepo.putPrimaryUser(applicant).andThen(Observable.just(applicant))
                    .onErrorResumeNext(Observable.empty<PrimaryApplicant>())
            }
            .subscribe {
                primaryApplicantFlow.setResult(PrimaryApplicantFlowResult.Success)
            }
        disposables.addTo(isPrimaryApplicationValid)

        val isCancelled = cancellationRequestObservable
            .subscribe {
                primaryApplicantFlow.setResult(PrimaryApplicantFlowResult.Cancelled)
            }
        disposables.addTo(isCancelled)

        // Merges both kinds of response into responseRelay. Completion cannot arrive from
        // requestRelay, and errors are filtered out upstream, so responseRelay keeps working.
        val responsesObservable = Observable.merge(
                requestedInitialDataResponse,
                primaryApplicationResponsesObservable
            )
            .subscribe(responseRelay)
        disposables.addTo(responsesObservable)

    }

    /**
     * The returned Disposable is not added to disposables, so the caller must dispose it
     * separately; dispose only stops the chains built in init.
     */
    override fun subscribeToRequests(requests: Observable<PrimaryApplicantFormRequest>): Disposable {
        return requests.subscribe(requestRelay)
    }

    override fun isDisposed(): Boolean {
        return disposables.isDisposed
    }

    override fun dispose() {
        disposables.dispose()
    }

    private fun requestInitialUserData(): Single<InitialUserDataResponse> {
        val userObservable = userRepo.get()

        val primaryUserObservable = primaryApplicantRepo.getPrimaryUser()

        // Both repo reads must succeed. The first error from either source, or an exception thrown
        // while mapping, fails the Single.
        return Single.zip(
            userObservable,
            primaryUserObservable,
            BiFunction<Option<User>, Option<PrimaryApplicant>, InitialUserDataResponse>(::mapUserAndPrimaryApplicantToInitialUserData)
        )
    }

    /**
     * Runs the synchronous form validator first, then passes its result to the API birth-date
     * check.
     */
    private fun validateForm(applicant: PrimaryApplicantFormRequest.SubmitPrimaryApplicant): Single<Either<Set<Union6<FirstNameValidationError, LastNameValidationError, PhoneNumberValidationError, DOBValidationError, IncomeValidationError, UserAddressValidationError>>, PrimaryApplicant>> {
        return Single.just(primaryUserInfoFormValidator.validateUserInfo(applicant.primaryUserInfoForm))
            .flatMap(::validateDobWithAPI)
    }

    /**
     * Only a locally valid form is sent to the API. Failing forms come back unchanged without a
     * network call.
     */
    private fun validateDobWithAPI(primaryApplicantValidation: Either<Set<Union6<FirstNameValidationError, LastNameValidationError, PhoneNumberValidationError, DOBValidationError, IncomeValidationError, UserAddressValidationError>>, PrimaryApplicant>): Single<Either<Set<Union6<FirstNameValidationError, LastNameValidationError, PhoneNumberValidationError, DOBValidationError, IncomeValidationError, UserAddressValidationError>>, PrimaryApplicant>> {
        return when (primaryApplicantValidation) {
            is Either.Right -> {
                val primaryApplicantDob = primaryApplicantValidation.b.dob.date

                // Success keeps the original Right value and discards what updateUser returns.
                userRepo.updateUser(birthday = primaryApplicantDob)
                    .map<Either<Set<Union6<FirstNameValidationError, LastNameValidationError, PhoneNumberValidationError, DOBValidationError, IncomeValidationError, UserAddressValidationError>>, PrimaryApplicant>> { primaryApplicantValidation }
                    .onErrorReturn {
                        // Any API failure becomes a single InvalidAge error carrying the
                        // throwable's message, or an empty string when it has none. The applicant
                        // is then reported as invalid.
                        val dobInvalidAge = DOBValidationError.InvalidAge(it.message.orEmpty())
                        Either.left(setOf(Union6.fourth(dobInvalidAge)))
                    }
            }
            is Either.Left -> {
                Single.just(primaryApplicantValidation)
            }
        }
    }

    /**
     * Drops every Left, so only valid applicants are emitted.
     */
    private fun watchForValidPrimaryUser(validations: Observable<Either<Set<Union6<FirstNameValidationError, LastNameValidationError, PhoneNumberValidationError, DOBValidationError, IncomeValidationError, UserAddressValidationError>>, PrimaryApplicant>>): Observable<PrimaryApplicant> {
        return validations
            .flatMap { validationResult ->
                when (validationResult) {
                    is Either.Right -> Observable.just(validationResult.b)
                    else -> Observable.empty()
                }
            }
    }

    /**
     * Builds the prefilled form. The account supplies the names, birth date and phone. The saved
     * applicant supplies income, housing expense and address, and it replaces account values
     * whenever the form is editable.
     */
    private fun mapUserAndPrimaryApplicantToInitialUserData(userOption: Option<User>, primaryApplicantOption: Option<PrimaryApplicant>): InitialUserDataResponse {
        val userDataEmpty = userOption is None

        if (!userDataEmpty) {
            // Set the user's id in the relay.
            val user = (userOption as Some<User>).t
            userIdRelay.accept(user.id)
        }

        // Without active transactions, the saved primary applicant data takes precedence over the account's data.
        val resetUserModel = userDataEmpty || !((userOption as Some<User>).t.hasActiveTransactions)

        // Example: an account named "Ann" with no active transactions, plus a saved applicant
        // named "Anna", gives "Anna". With active transactions the form keeps "Ann".
        var firstName = if (userDataEmpty) {
            ""
        } else {
            (userOption as Some<User>).t.firstName
        }
        if (resetUserModel && primaryApplicantOption is Some<PrimaryApplicant>) {
            firstName = primaryApplicantOption.t.firstName.value
        }

        var lastName = if (userDataEmpty) {
            ""
        } else {
            (userOption as Some<User>).t.lastName
        }
        if (resetUserModel && primaryApplicantOption is Some<PrimaryApplicant>) {
            lastName = primaryApplicantOption.t.lastName.value
        }

        // A missing account or a null account dob both give an empty string here.
        val userDob = if (!userDataEmpty) {
            (userOption as Some<User>).t.dob.orEmpty()
        } else {
            ""
        }

        // When the form is locked but the account has no birth date, this falls through to the
        // saved applicant's date, or to an empty string if there is none. An account dob is parsed
        // and then reformatted as a US date.
        val userInfoForm =
                if (!resetUserModel && userDob.isNotEmpty()) {
                    val formattedDate = DateUtils.formatUsDate(DateUtils.parseDateString(userDob))
                    formattedDate
                } else if (primaryApplicantOption is None) {
                    ""
                } else {
                    DateUtils.formatUsDate((primaryApplicantOption as Some<PrimaryApplicant>).t.dob.date)
                }

        var phoneNumber = if (!userDataEmpty) {
            (userOption as Some<User>).t.phone.orEmpty()
        } else {
            ""
        }

        // When the form is editable, the saved applicant's phone is used even if the account has
        // one. With no saved applicant the phone becomes an empty string. A locked form falls back
        // to the saved phone only when the account phone is empty.
        if (resetUserModel || phoneNumber.isEmpty()) {
            phoneNumber = if (primaryApplicantOption is None) {
                ""
            } else {
                (primaryApplicantOption as Some<PrimaryApplicant>).t.phoneNumber.value
            }
        }

        // Despite its name, this flag only checks whether a saved applicant exists. It decides the
        // defaults for income, housing expense and every address field.
        val isIncomeEmpty = primaryApplicantOption is None
        val primaryApplicantIncomeForm = if (isIncomeEmpty) {
            // With no saved applicant, the income shows an empty value with Annual preselected,
            // the housing expense is 0, and the apartment and state fields are null.
            IncomeForm(value = "", frequency = IncomeFrequency.Annual)
        } else {
            mapIncomeToIncomeForm((primaryApplicantOption as Some<PrimaryApplicant>).t.income)
        }

        val monthlyHousingExpense = if (isIncomeEmpty) {
            0
        } else {
            (primaryApplicantOption as Some<PrimaryApplicant>).t.monthlyHousingExpense
        }

        val addressLine1 = if (isIncomeEmpty) {
            ""
        } else {
            (primaryApplicantOption as Some<PrimaryApplicant>).t.address.addressLine1
        }
        val addressLine2 = if (isIncomeEmpty) {
            null
        } else {
            (primaryApplicantOption as Some<PrimaryApplicant>).t.address.addressLine2
        }
        val city = if (isIncomeEmpty) {
            ""
        } else {
            (primaryApplicantOption as Some<PrimaryApplicant>).t.address.city
        }
        val state = if (isIncomeEmpty) {
            null
        } else {
            (primaryApplicantOption as Some<PrimaryApplicant>).t.address.state
        }
        val zip = if (isIncomeEmpty) {
            ""
        } else {
            (primaryApplicantOption as Some<PrimaryApplicant>).t.address.zip
        }

        // isUserEditable is true when there is no account or the account has no active
        // transactions.
        return InitialUserDataResponse(
            primaryUserForm = PrimaryApplicantForm(
                legalFirstName = firstName,
                legalLastName = lastName,
                addressLine1 = addressLine1,
                aptSuite = addressLine2,
                city = city,
                state = state,
                zip = zip,
                phoneNumber = phoneNumber,
                monthlyHousingExpense = monthlyHousingExpense,
                incomeForm = primaryApplicantIncomeForm,
                dob = userInfoForm
            ),
            isUserEditable = resetUserModel
        )
    }

    /**
     * Income.NotApplicable throws here. Inside the zip above, that exception fails the
     * initial-data Single and no response is sent.
     */
    private fun mapIncomeToIncomeForm(income: Income): IncomeForm {
        val incomeFrequency = when (income) {
            is Income.Annual -> IncomeFrequency.Annual
            is Income.Monthly -> IncomeFrequency.Monthly
            is Income.NotApplicable -> throw IllegalArgumentException("Primary Applicant must enter Income")
        }

        // The numeric value is turned back into text for the form field with toString.
        return IncomeForm(
            value = income.value.toString(),
            frequency = incomeFrequency
        )

    }
}
