package com.prilelin.features.prequal.user.info.coapp.domain

import arrow.core.Option
import arrow.core.Either
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.api.models.ApplicantType
import com.prilelin.common.util.DateUtils
import com.prilelin.common.util.plusAssign
import com.prilelin.features.prequal.PrequalMode
import com.prilelin.features.prequal.data.PrequalAnalyticsEvents
import com.prilelin.features.prequal.user.info.coapp.data.CoApplicantRepo
import com.prilelin.features.prequal.user.info.coapp.navigation.CoApplicantFlow
import com.prilelin.features.prequal.user.info.coapp.navigation.CoApplicantResult
import com.prilelin.features.prequal.user.info.models.CoApplicant
import com.prilelin.features.prequal.user.info.models.Income
import com.prilelin.features.prequal.user.info.models.IncomeForm
import com.prilelin.features.prequal.user.info.models.IncomeFrequency
import com.prilelin.features.prequal.user.info.models.UserAddress
import com.prilelin.features.prequal.user.info.primaryapp.data.PrimaryApplicantRepo
import com.prilelin.features.prequal.user.info.validators.address.UserAddressValidationError
import com.prilelin.features.prequal.user.info.validators.dob.DOBValidationError
import com.prilelin.features.prequal.user.info.validators.income.IncomeValidationError
import com.prilelin.features.prequal.user.info.validators.name.first.FirstNameValidationError
import com.prilelin.features.prequal.user.info.validators.name.last.LastNameValidationError
import com.prilelin.features.prequal.user.info.validators.phone.PhoneNumberValidationError
import com.prilelin.util.OptionalUtils
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.andyfox.unions.Union3
import io.andyfox.unions.Union7
import javax.inject.Inject

/**
 * Turns the requests fed in through subscribeToRequests into validation results, form data and
 * primary addresses on responses, and ends the co-applicant flow with Cancelled or Success. All
 * pipelines are wired once, at construction, and live until dispose.
 */
class CoApplicantUseCaseImpl @Inject constructor(
    private val coAppInfoFormValidator: CoAppInfoFormValidator,
    private val coApplicantRepo: CoApplicantRepo,
    private val primaryApplicantRepo: PrimaryApplicantRepo,
    private val coApplicantFlow: CoApplicantFlow,
    private val analyticsHub: AnalyticsTracker,
    private val mode: PrequalMode
) : CoApplicantUseCase {

    /**
     * A PublishRelay keeps no past values, so responses emitted while nobody subscribes to
     * responses are lost. A missing primary applicant is handled within the request that met it,
     * so later requests still get responses.
     */
    private val responseRelay = PublishRelay.create<
        Union3<
            Either<
                Set<Union7<
                    FirstNameValidationError,
                    LastNameValidationError,
                    PhoneNumberValidationError,
                    DOBValidationError,
                    IncomeValidationError,
                    UserAddressValidationError,
                    CoApplicantEmailValidationError>>,
                CoApplicant>,
            CoApplicantForm,
            UserAddress>>()
    /**
     * Callers' streams are subscribed into this relay and their completion or errors are not
     * forwarded to the relay, so the pipelines built on it outlive any single request stream.
     */
    private val requestRelay = PublishRelay.create<CoApplicantRequest>()
    private val disposables = CompositeDisposable()
    /**
     * Validation results, form data and primary applicant addresses sent back to the calling class.
     */
    override fun getResponses(): Observable<
        Union3<
            Either<
                Set<Union7<
                    FirstNameValidationError,
                    LastNameValidationError,
                    PhoneNumberValidationError,
                    DOBValidationError,
                    IncomeValidationError,
                    UserAddressValidationError,
                    CoApplicantEmailValidationError>>,
                CoApplicant>,
            CoApplicantForm,
            UserAddress>> = responseRelay

    init {
        // ofType splits the single request stream by subclass, and each subtype feeds its own
        // pipeline.
        val submitInfoRequests = requestRelay.ofType(CoApplicantRequest.SubmitCoAppInfo::class.java)
        val addressQuestionRequests = requestRelay.ofType(CoApplicantRequest.SubmitAddressAnswer::class.java)
        val initialDataRequests = requestRelay.ofType(CoApplicantRequest.RequestInitialCoAppData::class.java)
        val cancelRequests = requestRelay.ofType(CoApplicantRequest.Cancel::class.java)

        /**
         * The validations of each submitted form, piped into `watchForValidCoApplicant` and passed back as
         * responses.
         */
        val validations = submitInfoRequests
            .flatMap { validateForm(it) }
            .share() // need to turn this into a hot observable since multiple subscriptions

        /**
         * Handle the cancel request separate from the standard responses
         */
        disposables += cancelRequests
            .subscribe {
                // Cancel sends nothing on responses. It only ends the flow.
                coApplicantFlow.setResult(CoApplicantResult.Cancelled)
            }

        /**
         * Set up the watcher for valid co applicant from the submission information.
         *
         * When a valid coApplicant is encountered, track it, save it to the repo and set the result as Success.
         */
        disposables += watchForValidCoApplicant(validations)
            .flatMap { coApp ->
                analyticsHub.track(PrequalAnalyticsEvents.prequalPersonalInfoAdded(mode, ApplicantType.Co))
                // Success is set only after the save completes, and the same co-applicant is
                // passed on so the flow result follows the write.
                coApplicantRepo.putCoApplicant(coApp)
                    .andThen(Observable.just(coApp))
                    .onErrorResumeNext(Observable.empty())
            }
            .subscribe {
                coApplicantFlow.setResult(CoApplicantResult.Success)
            }

        /**
         * Validations (request from calling class) and their results (to pass back as response)
         */
        val validationResponses: Observable<
            Union3<
                Either<
                    Set<Union7<
                        FirstNameValidationError,
                        LastNameValidationError,
                        PhoneNumberValidationError,
                        DOBValidationError,
                        IncomeValidationError,
                        UserAddressValidationError,
                        CoApplicantEmailValidationError>>,
                    CoApplicant>,
                CoApplicantForm,
                UserAddress>> =
            validations.map { Union3.first(it) }

        /**
         * Requests for the initial form data and their responses
         */
        val initialDataResponses =
            mapInitialRequestsToResponse(initialDataRequests)

        /**
         * Map (merge from primary applicant if selected) co applicant data
         */
        val addressQuestionResponses =
            addressQuestionRequests
                .flatMap { onSameAddressQuestionResponse(it) }

        /**
         * Merge all responses into [responseRelay] and add the subscription to [disposables]
         */
        disposables += Observable
            .merge(
                initialDataResponses,
                validationResponses,
                addressQuestionResponses
            )
            .subscribe(responseRelay)
    }

    /**
     * The returned Disposable belongs to the caller. Disposing this use case does not dispose it,
     * and requests that arrive after dispose reach the relay with nothing listening.
     */
    override fun subscribeToRequests(requests: Observable<CoApplicantRequest>): Disposable =
        requests.subscribe(requestRelay)

    override fun isDisposed(): Boolean = disposables.isDisposed

    /**
     * Disposes every pipeline set up in init. A CompositeDisposable cannot be reused, so this
     * instance stays inert afterwards.
     */
    override fun dispose() = disposables.dispose()

    /**
     * Request the initial form data from [coApplicantRepo]
     */
    fun requestInitialUserData(): Single<CoApplicantForm> =
        coApplicantRepo.getCoApplicant()
            .map { mapOptionalCoAppToInitialDataResponse(it) }

    /**
     * Emits the co-applicant of each valid validation and skips the invalid ones.
     */
    private fun watchForValidCoApplicant(
        validations: Observable<Either<
            Set<Union7<
                FirstNameValidationError,
                LastNameValidationError,
                PhoneNumberValidationError,
                DOBValidationError,
                IncomeValidationError,
                UserAddressValidationError,
                CoApplicantEmailValidationError>>,
            CoApplicant>
            >
    ): Observable<CoApplicant> = validations
        .flatMap { validation ->
            validation.fold({ Observable.empty<CoApplicant>() }, { Observable.just(it) })
        }

    /**
     * Validate the form submission from [CoApplicantRequest.SubmitCoAppInfo] using [coAppInfoFormValidator]
     */
    private fun validateForm(info: CoApplicantRequest.SubmitCoAppInfo) =
        Observable.just(coAppInfoFormValidator.validateCoAppInfo(info.coApplicantForm))

    /**
     * If address is same, use [copyPrimaryAddressToCoApplicant] and send back the merged resulting fields
     */
    private fun onSameAddressQuestionResponse(
        answer: CoApplicantRequest.SubmitAddressAnswer
    ): Observable<
        Union3<
            Either<
                Set<Union7<
                    FirstNameValidationError,
                    LastNameValidationError,
                    PhoneNumberValidationError,
                    DOBValidationError,
                    IncomeValidationError,
                    UserAddressValidationError,
                    CoApplicantEmailValidationError>>,
                CoApplicant>,
            CoApplicantForm,
            UserAddress>> =
        when (answer.isAddressSameAsPrimary) {
            // The stored form is zipped with the primary address, so both must load before
            // anything is emitted.
            true -> copyPrimaryAddressToCoApplicant().onErrorResumeNext(Observable.empty())
            // Answering "not the same address" reloads the stored form, which replaces any address
            // copied from the primary applicant that has not been saved yet.
            false ->
                requestInitialUserData()
                    .toObservable()
                    .map { Union3.second(it) }
        }

    /**
     * Responds with the stored form, or with the primary applicant's address when the stored form has no
     * address yet.
     */
    private fun mapInitialRequestsToResponse(
        initialDataRequests: Observable<CoApplicantRequest.RequestInitialCoAppData>
    ): Observable<
        Union3<
            Either<
                Set<Union7<
                    FirstNameValidationError,
                    LastNameValidationError,
                    PhoneNumberValidationError,
                    DOBValidationError,
                    IncomeValidationError,
                    UserAddressValidationError,
                    CoApplicantEmailValidationError>>,
                CoApplicant>,
            CoApplicantForm,
            UserAddress>> =
        initialDataRequests
            .flatMapSingle {
                // The stored co-applicant is read again on every request, so each response
                // reflects the last saved data.
                requestInitialUserData()
                    .flatMap { coApp ->
                        when {
                            // The primary applicant's address is sent instead of the stored form
                            // only when all five address fields are blank and state is null. A
                            // stored co-applicant with any one of them set, for example only a
                            // zip, gets its own form back.
                            coApp.addressLine1.isEmpty() &&
                                coApp.aptSuite.isEmpty() &&
                                coApp.state == null &&
                                coApp.city.isEmpty() &&
                                coApp.zip.isEmpty() -> getPrimaryAddress()
                                    .map<Union3<
                                        Either<
                                            Set<Union7<
                                                FirstNameValidationError,
                                                LastNameValidationError,
                                                PhoneNumberValidationError,
                                                DOBValidationError,
                                                IncomeValidationError,
                                                UserAddressValidationError,
                                                CoApplicantEmailValidationError>>,
                                            CoApplicant>,
                                        CoApplicantForm,
                                        UserAddress>> { Union3.third(it) }
                                    .onErrorReturnItem(Union3.second(coApp))
                            else -> Single.just(Union3.second(coApp))
                        }
                    }
            }

    /**
     * Map the optional stored CoApplicant to a form, an empty one when there is none.
     */
    private fun mapOptionalCoAppToInitialDataResponse(
        option: Option<CoApplicant>
    ): CoApplicantForm = option.fold(
        { CoApplicantForm() },
        { applicant -> mapCoAppToCoAppInfoForm(applicant) }
    )

    /**
     * Map the value from [CoApplicant] into a [CoApplicantForm] used for initially loading the form.
     */
    private fun mapCoAppToCoAppInfoForm(
        applicant: CoApplicant
    ): CoApplicantForm = CoApplicantForm(
        legalFirstName = applicant.firstName.value,
        legalLastName = applicant.lastName.value,
        addressLine1 = applicant.address.addressLine1,
        aptSuite = applicant.address.addressLine2 ?: "",
        city = applicant.address.city,
        state = applicant.address.state,
        zip = applicant.address.zip,
        phoneNumber = applicant.phoneNumber.value,
        dob = DateUtils.formatUsDate(applicant.dob.date),
        email = applicant.email.value,
        monthlyHousingExpense = applicant.monthlyHousingExpense,
        incomeForm = mapIncomeToIncomeForm(applicant.income)
    )

    /**
     * Get the current address from the primary applicant's address.
     */
    fun getPrimaryAddress(): Single<UserAddress> =
        primaryApplicantRepo
            .getPrimaryUser()
            .flatMap { primaryAppOption ->
                Single.just(OptionalUtils.getOrThrow(primaryAppOption, MISSING_PRIMARY_APPLICANT).address)
            }

    /**
     * Zip the [requestInitialUserData] result with the primary user's address in the [applicantMerger].
     * The result is sent back as form data.
     */
    private fun copyPrimaryAddressToCoApplicant(): Observable<
        Union3<
            Either<
                Set<Union7<
                    FirstNameValidationError,
                    LastNameValidationError,
                    PhoneNumberValidationError,
                    DOBValidationError,
                    IncomeValidationError,
                    UserAddressValidationError,
                    CoApplicantEmailValidationError>>,
                CoApplicant>,
            CoApplicantForm,
            UserAddress>> =
        Single
            .zip(
                requestInitialUserData(),
                getPrimaryAddress(),
                applicantMerger
            )
            .toObservable()
            .map { Union3.second(it) }

    /**
     * NotApplicable has no frequency of its own and is shown as Annual. Its value is still written
     * into the form.
     */
    private fun mapIncomeToIncomeForm(income: Income): IncomeForm {
        val frequency = when (income) {
            is Income.Annual -> IncomeFrequency.Annual
            is Income.Monthly -> IncomeFrequency.Monthly
            is Income.NotApplicable -> IncomeFrequency.Annual
        }
        return IncomeForm(income.value.toString(), frequency)
    }

    companion object {
        /**
         * getPrimaryAddress fails with this message when the repo has no primary applicant. Both
         * the initial-data path and the same-address path use it.
         */
        private const val MISSING_PRIMARY_APPLICANT = "No Primary Applicant Address found"

        /**
         * Merger to use when user selects that CoApp has the same address as the primary. Used in [copyPrimaryAddressToCoApplicant] fun.
         * The address data is copied from the primary address into the co-applicant form, which is marked as
         * having the same address as the primary.
         */
        private val applicantMerger: BiFunction<CoApplicantForm, UserAddress, CoApplicantForm> =
            BiFunction { coAppForm, primaryAddress ->
                coAppForm.copy(
                    addressLine1 = primaryAddress.addressLine1,
                    aptSuite = primaryAddress.addressLine2 ?: "",
                    city = primaryAddress.city,
                    state = primaryAddress.state,
                    zip = primaryAddress.zip,
                    isAddressSameAsPrimary = true
                )
            }
    }
}
