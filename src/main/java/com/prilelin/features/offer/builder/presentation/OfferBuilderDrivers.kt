/*
 * Turns the offer-builder screen's intent stream into one merged stream of Response values. It
 * splits intents by type and hands each kind to a driver that calls the shared OfferBuilder. Some
 * drivers only act on the builder and emit placeholder or clear responses. Others wrap the
 * builder's asynchronous results as loading, success or error. Nearly every driver reads
 * builder.offerForm while handling an item, so what they report depends on the builder's mutable
 * form state at that moment. One driver ignores intents entirely and reacts to changes in the
 * builder's observed form.
 */
package com.prilelin.features.offer.builder.presentation

import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.api.models.Offer
import com.prilelin.features.offer.builder.domain.OfferBuilder
import com.prilelin.features.offer.builder.domain.OfferBuilder.OfferTypeChangeResult
import com.prilelin.features.offer.builder.entities.OfferForm
import com.prilelin.features.offer.builder.entities.OfferForm.Section
import com.prilelin.features.offer.builder.entities.OfferType
import com.prilelin.features.offer.builder.presentation.OfferBuilderAnalyticsEvents.offerBuilderAmountCompleted
import com.prilelin.features.offer.builder.presentation.OfferBuilderAnalyticsEvents.offerBuilderAmountReset
import com.prilelin.features.offer.builder.presentation.OfferBuilderAnalyticsEvents.offerBuilderCashTabSelected
import com.prilelin.features.offer.builder.presentation.OfferBuilderAnalyticsEvents.offerBuilderDownPaymentCompleted
import com.prilelin.features.offer.builder.presentation.OfferBuilderAnalyticsEvents.offerBuilderDownPaymentReset
import com.prilelin.features.offer.builder.presentation.OfferBuilderAnalyticsEvents.offerBuilderFinanceTabSelected
import com.prilelin.features.offer.builder.presentation.OfferBuilderAnalyticsEvents.offerBuilderMonthlyPaymentCompleted
import com.prilelin.features.offer.builder.presentation.OfferBuilderAnalyticsEvents.offerBuilderMonthlyPaymentReset
import com.prilelin.features.offer.builder.presentation.OfferBuilderAnalyticsEvents.offerBuilderWarrantyCompleted
import com.prilelin.features.offer.builder.presentation.OfferBuilderView.Intent
import com.prilelin.features.offer.builder.presentation.OfferBuilderView.Intent.ReceivedBuyingPowerTryFinanceOffer
import com.prilelin.mvi.AsyncResult
import com.prilelin.mvi.error
import com.prilelin.mvi.loading
import com.prilelin.mvi.success
import com.prilelin.util.events.PairedRxEmission
import com.prilelin.util.events.PairedEmissionTransformer
import io.andyfox.unions.Union3
import io.reactivex.Observable

object OfferBuilderDrivers {

    /**
     * Returns a function so the caller supplies the intent stream. Each driver filters that same
     * stream with ofType and subscribes to it on its own, so the stream is subscribed to several
     * times.
     */
    fun initializeDrivers(offerBuilder: OfferBuilder, analyticsHub: AnalyticsTracker, listingId: Int): (Observable<OfferBuilderView.Intent>) -> Observable<Response> {
        return { intents ->
            val fireAndForgetDrivers = initializeFireAndForgetDrivers(offerBuilder, analyticsHub, intents)
            val driversWithResults = initializeDriversWithResults(offerBuilder, listingId, intents)

            // With Observable.merge, responses from all drivers interleave in arrival order, and
            // an error from any one driver terminates the combined stream.
            Observable.merge(fireAndForgetDrivers + driversWithResults)
        }
    }

    internal fun initializeFireAndForgetDrivers(
            builder: OfferBuilder,
            analyticsHub: AnalyticsTracker,
            intents: Observable<OfferBuilderView.Intent>): List<Observable<Response>> {
        val backIntents = intents.ofType(Intent.GoBack::class.java)
        val cancelIntents = intents.ofType(Intent.CancelOfferProcess::class.java)

        // The analytics driver sees every intent, not just one type, and emits one
        // ExternalResponse per intent whether or not it tracked anything.
        return listOf<Observable<Response>>(
                analytics(intents, analyticsHub, builder),

                backHandlingDriver(backIntents, builder),
                cancelOfferProcess(cancelIntents, builder)
        )
    }

    internal fun initializeDriversWithResults(
            builder: OfferBuilder,
            listingId: Int,
            intents: Observable<OfferBuilderView.Intent>): List<Observable<Response>> {
        // Finance is the preferred type for the initial form; the buying-power restart driver uses
        // the same value.
        val preferredOfferType = OfferType.Finance
        val completeCurrentSectionIntents = intents.ofType(Intent.CompleteCurrentStep::class.java)
        val changeOfferTypeIntents = intents.ofType(Intent.ChangeOfferType::class.java)
        val getOfferFormIntents = intents.ofType(Intent.GetInitialOfferForm::class.java)
        val submitOfferIntents = intents.ofType(Intent.SubmitOffer::class.java)
        val noFinancingAvailableIntents = intents.ofType(ReceivedBuyingPowerTryFinanceOffer::class.java)
        return listOf<Observable<Response>>(
                changeOfferTypeDriver(changeOfferTypeIntents, builder),
                completeStepDriver(completeCurrentSectionIntents, builder),
                submitOfferForDetails(submitOfferIntents, builder),
                createOfferForm(getOfferFormIntents, builder, listingId, preferredOfferType),
                offerSectionChangedDriver(builder),
                recreateOfferFormAfterBuyingPower(noFinancingAvailableIntents, builder)
        )
    }

    /**
     * Tracking happens in doOnNext as a side effect. Each intent, tracked or not, is then mapped
     * to ExternalResponse.
     */
    private fun analytics(intents: Observable<OfferBuilderView.Intent>, tracker: AnalyticsTracker, builder: OfferBuilder): Observable<Response> {
        return intents.doOnNext { intent ->
            when (intent) {
                is Intent.ChangeOfferType -> {
                    // Only Finance and Cash have tab events; any other offer type is tracked as
                    // nothing.
                    when (intent.newOfferType) {
                        OfferType.Finance -> tracker.track(offerBuilderFinanceTabSelected)
                        OfferType.Cash -> tracker.track(offerBuilderCashTabSelected)
                        else -> Unit
                    }
                }
                Intent.CompleteCurrentStep -> {
                    // Logs the section the builder reports at the moment this intent passes
                    // through, not the section that follows.
                    when (builder.offerForm.currentSection) {
                        Section.Amount -> tracker.track(offerBuilderAmountCompleted)
                        Section.DownPayment -> tracker.track(offerBuilderDownPaymentCompleted)
                        Section.Monthly -> tracker.track(offerBuilderMonthlyPaymentCompleted)
                        else -> Unit
                    }
                }
                Intent.SubmitOffer ->
                    tracker.track(offerBuilderWarrantyCompleted)
                Intent.GoBack -> {
                    when {
                        // A back press with no form at all is still logged as leaving the Amount
                        // section.
                        builder.hasOfferForm() ->
                            when (builder.offerForm.currentSection) {
                                Section.Amount -> tracker.track(offerBuilderAmountReset)
                                Section.DownPayment -> tracker.track(offerBuilderDownPaymentReset)
                                Section.Monthly -> tracker.track(offerBuilderMonthlyPaymentReset)
                                else -> Unit
                            }
                        else -> tracker.track(offerBuilderAmountReset)
                    }
                }
                else -> Unit
            }
        }.map { Response.ExternalResponse }
    }

    private fun cancelOfferProcess(intents: Observable<Intent.CancelOfferProcess>, builder: OfferBuilder): Observable<Response> {
        // The form is cleared inside map, so it runs once for each cancel intent as it arrives.
        return intents.map {
            builder.clearOfferForm()
            Response.ClearedOfferForm
        }
    }

    private fun recreateOfferFormAfterBuyingPower(
            intents: Observable<ReceivedBuyingPowerTryFinanceOffer>,
            builder: OfferBuilder): Observable<Response> {
        val preferredOfferType = OfferType.Finance

        return intents
                .flatMap {
                    // Each emitted item carries a three-way union: First becomes loading, Second
                    // becomes success with the form, and Third becomes error with its value.
                    builder.restartOfferForm(preferredOfferType)
                }
                .map { result ->
                    when (val state = result.union) {
                        is Union3.First -> Response.RecreatedInitialOfferForm(
                                loading(),
                                preferredOfferType,
                                reasonNoFinancing = null
                        )
                        is Union3.Second -> Response.RecreatedInitialOfferForm(
                                success(state.value),
                                preferredOfferType,
                                reasonNoFinancing = builder.offerFinancingAvailability
                        )
                        is Union3.Third -> Response.RecreatedInitialOfferForm(
                                error(state.value),
                                preferredOfferType,
                                reasonNoFinancing = null
                        )
                    }
                }
    }

    private fun createOfferForm(
            intents: Observable<Intent.GetInitialOfferForm>,
            builder: OfferBuilder,
            listingId: Int,
            preferredOfferType: OfferType): Observable<Response> {
        return intents
                .flatMap {
                    when {
                        // If the builder already holds a form for this listing, it emits one
                        // success without calling startNewOfferForm and marks it as cached. For
                        // example, reopening listing 42 with a form in progress yields a single
                        // ReceivedInitialOfferForm(success, wasCached = true) and no loading
                        // state.
                        builder.hasOfferFormForListing(listingId) ->
                            Observable.just(success(builder.offerForm))
                                    .map { it to true }
                        else ->
                            builder.startNewOfferForm(listingId, preferredOfferType)
                                    .map { it to false }
                    }
                }
                .map { (result, wasCached) ->
                    when (val state = result.union) {
                        is Union3.First -> Response.ReceivedInitialOfferForm(
                                loading(),
                                preferredOfferType,
                                reasonNoFinancing = null,
                                wasCached = wasCached
                        )
                        is Union3.Second -> {
                            // offerFinancingAvailability is read when the success item is mapped,
                            // so it reflects the builder's state right after the form arrived.
                            Response.ReceivedInitialOfferForm(
                                    success(state.value),
                                    preferredOfferType,
                                    reasonNoFinancing = builder.offerFinancingAvailability,
                                    wasCached = wasCached
                            )
                        }
                        is Union3.Third -> Response.ReceivedInitialOfferForm(
                                error(state.value),
                                preferredOfferType,
                                reasonNoFinancing = null,
                                wasCached = wasCached
                        )
                    }
                }
    }

    private fun completeStepDriver(intents: Observable<Intent.CompleteCurrentStep>, builder: OfferBuilder): Observable<Response> {
        // Every item from continueToNextSection becomes its own CompletedSection, including
        // loading and error states.
        return intents
                .flatMap { builder.continueToNextSection() }
                .map { Response.CompletedSection(it) }
    }

    private fun submitOfferForDetails(intents: Observable<Intent.SubmitOffer>, builder: OfferBuilder): Observable<Response> {
        // Each SubmitOffer starts a separate createOffer call; with flatMap, overlapping
        // submissions are neither dropped nor cancelled.
        return intents.flatMap { builder.createOffer() }.map { Response.CreatedOffer(it) }
    }

    private fun changeOfferTypeDriver(intents: Observable<Intent.ChangeOfferType>, builder: OfferBuilder): Observable<Response> {
        return intents.map {
            // changeOfferType is synchronous. The step counts below are read after it returns, so
            // they describe the form after the type change.
            val result = builder.changeOfferType(it.newOfferType)
            val offerFormForSomeReason = builder.offerForm

            Response.ChangedOfferType(result, offerFormForSomeReason.currentStep, offerFormForSomeReason.totalSteps)
        }
    }

    private fun backHandlingDriver(intents: Observable<Intent.GoBack>, builder: OfferBuilder): Observable<Response> {
        return intents.map {
            when {
                builder.hasOfferForm() -> when {
                    // Steps count from 1. On step 3, back moves to the previous section; on step
                    // 1, back clears the whole form instead. This branch emits only
                    // ExternalResponse, so the reducer sees the moved section only if
                    // observeOfferForm emits it.
                    builder.offerForm.currentStep != 1 -> {
                        // go back one step in the existing offer form
                        builder.clearCurrentSectionAndEditPrevious()
                        Response.ExternalResponse
                    }
                    else -> {
                        // clear the offer form
                        builder.clearOfferForm()
                        Response.ClearedOfferForm
                    }
                }
                else -> Response.ExternalResponse
            }
        }
    }

    private fun offerSectionChangedDriver(builder: OfferBuilder): Observable<Response> {
        // Maps each form to its section and pairs emissions. It drops the first paired item, then
        // suppresses consecutive pairs that compare equal, so form updates that leave the pair
        // unchanged produce no response.
        return builder.observeOfferForm()
                .map { it.currentSection }
                .compose { PairedEmissionTransformer.toPairedEmissions(it) }
                .skip(1)
                .distinctUntilChanged { previousPair, currentPair -> previousPair == currentPair }
                .map {
                    // Step counts come from builder.offerForm at mapping time, not from the
                    // emitted form.
                    val offerForm = builder.offerForm
                    Response.OfferFormSectionChanged(it, offerForm.currentStep, offerForm.totalSteps)
                }
    }

    /**
     * The full set of results the drivers hand to the screen's reducer. Each subclass maps to one
     * driver's outcome.
     */
    sealed class Response {
        data class ReceivedInitialOfferForm(
                val asyncResult: AsyncResult<OfferForm>,
                val preferredOfferType: OfferType,
                val reasonNoFinancing: OfferBuilder.NoFinancingAvailableReason?,
                val wasCached: Boolean) : Response()

        /**
         * Same shape as ReceivedInitialOfferForm minus wasCached. It is emitted only after a
         * ReceivedBuyingPowerTryFinanceOffer intent.
         */
        data class RecreatedInitialOfferForm(
                val asyncResult: AsyncResult<OfferForm>,
                val preferredOfferType: OfferType,
                val reasonNoFinancing: OfferBuilder.NoFinancingAvailableReason?) : Response()

        /**
         * Step counts are a snapshot taken after the type change was applied.
         */
        data class ChangedOfferType(
                val result: OfferTypeChangeResult,
                val currentStep: Int,
                val totalSteps: Int) : Response()

        data class CompletedSection(
                val asyncResult: AsyncResult<Unit>) : Response()

        data class CreatedOffer(
                val asyncResult: AsyncResult<Offer>) : Response()

        /**
         * Emitted both for an explicit cancel and for a back press on step 1.
         */
        object ClearedOfferForm : Response()

        data class OfferFormSectionChanged(
                val sectionChange: PairedRxEmission<OfferForm.Section>,
                val currentStep: Int,
                val totalSteps: Int) : Response()

        /**
         * Carries no data. It is emitted for every intent by the analytics driver and for back
         * presses that do not clear the form.
         */
        object ExternalResponse : Response()
    }
}
