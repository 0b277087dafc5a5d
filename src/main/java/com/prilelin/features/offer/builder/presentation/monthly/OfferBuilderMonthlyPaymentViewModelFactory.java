/*
 * Builds the MVI view model for the monthly payment screen from an OfferBuilder. It combines the
 * shared reducer and drivers with a deferred initial-state function. That function requires the
 * form's monthly payment section to be the Data variant with a selected payment option. It places
 * that option, the full set of monthly payment options and the selected payment formatted without
 * cents into the view state.
 */
package com.prilelin.features.offer.builder.presentation.monthly;

import com.prilelin.api.models.MonthlyPaymentOptions;
import com.prilelin.api.models.PaymentOption;
import com.prilelin.features.offer.builder.domain.OfferBuilder;
import com.prilelin.features.offer.builder.entities.OfferForm;
import com.prilelin.mvi.core.viewmodel.MviViewModel;
import com.prilelin.util.Helpers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OfferBuilderMonthlyPaymentViewModelFactory {

    public static final OfferBuilderMonthlyPaymentViewModelFactory INSTANCE = new OfferBuilderMonthlyPaymentViewModelFactory();

    private OfferBuilderMonthlyPaymentViewModelFactory() {
    }


    public final MviViewModel<OfferBuilderMonthlyView.Intent, OfferBuilderMonthlyView.ViewState, OfferBuilderMonthlyDrivers.Response> viewModel(OfferBuilder offerBuilder) {
        // Null builder is rejected before the reducer, provider or drivers are touched.
        Intrinsics.checkParameterIsNotNull(offerBuilder, "offerBuilder");
        return new MviViewModel<> (
          OfferBuilderMonthlyStateReducer.INSTANCE.stateReducer(),
          initialStateProvider(offerBuilder),
          OfferBuilderMonthlyDrivers.INSTANCE.driversInitializer(offerBuilder));
    }

    private Function0<OfferBuilderMonthlyView.ViewState> initialStateProvider(final OfferBuilder builder) {
        return new Function0<OfferBuilderMonthlyView.ViewState>() {

            @Override
            public final OfferBuilderMonthlyView.ViewState invoke() {
                OfferForm offerForm = builder.getOfferForm();
                OfferForm.MonthlyPaymentSection monthlyPaymentSection = offerForm.getMonthlyPaymentSection();
                // Any variant other than Data is treated the same as a missing section.
                if (!(monthlyPaymentSection instanceof OfferForm.MonthlyPaymentSection.Data)) {
                    monthlyPaymentSection = null;
                }
                OfferForm.MonthlyPaymentSection.Data data = (OfferForm.MonthlyPaymentSection.Data) monthlyPaymentSection;
                if (data == null) {
                    // Propagates as a checked Exception that carries the form's string form.
                    throw sneakyThrow(new Exception("can not present monthly payment without data: " + offerForm));
                }
                PaymentOption selectedOption = data.getSelectedOption();
                // With no selected option the state cannot be built, so this throws
                // NullPointerException instead of passing null on.
                if (selectedOption == null) {
                    Intrinsics.throwNpe();
                }
                MonthlyPaymentOptions monthlyPaymentOptions = data.getMonthlyPaymentOptions();
                // The selected payment is boxed as a Float and formatted without cents for the
                // headline text.
                String selectedMonthlyPaymentFormatted = Helpers.currencyStringNoCents(Float.valueOf(selectedOption.getPayment()));
                OfferBuilderMonthlyView.ViewState viewState = new OfferBuilderMonthlyView.ViewState(selectedOption, monthlyPaymentOptions, selectedMonthlyPaymentFormatted);
                return viewState;
            }
        };
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the checked exception escapes undeclared.
        throw (T) thrown;
    }
}
