/*
 * Builds an offer for one listing step by step and holds the form being edited in a BehaviorRelay,
 * so every edit produces a new immutable OfferForm copy that observers receive. startNewOfferForm
 * or restartOfferForm loads offer options and the listing together and seeds the Amount section. A
 * cash offer then has only that section. A finance offer moves through DownPayment and Monthly
 * with continueToNextSection, which asks the offer engine for each section's options using the
 * values already chosen. Setters validate against those options before pushing. createOffer sends
 * the finished form with a device print. Most methods read the current form first and throw when
 * none is present.
 */
package com.prilelin.features.offer.builder.domain

import com.prilelin.api.apis.ListingsApi
import com.prilelin.api.apis.OfferEngineApi
import com.prilelin.api.models.BuyingPower
import com.prilelin.api.models.DownPaymentOptions
import com.prilelin.api.models.InterestStep
import com.prilelin.api.models.Listing
import com.prilelin.api.models.MonthlyPaymentOptions
import com.prilelin.api.models.Offer
import com.prilelin.api.models.OfferOptions
import com.prilelin.api.models.PaymentOption
import com.prilelin.api.requests.listings.CreateCashOfferRequest
import com.prilelin.api.requests.listings.CreateFinancedOfferRequest
import com.prilelin.common.util.isNotDisposed
import com.prilelin.deviceprint.DevicePrintSource
import com.prilelin.features.offer.builder.domain.OfferBuilder.NoFinancingAvailableReason
import com.prilelin.features.offer.builder.domain.OfferBuilder.OfferTypeChangeResult
import com.prilelin.features.offer.builder.domain.OfferBuilder.UpdateAmountSectionResult
import com.prilelin.features.offer.builder.domain.OfferBuilder.UpdateDownPaymentSectionResult
import com.prilelin.features.offer.builder.domain.OfferBuilder.UpdateMonthlyPaymentSectionResult
import com.prilelin.features.offer.builder.entities.OfferAmountConfig
import com.prilelin.features.offer.builder.entities.OfferForm
import com.prilelin.features.offer.builder.entities.OfferForm.AmountSection
import com.prilelin.features.offer.builder.entities.OfferForm.DownPaymentSection
import com.prilelin.features.offer.builder.entities.OfferForm.MonthlyPaymentSection
import com.prilelin.features.offer.builder.entities.OfferForm.Section
import com.prilelin.features.offer.builder.entities.OfferForm.Section.Amount
import com.prilelin.features.offer.builder.entities.OfferForm.Section.DownPayment
import com.prilelin.features.offer.builder.entities.OfferForm.Section.Monthly
import com.prilelin.features.offer.builder.entities.OfferType
import com.prilelin.mvi.AsyncResult
import com.prilelin.mvi.asyncResultLoading
import com.prilelin.mvi.asyncResultSuccess
import com.prilelin.mvi.toAsyncResult
import com.prilelin.util.FormatUtils.ceilToMultiple
import com.prilelin.util.FormatUtils.floorToMultiple
import com.prilelin.util.BuyingPowerUtilsKt.isReset as hasNoBuyingPower
import com.prilelin.util.BuyingPowerUtilsKt.isExpired as isBuyingPowerExpired
import com.prilelin.util.BuyingPowerUtilsKt.isDeclined
import com.prilelin.util.BuyingPowerUtilsKt.isError as isFatalError
import com.prilelin.util.BuyingPowerUtilsKt.isNoFile as isNeedMoreInformation
import com.jakewharton.rxrelay2.BehaviorRelay
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * A state machine to build an offer; the builder walks the user through the offer sections
 * and collects all parts of the offer flow into a single [OfferForm].
 */
class OfferBuilderImpl(
        private val offerEngineApi: OfferEngineApi,
        private val listingsApi: ListingsApi,
        private val deviceSignature: DevicePrintSource,
        private val mainScheduler: Scheduler,
        private val backgroundScheduler: Scheduler,
        private val buyingPower: BuyingPower?,
        form: OfferForm? = null) : OfferBuilder {

    /**
     * The single source of truth for the form being built; each change is a new OfferForm accepted
     * here, and BehaviorRelay replays the latest one to new subscribers. It is a var because
     * clearOfferForm swaps in a fresh, empty relay rather than clearing this one.
     */
    private var offerFormRelay = BehaviorRelay.create<OfferForm>()

    init {
        // Publishing a supplied form at construction lets a builder resume an existing form, so
        // hasOfferForm is true right away and section edits can proceed without calling
        // startNewOfferForm.
        if (form != null) {
            pushOffer(form)
        }
    }

    /**
     * Returns the relay itself, so a subscriber gets the latest form at once and every later push.
     * After clearOfferForm replaces the relay, an object returned earlier no longer receives
     * forms.
     */
    override fun observeOfferForm(): Observable<OfferForm> {
        return offerFormRelay
    }

    /**
     * Reads the relay directly with !!, so reading this before any form was pushed, or after
     * clearOfferForm, throws a NullPointerException.
     */
    override val offerForm: OfferForm get() = offerFormRelay.value!!

    /**
     * Every mutating method starts here, so each works on the latest pushed form; the !! still
     * throws when the relay holds no value.
     */
    private fun getCurrentOfferFormOrThrow(): OfferForm {
        ensureOfferInProgress()
        return offerFormRelay.value!!
    }

    override fun hasOfferForm(): Boolean {
        return offerFormRelay.hasValue()
    }

    override fun hasOfferFormForListing(listingId: Int): Boolean {
        // && short-circuits, so offerForm (which throws when empty) is read only once a form is
        // known to exist.
        return hasOfferForm() && offerForm.listingId == listingId
    }

    private fun ensureOfferInProgress() {
        if (offerFormRelay.isNotDisposed()) {
            throw Exception("there is no current offer in progress")
        }
    }

    /**
     * a new offer always starts with the [Section.Amount] section available and completed. Moving onto
     * future sections require you using [continueToNextSection] and the builder will fetch that information
     * in the background and push it into the [offerFormRelay]
     */
    override fun startNewOfferForm(listingId: Int, preferredOfferType: OfferType): Observable<AsyncResult<OfferForm>> {
        // getOfferOptions and the listing are fetched on the background scheduler and zipped, so a
        // form is built only after both arrive. Either failing yields no form. The listing call
        // comes from an RxJava 1 API and is converted with RxJavaInterop before zipping. The
        // result moves to the main scheduler before the relay is written, so pushes happen on that
        // scheduler.
        return offerEngineApi
                .getOfferOptions(listingId)
                .toObservable()
                .subscribeOn(backgroundScheduler)
                .observeOn(backgroundScheduler)
                .zipWith(RxJavaInterop.toV2Observable(listingsApi.getListing(listingId)), BiFunction { offerOptions: OfferOptions, listing: Listing -> offerOptions to listing })
                .observeOn(mainScheduler)
                .map { (offerOptions, listing) -> createOfferForm(offerOptions, listing, preferredOfferType) }
                .doOnNext { offerFormRelay.accept(it) }
                .map { asyncResultSuccess(it) }
                .toAsyncResult()
    }

    /**
     * The listing id is read inside fromCallable, so a missing form surfaces when the stream is
     * subscribed, not when this method is called. The same zip as startNewOfferForm rebuilds the
     * form from fresh options, which resets every section to its starting state. The emitted value
     * is re-read from the relay, which at that point holds the form just pushed.
     */
    override fun restartOfferForm(preferredOfferType: OfferType): Observable<AsyncResult<OfferForm>> {
        return Single
                .fromCallable { getCurrentOfferFormOrThrow().listingId }
                .flatMapObservable { listingId ->
                    offerEngineApi
                            .getOfferOptions(listingId)
                            .toObservable()
                            .subscribeOn(backgroundScheduler)
                            .observeOn(backgroundScheduler)
                            .zipWith(RxJavaInterop.toV2Observable(listingsApi.getListing(listingId)), BiFunction { offerOptions: OfferOptions, listing: Listing -> offerOptions to listing })
                            .observeOn(mainScheduler)
                            .doOnNext { (offerOptions, listing) -> pushOffer(createOfferForm(offerOptions, listing, preferredOfferType)) }
                            .map { offerFormRelay.value }
                            .map { asyncResultSuccess(it) }
                            .toAsyncResult()
                }
    }

    /**
     * goes back one section and resets the data of the section being left. A cash offer, or a
     * finance offer at [Section.Amount], has no previous section and an exception is thrown.
     */
    override fun clearCurrentSectionAndEditPrevious() {
        // Only a finance form past Amount can step back; every other combination throws, so
        // callers should check isCurrentOfferFormAtFirstStep first.
        val currentOfferForm = getCurrentOfferFormOrThrow()

        when (currentOfferForm.offerType) {
            // A cash form only ever sits at Amount, as changeOfferType and createOfferForm set it,
            // so both branches throw.
            OfferType.Cash -> when (currentOfferForm.currentSection) {
                Amount -> throw Exception("offer is already at first step: $currentOfferForm")
                else -> throw Exception("current section is ${currentOfferForm.currentSection} for a cash offer?")
            }
            OfferType.Finance -> when (currentOfferForm.currentSection) {
                Amount -> throw Exception("offer is already at first step: $currentOfferForm")
                // Leaving DownPayment discards its data and goes to Amount at step 1, so the next
                // continueToNextSection fetches down payment options again for the current amount.
                DownPayment -> {
                    val previousSection = getPreviousSectionForOfferType(OfferType.Finance, DownPayment)
                    pushOffer(currentOfferForm.copy(
                            downPaymentSection = DownPaymentSection.Empty,
                            currentSection = previousSection,
                            currentStep = getStepForOfferTypeAndSection(OfferType.Finance, previousSection)))
                }
                // Leaving Monthly empties only the monthly data; the chosen down payment is kept,
                // so the user returns to DownPayment at step 2 with the old value.
                Monthly -> {
                    val previousSection = getPreviousSectionForOfferType(OfferType.Finance, Monthly)
                    pushOffer(currentOfferForm.copy(
                            monthlyPaymentSection = MonthlyPaymentSection.Empty,
                            currentSection = previousSection,
                            currentStep = getStepForOfferTypeAndSection(OfferType.Finance, previousSection)))
                }
            }

        }

    }

    /**
     * The previous-section mapping for finance is Monthly to DownPayment and DownPayment to
     * Amount. Amount, and every cash section, throws.
     */
    private fun getPreviousSectionForOfferType(type: OfferType, section: Section): Section {
        return when (type) {
            OfferType.Cash -> when (section) {
                Amount -> throw Exception("no previous section to the Amount section")
                else -> throw Exception("invalid section $section with Cash offerType")
            }
            OfferType.Finance -> when (section) {
                Amount -> throw Exception("no previous section to the Amount section")
                DownPayment -> Amount
                Monthly -> DownPayment
            }
        }
    }

    private fun pushOffer(form: OfferForm) {
        offerFormRelay.accept(form)
    }

    override fun isCurrentOfferFormAtFirstStep(): Boolean {
        // Amount is step 1 for both offer types, so this is true for any cash form and for a
        // finance form still at Amount.
        return getCurrentOfferFormOrThrow().currentStep == 1
    }

    override fun changeOfferType(newOfferType: OfferType): OfferTypeChangeResult {
        val currentOfferForm = getCurrentOfferFormOrThrow()
        // Switching to the type already set is treated as a caller error and throws, rather than
        // returning a result.
        if (currentOfferForm.offerType == newOfferType) throw Exception("offer is already of newOfferType: $newOfferType")

        return when (newOfferType) {
            OfferType.Cash -> {
                val currentSection = Amount
                val currentStep = getStepForOfferTypeAndSection(OfferType.Cash, currentSection)
                val totalSteps = getTotalStepsForOfferType(OfferType.Cash)

                // Switching to cash keeps the amount section and its config and drops both finance
                // sections, leaving one step. A later switch back to finance starts again at
                // Amount.
                offerFormRelay.accept(currentOfferForm.copy(
                        offerType = OfferType.Cash,
                        downPaymentSection = DownPaymentSection.Empty,
                        monthlyPaymentSection = MonthlyPaymentSection.Empty,
                        currentSection = currentSection,
                        currentStep = currentStep,
                        totalSteps = totalSteps))

                // The previous type is written as Finance because the equality check above
                // guarantees the form was Finance here; only two types exist.
                OfferTypeChangeResult.Success(previousOfferType = OfferType.Finance, newOfferType = OfferType.Cash)
            }
            OfferType.Finance -> {
                // Finance is refused when the stored options are cash-only. The form is not
                // touched, and the reason comes from the listing and buying power, not from the
                // options.
                if (currentOfferForm.offerOptions !is OfferOptions.CashAndFinance) {
                    OfferTypeChangeResult.Failure(
                            reasonTypeNo = determineReasonForOnlyCashOffer(currentOfferForm.listing),
                            currentOfferType = OfferType.Cash)
                } else {
                    val currentSection = Amount
                    val currentStep = getStepForOfferTypeAndSection(OfferType.Finance, currentSection)
                    val totalSteps = getTotalStepsForOfferType(OfferType.Finance)

                    // The form is reset to Amount with empty down payment and monthly sections.
                    // The amount already chosen survives, so continuing fetches down payment
                    // options for it.
                    offerFormRelay.accept(currentOfferForm.copy(
                            offerType = OfferType.Finance,
                            downPaymentSection = DownPaymentSection.Empty,
                            monthlyPaymentSection = MonthlyPaymentSection.Empty,
                            currentSection = currentSection,
                            currentStep = currentStep,
                            totalSteps = totalSteps))

                    OfferTypeChangeResult.Success(previousOfferType = OfferType.Cash, newOfferType = OfferType.Finance)
                }
            }
        }
    }

    /**
     * These counts match the highest step number that getStepForOfferTypeAndSection gives each
     * type: 1 for cash, 3 for finance.
     */
    private fun getTotalStepsForOfferType(type: OfferType): Int {
        return when (type) {
            OfferType.Cash -> 1
            OfferType.Finance -> 3
        }
    }

    /**
     * Step numbers are fixed by position: Amount 1, DownPayment 2, Monthly 3. A cash form asked
     * for any section other than Amount throws.
     */
    private fun getStepForOfferTypeAndSection(type: OfferType, section: Section): Int {

        return when (type) {
            OfferType.Cash -> when (section) {
                Amount -> 1
                else -> throw Exception("unknown step number for section $section with a cash offer form.")
            }
            OfferType.Finance -> when (section) {
                Amount -> 1
                DownPayment -> 2
                Monthly -> 3
            }
        }
    }

    /**
     * Recomputed on every read from the current listing and the buyingPower given at construction;
     * it throws when no form is present.
     */
    override val offerFinancingAvailability: NoFinancingAvailableReason
        get() = determineReasonForOnlyCashOffer(getCurrentOfferFormOrThrow().listing)

    /**
     * determines why only a cash offer is possible, from the listing and the user's buying power.
     */
    private fun determineReasonForOnlyCashOffer(listing: Listing): NoFinancingAvailableReason {
        val bp = buyingPower

        // The first matching branch wins, so the order sets priority. A listing that is not
        // financeable reports VehicleNotFinanceable even when buyingPower is null. A null, reset
        // or expired buying power comes before the need-more-info, declined and error checks. When
        // nothing matches, the result is ThisVehicleNotFinanceableForYou.
        return when {
            !listing.isFinanceable -> NoFinancingAvailableReason.VehicleNotFinanceable
            bp == null || hasNoBuyingPower(bp) || isBuyingPowerExpired(bp) -> NoFinancingAvailableReason.RequiresBuyingPower
            isNeedMoreInformation(bp) -> NoFinancingAvailableReason.NeedMoreInfoCallSupport
            isDeclined(bp) || isFatalError(bp) -> NoFinancingAvailableReason.BuyingPowerDeclined
            else -> NoFinancingAvailableReason.ThisVehicleNotFinanceableForYou
        }
    }

    private fun createOfferForm(offerOptions: OfferOptions, listing: Listing, preferOfferType: OfferType): OfferForm {
        // Cash-only options force a cash form whatever type was preferred; with CashAndFinance the
        // caller's preference decides.
        val offerType = when (offerOptions) {
            is OfferOptions.Cash -> OfferType.Cash
            is OfferOptions.CashAndFinance -> preferOfferType
        }
        val totalSteps = getTotalStepsForOfferType(offerType)
        val amountConfig = createAmountConfigForOfferOptions(offerOptions, listing)
        // askingPrice!! means a listing without an asking price makes form creation throw, which
        // ends the start or restart stream with an error.
        val amount = getStartingAmount(listing.askingPrice!!, amountConfig)
        val amountSection = AmountSection(amountConfig, amount = amount)
        val currentSection = Amount
        val currentStep = getStepForOfferTypeAndSection(offerType, currentSection)

        return OfferForm(
                listing = listing,
                offerType = offerType,
                offerOptions = offerOptions,
                amountSection = amountSection,
                downPaymentSection = DownPaymentSection.Empty,
                monthlyPaymentSection = MonthlyPaymentSection.Empty,
                currentSection = currentSection,
                currentStep = currentStep,
                totalSteps = totalSteps)
    }

    private fun getStartingAmount(askingPrice: Double, amountConfig: OfferAmountConfig): Double {
        val roundUp = amountConfig.step.toInt()
        // An asking price outside the allowed range falls back to the minimum. With min 5,000 and
        // max 30,000, an asking price of 40,000 starts at 5,000.
        return when {
            (askingPrice < amountConfig.minOfferAmount) || (askingPrice > amountConfig.maxOfferAmount) ->
                amountConfig.minOfferAmount
            // In range but off-step, for example 20,150 with step 500 (remainder 150), the price
            // goes through ceilToMultiple with the step truncated to Int. An exact multiple such
            // as 20,000 is used unchanged.
            askingPrice % (amountConfig.step) != 0.0 -> ceilToMultiple(askingPrice, roundUp).toDouble()
            else -> askingPrice
        }
    }

    /**
     * Both branches seed currentOfferAmount from the floored asking price, while the form's amount
     * comes from getStartingAmount. For CashAndFinance the finance bounds are used whatever offer
     * type is chosen, and changeOfferType keeps this config.
     */
    private fun createAmountConfigForOfferOptions(offerOptions: OfferOptions, listing: Listing): OfferAmountConfig {

        return when (offerOptions) {
            is OfferOptions.Cash -> {
                OfferAmountConfig(
                        currentOfferAmount = calculateStartingOffer(listing, offerOptions.step),
                        minOfferAmount = offerOptions.minOffer,
                        maxOfferAmount = offerOptions.maxOffer,
                        step = offerOptions.step)

            }
            is OfferOptions.CashAndFinance -> {
                OfferAmountConfig(
                        currentOfferAmount = calculateStartingOffer(listing, offerOptions.step),
                        minOfferAmount = offerOptions.minFinanceOffer,
                        maxOfferAmount = offerOptions.maxFinanceOffer,
                        step = offerOptions.step)
            }
        }
    }

    /**
     * rounds the listing's asking price down to a multiple of the step.
     */
    private fun calculateStartingOffer(listing: Listing, step: Double): Double {
        // step.toInt() truncates a fractional step before the floor, and askingPrice!! throws when
        // the listing has no asking price.
        return floorToMultiple(listing.askingPrice!!, step.toInt()).toDouble()
    }

    /**
     * Only the min and max bounds are checked, so any in-range value is stored even if it is not a
     * multiple of the step.
     */
    override fun setOfferAmount(amount: Double): UpdateAmountSectionResult {
        val currentOfferForm = getCurrentOfferFormOrThrow()
        return attemptUpdateAmount(currentOfferForm, amount, currentOfferForm.amountSection.amountConfig)
    }

    override fun incrementOfferAmount(): UpdateAmountSectionResult {
        val currentOfferForm = getCurrentOfferFormOrThrow()
        val amountSection = currentOfferForm.amountSection
        // Moves the amount by one step. With max 30,000, step 500 and amount 29,800, the candidate
        // 30,300 fails with AmountMoreThanMax and the form is left unchanged.
        return attemptUpdateAmount(currentOfferForm, amountSection.amount!! + amountSection.amountConfig.step, amountSection.amountConfig)
    }

    override fun decrementOfferAmount(): UpdateAmountSectionResult {
        val currentOfferForm = getCurrentOfferFormOrThrow()
        val amountSection = currentOfferForm.amountSection
        return attemptUpdateAmount(currentOfferForm, amountSection.amount!! - amountSection.amountConfig.step, amountSection.amountConfig)
    }

    private fun attemptUpdateAmount(form: OfferForm, amount: Double, config: OfferAmountConfig): UpdateAmountSectionResult {
        // The validator returns a Failure or null; only on null does run push the new amount and
        // report Success, so a rejected value never reaches the relay.
        return validateOfferAmount(amount, config)
                ?: run {
                    pushOffer(form.copy(amountSection = AmountSection(config, amount)))
                    UpdateAmountSectionResult.Success
                }
    }

    /**
     * Min is checked before max, so with inverted bounds a value below min is reported as
     * AmountLessThanMin.
     */
    private fun validateOfferAmount(amount: Double, config: OfferAmountConfig): UpdateAmountSectionResult.Failure? {
        if (amount < config.minOfferAmount) return UpdateAmountSectionResult.Failure(UpdateAmountSectionResult.FailureReason.AmountLessThanMin)
        if (amount > config.maxOfferAmount) return UpdateAmountSectionResult.Failure(UpdateAmountSectionResult.FailureReason.AmountMoreThanMax)
        return null
    }

    override fun setDownPaymentAmount(amount: Double): UpdateDownPaymentSectionResult {
        val currentOfferForm = getCurrentOfferFormOrThrow()
        // Down payment edits need the Data variant, which exists only after continueToNextSection
        // has fetched options; an Empty section throws.
        val downPaymentSection = currentOfferForm.downPaymentSection as? DownPaymentSection.Data ?: throw Exception("down payment section is empty")
        return attemptUpdateDownPaymentAmount(currentOfferForm, amount, downPaymentSection.downPaymentOptions)
    }

    override fun incrementDownPaymentAmount(): UpdateDownPaymentSectionResult {
        val currentOfferForm = getCurrentOfferFormOrThrow()
        val downPaymentSection = currentOfferForm.downPaymentSection as? DownPaymentSection.Data ?: throw Exception("down payment section is empty")
        // Stepping starts from the stored amount, so a value already aligned to the step stays
        // aligned. An amount above the max yields AmountMoreThanMax without changing the form.
        return attemptUpdateDownPaymentAmount(currentOfferForm, downPaymentSection.downPaymentAmount!! + downPaymentSection.downPaymentOptions.step, downPaymentSection.downPaymentOptions)
    }

    override fun decrementDownPaymentAmount(): UpdateDownPaymentSectionResult {
        val currentOfferForm = getCurrentOfferFormOrThrow()
        val downPaymentSection = currentOfferForm.downPaymentSection as? DownPaymentSection.Data ?: throw Exception("down payment section is empty")
        return attemptUpdateDownPaymentAmount(currentOfferForm, downPaymentSection.downPaymentAmount!! - downPaymentSection.downPaymentOptions.step, downPaymentSection.downPaymentOptions)
    }

    private fun attemptUpdateDownPaymentAmount(form: OfferForm, amount: Double, options: DownPaymentOptions): UpdateDownPaymentSectionResult {
        return validateDownPaymentAmount(amount, options)
                ?: run {
                    // The APR is looked up again for every accepted amount, so the stored rate
                    // always matches the stored down payment.
                    pushOffer(form.copy(downPaymentSection = DownPaymentSection.Data(options, amount, findMatchingApr(amount, options.interestSteps))))
                    UpdateDownPaymentSectionResult.Success
                }
    }

    private fun findMatchingApr(amount: Double, interestSteps: List<InterestStep>): Double {
        // Picks the last entry in list order whose threshold is at or below the amount. With
        // thresholds 0, 2,000 and 5,000, an amount of 3,000 matches 2,000. If no threshold is at
        // or below the amount, !! throws a NullPointerException.
        return interestSteps
                .lastOrNull { it.downAmountThreshold <= amount }!!.apr
    }

    private fun validateDownPaymentAmount(amount: Double, options: DownPaymentOptions): UpdateDownPaymentSectionResult.Failure? {
        if (amount < options.minDownAmount) return UpdateDownPaymentSectionResult.Failure(UpdateDownPaymentSectionResult.FailureReason.AmountLessThanMin)
        if (amount > options.maxDownAmount) return UpdateDownPaymentSectionResult.Failure(UpdateDownPaymentSectionResult.FailureReason.AmountMoreThanMax)
        // Unlike the offer amount, a down payment must sit exactly on the step. With step 500,
        // 1,250 leaves 250 and fails with AmountNotInSteps, while 1,500 passes.
        if (amount % options.step != 0.0) return UpdateDownPaymentSectionResult.Failure(UpdateDownPaymentSectionResult.FailureReason.AmountNotInSteps)
        return null
    }

    /**
     * The selected option must be one of the fetched options; the setter adds no other rule.
     */
    override fun selectMonthlyPaymentOption(paymentOption: PaymentOption): UpdateMonthlyPaymentSectionResult {
        val currentOfferForm = getCurrentOfferFormOrThrow()
        val monthlyPaymentSection = currentOfferForm.monthlyPaymentSection as? MonthlyPaymentSection.Data ?: throw Exception("monthly payment section is empty")
        return attemptUpdateMonthlyPaymentAmount(currentOfferForm, paymentOption, monthlyPaymentSection.monthlyPaymentOptions)

    }

    override fun selectNextMonthlyPaymentOption(): UpdateMonthlyPaymentSectionResult {
        val currentOfferForm = getCurrentOfferFormOrThrow()
        val monthlyPaymentSection = currentOfferForm.monthlyPaymentSection as? MonthlyPaymentSection.Data ?: throw Exception("monthly payment section is empty")
        val selectedOption = monthlyPaymentSection.selectedOption!!
        // Finds the selected option, skips past it and takes the following one. With options A, B
        // and C and B selected, the result is C. With C selected, or with a selection not in the
        // list, nothing remains and NoNextOption is returned without a push.
        val nextOption = monthlyPaymentSection.monthlyPaymentOptions.paymentOptions
                .dropWhile { it != selectedOption }
                .drop(1)
                .firstOrNull()
                ?: return UpdateMonthlyPaymentSectionResult.Failure(UpdateMonthlyPaymentSectionResult.FailureReason.NoNextOption)

        pushOffer(currentOfferForm.copy(
                monthlyPaymentSection = MonthlyPaymentSection.Data(monthlyPaymentSection.monthlyPaymentOptions, nextOption)
        ))

        return UpdateMonthlyPaymentSectionResult.Success
    }

    override fun selectPreviousMonthlyPaymentOption(): UpdateMonthlyPaymentSectionResult {
        val currentOfferForm = getCurrentOfferFormOrThrow()
        val monthlyPaymentSection = currentOfferForm.monthlyPaymentSection as? MonthlyPaymentSection.Data ?: throw Exception("monthly payment section is empty")
        val selectedOption = monthlyPaymentSection.selectedOption!!
        // Same walk over the reversed list. From B it yields A; at the first option it also
        // returns NoNextOption, since the code defines no other failure here.
        val nextOption = monthlyPaymentSection.monthlyPaymentOptions.paymentOptions
                .asReversed()
                .dropWhile { it != selectedOption }
                .drop(1)
                .firstOrNull()
                ?: return UpdateMonthlyPaymentSectionResult.Failure(UpdateMonthlyPaymentSectionResult.FailureReason.NoNextOption)

        pushOffer(currentOfferForm.copy(
                monthlyPaymentSection = MonthlyPaymentSection.Data(monthlyPaymentSection.monthlyPaymentOptions, nextOption)
        ))

        return UpdateMonthlyPaymentSectionResult.Success
    }

    private fun attemptUpdateMonthlyPaymentAmount(form: OfferForm, option: PaymentOption, options: MonthlyPaymentOptions): UpdateMonthlyPaymentSectionResult {
        // Validation happens before the push, so the relay only ever holds a selected option found
        // in the section's option list.
        return validateMonthlyPaymentAmount(option, options)
                ?: run {
                    pushOffer(form.copy(monthlyPaymentSection = MonthlyPaymentSection.Data(options, option)))
                    UpdateMonthlyPaymentSectionResult.Success
                }
    }

    private fun validateMonthlyPaymentAmount(option: PaymentOption, options: MonthlyPaymentOptions): UpdateMonthlyPaymentSectionResult.Failure? {
        // contains uses equals, so a PaymentOption is accepted when it equals a listed option,
        // even if it is a different instance.
        if (!options.paymentOptions.contains(option)) {
            return UpdateMonthlyPaymentSectionResult.Failure(UpdateMonthlyPaymentSectionResult.FailureReason.NotAValidPaymentOption)
        }

        return null
    }

    private fun continueToDownPaymentSection(): Observable<AsyncResult<Unit>> {

        // The amount check runs inside fromCallable at subscription, so its exception is delivered
        // as a stream error rather than thrown by continueToNextSection. The options request uses
        // the amount chosen at that moment.
        return Observable
                .fromCallable {
                    val form = getCurrentOfferFormOrThrow()
                    if (form.amountSection.amount == null) {
                        throw Exception("you must complete amount section before continuing to down payment")
                    } else {
                        form
                    }
                }
                .flatMapSingle { form: OfferForm ->
                    offerEngineApi
                            .getDownPaymentOptions(form.listingId, form.amountSection.amount!!)
                            .subscribeOn(backgroundScheduler)
                }
                .observeOn(mainScheduler)
                .doOnNext { downPaymentOptions ->
                    /**
                     * down payment section defaults to server-provided minimum rounded to steps.
                     */
                    val initDownPayment = calcInitialDownPayment(downPaymentOptions)
                            // The form is re-read from the relay on the main scheduler, not taken
                            // from the callable, so edits made while the request was in flight are
                            // kept. The section stores a new DownPaymentOptions built from the
                            // response's fields. The starting amount and its APR are filled in,
                            // and the form moves to step 2.
                            val modifiedForm = offerFormRelay.value!!
                                    .copy(
                                            downPaymentSection = DownPaymentSection.Data(
                                                    DownPaymentOptions(
                                                            downPaymentOptions.maxDownAmount,
                                                            downPaymentOptions.minDownAmount,
                                                            downPaymentOptions.step,
                                                            downPaymentOptions.interestSteps),
                                                    initDownPayment, findMatchingApr(initDownPayment, downPaymentOptions.interestSteps)),
                                            currentSection = DownPayment,
                                            currentStep = getStepForOfferTypeAndSection(OfferType.Finance, DownPayment))
                            pushOffer(modifiedForm)
                        }
                .map { asyncResultSuccess(Unit) }
                .toAsyncResult()
    }

    /**
     * The step is truncated to Int before rounding up, so a step of 250.5 is used as 250.
     */
    private fun calcInitialDownPayment(downPaymentOptions: DownPaymentOptions): Double {
        // With a minimum of 1,230 and step 500, this is ceilToMultiple(1230, 500). The result is
        // then used to look up the APR, so it must reach at least one interest threshold.
        return ceilToMultiple(downPaymentOptions.minDownAmount, downPaymentOptions.step.toInt()).toDouble()
    }

    private fun continueToMonthlyPaymentSection(): Observable<AsyncResult<Unit>> {
        return Observable
                .fromCallable {
                    val form = getCurrentOfferFormOrThrow()
                    val downPaymentSection = form.downPaymentSection as? DownPaymentSection.Data
                    // Needs both the Data variant and a set down payment amount; otherwise the
                    // stream errors at subscription, before any request is made.
                    if (downPaymentSection == null || downPaymentSection.downPaymentAmount == null) {
                        throw Exception("you must complete downpayment section before continuing to monthly payment")
                    } else {
                        form
                    }
                }
                .flatMapSingle { form: OfferForm ->
                    offerEngineApi
                            .getMonthlyPaymentOptions(form.listingId, form.amountSection.amount!!, (form.downPaymentSection as DownPaymentSection.Data).downPaymentAmount!!)
                            .subscribeOn(backgroundScheduler)
                }
                .observeOn(mainScheduler)
                .doOnNext { monthlyPaymentOptions ->
                    val oldForm = offerFormRelay.value!!
                    // The monthly section always uses finance numbering, so the form lands on step
                    // 3.
                    val step = getStepForOfferTypeAndSection(OfferType.Finance, Monthly)
                    // The section keeps the offer and down amounts reported in the response
                    // together with its payment options, and preselects a default option.
                    val monthlySection = MonthlyPaymentSection.Data(
                            MonthlyPaymentOptions(monthlyPaymentOptions.offerAmount, monthlyPaymentOptions.downAmount, monthlyPaymentOptions.paymentOptions),
                                    calcDefaultPayment(monthlyPaymentOptions))
                    pushOffer(oldForm.copy(
                            monthlyPaymentSection = monthlySection,
                            currentSection = Monthly,
                            currentStep = step))
                }.map { asyncResultSuccess(Unit) }
                .toAsyncResult()
    }

    /**
     * Indexing [0] throws IndexOutOfBoundsException when the response carries no payment options.
     */
    private fun calcDefaultPayment(monthlyPaymentOptions: MonthlyPaymentOptions): PaymentOption {
        // by default, select the first option
        return monthlyPaymentOptions.paymentOptions[0]
    }

    /**
     * The form is read and the section is chosen synchronously, so an absent form, a cash form or
     * a form already at Monthly throws to the caller. Only the checks inside the returned streams
     * are deferred to subscription.
     */
    override fun continueToNextSection(): Observable<AsyncResult<Unit>> {
        val currentOfferForm = getCurrentOfferFormOrThrow()
        return when (currentOfferForm.offerType) {
            OfferType.Cash -> throw Exception("offer type is Cash and current section is ${currentOfferForm.currentSection} not Amount as expected. No next section to continue to.")
            OfferType.Finance -> when (currentOfferForm.currentSection) {
                Amount -> continueToDownPaymentSection()
                DownPayment -> continueToMonthlyPaymentSection()
                else -> throw Exception("offer is type Finance and current section is ${currentOfferForm.currentSection} not amount/downpayment as expected. No next section to continue to.")
            }
        }
    }

    override fun createOffer(): Observable<AsyncResult<Offer>> {
        // startWith puts a loading result first, so subscribers see loading while the device print
        // is still being fetched. The offer request starts only after the print arrives, and it
        // carries that print.
        return deviceSignature
                .getDevicePrint()
                .flatMapObservable { createOfferWithDeviceDetails(it) }
                .startWith(asyncResultLoading())
    }

    private fun createOfferWithDeviceDetails(deviceDetails: String): Observable<AsyncResult<Offer>> {
        // The current form is read when the device print arrives, so its type and sections at that
        // moment decide which endpoint is called. The request runs on the background scheduler and
        // its result is delivered on the main scheduler.
        val currentOfferForm = getCurrentOfferFormOrThrow()
        return when (currentOfferForm.offerType) {
            OfferType.Cash -> RxJavaInterop.toV2Observable(listingsApi
                    .createCashOffer(currentOfferForm.listingId, createCashOfferReqBody(currentOfferForm, deviceDetails)))
                    .subscribeOn(backgroundScheduler)
                    .map { asyncResultSuccess(it.offer) }
                    .toAsyncResult()
                    .observeOn(mainScheduler)
            OfferType.Finance -> RxJavaInterop.toV2Observable(listingsApi
                    .createFinancedOffer(currentOfferForm.listingId, createFinancedOfferRequestBody(currentOfferForm, deviceDetails)))
                    .subscribeOn(backgroundScheduler)
                    .map { asyncResultSuccess(it.offer) }
                    .toAsyncResult()
                    .observeOn(mainScheduler)
        }
    }

    private fun createCashOfferReqBody(form: OfferForm, deviceDetails: String): CreateCashOfferRequest {
        // The amount section is always filled by createOfferForm, so amount!! holds for any built
        // form.
        return CreateCashOfferRequest(form.amountSection.amount!!, true, deviceDetails)
    }

    private fun createFinancedOfferRequestBody(form: OfferForm, deviceDetails: String): CreateFinancedOfferRequest {
        // Both casts and both !! require that the form reached Monthly with a selected option and
        // a set down payment; otherwise this throws ClassCastException or NullPointerException.
        // The term and payment come from the selected option, and the payment is converted to
        // Double.
        val data = form.monthlyPaymentSection as MonthlyPaymentSection.Data
        val option = data.selectedOption!!
        val down = (form.downPaymentSection as DownPaymentSection.Data).downPaymentAmount!!

        return CreateFinancedOfferRequest(
                amount = form.amountSection.amount!!,
                down = down,
                term = option.term,
                payment = option.payment.toDouble(),
                exploring = true,
                blackbox = deviceDetails)
    }

    override fun clearOfferForm() {
        // Replaces the relay instead of clearing it, so hasOfferForm turns false and later reads
        // throw until a new form is started. Streams returned before this call keep the old relay.
        offerFormRelay = BehaviorRelay.create()
    }
}
