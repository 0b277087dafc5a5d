/*
 * Checks the figures EditTermsFragmentViewModel derives from one refinance JSON, with the
 * repository's fetchPaymentOptions replaced by a lambda. Every output stream is subscribed before
 * setRefinance, so each TestSubscriber records all emitted values, and last reads the newest.
 * Setting the refinance corrects the cash back into the offered range and fetches payment options
 * for that corrected amount. It then snaps the asked payment to the nearest option, giving the
 * term, the savings and the rate of the breakpoint reached. The second test strips the breakpoints
 * and checks that the streams carry on with rate 0.
 */
package com.prilelin.features.refi;

import com.prilelin.api.models.PaymentOption;
import com.prilelin.api.models.Refinance;
import com.prilelin.features.refi.terms.edit.EditTermsFragmentViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;

/** The refinance terms screen: cash back clamped to its range, the rate of its breakpoint, payment snapped to an option, its term and the savings. */
@RunWith(RobolectricTestRunner.class)
public class EditTermsPaymentFiguresTest {
    /**
     * Cash back is asked at 4000, outside the 500 to 3000 range; payment is asked at 330 against a
     * current 450.8; the rate steps from 0.04 to 0.045 at 1500.
     */
    private static final String REFI = "{\"id\": 7, \"vehicle_id\": 1, \"status\": \"pending\", \"cash_back_amount\": 4000,"
            + " \"monthly_payment\": 330, \"current_loan_payment\": 450.8,"
            + " \"cash_back_options\": {\"min\": 500, \"max\": 3000, \"step\": 100,"
            + " \"breakpoints\": [{\"interest_rate\": 0.04, \"breakpoint\": 0}, {\"interest_rate\": 0.045, \"breakpoint\": 1500}]}}";

    @Test
    public void termsFollowTheChosenCashBackAndPayment() {
        // 330 lies 10 from 340, 40 from 290 and 90 from 420, so 340 and its 48 months are
        // expected.
        List<PaymentOption> options = Arrays.asList(new PaymentOption(36, 420f), new PaymentOption(48, 340f), new PaymentOption(60, 290f));
        // A one-element array lets the lambda record the cash back the view model passed, args[1]
        // being the second argument of fetchPaymentOptions.
        float[] askedCashBack = new float[1];
        EditTermsFragmentViewModel viewModel = new EditTermsFragmentViewModel(RefiTestRepos.repo(Collections.singletonMap("fetchPaymentOptions",
                args -> { askedCashBack[0] = (Float) args[1]; return Single.just(options); })));
        // The subscribers are attached before setRefinance, so the first derived values are not
        // missed.
        TestSubscriber<Float> cashBack = new TestSubscriber<>();
        TestSubscriber<Float> payment = new TestSubscriber<>();
        TestSubscriber<Integer> term = new TestSubscriber<>();
        TestSubscriber<Integer> savings = new TestSubscriber<>();
        TestSubscriber<Float> rate = new TestSubscriber<>();
        viewModel.cashBack().subscribe(cashBack);
        viewModel.monthlyPayment().subscribe(payment);
        viewModel.term().subscribe(term);
        viewModel.monthlyPaymentSavings().subscribe(savings);
        viewModel.interestRate().subscribe(rate);

        Refinance refi = RefiTestRepos.refinance(REFI);
        // Every derived value below follows from this one call.
        viewModel.setRefinance(refi);

        assertEquals(3000f, last(cashBack), 0f);      // 4000 asked, 3000 the most on offer
        assertEquals(3000f, askedCashBack[0], 0f);    // options fetched for the corrected cash back
        assertEquals(340f, last(payment), 0f);        // 330 asked: the closest option
        assertEquals(48, (int) last(term));
        assertEquals(110, (int) last(savings));       // 450.8 - 340, whole units
        assertEquals(0.045f, last(rate), 0f);         // 3000 is past the 1500 breakpoint

        // 500 is above every option; 420 is nearest at 80 away, giving 36 months and savings of
        // 450.8 - 420 = 30.8, shown as 30.
        viewModel.setMonthlyPayment(500f);
        assertEquals(420f, last(payment), 0f);
        assertEquals(36, (int) last(term));
        assertEquals(30, (int) last(savings));
    }

    @Test
    public void noBreakpointsGiveRateZeroInsteadOfEndingTheStreams() {
        // A single 48-month option.
        EditTermsFragmentViewModel viewModel = new EditTermsFragmentViewModel(RefiTestRepos.repo(Collections.singletonMap("fetchPaymentOptions",
                args -> Single.just(Collections.singletonList(new PaymentOption(48, 340f))))));
        TestSubscriber<Float> rate = new TestSubscriber<>();
        // The refinance stream is watched as well, since it must not end in error either.
        TestSubscriber<Refinance> refinance = new TestSubscriber<>();
        viewModel.interestRate().subscribe(rate);
        viewModel.refinance().subscribe(refinance);
        // The greedy pattern matches from the first "[" to the last "]", which here spans only the
        // breakpoints array, leaving it empty; the second replace adds an empty fees array ahead
        // of the id.
        viewModel.setRefinance(RefiTestRepos.refinance(REFI.replaceAll("\\[.*\\]", "[]").replace("{\"id\"", "{\"fees\": [], \"id\"")));

        // With no breakpoint to look up, neither stream may end in an error.
        rate.assertNoErrors();
        refinance.assertNoErrors();
        assertEquals(0f, last(rate), 0f);
        // The JSON carries no term, so the emitted refinance took 48 from the only payment option.
        assertEquals(48, (int) last(refinance).getTerm());
    }

    /**
     * Returns the newest value; it throws if nothing has been emitted yet.
     */
    private static <T> T last(TestSubscriber<T> subscriber) {
        List<T> values = subscriber.getOnNextEvents();
        return values.get(values.size() - 1);
    }
}
