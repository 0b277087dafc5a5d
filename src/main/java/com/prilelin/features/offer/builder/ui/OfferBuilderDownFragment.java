/*
 * Turns the down-payment screen into an MVI view. Taps on the more and less buttons and user drags
 * on the slider become Intents, merged into one Observable. render then draws each ViewState into
 * the slider and into the amount and APR texts. The views are bound and the view model injected on
 * every start, and both are released on every stop. The slider is reconfigured only when its min,
 * max or step, truncated to int, changes. Otherwise it is moved only when the down-payment amount
 * differs from the one last drawn.
 */
package com.prilelin.features.offer.builder.ui;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prilelin.R;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.offer.builder.presentation.downpayment.OfferBuilderDownPaymentDrivers;
import com.prilelin.features.offer.builder.presentation.downpayment.OfferBuilderDownPaymentView.Intent;
import com.prilelin.features.offer.builder.presentation.downpayment.OfferBuilderDownPaymentView.Intent.DecrementDownPaymentAmount;
import com.prilelin.features.offer.builder.presentation.downpayment.OfferBuilderDownPaymentView.Intent.IncrementDownPaymentAmount;
import com.prilelin.features.offer.builder.presentation.downpayment.OfferBuilderDownPaymentView.Intent.SetDownPaymentAmount;
import com.prilelin.features.offer.builder.presentation.downpayment.OfferBuilderDownPaymentView.ViewState;
import com.prilelin.mvi.MviFragment;
import com.prilelin.mvi.core.viewmodel.MviViewModel;
import com.prilelin.util.TouchRepeater;
import com.prilelin.util.views.NoOpSeekBarListener;
import com.prilelin.widgets.Slider;
import com.jakewharton.rxbinding2.internal.AnyToUnit;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class OfferBuilderDownFragment extends MviFragment<Intent, ViewState> {
    @BindView(R.id.text_title)
    public TextView textTitle;

    @BindView(R.id.text_offer_amount)
    public TextView textAmount;

    @BindView(R.id.text_apr)
    public TextView textApr;

    @BindView(R.id.slider)
    public Slider slider;

    @BindView(R.id.button_less)
    public ImageButton buttonLess;

    @BindView(R.id.button_more)
    public ImageButton buttonMore;

    public TextView getTextTitle() {
        return textTitle;
    }

    public void setTextTitle(TextView textTitle) {
        this.textTitle = textTitle;
    }

    public TextView getTextAmount() {
        return textAmount;
    }

    public void setTextAmount(TextView textAmount) {
        this.textAmount = textAmount;
    }

    public TextView getTextApr() {
        return textApr;
    }

    public void setTextApr(TextView textApr) {
        this.textApr = textApr;
    }

    public Slider getSlider() {
        return slider;
    }

    public void setSlider(Slider slider) {
        this.slider = slider;
    }

    public ImageButton getButtonLess() {
        return buttonLess;
    }

    public void setButtonLess(ImageButton buttonLess) {
        this.buttonLess = buttonLess;
    }

    public ImageButton getButtonMore() {
        return buttonMore;
    }

    public void setButtonMore(ImageButton buttonMore) {
        this.buttonMore = buttonMore;
    }

    /**
     * Holds the binding made in onStart; onStop unbinds it, which nulls all six view fields until
     * the next start.
     */
    private Unbinder unbinder;
    /**
     * These hold the last min, max and step passed to slider.configure, cut to int, and the last
     * progress set. All stay null until the first render, so that render always takes the
     * configure path.
     */
    private Integer previousMinSliderValue;
    private Integer previousMaxSliderValue;
    private Integer previousSliderStepValue;
    private Double previousSliderProgressValue;
    /**
     * Carries slider-drag intents. As a final field it survives stop and start, so every stream
     * returned by getIntents merges this same relay.
     */
    private final PublishRelay<SetDownPaymentAmount> setAmountIntentsRelay = PublishRelay.create();
    /**
     * The slider that already carries the progress listener, compared by reference so a retained
     * view is not given a second listener.
     */
    private Slider progressListenerSlider;

    @Inject
    public MviViewModel<Intent, ViewState, OfferBuilderDownPaymentDrivers.Response> viewModel;

    @Override
    public MviViewModel<Intent, ViewState, OfferBuilderDownPaymentDrivers.Response> getViewModel() {
        return viewModel;
    }

    public void setViewModel(MviViewModel<Intent, ViewState, OfferBuilderDownPaymentDrivers.Response> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {
        // Binding and injection both run before super.onStart, so the view fields and viewModel
        // are set when the base class's start logic runs. getView must not be null here.
        unbinder = ButterKnife.bind(this, getView());

        ComponentManager.Companion.getComponent()
                .getOfferBuilderComponent()
                .inject(this);
        super.onStart();
    }

    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public Observable<Intent> getIntents() {
        // Each click is mapped through AnyToUnit and then to the singleton increment intent; the
        // less button below does the same with the decrement intent.
        buttonMore.setOnTouchListener(new TouchRepeater(400, 50));
        Observable<IncrementDownPaymentAmount> incrementIntents = RxView.clicks(buttonMore).map(AnyToUnit.INSTANCE)
                .map(it -> IncrementDownPaymentAmount.INSTANCE);

        buttonLess.setOnTouchListener(new TouchRepeater(400, 50));
        Observable<DecrementDownPaymentAmount> decrementIntents = RxView.clicks(buttonLess).map(AnyToUnit.INSTANCE)
                .map(it -> DecrementDownPaymentAmount.INSTANCE);

        // getIntents runs on every start, and the view and its slider outlive a stop, so the
        // listener is added once per slider.
        if (slider != progressListenerSlider) {
            progressListenerSlider = slider;
        slider.addProgressListener(new SeekBar.OnSeekBarChangeListener() {
            private final NoOpSeekBarListener delegate = new NoOpSeekBarListener();

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags become intents, so progress changes with fromUser false, such as
                // those from setProgress in renderSlider, are not sent back to the view model.
                if (fromUser) {
                    // The raw seek position is converted to an amount by the slider itself before
                    // being wrapped in the intent.
                    SetDownPaymentAmount amount = new SetDownPaymentAmount(slider.progressToValue(progress));
                    setAmountIntentsRelay.accept(amount);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                delegate.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                delegate.onStopTrackingTouch(seekBar);
            }
        });
        }

        // Merging emits from the three sources in arrival order. A PublishRelay drops values while
        // nothing is subscribed, so drags made before subscription are lost.
        return Observable.merge(
                incrementIntents,
                decrementIntents,
                setAmountIntentsRelay
        );
    }

    @Override
    public void render(@NonNull ViewState viewState) {
        renderSlider(viewState);
        renderText(viewState);
    }

    private void renderText(@NonNull ViewState viewState) {
        textAmount.setText(viewState.getFormattedDownPaymentAmount());
        textApr.setText(getString(R.string.offer_down_apr, viewState.getFormattedApr()));
    }

    private void renderSlider(@NonNull ViewState viewState) {
        // For example, a state with min 1000.9, max 20000.0 and step 500.0 is stored as 1000,
        // 20000 and 500. A later state with min 1000.2 then counts as the same range, so only its
        // amount is checked.
        if (isNewSeekRange(viewState)) {
            slider.configure(
                    (int) viewState.getMinDownPaymentAmount(),
                    (int) viewState.getMaxPaymentAmount(),
                    (int) viewState.getStep(),
                    false
            );
            // Progress is reapplied after every configure, even when unchanged, and recorded so
            // that a following render with the same amount skips setProgress.
            slider.setProgress(viewState.getDownPaymentAmount());
            previousSliderProgressValue = viewState.getDownPaymentAmount();
            previousMinSliderValue = (int) viewState.getMinDownPaymentAmount();
            previousMaxSliderValue = (int) viewState.getMaxPaymentAmount();
            previousSliderStepValue = (int) viewState.getStep();
        } else if (isNewProgressValue(viewState.getDownPaymentAmount())) {
            slider.setProgress(viewState.getDownPaymentAmount());
            previousSliderProgressValue = viewState.getDownPaymentAmount();
        }

    }

    private boolean isNewProgressValue(double downPaymentAmount) {
        // The cached value is a boxed Double, so before any render it is null and every amount
        // counts as new.
        return !Intrinsics.areEqual(downPaymentAmount, previousSliderProgressValue);
    }

    private boolean isNewSeekRange(@NonNull ViewState viewState) {
        // A null cached value, which happens only before the first configure, always counts as a
        // new range.
        return (previousMinSliderValue == null || (int) viewState.getMinDownPaymentAmount() != previousMinSliderValue)
                || (previousMaxSliderValue == null)
                || ((int) viewState.getMaxPaymentAmount() != previousMaxSliderValue)
                || (previousSliderStepValue == null)
                || ((int) viewState.getStep() != previousSliderStepValue);
    }

    @Override
    public void onStop() {
        // The base stop runs first, then the view fields are nulled and the view model is
        // disposed. onStart binds and injects again on the next start.
        super.onStop();
        unbinder.unbind();
        getViewModel().dispose();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_offer_builder_down;
    }
}
