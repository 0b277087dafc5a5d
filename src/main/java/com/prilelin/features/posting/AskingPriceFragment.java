/*
 * Drives the asking-price step of a new listing. Once a loan configuration arrives, it bounds a
 * seek bar around the vehicle's private-party value, lets the user move the price with the bar or
 * the less/more buttons, and lets the user pick a condition from a dialog. Data flows from
 * onLoanConfig through resetConditionSpinner, onConditionChange, resetSeekBar and
 * onProgressChanged to updateTextFields, which computes an estimated monthly payment and hands
 * listingDraft to manager. The seek bar listener is attached only inside resetSeekBar, after
 * loanConfiguration is non-null, so updateTextFields never runs without a configuration. A
 * condition change rebuilds the range because resetSeekBar rereads the vehicle's private-party
 * value.
 */
package com.prilelin.features.posting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.colors.ResourcesExtensionsKt;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.Condition;
import com.prilelin.api.models.Vehicle;
import com.prilelin.common.format.StringsKt;
import com.prilelin.common.util.RxSchedulersKt;
import com.prilelin.recycler.BaseRecyclerAdapter;
import com.prilelin.recycler.MapListAdapter;
import com.prilelin.util.NumberFormatter;
import com.prilelin.util.TouchRepeater;
import com.prilelin.util.FormatUtils;
import com.prilelin.widgets.SeekBarDisplay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AskingPriceFragment extends NewListingFragment implements LifecycleTarget, MapListAdapter.ItemClickListener {


    public static final String TAG = "AskingPriceFragment";

    @BindView(R.id.text_amount)
    TextView textAmount;
    @BindView(R.id.text_tooltip)
    TextView textTooltip;
    @BindView(R.id.button_less)
    View buttonLess;
    @BindView(R.id.button_more)
    View buttonMore;
    @BindView(R.id.text_trade_in_value)
    TextView textTradeInValue;
    @BindView(R.id.text_private_party_value)
    TextView textPrivatePartyValue;
    @BindView(R.id.text_retail_value)
    TextView textRetailValue;
    @BindView(R.id.text_condition)
    TextView textCondition;
    @BindView(R.id.seekbar_display)
    SeekBarDisplay seekbarDisplay;
    @Inject
    NewListingAskingPriceViewModel viewModel;
    @Inject
    AnalyticsTracker analyticsHub;
    @Inject
    Logger breadcrumber;

    /**
     * Built on the first condition tap and reused; onItemClicked dismisses it.
     */
    private MaterialDialog conditionsDialog;

    /**
     * Null until the first onLoanConfig; resetSeekBar returns early while it is null.
     */
    private LoanConfigurationFormatted loanConfiguration;


    /**
     * Forwards only progress changes. newValue and fromUser are ignored because onProgressChanged
     * rereads the adjusted progress from the bar itself.
     */
    private final SeekBarDisplay.SeekBarDisplayListener seekBarDisplayChangeListener = new SeekBarDisplay.SeekBarDisplayListener() {
        @Override
        public void onProgressChanged(SeekBarDisplay seekBarDisplay, double newValue, boolean fromUser) {
            AskingPriceFragment.this.onProgressChanged(seekBarDisplay);
        }

        @Override
        public void onStartTrackingTouch(SeekBarDisplay seekBarDisplay) {
        }

        @Override
        public void onStopTrackingTouch(SeekBarDisplay seekBarDisplay) {
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_listing_asking_price, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind();
        getLoanConfig();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Nothing in this class sets the flag back to false, so the step reports complete from
        // here on; isCompleted() only returns it.
        isCompleted = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume subscribes again, and any config it emits re-runs onLoanConfig, which
        // re-applies the draft's condition and price. bindToLifecycle ties the subscription to the
        // fragment's lifecycle, and errors are shown as a toast and logged through breadcrumber.
        viewModel
                .loanConfig()
                .compose(RxSchedulersKt.ioToMainTransformer())
                .compose(bindToLifecycle())
                .subscribe(
                        this::onLoanConfig,
                        error -> showErrorWithToast(error, breadcrumber));
    }

    @Override
    public boolean isCompleted() {
        return isCompleted;
    }

    private void bind() {
        // Each click records an analytics event and asks the bar for one step. Any resulting
        // progress change reaches onProgressChanged through the listener.
        buttonMore.setOnTouchListener(new TouchRepeater(400, 50));
        buttonMore.setOnClickListener(v -> {
            analyticsHub.track(PostingAnalyticsEvents.setPriceIncreased);
            seekbarDisplay.stepUp();
        });
        buttonLess.setOnTouchListener(new TouchRepeater(400, 50));
        buttonLess.setOnClickListener(v -> {
            analyticsHub.track(PostingAnalyticsEvents.setPriceDecreased);
            seekbarDisplay.stepDown();
        });
    }

    private void resetConditionSpinner() {
        Vehicle vehicle = listingDraft.getVehicle();
        List<String> conditions = Arrays.asList(getActivity().getResources().getStringArray(R.array.condition_array));

        // With no condition on the vehicle, the range and estimated values are still set up, but
        // the condition label keeps its current text.
        if (vehicle.getCondition() == null) {
            resetSeekBar();
            updateEstimatedValues();
            return;
        }

        // The condition is non-null here, so its value is title-cased and passed to
        // onConditionChange, which maps it back with Condition.valueOf.
        onConditionChange(vehicle.getCondition() != null ? StringsKt.toTitleCase(vehicle.getCondition().getValue()) : conditions
                .get(vehicle
                        .getCondition().ordinal()));
    }

    private void resetSeekBar() {
        if (loanConfiguration == null) {
            return;
        }
        int step = loanConfiguration.getAskingPriceStep();
        // The private-party value is truncated to whole units before the range is derived. For
        // example, percentUnder 0.1 and percentOver 0.2 give factors 0.9 and 1.2, so a value of
        // 10000 yields 9000 and 12000, which FormatUtils then fits to multiples of step.
        double pppv = (int) listingDraft.getVehicle().privatePartyValue();
        double subtract = 1D - loanConfiguration.getAskingPricePercentUnder();
        double add = 1 + loanConfiguration.getAskingPricePercentOver();
        int min = FormatUtils.ceilToMultiple(subtract * pppv, step);
        int max = FormatUtils.floorToMultiple(add * pppv, step);

        //set price to private party value if not already set
        if (listingDraft.getAskingPrice() == 0) {
            double price = pppv;
            listingDraft = listingDraft.withAskingPrice(price);
        }

        // Detaching the listener keeps setRange and setAdjustedProgress from reaching
        // onProgressChanged while the range is only partly set. The explicit call afterwards syncs
        // the draft, buttons and text once with the final position.
        seekbarDisplay.setOnSeekBarDisplayChangeListener(null);
        seekbarDisplay.setRange(min, max, step);
        seekbarDisplay.setAdjustedProgress(listingDraft.getAskingPrice());
        seekbarDisplay.setOnSeekBarDisplayChangeListener(seekBarDisplayChangeListener);
        onProgressChanged(seekbarDisplay);
    }

    private void onConditionChange(String condition) {
        // Condition.valueOf throws IllegalArgumentException unless the string exactly matches a
        // constant name, so the title-cased value and the condition_array entries must use that
        // spelling. The draft is updated before resetSeekBar because resetSeekBar rereads the
        // vehicle.
        Vehicle vehicle = listingDraft.getVehicle().withCondition(Condition.valueOf(condition));
        listingDraft = listingDraft.withVehicle(vehicle);

        textCondition.setText(condition);
        resetSeekBar();
        updateEstimatedValues();
    }

    private void onProgressChanged(SeekBarDisplay seekBarDisplay) {
        double price = seekBarDisplay.getAdjustedProgress();
        listingDraft = listingDraft.withAskingPrice(price);
        updateTextFields();
    }

    private void updateTextFields() {
        updateAmountButtons();
        updateAmountText();
        updateTooltipText();
        int monthlyPayment = monthlyPaymentUsingSimpleInterest(listingDraft.getAskingPrice(),
                loanConfiguration
                .getEstimatedPaymentAPR(), loanConfiguration, true);
        // Clamps the payment into the configured bounds. Max is applied first, so if min exceeded
        // max, min would win. For example, with limits 100 and 500, a computed 650 becomes 500 and
        // 40 becomes 100.
        monthlyPayment = Math.min(monthlyPayment, loanConfiguration.getMaxMonthlyPayment());
        monthlyPayment = Math.max(monthlyPayment, loanConfiguration.getMinMonthlyPayment());
        listingDraft = listingDraft.withEstimatedMonthlyPayment(monthlyPayment);
        // Every price change hands the whole draft to manager, so the stored payment always
        // matches the current asking price.
        manager.set(listingDraft);
    }

    /**
     * Computes the amortizing payment A·r / (1 − (1 + r)^−n), written as A divided by the annuity
     * factor, with r the per-period rate and n the max term. For example, 12000 at apr 0.06, 12
     * periods a year and 60 periods gives r = 0.005, a factor of about 51.73 and a payment of
     * about 231.99, which the int cast makes 231. With rounding, FormatUtils fits it to the
     * payment step. An apr of 0 makes the factor 0/0 (NaN), and the unrounded result is 0.
     */
    public static int monthlyPaymentUsingSimpleInterest(double amountFinanced, double apr,
                                                        LoanConfigurationFormatted
                                                                loanConfiguration, boolean withRounding) {
        double monthlyAPR = apr / loanConfiguration.getPeriodsPerYear();
        double amount = amountFinanced / ((1D - Math.pow((1D / (1D + monthlyAPR)),
                loanConfiguration.getMaxTerm())) / monthlyAPR);
        if (!withRounding) {
            return (int) amount;
        }
        return FormatUtils.floorToMultiple(amount, loanConfiguration.getMonthlyPaymentStep());
    }

    private void updateEstimatedValues() {
        Vehicle vehicle = listingDraft.getVehicle();
        // Each value is truncated to whole units before it is formatted as HTML price text.
        textTradeInValue.setText(NumberFormatter.formatPriceHtml((int) vehicle.tradeInValue()));
        textPrivatePartyValue.setText(NumberFormatter.formatPriceHtml((int) vehicle.privatePartyValue()));
        textRetailValue.setText(NumberFormatter.formatPriceHtml((int) vehicle.retailValue()));
    }

    private void updateAmountButtons() {
        // Compares the bar's raw progress, not the adjusted price, with 0 and getMax(). At either
        // end the matching button is hidden and disabled.
        boolean canDecrease = seekbarDisplay.getProgress() > 0;
        buttonLess.setVisibility(canDecrease ? View.VISIBLE : View.INVISIBLE);
        buttonLess.setEnabled(canDecrease);

        boolean canIncrease = seekbarDisplay.getProgress() < seekbarDisplay.getMax();
        buttonMore.setVisibility(canIncrease ? View.VISIBLE : View.INVISIBLE);
        buttonMore.setEnabled(canIncrease);
    }

    private void updateAmountText() {
        double price = listingDraft.getAskingPrice();
        textAmount.setText(FormatUtils.formatCurrency(price));
    }

    private void updateTooltipText() {
        double amount = listingDraft.getAskingPrice();
        double tradeInValue = (int) listingDraft.getVehicle().tradeInValue();
        // The price counts as over only when it strictly exceeds the truncated trade-in value; an
        // equal price counts as under with a difference of 0. For example, trade-in 8000 with
        // price 9500 shows price_over with 1500 in the accent color, and price 7000 shows
        // price_under with 1000 in the error color.
        int difference = (int) Math.abs((tradeInValue - amount));

        boolean over = amount > tradeInValue;

        int color = over ? R.color.brand_accent : R.color.blinker_error;
        int text = over ? R.string.price_over : R.string.price_under;
        textTooltip.setText(getResources().getString(text, FormatUtils.formatCurrency(difference)));
        textTooltip.setTextColor(ResourcesExtensionsKt.getColor(getResources(), color));
    }

    private void onLoanConfig(LoanConfigurationFormatted config) {
        // Stored before resetConditionSpinner because resetSeekBar returns early without it. This
        // is the only place the condition label is enabled.
        this.loanConfiguration = config;
        textCondition.setEnabled(true);
        resetConditionSpinner();
    }

    private void getLoanConfig() {
        viewModel.getLoanConfig()
                .compose(RxSchedulersKt.ioToMainTransformer())
                .compose(bindToLifecycle())
                .subscribe(config -> {
                }, error -> showErrorWithToast(error, breadcrumber));
    }

    private BaseRecyclerAdapter getConditionsAdapter(int contentRes) {
        String[] titles = getActivity().getResources().getStringArray(R.array.condition_array);
        String[] summaries = getActivity().getResources().getStringArray(contentRes);
        String[] percentages = getActivity().getResources().getStringArray(R.array.condition_percentage_array);

        // Rows stop at the shorter of titles and summaries. percentages is indexed with the same
        // i, so it needs at least that many entries.
        int count = Math.min(titles.length, summaries.length);
        List<Map<String, String>> data = new ArrayList<>(count);
        Map<String, String> row;

        for (int i = 0; i < count; i++) {
            row = new HashMap<>(2);
            row.put("title", titles[i]);
            row.put("content", summaries[i]);
            row.put("percentage", percentages[i]);
            data.add(row);
        }

        // The key array and the view-id array line up one-to-one, binding title, content and
        // percentage to their views. Passing this as the listener routes row taps to
        // onItemClicked.
        return new MapListAdapter(getActivity(), data,
                R.layout.item_vehicle_condition,
                new String[]{"title", "content", "percentage"},
                new int[]{com.prilelin.api.R.id.title, R.id.description, R.id.percentage}, this);
    }

    @OnClick(R.id.text_condition)
    void conditionClicked() {
        // Built once and reused, so the rows reflect the resource arrays as they were read on the
        // first tap.
        if (conditionsDialog == null) {
            conditionsDialog = new MaterialDialog.Builder(getActivity())
                    .title(R.string.select_condition)
                    .adapter(getConditionsAdapter(R.array.condition_summary_array), null)
                    .cancelable(true)
                    .build();
        }
        conditionsDialog.show();
    }

    @OnClick(R.id.button_trade_in_help)
    void tradeInHelpClicked() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.trade_in_value_title)
                .content(R.string.trade_in_value_content)
                .positiveText(R.string.ok)
                .show();
    }

    @OnClick(R.id.button_private_party_help)
    void privatePartyHelpClicked() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.private_party_value_title)
                .content(R.string.private_party_value_content)
                .positiveText(R.string.ok)
                .show();
    }

    @OnClick(R.id.button_retail_help)
    void privateRetailHelpClicked() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.suggested_retail_value_title)
                .content(R.string.suggested_retail_value_content)
                .positiveText(R.string.ok)
                .show();
    }

    @Override
    public void onItemClicked(int index) {
        // The index is looked up in condition_array, the same array that supplied the row titles,
        // so row i maps to title i.
        List<String> conditions = Arrays.asList(getActivity().getResources().getStringArray(R.array.condition_array));
        onConditionChange(conditions.get(index));
        conditionsDialog.dismiss();
    }
}
