/*
 * Shows the monthly payment picker for an offer and turns user input into MVI intents for an
 * injected view model. onStart binds the views and injects the view model before the base class
 * starts, and onStop disposes the view model and unbinds. getIntents merges taps on the more and
 * less buttons with slider drags, which reach the stream through a relay. render stores the option
 * list, fills the texts and moves the slider to the selected option. A drag is mapped back to an
 * option with the same per-option step that render uses to place the slider.
 */
package com.prilelin.features.offer.builder.ui;

import android.annotation.SuppressLint;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prilelin.R;
import com.prilelin.api.models.PaymentOption;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.offer.builder.presentation.monthly.OfferBuilderMonthlyDrivers;
import com.prilelin.features.offer.builder.presentation.monthly.OfferBuilderMonthlyView;
import com.prilelin.mvi.MviFragment;
import com.prilelin.mvi.core.viewmodel.MviViewModel;
import com.prilelin.util.TouchRepeater;
import com.prilelin.util.views.NoOpSeekBarListener;
import com.prilelin.widgets.Slider;
import com.jakewharton.rxbinding2.internal.AnyToUnit;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lets the user pick a monthly payment option for an offer.
 */
public final class OfferBuilderMonthlyFragment
        extends MviFragment<OfferBuilderMonthlyView.Intent, OfferBuilderMonthlyView.ViewState> {

    /**
     * Set from the layout by the binding in onStart and set to null again by unbind in onStop, so
     * these views are only usable between those two calls.
     */
    @BindView(R.id.text_offer_amount) public TextView textAmount;
    @BindView(R.id.text_term) public TextView textTerm;
    @BindView(R.id.slider) public Slider slider;
    @BindView(R.id.button_less) public ImageButton buttonLess;
    @BindView(R.id.button_more) public ImageButton buttonMore;

    /**
     * Assigned by inject in onStart, so each start injects again after onStop disposed the
     * previous one.
     */
    @Inject
    public MviViewModel<OfferBuilderMonthlyView.Intent, OfferBuilderMonthlyView.ViewState, OfferBuilderMonthlyDrivers.Response> viewModel;

    /**
     * A single relay shared by every stream getIntents returns; a PublishRelay emits only to
     * current subscribers and drops values sent while none is subscribed.
     */
    private final PublishRelay<OfferBuilderMonthlyView.Intent.SetMonthlyPaymentOption>
            setAmountIntentsRelay = PublishRelay.create();

    private Unbinder unbinder;
    /**
     * Replaced with the latest option list on every render.
     */
    private List<PaymentOption> paymentOptions;
    /**
     * The slider instance that already carries the progress listener; getIntents compares against
     * it so the same view never gets a second listener.
     */
    private Slider progressListenerSlider;

    public OfferBuilderMonthlyFragment() { }

    public final TextView getTextAmount() {
        return textAmount;
    }

    public final void setTextAmount(TextView textAmount) {
        this.textAmount = textAmount;
    }

    public final TextView getTextTerm() {
        return textTerm;
    }

    public final void setTextTerm(TextView textTerm) {
        this.textTerm = textTerm;
    }

    public final Slider getSlider() {
        return slider;
    }

    public final void setSlider(Slider slider) {
        this.slider = slider;
    }

    public final ImageButton getButtonLess() {
        return buttonLess;
    }

    public final void setButtonLess(ImageButton buttonLess) {
        this.buttonLess = buttonLess;
    }

    public final ImageButton getButtonMore() {
        return buttonMore;
    }

    public final void setButtonMore(ImageButton buttonMore) {
        this.buttonMore = buttonMore;
    }

    @Override public MviViewModel<OfferBuilderMonthlyView.Intent, OfferBuilderMonthlyView.ViewState, OfferBuilderMonthlyDrivers.Response> getViewModel() {
        return viewModel;
    }

    public void setViewModel(MviViewModel<OfferBuilderMonthlyView.Intent, OfferBuilderMonthlyView.ViewState, OfferBuilderMonthlyDrivers.Response> viewModel) {
        this.viewModel = viewModel;
    }

    @Override public int getLayoutRes() {
        return R.layout.fragment_offer_builder_monthly;
    }

    /*
     * Lifecycle
     */

    @Override public void onStart() {
        // Binding and injection come before super.onStart(), so the base class starts with bound
        // views and a view model already in place.
        unbinder = ButterKnife.bind(this, getView());
        ComponentManager.Companion.getComponent().getOfferBuilderComponent().inject(this);

        super.onStart();
    }

    @Override public void onStop() {
        super.onStop();

        // Disposed before unbinding; unbind nulls the view fields, so nothing may touch them until
        // the next onStart binds again.
        viewModel.dispose();
        unbinder.unbind();
    }

    /*
     * Intents
     */

    @SuppressLint("ClickableViewAccessibility")
    @Override public Observable<OfferBuilderMonthlyView.Intent> getIntents() {
        // Both buttons get the same kind of touch listener, and every click becomes the singleton
        // intent for the next or previous option; AnyToUnit only normalizes the click event before
        // the second map.
        buttonMore.setOnTouchListener(new TouchRepeater(400, 50));
        Observable<OfferBuilderMonthlyView.Intent.SelectNextMonthlyPaymentOption>
                increment = RxView.clicks(buttonMore)
                .map(AnyToUnit.INSTANCE)
                .map(it -> OfferBuilderMonthlyView.Intent.SelectNextMonthlyPaymentOption.INSTANCE);

        buttonLess.setOnTouchListener(new TouchRepeater(400, 50));
        Observable<OfferBuilderMonthlyView.Intent.SelectPreviousMonthlyPaymentOption>
                decrement = RxView.clicks(buttonLess)
                .map(AnyToUnit.INSTANCE)
                .map(it -> OfferBuilderMonthlyView.Intent.SelectPreviousMonthlyPaymentOption.INSTANCE);

        // Only user drags emit a SetMonthlyPaymentOption; progress set by render() arrives with
        // fromUser false. The tracking callbacks only go to a no-op listener.
        if (slider != progressListenerSlider) {
            // Remembering the slider means a repeated getIntents call, or a rebind that finds the
            // same view, skips adding the listener again, while a new slider view gets one.
            progressListenerSlider = slider;
        slider.addProgressListener(new SeekBar.OnSeekBarChangeListener() {

            private final NoOpSeekBarListener listener = new NoOpSeekBarListener();

            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is turned into an option object here, so the intent carries the option
                // rather than the raw 0..100 value.
                if (fromUser) {
                    setAmountIntentsRelay.accept(
                            new OfferBuilderMonthlyView.Intent
                                    .SetMonthlyPaymentOption(getOptionNumForAmount(progress)));
                }
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(seekBar);
            }

            @Override public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(seekBar);
            }
        });
        }

        // Events are interleaved in the order they arrive, and because the relay is a shared field
        // every merged stream sees the same slider intents.
        return Observable.merge(
                increment,
                decrement,
                setAmountIntentsRelay);
    }

    /**
     * Requires render() to have run first, since paymentOptions is only set in renderTexts. The
     * amount is clamped to 0..100 and the index is capped at the last option. With 5 options the
     * step is 100 / 4 = 25, so 62 gives 2.48, truncated to index 2, and 100 gives 4, the last
     * index.
     */
    public final PaymentOption getOptionNumForAmount(double amount) {
        // Integer division truncates the step: with 30 options it is 100 / 29 = 3, and a full drag
        // of 100 gives 33.3, so the cap returns index 29 and drags from 87 to 100 all land on the
        // last option.
        int amountBasedOnView = 100 / Math.max(1, paymentOptions.size() - 1);
        int index = (int) Math.min(paymentOptions.size() - 1,
                Math.max(0, Math.min(100, amount)) / amountBasedOnView);
        return paymentOptions.get(index);
    }

    @Override public void render(OfferBuilderMonthlyView.ViewState viewState) {
        // renderTexts runs first so paymentOptions holds the new list before renderSlider moves
        // the slider; that move reports fromUser false and sends no intent.
        renderTexts(viewState);
        renderSlider(viewState);
    }

    private void renderTexts(OfferBuilderMonthlyView.ViewState viewState) {
        paymentOptions = viewState.getAllPaymentOptions().getPaymentOptions();
        textAmount.setText(viewState.getSelectedMonthlyPaymentAmountFormatted());
        textTerm.setText(getString(R.string.offer_monthly_term, String.valueOf(viewState.getSelectedPaymentOption().getTerm())));
    }

    private void renderSlider(OfferBuilderMonthlyView.ViewState viewState) {

        // Same step formula as getOptionNumForAmount, so option i sits at progress i * step and a
        // drag there maps back to i; a single option gives a step of 100 instead of dividing by
        // zero.
        int optionInterval = 100 / Math.max(1, viewState.getAllPaymentOptions().getPaymentOptions().size() - 1);
        slider.configure(0, 100, optionInterval, false);

        int index = -1;
        // Compares each option with the selected one by null-safe equals; the loop never stops
        // early, so if the list holds equal duplicates the last match wins.
        for (IndexedValue<PaymentOption> indexedPaymentOption : CollectionsKt.withIndex(viewState.getAllPaymentOptions().getPaymentOptions())) {
            int currIndex = indexedPaymentOption.getIndex();
            if (Intrinsics.areEqual(indexedPaymentOption.getValue(), viewState.getSelectedPaymentOption())) {
                index = currIndex;
            }
        }
        if (index == -1) {
            // A selected option missing from the list is treated as a broken state; sneakyThrow
            // raises the checked Exception unchanged, and the outer throw only satisfies the
            // compiler's flow check.
            throw sneakyThrow(new Exception("payment option: " + viewState.getSelectedPaymentOption()
                    + ", not found in the list of all payment options: " + viewState.getAllPaymentOptions()));
        }
        // With 5 options the step is 25, so a selection at index 2 puts the slider at 50.
        int selectedProgress = index * optionInterval;
        slider.setProgress(selectedProgress);

    }

    /** Throws a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so any
        // Throwable passes through without a throws clause; the method never returns normally.
        throw (T) thrown;
    }
}
