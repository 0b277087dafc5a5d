/*
 * Builds the MVI view model for the down payment screen from an OfferBuilder, using the shared
 * reducer and drivers plus an initial-state function. That function requires the form's down
 * payment section to be the Data variant with a down payment amount and an APR present. It turns
 * them into a view state holding the raw and formatted APR, the raw and formatted amount, and the
 * slider's min, max and step.
 */
package com.prilelin.features.offer.builder.presentation.downpayment;

import com.prilelin.features.offer.builder.domain.OfferBuilder;
import com.prilelin.features.offer.builder.entities.OfferForm;
import com.prilelin.mvi.core.viewmodel.MviViewModel;
import com.prilelin.util.Helpers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OfferBuilderDownPaymentViewModelFactory {

    public static final OfferBuilderDownPaymentViewModelFactory INSTANCE = new OfferBuilderDownPaymentViewModelFactory();

    private OfferBuilderDownPaymentViewModelFactory() {
    }


    public final MviViewModel<OfferBuilderDownPaymentView.Intent, OfferBuilderDownPaymentView.ViewState,
            OfferBuilderDownPaymentDrivers.Response> viewModel(OfferBuilder offerBuilder) {
        // Throws before any part of the view model is built if the builder is null.
        Intrinsics.checkParameterIsNotNull(offerBuilder, "offerBuilder");
        return new MviViewModel<>(OfferBuilderDownPaymentStateReducer.INSTANCE.stateReducer(),
                initialViewStateProvider(offerBuilder),
                OfferBuilderDownPaymentDrivers.INSTANCE.driversInitializer(offerBuilder));
    }

    /**
     * Deferred like the other screens' providers: the form is read only when the returned function
     * is invoked.
     */
    private Function0<OfferBuilderDownPaymentView.ViewState> initialViewStateProvider(final OfferBuilder builder) {
        return new Function0<OfferBuilderDownPaymentView.ViewState>() {
            @Override
            public final OfferBuilderDownPaymentView.ViewState invoke() {
                OfferForm offerForm = builder.getOfferForm();
                OfferForm.DownPaymentSection downPaymentSection = offerForm.getDownPaymentSection();
                // Mapping any other variant to null lets the single null check below cover both a
                // missing section and a non-Data one.
                if (!(downPaymentSection instanceof OfferForm.DownPaymentSection.Data)) {
                    downPaymentSection = null;
                }
                OfferForm.DownPaymentSection.Data data = (OfferForm.DownPaymentSection.Data) downPaymentSection;
                if (data == null) {
                    // Throws a checked Exception unwrapped, with the whole form's string form in
                    // the message to show what state was present.
                    throw sneakyThrow(new Exception("can't display down payment without data for the down payment section in the"
                            + " offer in progress: " + offerForm));
                }
                Double downPaymentAmount = data.getDownPaymentAmount();
                // The down payment amount must already be set; otherwise a NullPointerException
                // ends state creation.
                if (downPaymentAmount == null)
                    Intrinsics.throwNpe();
                //noinspection ConstantConditions
                double downPaymentAmountDouble = downPaymentAmount.doubleValue();
                double downPaymentStep = data.getDownPaymentOptions().getStep();
                double minDownPayment = data.getDownPaymentOptions().getMinDownAmount();
                double maxDownPayment = data.getDownPaymentOptions().getMaxDownAmount();
                String downPaymentAmountFormatted = Helpers.currencyStringNoCents(data.getDownPaymentAmount().doubleValue());

                Double apr = data.getApr();
                if (apr == null)
                    Intrinsics.throwNpe();
                //noinspection ConstantConditions
                double aprDouble = apr.doubleValue();
                // The stored APR is in percentage points and is divided by 100 before formatting,
                // e.g. 4.5 is passed to percentString as 0.045.
                String aprFormatted = Helpers.percentString(data.getApr().doubleValue() / 100.0);
                // Arguments are positional and their order differs from the order the locals were
                // read, so check it against the ViewState constructor when editing.
                OfferBuilderDownPaymentView.ViewState viewState =
                        new OfferBuilderDownPaymentView.ViewState(aprDouble,
                                aprFormatted,
                                downPaymentAmountDouble,
                                downPaymentAmountFormatted,
                                minDownPayment,
                                maxDownPayment,
                                downPaymentStep);
                return viewState;
            }
        };
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as-is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
