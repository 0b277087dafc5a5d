/*
 * Shows an offer-amount editor and feeds user actions into an MVI view model. getIntents merges
 * taps on the more and less buttons with SetAmount intents that slider drags push through a relay.
 * render writes each state back into the amount text, the slider range and three value labels.
 * onStart binds the views and injects the view model before calling super.onStart, and onStop
 * unbinds the views and disposes the view model. listenedSlider is the only state kept across
 * start/stop cycles, and it keeps a given slider instance to a single progress listener.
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
import com.prilelin.features.offer.builder.presentation.amount.OfferBuilderAmountDrivers.Response;
import com.prilelin.features.offer.builder.presentation.amount.OfferBuilderAmountView;
import com.prilelin.features.offer.builder.presentation.amount.OfferBuilderAmountView.Intent;
import com.prilelin.features.offer.builder.presentation.amount.OfferBuilderAmountView.Intent.DecrementAmount;
import com.prilelin.features.offer.builder.presentation.amount.OfferBuilderAmountView.Intent.IncrementAmount;
import com.prilelin.features.offer.builder.presentation.amount.OfferBuilderAmountView.ViewState;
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

/**
 * Fragment that allows user to adjust the amount of an offer.
 */
public final class OfferBuilderAmountFragment
    extends MviFragment<OfferBuilderAmountView.Intent, OfferBuilderAmountView.ViewState>
{
    /**
     * Layout inflated for this fragment, returned by getLayoutRes.
     */
    private final int layoutRes = R.layout.fragment_offer_builder_amount;

    @BindView(R.id.text_title)
    public TextView textTitle;

    @BindView(R.id.text_offer_amount)
    public TextView textAmount;

    @BindView(R.id.slider)
    public Slider slider;

    @BindView(R.id.text_trade_in_value)
    public TextView textTradeInValue;

    @BindView(R.id.text_private_party_value)
    public TextView textPrivatePartyValue;

    @BindView(R.id.text_retail_value)
    public TextView textRetailValue;

    @BindView(R.id.button_less)
    public ImageButton buttonLess;

    @BindView(R.id.button_more)
    public ImageButton buttonMore;

    /**
     * Assigned during onStart by the component's inject call, so it is null before the first
     * onStart.
     */
    @Inject public MviViewModel<Intent, ViewState, Response> viewModel;

    /**
     * Bridge from the slider listener to the intent stream: a PublishRelay never terminates and
     * does not replay, so a subscriber only sees SetAmount intents accepted after it subscribes.
     */
    private final PublishRelay<OfferBuilderAmountView.Intent.SetAmount> setAmountIntentsRelay = PublishRelay.create();

    private Unbinder unbinder;

    /**
     * Slider instance that already has the progress listener attached.
     */
    private Slider listenedSlider;

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    public final TextView getTextTitle() {
        return textTitle;
    }

    public final void setTextTitle(TextView textTitle) {
        this.textTitle = textTitle;
    }

    public final TextView getTextAmount() {
        return textAmount;
    }

    public final void setTextAmount(TextView textAmount) {
        this.textAmount = textAmount;
    }

    public final Slider getSlider() {
        return slider;
    }

    public final void setSlider(Slider slider) {
        this.slider = slider;
    }

    public final TextView getTextTradeInValue() {
        return textTradeInValue;
    }

    public final void setTextTradeInValue(TextView textTradeInValue) {
        this.textTradeInValue = textTradeInValue;
    }

    public final TextView getTextPrivatePartyValue() {
        return textPrivatePartyValue;
    }

    public final void setTextPrivatePartyValue(TextView textPrivatePartyValue) {
        this.textPrivatePartyValue = textPrivatePartyValue;
    }

    public final TextView getTextRetailValue() {
        return textRetailValue;
    }

    public final void setTextRetailValue(TextView textRetailValue) {
        this.textRetailValue = textRetailValue;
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

    @NonNull
    @Override
    public MviViewModel<Intent, ViewState, Response> getViewModel() {
        return viewModel;
    }

    public void setViewModel(MviViewModel<Intent, ViewState, Response> viewModel) {
        this.viewModel = viewModel;
    }

    public final PublishRelay<OfferBuilderAmountView.Intent.SetAmount> getSetAmountIntentsRelay() {
        return setAmountIntentsRelay;
    }

    @NonNull
    @Override
    public Observable<Intent> getIntents() {
        // Each click on the more button becomes the shared IncrementAmount instance after
        // AnyToUnit normalises the click event; buttonMore and buttonLess must already be bound
        // when this is called.
        Observable<Intent> increaseIntents = RxView.clicks(buttonMore).map(AnyToUnit.INSTANCE)
            .map(click -> IncrementAmount.INSTANCE);

        Observable<Intent> decreaseIntents = RxView.clicks(buttonLess).map(AnyToUnit.INSTANCE)
            .map(click -> DecrementAmount.INSTANCE);

        // Merge passes the three sources through in arrival order, so two taps on more followed by
        // a drag give IncrementAmount, IncrementAmount, SetAmount.
        return Observable.merge(increaseIntents, decreaseIntents, setAmountIntentsRelay);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onStart() {
        // Views are bound and the view model injected before super.onStart, so the fields read by
        // getIntents and getViewModel are set before anything after this point reads them.
        unbinder = ButterKnife.bind(this, getView());

        ComponentManager.Companion.getComponent().getOfferBuilderComponent().inject(this);

        super.onStart();

        // this code allows you to long-tap the up/down buttons to increase/decrease amounts quickly.
        int INITIAL_DELAY = 400;
        int REPEAT_TIME = 50;
        // Both buttons get a fresh TouchRepeater on every start; setOnTouchListener replaces the
        // previous listener, so repeaters do not stack.
        buttonLess.setOnTouchListener(new TouchRepeater(INITIAL_DELAY, REPEAT_TIME));
        buttonMore.setOnTouchListener(new TouchRepeater(INITIAL_DELAY, REPEAT_TIME));

        // user changes on the slider emit set-amount intents.
        if (slider == listenedSlider) {
            // The same Slider object as on an earlier start already carries the listener below,
            // and adding it again would emit every SetAmount twice.
            return;
        }
        // Remembered so a later start with the same view skips registration, while a new view
        // instance found by the next bind gets its own listener.
        listenedSlider = slider;
        slider.addProgressListener(new SeekBar.OnSeekBarChangeListener() {
            private final NoOpSeekBarListener delegate = new NoOpSeekBarListener();

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags emit; the setProgress call in render arrives here with fromUser
                // false, so programmatic updates never loop back into the view model.
                if (fromUser) {
                    // Slider converts the raw seek position into an amount value.
                    double value = slider.progressToValue(progress);
                    Intent.SetAmount intent = new Intent.SetAmount(value);
                    setAmountIntentsRelay.accept(intent);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Start and stop of tracking carry no intent and are handed to a no-op listener.
                delegate.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                delegate.onStopTrackingTouch(seekBar);
            }
        });
    }

    @Override
    public void render(@NonNull ViewState viewState) {
        // Every call redraws all fields from the full state, so rendering the same state twice
        // gives the same screen.
        renderOfferAmountConfig(viewState.getOfferAmountConfig());
        renderFormattedPrices(viewState.getFormattedCarValues());
    }

    private void renderFormattedPrices(@NonNull ViewState.FormattedCarValues formattedValues) {
        textTradeInValue.setText(formattedValues.getTradeIn());
        textPrivatePartyValue.setText(formattedValues.getPrivateParty());
        textRetailValue.setText(formattedValues.getRetail());
    }

    private void renderOfferAmountConfig(@NonNull ViewState.FormattedOfferAmountConfig config) {
        textAmount.setText(config.getFormattedAmount());

        // Range and step are narrowed with an int cast, so a fractional bound such as 25000.9
        // becomes 25000; the final false is passed to Slider unchanged.
        slider.configure((int) config.getMinAmount(), (int) config.getMaxAmount(), (int) config.getStepIncrement(), false);

        // Progress is set after configure so the amount is applied within the new range; the
        // listener sees this change with fromUser false.
        slider.setProgress(config.getAmount());
    }

    @Override
    public void onStop() {
        // Unbinding nulls every bound view field, so render and getIntents must not run again
        // until the next onStart rebinds.
        unbinder.unbind();

        // The view model is disposed before super.onStop runs, and the next onStart injects one
        // again.
        viewModel.dispose();

        super.onStop();
    }
}
