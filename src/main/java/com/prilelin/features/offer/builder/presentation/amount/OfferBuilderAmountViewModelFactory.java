/*
 * Builds the MVI view model for the offer amount screen from an OfferBuilder. It pairs the shared
 * state reducer and drivers with an initial-state function that reads the builder's current offer
 * form each time it is invoked. The initial state combines the amount slider settings (formatted
 * amount, raw amount, min, max, step) with the listing vehicle's three formatted values.
 */
package com.prilelin.features.offer.builder.presentation.amount;

import com.prilelin.api.models.Vehicle;
import com.prilelin.features.offer.builder.domain.OfferBuilder;
import com.prilelin.features.offer.builder.entities.OfferForm;
import com.prilelin.mvi.core.viewmodel.MviViewModel;
import com.prilelin.util.Helpers;
import com.prilelin.util.NumberFormatter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OfferBuilderAmountViewModelFactory {

    /**
     * Single shared instance; the private constructor below keeps it the only one.
     */
    public static final OfferBuilderAmountViewModelFactory INSTANCE = new OfferBuilderAmountViewModelFactory();

    private OfferBuilderAmountViewModelFactory() {
    }

    public final MviViewModel<OfferBuilderAmountView.Intent, OfferBuilderAmountView.ViewState,
            OfferBuilderAmountDrivers.Response> viewModel(OfferBuilder offerBuilder) {
        // Fails fast with a Kotlin null-parameter exception before the reducer, state provider or
        // drivers are created.
        Intrinsics.checkParameterIsNotNull(offerBuilder, "offerBuilder");
        return new MviViewModel<>(
                OfferBuilderAmountStateReducer.INSTANCE.stateReducer(),
                initialStateProvider(offerBuilder),
                OfferBuilderAmountDrivers.INSTANCE.driversInitializer(offerBuilder));
    }

    /**
     * Returns a function, so the offer form is read when the view model asks for its first state,
     * not when this method runs.
     */
    private Function0<OfferBuilderAmountView.ViewState> initialStateProvider(final OfferBuilder builder) {
        return new Function0<OfferBuilderAmountView.ViewState>() {
            @Override
            public final OfferBuilderAmountView.ViewState invoke() {
                OfferForm offerForm = builder.getOfferForm();
                OfferForm.AmountSection amountSection = offerForm.getAmountSection();
                Double amount = amountSection.getAmount();
                // A form whose amount section has no amount yet cannot produce a state and throws
                // NullPointerException here.
                if (amount == null)
                    Intrinsics.throwNpe();
                //noinspection ConstantConditions
                double doubleValue = amount.doubleValue();
                // The same amount feeds both the display string and the raw slider value, so they
                // always agree.
                String currency = Helpers.currencyStringNoCents(amountSection.getAmount().doubleValue());
                Intrinsics.checkExpressionValueIsNotNull(currency, "Helpers.currencyStringNo…nts(amountSection.amount)");
                double amountMin = offerForm.getAmountSection().getAmountConfig().getMinOfferAmount();
                double amountMax = amountSection.getAmountConfig().getMaxOfferAmount();
                double amountStep = amountSection.getAmountConfig().getStep();
                OfferBuilderAmountView.ViewState.FormattedOfferAmountConfig offerAmount =
                        new OfferBuilderAmountView.ViewState.FormattedOfferAmountConfig(currency,
                                doubleValue,
                                amountMin,
                                amountMax,
                                amountStep);
                Vehicle vehicle = offerForm.getListing().getVehicle();
                // If the value has a fractional part, the (int) cast truncates it toward zero
                // before formatting, e.g. 12999.7 becomes 12999.
                String tradeInValue = NumberFormatter.formatPrice((int) vehicle.tradeInValue());
                String privatePartyValue = NumberFormatter.formatPrice((int) vehicle.privatePartyValue());
                String retailValue = NumberFormatter.formatPrice((int) vehicle.retailValue());
                OfferBuilderAmountView.ViewState.FormattedCarValues carValues =
                        new OfferBuilderAmountView.ViewState.FormattedCarValues(tradeInValue,
                                privatePartyValue,
                                retailValue);

                return new OfferBuilderAmountView.ViewState(offerAmount, carValues);
            }
        };
    }
}
