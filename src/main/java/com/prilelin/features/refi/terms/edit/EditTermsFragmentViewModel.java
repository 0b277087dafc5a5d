package com.prilelin.features.refi.terms.edit;

import a.a.a.a.e;

import com.prilelin.api.models.BreakPoint;
import com.prilelin.api.models.CashBackOptions;
import com.prilelin.api.models.PaymentOption;
import com.prilelin.api.models.Refinance;
import com.prilelin.api.requests.refinance.UpdateRefinanceTermsRequest;
import com.prilelin.common.viewmodel.DisposableViewModel;
import com.prilelin.features.refi.data.RefinanceRepo;
import com.prilelin.features.refi.di.refiscoped.StatefulRefiRepo;
import com.prilelin.util.helpers.RefinanceKt;
import com.jakewharton.a.a.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.a.l;
import kotlin.o;

import rx.b.g;
import rx.b.h;
import rx.e_2;
import rx.f_2;

/**
 * Turns the refinance given to setRefinance, plus user edits to cash back and monthly payment,
 * into linked streams for cash back, monthly payment, interest rate, term and savings. Stream
 * errors are sent to errors().
 */
public final class EditTermsFragmentViewModel extends DisposableViewModel implements EditTermsViewModel {
    private final e_2<Float> cashBackObservable;
    private final rx.g.b_2<Float> cashBackChangesSubject;
    private final e_2<Refinance> decoratedRefinanceObservable;
    private final rx.g.b_2<Throwable> errorsSubject;
    private final e_2<Float> interestRateObservable;
    private final e_2<List<PaymentOption>> monthlyPaymentOptionsObservable;
    private final e_2<Boolean> monthlyPaymentOptionsLoadingObservable;
    private final e_2<Float> monthlyPaymentObservable;
    private final rx.g.b_2<Float> monthlyPaymentChangesSubject;
    private final e_2<Refinance> refinanceObservable;
    private final rx.g.b_2<Refinance> refinanceSubject;
    private final RefinanceRepo refinanceRepo;
    private final e_2<Integer> termObservable;

    @Inject
    public EditTermsFragmentViewModel(@StatefulRefiRepo RefinanceRepo refiRepo) {
        super();
        this.refinanceRepo = refiRepo;
        rx.g.b_2<Refinance> create = rx.g.b_2.a();

        this.refinanceSubject = create;
        this.refinanceObservable = this.refinanceSubject.g();
        this.errorsSubject = rx.g.b_2.a();
        this.cashBackChangesSubject = rx.g.b_2.a();
        this.monthlyPaymentChangesSubject = rx.g.b_2.a();
        rx.g.b_2<Float> cashBackSubject = rx.g.b_2.a();
        rx.g.b_2<Float> monthlyPaySubject = rx.g.b_2.a();
        rx.g.b_2<List<PaymentOption>> monthlyPayOptionsSubject = rx.g.b_2.a();
        rx.g.b_2<Boolean> monthlyPayLoadingSubject = rx.g.b_2.a();
        this.cashBackObservable = cashBackSubject.g();
        this.monthlyPaymentObservable = monthlyPaySubject.g();
        this.monthlyPaymentOptionsObservable = monthlyPayOptionsSubject.g();
        this.monthlyPaymentOptionsLoadingObservable = monthlyPayLoadingSubject.g();
        // The interest rate stream reads cashBackObservable and refinanceObservable, so it must be
        // built after those fields are assigned.
        e_2<Float> share1 = createInterestRateObservable().a(a_2.a());
        this.interestRateObservable = share1;
        e_2<Integer> share2 = createTermObservable().a(a_2.a());
        this.termObservable = share2;
        // The decorated refinance combines the interest rate and term fields, so it has to come
        // after both are built.
        e_2<Refinance> share3 = createDecoratedRefinanceObservable().a(a_2.a());
        this.decoratedRefinanceObservable = share3;
        // These hookups read fields assigned above and feed the local subjects behind
        // cashBackObservable and the monthly payment streams, so they run last.
        autoCorrectCashBack(cashBackSubject);
        autoCorrectMonthlyPayment(monthlyPaySubject);
        monitorMonthlyPaymentOptions(monthlyPayOptionsSubject, monthlyPayLoadingSubject);
    }

    @Override
    public e_2<Throwable> errors() {
        return this.errorsSubject;
    }

    @Override
    public e_2<Refinance> refinance() {
        return this.decoratedRefinanceObservable;
    }

    @Override
    public e_2<Boolean> cashBackAvailable() {
        e_2<Boolean> obs = this.refinanceObservable.f(
                (g<Refinance, Boolean>) refinance -> refinance.getCashBackOptions().getMax() > 0);
        return obs;
    }

    @Override
    public e_2<CashBackOptions> cashBackOptions() {
        e_2<CashBackOptions> obs = this.refinanceObservable.f(
                (g<Refinance, CashBackOptions>) refinance -> refinance.getCashBackOptions());
        return obs;
    }

    @Override
    public e_2<Float> cashBack() {
        return this.cashBackObservable;
    }

    @Override
    public e_2<List<Double>> monthlyPaymentOptions() {
        e_2<List<Double>> obs = this.monthlyPaymentOptionsObservable.f(
                (g<List<PaymentOption>, List<Double>>) options -> {
                    List<Double> payments = new ArrayList<>(l.a(options, 10));
                    for (PaymentOption option : options) {
                        payments.add((double) option.getPayment());
                    }
                    return l.g(payments);
                });
        return obs;
    }

    @Override
    public e_2<Boolean> monthlyPaymentOptionsLoading() {
        return this.monthlyPaymentOptionsLoadingObservable;
    }

    @Override
    public e_2<Float> monthlyPayment() {
        return this.monthlyPaymentObservable;
    }

    @Override
    public e_2<Integer> monthlyPaymentSavings() {
        // Savings are truncated to whole units and never negative. For example, 450.8 - 400 gives
        // 50, and a new payment above the current one gives 0.
        e_2<Integer> obs = e_2.a(
                this.refinanceObservable.f((g<Refinance, Float>) refinance -> refinance.getCurrentLoanPayment()),
                this.monthlyPaymentObservable,
                (h<Float, Float, Integer>) (currentLoanPayment, monthlyPayment) ->
                        (int) Math.max(currentLoanPayment - monthlyPayment, 0.0F));
        return obs;
    }

    @Override
    public e_2<Float> interestRate() {
        return this.interestRateObservable;
    }

    @Override
    public e_2<Integer> term() {
        return this.termObservable;
    }

    @Override
    public void setRefinance(Refinance refi) {
        this.refinanceSubject.onNext(refi);
    }

    @Override
    public void setCashBack(float cashBack) {
        this.cashBackChangesSubject.onNext(Float.valueOf(cashBack));
    }

    @Override
    public void setMonthlyPayment(float monthlyPayment) {
        this.monthlyPaymentChangesSubject.onNext(Float.valueOf(monthlyPayment));
    }

    @Override
    public e_2<Refinance> updateRefiTerms() {
        // Each merged set of terms is sent to updateWithTerms along with the id of the refinance
        // it was built from.
        return createMergedTermsObservable().d(
                (g<kotlin.k<Integer, UpdateRefinanceTermsRequest>, e_2<Refinance>>) termsById ->
                        e.a(this.refinanceRepo.updateWithTerms(termsById.c(), termsById.d())).a());
    }

    private final e_2<Refinance> createDecoratedRefinanceObservable() {
        e_2<Refinance> obs = e_2.a(this.refinanceObservable, this.cashBackObservable, this.monthlyPaymentObservable,
                this.interestRateObservable, this.termObservable,
                (rx.b.k<Refinance, Float, Float, Float, Integer, Refinance>)
                        (refi, cashBack, monthlyPayment, interestRate, term) ->
                                RefinanceKt.withTerms(refi, cashBack, monthlyPayment, interestRate, term, term));
        return obs;
    }

    private final e_2<Float> createInterestRateObservable() {
        // The pairwise pick relies on breakpoints being in ascending order. With breakpoints 0,
        // 1000 and 2000 and cash back 1500, the pair (0, 1000) yields 1000, and (1000, 2000) keeps
        // 1000, so the rate of 1000 is used. Cash back of 2500 carries through to 2000.
        e_2<Float> obs = e_2.a(this.cashBackObservable.j(),
                cashBackOptions().f((g<CashBackOptions, List<BreakPoint>>) options -> options.getBreakpoints()).j(),
                (h<Float, List<BreakPoint>, e_2<Float>>) (cashBack, breakpoints) -> e_2.a(breakpoints)
                        // keep the breakpoint whose range contains the cash back amount
                        .b((h<BreakPoint, BreakPoint, BreakPoint>) (point, next) ->
                                cashBack >= point.getBreakpoint() && cashBack < next.getBreakpoint() ? point : next)
                        .f((g<BreakPoint, Float>) point -> point.getInterestRate())
                        .d(Float.valueOf(0.0F)))
                .j((g<e_2<Float>, e_2<Float>>) observable -> observable);
        return obs;
    }

    private final e_2<Integer> createTermObservable() {
        // An option matches only when its payment equals the chosen payment exactly as a float.
        // This holds because autoCorrectMonthlyPayment only emits payments taken from the options.
        // A null payment never matches.
        e_2<Integer> obs = e_2.a(this.monthlyPaymentObservable.j(), this.monthlyPaymentOptionsObservable.j(),
                (h<Float, List<PaymentOption>, e_2<Integer>>) (payment, options) -> e_2.a(options)
                        .c((g<PaymentOption, Boolean>) option ->
                                payment != null && option.getPayment() == payment.floatValue())
                        .f((g<PaymentOption, Integer>) option -> option.getTerm())
                        .d(Integer.valueOf(0)))
                .j((g<e_2<Integer>, e_2<Integer>>) observable -> observable);
        return obs;
    }

    private final e_2<kotlin.k<Integer, UpdateRefinanceTermsRequest>> createMergedTermsObservable() {
        e_2<kotlin.k<Integer, UpdateRefinanceTermsRequest>> obs = e_2.a(refinance(), term(), cashBack(),
                monthlyPayment(), interestRate(),
                (rx.b.k<Refinance, Integer, Float, Float, Float, kotlin.k<Integer, UpdateRefinanceTermsRequest>>)
                        (refi, term, cashBack, monthlyPayment, interestRate) -> {
                            UpdateRefinanceTermsRequest request = new UpdateRefinanceTermsRequest(term,
                                    monthlyPayment, cashBack, interestRate);
                            return o.a(refi.getId(), request);
                        });
        return obs;
    }

    private final void autoCorrectCashBack(f_2<Float> cashBackObserver) {
        // The input is either a user edit or the value carried by each new refinance, with null
        // read as 0.
        e_2.a(e_2.b(this.cashBackChangesSubject,
                        this.refinanceObservable.f((g<Refinance, Float>) refinance -> zeroIfNull(refinance.component4()))),
                cashBackOptions(),
                (h<Float, CashBackOptions, Float>) (cashBack, options) -> {
                    float min = options.component1();
                    float max = options.component2();
                    float corrected = 0.0F;
                    // zero means no cash back; anything else is clamped into the allowed range
                    if (cashBack != 0.0F) {
                        // With min 500 and max 3000, 200 becomes 500 and 5000 becomes 3000. An
                        // input of 0 stays 0.
                        corrected = Math.max(min, Math.min(max, cashBack));
                    }
                    return corrected;
                })
                .j()
                .a(bindToViewModel())
                .a((rx.b.b_2<Float>) cashBackObserver::onNext,
                        (rx.b.b_2<Throwable>) error -> this.errorsSubject.onNext(error));
    }

    private final void autoCorrectMonthlyPayment(f_2<Float> monthlyPaymentObserver) {
        // The requested payment is a user edit or the refinance's own value, with null read as 0.
        e_2.a(e_2.b(this.monthlyPaymentChangesSubject,
                        this.refinanceObservable.f((g<Refinance, Float>) refinance -> zeroIfNull(refinance.component5()))),
                this.monthlyPaymentOptionsObservable,
                (h<Float, List<PaymentOption>, e_2<Float>>) (payment, options) -> e_2.a(options)
                        // snap to the offered payment closest to the requested one
                        .b((h<PaymentOption, PaymentOption, PaymentOption>) (option, next) ->
                                Math.abs(option.getPayment() - payment) < Math.abs(next.getPayment() - payment)
                                        ? option : next)
                        .f((g<PaymentOption, Float>) option -> option.getPayment())
                        .h((g<Throwable, Float>) error -> 0.0F))
                .j((g<e_2<Float>, e_2<Float>>) observable -> observable)
                .j()
                .a(bindToViewModel())
                .a((rx.b.b_2<Float>) monthlyPaymentObserver::onNext,
                        (rx.b.b_2<Throwable>) error -> this.errorsSubject.onNext(error));
    }

    private final void monitorMonthlyPaymentOptions(f_2<List<PaymentOption>> paymentOptionsObserver, f_2<Boolean> loadingObserver) {
        // Loading turns on for every cash back value and turns off once the fetched options
        // arrive.
        e_2<Float> shared = this.cashBackObservable.j()
                .b((rx.b.b_2<Float>) cashBack -> loadingObserver.onNext(true))
                .t();
        // the first cash back value is used right away, later ones only after they settle
        e_2.a(shared.d(1), shared.c(1).b(1000L, TimeUnit.MILLISECONDS))
                .j((g<Float, e_2<List<PaymentOption>>>) cashBack -> {
                    // The refinance id is read from refinanceSubject, so a refinance has to be set
                    // before cash back changes can fetch options.
                    int id = this.refinanceSubject.z().getId();
                    return e.a(this.refinanceRepo.fetchPaymentOptions(id, cashBack.floatValue())).a();
                })
                .b((rx.b.b_2<List<PaymentOption>>) options -> loadingObserver.onNext(false))
                .j()
                .a(bindToViewModel())
                .a((rx.b.b_2<List<PaymentOption>>) paymentOptionsObserver::onNext,
                        (rx.b.b_2<Throwable>) error -> this.errorsSubject.onNext(error));
    }

    /**
     * A missing value is treated as 0. For cash back, 0 means no cash back.
     */
    private final float zeroIfNull(Float value) {
        return value != null ? value.floatValue() : 0.0f;
    }
}
