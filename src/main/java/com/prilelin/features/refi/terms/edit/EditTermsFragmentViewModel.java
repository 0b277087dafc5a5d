/*
 * Backs a refinance terms editing screen with RxJava 1 streams. A refinance pushed in through
 * setRefinance, together with raw cash back and monthly payment edits, is corrected, combined and
 * exposed as observables, and updateRefiTerms sends the combined terms to the repository. Cash
 * back is clamped into the refinance's allowed range and drives a debounced fetch of payment
 * options; the requested monthly payment is then snapped to the nearest offered option. Interest
 * rate follows from cash back through breakpoints, term comes from the option whose payment
 * matches exactly, and stream failures are routed into errors().
 */
package com.prilelin.features.refi.terms.edit;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import com.prilelin.api.models.BreakPoint;
import com.prilelin.api.models.CashBackOptions;
import com.prilelin.api.models.PaymentOption;
import com.prilelin.api.models.Refinance;
import com.prilelin.api.requests.refinance.UpdateRefinanceTermsRequest;
import com.prilelin.common.viewmodel.DisposableViewModel;
import com.prilelin.features.refi.data.RefinanceRepo;
import com.prilelin.features.refi.di.refiscoped.StatefulRefiRepo;
import com.prilelin.util.helpers.RefinanceKt;
import com.jakewharton.rx.transformer.ReplayingShare;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func5;
import rx.subjects.BehaviorSubject;

public final class EditTermsFragmentViewModel extends DisposableViewModel implements EditTermsViewModel {
    private final Observable<Float> cashBackObservable;
    /**
     * Raw cash back requests from setCashBack; cashBackObservable only ever carries the clamped
     * value produced from these.
     */
    private final BehaviorSubject<Float> cashBackChangesSubject;
    private final Observable<Refinance> decoratedRefinanceObservable;
    /**
     * A BehaviorSubject, so a subscriber that arrives after a failure still receives the latest
     * error.
     */
    private final BehaviorSubject<Throwable> errorsSubject;
    private final Observable<Float> interestRateObservable;
    private final Observable<List<PaymentOption>> monthlyPaymentOptionsObservable;
    private final Observable<Boolean> monthlyPaymentOptionsLoadingObservable;
    private final Observable<Float> monthlyPaymentObservable;
    /**
     * Raw monthly payment requests; monthlyPaymentObservable carries only the snapped value
     * derived from them.
     */
    private final BehaviorSubject<Float> monthlyPaymentChangesSubject;
    private final Observable<Refinance> refinanceObservable;
    /**
     * Holds the latest refinance; monitorMonthlyPaymentOptions also reads it synchronously through
     * getValue to get the id.
     */
    private final BehaviorSubject<Refinance> refinanceSubject;
    private final RefinanceRepo refinanceRepo;
    private final Observable<Integer> termObservable;

    @Inject
    public EditTermsFragmentViewModel(@StatefulRefiRepo RefinanceRepo refiRepo) {
        super();
        this.refinanceRepo = refiRepo;
        BehaviorSubject<Refinance> refinanceSubject = BehaviorSubject.create();

        this.refinanceSubject = refinanceSubject;
        this.refinanceObservable = this.refinanceSubject.asObservable();
        this.errorsSubject = BehaviorSubject.create();
        this.cashBackChangesSubject = BehaviorSubject.create();
        this.monthlyPaymentChangesSubject = BehaviorSubject.create();
        BehaviorSubject<Float> cashBackSubject = BehaviorSubject.create();
        BehaviorSubject<Float> monthlyPaySubject = BehaviorSubject.create();
        BehaviorSubject<List<PaymentOption>> monthlyPayOptionsSubject = BehaviorSubject.create();
        BehaviorSubject<Boolean> monthlyPayLoadingSubject = BehaviorSubject.create();
        this.cashBackObservable = cashBackSubject.asObservable();
        this.monthlyPaymentObservable = monthlyPaySubject.asObservable();
        this.monthlyPaymentOptionsObservable = monthlyPayOptionsSubject.asObservable();
        this.monthlyPaymentOptionsLoadingObservable = monthlyPayLoadingSubject.asObservable();
        // The create methods read the fields assigned above when they are called, so the
        // subject-backed fields must be set first, and term and interest rate must exist before
        // the decorated refinance is built. ReplayingShare keeps one upstream subscription and
        // replays the last value to late subscribers.
        Observable<Float> sharedInterestRate = createInterestRateObservable().compose(ReplayingShare.instance());
        this.interestRateObservable = sharedInterestRate;
        Observable<Integer> sharedTerm = createTermObservable().compose(ReplayingShare.instance());
        this.termObservable = sharedTerm;
        Observable<Refinance> sharedDecoratedRefinance = createDecoratedRefinanceObservable().compose(ReplayingShare.instance());
        this.decoratedRefinanceObservable = sharedDecoratedRefinance;
        // Subscriptions start only here, after every stream exists; these pipelines are the sole
        // writers to the corrected cash back, payment, options and loading subjects.
        autoCorrectCashBack(cashBackSubject);
        autoCorrectMonthlyPayment(monthlyPaySubject);
        monitorMonthlyPaymentOptions(monthlyPayOptionsSubject, monthlyPayLoadingSubject);
    }

    @Override
    public Observable<Throwable> errors() {
        return this.errorsSubject;
    }

    @Override
    public Observable<Refinance> refinance() {
        return this.decoratedRefinanceObservable;
    }

    @Override
    public Observable<Boolean> cashBackAvailable() {
        // Cash back counts as available only when the maximum is strictly positive, so a maximum
        // of 0 yields false.
        Observable<Boolean> obs = this.refinanceObservable.map(
                (Func1<Refinance, Boolean>) refinance -> refinance.getCashBackOptions().getMax() > 0);
        return obs;
    }

    @Override
    public Observable<CashBackOptions> cashBackOptions() {
        Observable<CashBackOptions> obs = this.refinanceObservable.map(
                (Func1<Refinance, CashBackOptions>) refinance -> refinance.getCashBackOptions());
        return obs;
    }

    @Override
    public Observable<Float> cashBack() {
        return this.cashBackObservable;
    }

    @Override
    public Observable<List<Double>> monthlyPaymentOptions() {
        Observable<List<Double>> obs = this.monthlyPaymentOptionsObservable.map(
                (Func1<List<PaymentOption>, List<Double>>) options -> {
                    // The 10 is only a capacity hint used when the size is unknown; each option's
                    // float payment is widened to a double.
                    List<Double> payments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
                    for (PaymentOption option : options) {
                        payments.add((double) option.getPayment());
                    }
                    return CollectionsKt.toList(payments);
                });
        return obs;
    }

    @Override
    public Observable<Boolean> monthlyPaymentOptionsLoading() {
        return this.monthlyPaymentOptionsLoadingObservable;
    }

    @Override
    public Observable<Float> monthlyPayment() {
        return this.monthlyPaymentObservable;
    }

    @Override
    public Observable<Integer> monthlyPaymentSavings() {
        // Emits only after both a refinance and a corrected payment exist. For example, a current
        // payment of 512.75 and a new one of 430.20 give 82.55, truncated to 82; a higher new
        // payment gives 0.
        Observable<Integer> obs = Observable.combineLatest(
                this.refinanceObservable.map((Func1<Refinance, Float>) refinance -> refinance.getCurrentLoanPayment()),
                this.monthlyPaymentObservable,
                (Func2<Float, Float, Integer>) (currentLoanPayment, monthlyPayment) ->
                        (int) Math.max(currentLoanPayment - monthlyPayment, 0.0F));
        return obs;
    }

    @Override
    public Observable<Float> interestRate() {
        return this.interestRateObservable;
    }

    @Override
    public Observable<Integer> term() {
        return this.termObservable;
    }

    @Override
    public void setRefinance(Refinance refi) {
        // Feeds every pipeline; until this is called, no corrected value, options fetch or
        // decorated refinance is produced.
        this.refinanceSubject.onNext(refi);
    }

    @Override
    public void setCashBack(float cashBack) {
        // The value is not published as is: autoCorrectCashBack clamps it before cashBack() emits.
        this.cashBackChangesSubject.onNext(Float.valueOf(cashBack));
    }

    @Override
    public void setMonthlyPayment(float monthlyPayment) {
        this.monthlyPaymentChangesSubject.onNext(Float.valueOf(monthlyPayment));
    }

    @Override
    public Observable<Refinance> updateRefiTerms() {
        // While subscribed, each new combination of refinance, term, cash back, payment and rate
        // triggers another repository update; flatMap lets earlier requests keep running.
        return createMergedTermsObservable().flatMap(
                (Func1<Pair<Integer, UpdateRefinanceTermsRequest>, Observable<Refinance>>) termsById ->
                        RxJavaInterop.toV1Single(this.refinanceRepo.updateWithTerms(termsById.getFirst(), termsById.getSecond())).toObservable());
    }

    private final Observable<Refinance> createDecoratedRefinanceObservable() {
        // combineLatest waits until all five streams have emitted once. The term is passed for
        // both of the last two withTerms arguments.
        Observable<Refinance> obs = Observable.combineLatest(this.refinanceObservable, this.cashBackObservable, this.monthlyPaymentObservable,
                this.interestRateObservable, this.termObservable,
                (Func5<Refinance, Float, Float, Float, Integer, Refinance>)
                        (refi, cashBack, monthlyPayment, interestRate, term) ->
                                RefinanceKt.withTerms(refi, cashBack, monthlyPayment, interestRate, term, term));
        return obs;
    }

    private final Observable<Float> createInterestRateObservable() {
        // With ascending breakpoints 0, 1000 and 5000 and a cash back of 2000, scan moves from 0
        // to 1000 (2000 is not below 1000) and then keeps 1000 (2000 lies in 1000..5000), so the
        // rate of the 1000 breakpoint wins. A cash back of 6000 ends on 5000. switchMap drops the
        // search for a superseded pair.
        Observable<Float> obs = Observable.combineLatest(this.cashBackObservable.distinctUntilChanged(),
                cashBackOptions().map((Func1<CashBackOptions, List<BreakPoint>>) options -> options.getBreakpoints()).distinctUntilChanged(),
                (Func2<Float, List<BreakPoint>, Observable<Float>>) (cashBack, breakpoints) -> Observable.from(breakpoints)
                        // keep the breakpoint whose range contains the cash back amount; no
                        // breakpoints give no value, so the default below applies
                        .scan((Func2<BreakPoint, BreakPoint, BreakPoint>) (point, next) ->
                                cashBack >= point.getBreakpoint() && cashBack < next.getBreakpoint() ? point : next)
                        .takeLast(1)
                        .map((Func1<BreakPoint, Float>) point -> point.getInterestRate())
                        .defaultIfEmpty(Float.valueOf(0.0F)))
                .switchMap((Func1<Observable<Float>, Observable<Float>>) observable -> observable);
        return obs;
    }

    private final Observable<Integer> createTermObservable() {
        // A term is found only by exact float equality with an offered payment, and each matching
        // option emits its term. When nothing matches, the term is 0.
        Observable<Integer> obs = Observable.combineLatest(this.monthlyPaymentObservable.distinctUntilChanged(), this.monthlyPaymentOptionsObservable.distinctUntilChanged(),
                (Func2<Float, List<PaymentOption>, Observable<Integer>>) (payment, options) -> Observable.from(options)
                        .filter((Func1<PaymentOption, Boolean>) option ->
                                payment != null && option.getPayment() == payment.floatValue())
                        .map((Func1<PaymentOption, Integer>) option -> option.getTerm())
                        .defaultIfEmpty(Integer.valueOf(0)))
                .switchMap((Func1<Observable<Integer>, Observable<Integer>>) observable -> observable);
        return obs;
    }

    private final Observable<Pair<Integer, UpdateRefinanceTermsRequest>> createMergedTermsObservable() {
        // Uses the decorated refinance only for its id; the other four values go into the request
        // in the order term, payment, cash back, rate.
        Observable<Pair<Integer, UpdateRefinanceTermsRequest>> obs = Observable.combineLatest(refinance(), term(), cashBack(),
                monthlyPayment(), interestRate(),
                (Func5<Refinance, Integer, Float, Float, Float, Pair<Integer, UpdateRefinanceTermsRequest>>)
                        (refi, term, cashBack, monthlyPayment, interestRate) -> {
                            UpdateRefinanceTermsRequest request = new UpdateRefinanceTermsRequest(term,
                                    monthlyPayment, cashBack, interestRate);
                            return TuplesKt.to(refi.getId(), request);
                        });
        return obs;
    }

    private final void autoCorrectCashBack(Observer<Float> cashBackObserver) {
        // Merging user edits with the value carried by each incoming refinance lets either one set
        // cash back. A new refinance also emits new options, so the current value is re-clamped
        // against the new bounds.
        Observable.combineLatest(Observable.merge(this.cashBackChangesSubject,
                        this.refinanceObservable.map((Func1<Refinance, Float>) refinance -> zeroIfNull(refinance.component4()))),
                cashBackOptions(),
                (Func2<Float, CashBackOptions, Float>) (cashBack, options) -> {
                    // component1 and component2 of the options are used as the lower and upper
                    // bounds.
                    float min = options.component1();
                    float max = options.component2();
                    float corrected = 0.0F;
                    // zero means no cash back; anything else is clamped into the allowed range
                    if (cashBack != 0.0F) {
                        // With bounds 500 and 5000, a request of 7000 becomes 5000 and 200 becomes
                        // 500. Any nonzero value, negatives included, is pulled up to at least the
                        // minimum.
                        corrected = Math.max(min, Math.min(max, cashBack));
                    }
                    return corrected;
                })
                .distinctUntilChanged()
                .compose(bindToViewModel())
                .subscribe((Action1<Float>) cashBackObserver::onNext,
                        (Action1<Throwable>) error -> this.errorsSubject.onNext(error));
    }

    private final void autoCorrectMonthlyPayment(Observer<Float> monthlyPaymentObserver) {
        // Fresh options re-run the snap against the last requested payment. With options 400, 450
        // and 500 and a request of 470, reduce keeps 450; a tie goes to the later option because
        // the comparison is strict. An empty list makes reduce fail, which onErrorReturn turns
        // into 0.
        Observable.combineLatest(Observable.merge(this.monthlyPaymentChangesSubject,
                        this.refinanceObservable.map((Func1<Refinance, Float>) refinance -> zeroIfNull(refinance.component5()))),
                this.monthlyPaymentOptionsObservable,
                (Func2<Float, List<PaymentOption>, Observable<Float>>) (payment, options) -> Observable.from(options)
                        // snap to the offered payment closest to the requested one
                        .reduce((Func2<PaymentOption, PaymentOption, PaymentOption>) (option, next) ->
                                Math.abs(option.getPayment() - payment) < Math.abs(next.getPayment() - payment)
                                        ? option : next)
                        .map((Func1<PaymentOption, Float>) option -> option.getPayment())
                        .onErrorReturn((Func1<Throwable, Float>) error -> 0.0F))
                .switchMap((Func1<Observable<Float>, Observable<Float>>) observable -> observable)
                .distinctUntilChanged()
                .compose(bindToViewModel())
                .subscribe((Action1<Float>) monthlyPaymentObserver::onNext,
                        (Action1<Throwable>) error -> this.errorsSubject.onNext(error));
    }

    private final void monitorMonthlyPaymentOptions(Observer<List<PaymentOption>> paymentOptionsObserver, Observer<Boolean> loadingObserver) {
        // Loading goes true as soon as a distinct cash back arrives, even while the debounce is
        // still waiting. share lets both branches of the concat use one upstream subscription.
        Observable<Float> shared = this.cashBackObservable.distinctUntilChanged()
                .doOnNext((Action1<Float>) cashBack -> loadingObserver.onNext(true))
                .share();
        // the first cash back value is used right away, later ones only after they settle
        Observable.concat(shared.take(1), shared.skip(1).debounce(1000L, TimeUnit.MILLISECONDS))
                .switchMap((Func1<Float, Observable<List<PaymentOption>>>) cashBack -> {
                    // getValue is non-null here because corrected cash back only flows after
                    // cashBackOptions, which is derived from a refinance, has emitted. switchMap
                    // abandons a fetch still pending when a newer cash back arrives.
                    int id = this.refinanceSubject.getValue().getId();
                    return RxJavaInterop.toV1Single(this.refinanceRepo.fetchPaymentOptions(id, cashBack.floatValue())).toObservable();
                })
                .doOnNext((Action1<List<PaymentOption>>) options -> loadingObserver.onNext(false))
                .distinctUntilChanged()
                .compose(bindToViewModel())
                .subscribe((Action1<List<PaymentOption>>) paymentOptionsObserver::onNext,
                        (Action1<Throwable>) error -> this.errorsSubject.onNext(error));
    }

    private final float zeroIfNull(Float value) {
        // Missing refinance amounts are treated as 0, which autoCorrectCashBack keeps as no cash
        // back.
        return value != null ? value.floatValue() : 0.0f;
    }
}
