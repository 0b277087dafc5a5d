/*
 * Unit tests of OfferBuilderImpl, driven through the view model from OfferBuilderViewModelFactory
 * with no network. The engine, listings and analytics APIs are dynamic proxies that answer every
 * call with fixed data. builder() sets a listing asking 20000 and chooses whether it is
 * financeable and what buying power, if any, exists. start() attaches a PublishSubject of intents,
 * subscribes a TestObserver to the view states, and sends the initial-form intent. Tests then push
 * intents, call the builder's setters directly, and read both the last Active state and
 * getOfferForm(). Trampoline schedulers run all the work on the calling thread, so each onNext has
 * updated the states before the next assertion.
 */
package com.prilelin.features.offer;

import com.google.gson.Gson;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.apis.ListingsApi;
import com.prilelin.api.apis.OfferEngineApi;
import com.prilelin.api.models.BuyingPower;
import com.prilelin.api.models.DownPaymentOptions;
import com.prilelin.api.models.InterestStep;
import com.prilelin.api.models.Listing;
import com.prilelin.api.models.MonthlyPaymentOptions;
import com.prilelin.api.models.OfferOptions;
import com.prilelin.api.models.PaymentOption;
import com.prilelin.features.offer.builder.domain.OfferBuilder;
import com.prilelin.features.offer.builder.domain.OfferBuilderImpl;
import com.prilelin.features.offer.builder.entities.OfferForm;
import com.prilelin.features.offer.builder.entities.OfferType;
import com.prilelin.features.offer.builder.presentation.OfferBuilderView.Intent;
import com.prilelin.features.offer.builder.presentation.OfferBuilderView.ViewState;
import com.prilelin.features.offer.builder.presentation.OfferBuilderViewModelFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import static org.junit.Assert.assertEquals;

/** The offer builder: amount, down payment and monthly steps with their limits, and why financing is refused. */
@RunWith(RobolectricTestRunner.class)
public class OfferBuilderTest {
    private static final List<PaymentOption> PAYMENTS = Arrays.asList(new PaymentOption(36, 500f), new PaymentOption(48, 400f));

    private static OfferBuilderImpl builder(OfferOptions options, boolean financeable, String buyingPowerJson) {
        // The financeable flag is spliced into the JSON as a bare true or false literal.
        Listing listing = new Gson().fromJson("{\"id\": 3, \"askingPrice\": 20000, \"financeable\": " + financeable + "}", Listing.class);
        OfferEngineApi engine = (OfferEngineApi) Proxy.newProxyInstance(OfferEngineApi.class.getClassLoader(), new Class[]{OfferEngineApi.class},
                (proxy, method, args) -> {
                    // Calls are routed by method name only, so the arguments of getOfferOptions
                    // and getDownPaymentOptions are ignored.
                    switch (method.getName()) {
                        case "getOfferOptions": return Single.just(options);
                        case "getDownPaymentOptions": return Single.just(new DownPaymentOptions(5000, 1000, 500,
                                Arrays.asList(new InterestStep(0, 0.06), new InterestStep(2000, 0.05))));
                        default: return Single.just(new MonthlyPaymentOptions((double) args[1], (double) args[2], PAYMENTS));
                    }
                });
        // Every ListingsApi call returns the same listing, wrapped in an rx.Observable rather than
        // an RxJava 2 Single.
        ListingsApi listings = (ListingsApi) Proxy.newProxyInstance(ListingsApi.class.getClassLoader(), new Class[]{ListingsApi.class},
                (proxy, method, args) -> rx.Observable.just(listing));
        BuyingPower buyingPower = buyingPowerJson == null ? null : new Gson().fromJson(buyingPowerJson, BuyingPower.class);
        return new OfferBuilderImpl(engine, listings, () -> Single.just("print"), Schedulers.trampoline(), Schedulers.trampoline(), buyingPower, null);
    }

    private static TestObserver<ViewState> start(OfferBuilder builder, PublishSubject<Intent> intents) {
        com.prilelin.mvi.viewmodel.NavigatingViewModel<Intent, ViewState, ?, ?> viewModel = OfferBuilderViewModelFactory.INSTANCE.viewModel(builder,
                (AnalyticsTracker) Proxy.newProxyInstance(AnalyticsTracker.class.getClassLoader(), new Class[]{AnalyticsTracker.class}, (p, m, a) -> null), 3);
        // Intents are attached before the view state is subscribed. Because a PublishSubject does
        // not replay, the initial intent is sent only after both are in place.
        viewModel.attachIntents(() -> intents);
        TestObserver<ViewState> states = viewModel.getViewState().test();
        intents.onNext(Intent.GetInitialOfferForm.INSTANCE);
        return states;
    }

    private static ViewState.Active last(TestObserver<ViewState> states) {
        // Fails with a ClassCastException if the newest state is not Active.
        return (ViewState.Active) states.values().get(states.values().size() - 1);
    }

    @Test
    public void financeOfferWalksItsThreeStepsWithinTheirLimits() {
        // Asserted below: the minimum finance amount is 15000, and 25000 is the highest amount
        // accepted.
        OfferBuilderImpl builder = builder(new OfferOptions.CashAndFinance(30000, 10000, 25000, 15000, 500), true, null);
        PublishSubject<Intent> intents = PublishSubject.create();
        TestObserver<ViewState> states = start(builder, intents);
        assertEquals(OfferForm.Section.Amount, last(states).getNewSection());
        assertEquals(3, last(states).getTotalSteps());
        assertEquals(15000.0, last(states).getMinOfferFinanceAmount(), 0);
        // The starting amount equals the listing's asking price of 20000.
        assertEquals(20000.0, builder.getOfferForm().getAmountSection().getAmount(), 0);
        assertEquals(OfferBuilder.UpdateAmountSectionResult.FailureReason.AmountMoreThanMax,
                ((OfferBuilder.UpdateAmountSectionResult.Failure) builder.setOfferAmount(25500)).getFailureReason());
        // A failed update leaves the amount unchanged. This success sets it to 25000, which the
        // monthly step later carries.
        assertEquals(OfferBuilder.UpdateAmountSectionResult.Success.INSTANCE, builder.setOfferAmount(25000));

        intents.onNext(Intent.CompleteCurrentStep.INSTANCE);
        assertEquals(OfferForm.Section.DownPayment, last(states).getNewSection());
        // Step 2 is the down payment step, reached only through the CompleteCurrentStep intent,
        // not through a setter.
        assertEquals(2, last(states).getCurrentStep());
        OfferForm.DownPaymentSection.Data down = (OfferForm.DownPaymentSection.Data) builder.getOfferForm().getDownPaymentSection();
        assertEquals(1000.0, down.getDownPaymentAmount(), 0);
        assertEquals(0.06, down.getApr(), 0);
        assertEquals(OfferBuilder.UpdateDownPaymentSectionResult.FailureReason.AmountNotInSteps,
                ((OfferBuilder.UpdateDownPaymentSectionResult.Failure) builder.setDownPaymentAmount(1250)).getFailureReason());
        builder.setDownPaymentAmount(2500);
        assertEquals(0.05, ((OfferForm.DownPaymentSection.Data) builder.getOfferForm().getDownPaymentSection()).getApr(), 0);

        intents.onNext(Intent.CompleteCurrentStep.INSTANCE);
        assertEquals(OfferForm.Section.Monthly, last(states).getNewSection());
        OfferForm.MonthlyPaymentSection.Data monthly = (OfferForm.MonthlyPaymentSection.Data) builder.getOfferForm().getMonthlyPaymentSection();
        assertEquals(22500.0, monthly.getMonthlyPaymentOptions().getOfferAmount() - monthly.getMonthlyPaymentOptions().getDownAmount(), 0);
        assertEquals(PAYMENTS.get(0), monthly.getSelectedOption());
        // At the first option there is nothing before it, so the reason is NoNextOption.
        assertEquals(OfferBuilder.UpdateMonthlyPaymentSectionResult.FailureReason.NoNextOption,
                ((OfferBuilder.UpdateMonthlyPaymentSectionResult.Failure) builder.selectPreviousMonthlyPaymentOption()).getFailureReason());

        intents.onNext(Intent.GoBack.INSTANCE);
        assertEquals(OfferForm.Section.DownPayment, last(states).getNewSection());
        // Going back from the monthly step resets that section to Empty, so it is rebuilt on the
        // next visit.
        assertEquals(OfferForm.MonthlyPaymentSection.Empty.INSTANCE, builder.getOfferForm().getMonthlyPaymentSection());
        intents.onNext(new Intent.ChangeOfferType(OfferType.Cash));
        assertEquals(OfferType.Cash, last(states).getOfferType());
        // Switching to Cash leaves a single step.
        assertEquals(1, last(states).getTotalSteps());
    }

    @Test
    public void cashOnlyListingExplainsWhyFinancingIsRefused() {
        // Each row holds the listing's financeable flag, the buying power JSON (null means none),
        // and the dialog the builder should show on start.
        Object[][] cases = {
                {false, "{\"decision\": \"approved\", \"status\": \"approved\"}", ViewState.OfferBuilderDialog.FinancingNotAvailableVehicleNotFinanceable},
                {true, null, ViewState.OfferBuilderDialog.FinancingNotAvailableRequiresBuyingPower},
                {true, "{\"decision\": \"approved\", \"status\": \"expired\"}", ViewState.OfferBuilderDialog.FinancingNotAvailableRequiresBuyingPower},
                {true, "{\"decision\": \"no_file\", \"status\": \"pending\"}", ViewState.OfferBuilderDialog.FinancingNotAvailableCallSupport},
                {true, "{\"decision\": \"declined\", \"status\": \"declined\"}", ViewState.OfferBuilderDialog.FinancingNotAvailableBuyingPowerDeclined},
                {true, "{\"decision\": \"approved\", \"status\": \"approved\"}", ViewState.OfferBuilderDialog.FinancingNotAvailableOnThisVehicleForYou},
        };
        for (Object[] c : cases) {
            // Every row uses cash-only options, so only the listing flag and the buying power
            // decide which dialog appears.
            OfferBuilderImpl builder = builder(new OfferOptions.Cash(30000, 10000, 500), (Boolean) c[0], (String) c[1]);
            // A fresh PublishSubject per case. Only the initial intent that start() sends is
            // needed.
            TestObserver<ViewState> states = start(builder, PublishSubject.create());
            assertEquals(OfferType.Cash, last(states).getOfferType());
            // The message shows the row's buying power JSON, or "null", so a failing row can be
            // identified.
            assertEquals(c[1] + "", c[2], last(states).getDialog());
            // A request for Finance fails and still reports Cash as the current type.
            assertEquals(OfferType.Cash, ((OfferBuilder.OfferTypeChangeResult.Failure) builder.changeOfferType(OfferType.Finance)).getCurrentOfferType());
        }
    }
}
