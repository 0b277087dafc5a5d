/*
 * Lets the user review and edit the vehicle on a listing draft: trim, transmission, condition,
 * exterior and interior colors, mileage and checked options. Each edit replaces `vehicle` with the
 * result of one of its with-methods and then stores it back through `listingDraft.withVehicle`, so
 * the two fields stay paired. initView runs on every resume, rebuilding the adapters and the Rx
 * subscriptions that are tied to the lifecycle. onPause merges the checked option ids into the
 * draft. Only color selection sets the inherited isCompleted flag, and isCompleted() points the
 * user at a missing color.
 */
package com.prilelin.features.posting;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.event.AnalyticsEvent;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.colors.ResourcesExtensionsKt;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.ColorItem;
import com.prilelin.api.models.Condition;
import com.prilelin.api.models.ListingDraft;
import com.prilelin.api.models.Option;
import com.prilelin.api.models.Transmission;
import com.prilelin.api.models.Trim;
import com.prilelin.api.models.Vehicle;
import com.prilelin.common.format.StringsKt;
import com.prilelin.features.vehicle.VehicleDetailsActivity;
import com.prilelin.util.FormatUtils;
import com.prilelin.util.FragmentColorUtils;
import com.prilelin.util.HorizontalColorChooserAdapter;
import com.prilelin.util.MileageTextWatcher;
import com.prilelin.util.NumberFormatter;
import com.prilelin.util.OptionsAdapter;
import com.prilelin.util.helpers.VehicleKt;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class AdjustDetailsFragment extends NewListingFragment implements LifecycleTarget {

    public static final String TAG = "AdjustDetailsFragment";

    /**
     * Supplied by AdjustDetailsFragment_MembersInjector; every analytics event below goes through
     * it.
     */
    @Inject
    AnalyticsTracker analyticsHub;

    /**
     * Passed to logError by every Rx subscription here, so a stream failure is logged instead of
     * rethrown.
     */
    @Inject
    Logger breadcrumber;

    @BindView(R.id.headline)
    TextView headline;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.mileage_edittext)
    EditText editTextMileage;
    @BindView(R.id.text_exterior_color)
    TextView exteriorColorText;
    @BindView(R.id.text_interior_color)
    TextView interiorColorText;
    @BindView(R.id.edit_mileage_button)
    ImageButton buttonEditMileage;
    @BindView(R.id.vehicle_trim_dropdown)
    Spinner trimPicker;
    @BindView(R.id.transmission_dropdown)
    Spinner transmissionPicker;
    @BindView(R.id.condition_dropdown)
    Spinner conditionPicker;
    @BindView(R.id.exterior_color_chooser)
    RecyclerView exteriorColorPicker;
    @BindView(R.id.interior_color_chooser)
    RecyclerView interiorColorPicker;
    @BindView(R.id.options_section)
    ListView listOptions;
    @BindView(R.id.trim_section)
    LinearLayout trimSection;

    @BindView(R.id.exterior_color_container)
    LinearLayout exteriorColorContainer;

    @BindView(R.id.interior_color_container)
    LinearLayout interiorColorContainer;

    @BindView(R.id.exterior_color_selection)
    TextView textViewExteriorColor;

    @BindView(R.id.interior_color_selection)
    TextView textViewInteriorColor;

    /**
     * Working copy of the draft's vehicle, loaded in initView; after each reassignment
     * listingDraft is rebuilt from it.
     */
    private Vehicle vehicle;
    /**
     * Option ids that onPause writes to the vehicle: the auto-transmission option id, kept in step
     * with the transmission, plus the ids checked in the options list. A new empty list is made on
     * every initView.
     */
    private List<Integer> deductItemIds;
    private HorizontalColorChooserAdapter exteriorColorAdapter;
    private HorizontalColorChooserAdapter interiorColorAdapter;
    /**
     * Created once on first use and then reused; later updates only swap its options and checked
     * ids.
     */
    private OptionsAdapter deductListAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_adjust_details, container, false);
    }

    /**
     * Does not recompute completion; it returns the flag that onColorsSelected last set. When that
     * flag is false it paints each missing color label in the error color and scrolls to a missing
     * section, so it needs `vehicle` already loaded by onResume.
     */
    @Override
    public boolean isCompleted() {
        if (!isCompleted) {
            // Lets only one scroll happen: if both colors are missing, the exterior section wins
            // and the interior label is only recolored.
            boolean scrolled = false;
            if (vehicle.getColorExterior() == null) {
                exteriorColorText.setTextColor(FragmentColorUtils.getColor(this, R.color.blinker_error));
                scrollToView(exteriorColorContainer);

                scrolled = true;
            }
            if (vehicle.getColorInterior() == null) {
                interiorColorText.setTextColor(FragmentColorUtils.getColor(this, R.color.blinker_error));

                if (!scrolled) {
                    scrollToView(interiorColorContainer);
                }
            }
        }

        return isCompleted;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The headline is hidden when the fragment is hosted by VehicleDetailsActivity.
        if (getActivity() instanceof VehicleDetailsActivity) {
            headline.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every widget from the current draft on each resume; disableViews must follow it
        // because it uses the adapters that initView creates.
        initView();
        if (! isEditable) {
            disableViews();
        }
    }

    @Override
    public void onPause() {
        // Runs before the superclass pause so the draft already holds the checked options when the
        // pause is handled further up.
        updateListingDraft();
        super.onPause();
    }


    @SuppressWarnings("unused")
    @OnClick(R.id.edit_mileage_button)
    public void focusMileage() {
        // Focuses the field, opens the soft keyboard and moves the cursor to the end of the
        // existing mileage text.
        editTextMileage.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editTextMileage, InputMethodManager.SHOW_IMPLICIT);
        editTextMileage.setSelection(editTextMileage.getText().length());
    }

    @SuppressWarnings("unused")
    @OnTouch({
            R.id.vehicle_trim_dropdown,
            R.id.transmission_dropdown,
            R.id.condition_dropdown,
            R.id.exterior_color_chooser,
            R.id.interior_color_chooser})
    public boolean hideKeyboard() {
        // Returning false leaves the touch unconsumed, so the spinner or color list still handles
        // it after the keyboard closes.
        dismissKeyboard();
        return false;
    }

    /**
     * Order matters: `vehicle` must be loaded before any picker reads it, and the color adapters
     * must exist before initValidators subscribes to their selections.
     */
    private void initView() {
        vehicle = listingDraft.getVehicle();
        deductItemIds = new ArrayList<>();

        initTrimSpinner();
        initTransmissionSpinner();
        initConditionSpinner();
        initColorSpinners();
        initValidators();
        initializeEditTexts();
    }

    private void initTrimSpinner() {
        List<String> trimNames = vehicle.trimNames();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                R.layout.item_spinner, trimNames);
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        trimPicker.setAdapter(adapter);

        // With zero or one trim there is no choice to offer, so the trim section is hidden either
        // way.
        if (trimNames.size() == 0) {
            trimSection.setVisibility(View.GONE);
        } else if (trimNames.size() == 1) {
            trimSection.setVisibility(View.GONE);
        }

        Trim vTrim = vehicle.selectedTrim();
        if (vTrim != null) {
            // The spinner position comes from getTrims(), so trimNames() must list the trims in
            // the same order.
            int selectedTrimIndex = vehicle.getTrims().indexOf(vTrim);
            trimPicker.setSelection(selectedTrimIndex);
            // Fills the options list from the selected trim's full option list; onTrimChanged
            // later rebuilds it through handleOptions.
            updateDeductItems(vTrim.getOptions());
        }
    }

    private void initTransmissionSpinner() {
        Transmission vehicleTransmission = vehicle.transmission();
        ArrayAdapter<Transmission> adapter = new ArrayAdapter<>(getActivity(),
                R.layout.item_spinner, Transmission.values());
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        transmissionPicker.setAdapter(adapter);

        // The adapter holds every Transmission value, so the vehicle's transmission is found by
        // position in that array.
        transmissionPicker.setSelection(adapter.getPosition(vehicleTransmission));
    }

    private void initConditionSpinner() {
        List<String> conditions =
                new ArrayList<>(Arrays.asList(getActivity().getResources().getStringArray(R.array.condition_array)));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                R.layout.item_spinner,
                conditions);
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        conditionPicker.setAdapter(adapter);

        if (vehicle.getCondition() != null) {
            // The stored condition's value is converted to title case so that it can match an
            // entry of the condition string array.
            conditionPicker.setSelection(conditions.indexOf(StringsKt.toTitleCase(vehicle.getCondition().getValue())));
        } else {
            conditionPicker.setSelection(0);
        }

        // trackIfDown returns false, so this listener records the tap without keeping the spinner
        // from opening.
        conditionPicker.setOnTouchListener(
            (view, event) -> trackIfDown(PostingAnalyticsEvents.changeConditionClicked, event));
    }

    /**
     * Both color lists scroll horizontally and start with the vehicle's stored colors selected;
     * either stored color may be null.
     */
    private void initColorSpinners() {
        exteriorColorAdapter = new HorizontalColorChooserAdapter(getContext(), false);
        exteriorColorPicker.setHasFixedSize(true);
        exteriorColorPicker.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        exteriorColorPicker.setAdapter(exteriorColorAdapter);
        exteriorColorAdapter.selectColor(vehicle.getColorExterior());

        interiorColorAdapter = new HorizontalColorChooserAdapter(getContext(), false);
        interiorColorPicker.setHasFixedSize(true);
        interiorColorPicker.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        interiorColorPicker.setAdapter(interiorColorAdapter);
        interiorColorAdapter.selectColor(vehicle.getColorInterior());
    }

    private void initValidators() {
        // combineLatest first emits once both adapters have reported a selection, then on every
        // later change. Each side is reduced to the color value of the first selected item, or
        // null when none is selected. The resulting Pair is (exterior, interior).
        Observable.combineLatest(
                exteriorColorAdapter.observeSelection()
                           .flatMap((items) -> {
                               return Observable.from(items)
                                       .filter(ColorItem::getSelected)
                                       .toList();
                           })
                           .map((items) -> items.size() > 0 ? items.get(0).getColor().getValue() : null),
                interiorColorAdapter.observeSelection()
                           .flatMap((items) -> {
                               return Observable.from(items)
                                       .filter(ColorItem::getSelected)
                                       .toList();
                           })
                           .map((items) -> items.size() > 0 ? items.get(0).getColor().getValue() : null),
                Pair::new)
                    .compose(bindToLifecycle())
                    .subscribe(this::onColorsSelected,
                        e -> logError(e, breadcrumber));

        // The chosen spinner text is passed to Condition.valueOf, so every string in the condition
        // array must name a Condition constant exactly, or valueOf throws.
        RxAdapterView.itemSelections(conditionPicker)
                     .map(conditionPicker::getItemAtPosition)
                     .filter(item -> item != null)
                     .map(Object::toString)
                     .compose(bindToLifecycle())
                     .subscribe(val -> {
                         vehicle = vehicle.withCondition(Condition.valueOf(val));
                         listingDraft = listingDraft.withVehicle(vehicle);
                     },
                        e -> logError(e, breadcrumber));


        // Trim and transmission selections arrive as adapter positions and are resolved in the
        // handlers.
        RxAdapterView.itemSelections(trimPicker)
                .compose(bindToLifecycle())
                .subscribe(this::onTrimChanged,
                        e -> logError(e, breadcrumber));

        RxAdapterView.itemSelections(transmissionPicker)
                .compose(bindToLifecycle())
                .subscribe(this::onTransmissionChanged,
                        e -> logError(e, breadcrumber));
    }

    private void initializeEditTexts() {
        // The phone input class brings up a keypad for digits.
        editTextMileage.setRawInputType(InputType.TYPE_CLASS_PHONE);

        editTextMileage.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                analyticsHub.track(PostingAnalyticsEvents.editMileageClicked);
            }
        });

        // The watcher reports the mileage it reads from the text, and each change is written
        // straight into the vehicle and the draft.
        MileageTextWatcher mileageTextWatcher = new MileageTextWatcher(editTextMileage, mileage -> {
            vehicle = vehicle.withMileage(mileage);
            listingDraft = listingDraft.withVehicle(vehicle);
        });
        editTextMileage.addTextChangedListener(mileageTextWatcher);

        // The text is set after the watcher is added, so the initial mileage also passes through
        // the watcher and is stored again.
        editTextMileage.setText(NumberFormatter.formatNumber(vehicle.getMileage().intValue()));
    }

    /**
     * A change event is tracked only when the new color differs from the stored one, a move to or
     * from null included. For example, stored exterior null with a new non-null value is tracked,
     * and the same value chosen again is not.
     */
    private void onColorsSelected(Pair<String, String> pair) {
        if ((vehicle.getColorExterior() == null && pair.first != null) ||
                (vehicle.getColorExterior() != null && !vehicle.getColorExterior().equals(pair.first))) {
            analyticsHub.track(PostingAnalyticsEvents.changeExteriorColorClicked);
        }

        if ((vehicle.getColorInterior() == null && pair.second != null) ||
                (vehicle.getColorInterior() != null && !vehicle.getColorInterior().equals(pair.second))) {
            analyticsHub.track(PostingAnalyticsEvents.changeInteriorColorClicked);
        }

        vehicle = vehicle.withColors(pair.first, pair.second);
        listingDraft = listingDraft.withVehicle(vehicle);

        // A null color leaves the label empty.
        textViewExteriorColor.setText(pair.first);
        textViewInteriorColor.setText(pair.second);
        // Change text color back if its red
        if (pair.first != null) {
            exteriorColorText.setTextColor(ResourcesExtensionsKt.getColor(getResources(), R.color.text_primary));
        }
        if (pair.second != null) {
            interiorColorText.setTextColor(ResourcesExtensionsKt.getColor(getResources(), R.color.text_primary));
        }

        // Both colors must be chosen; clearing either one marks the step incomplete again.
        isCompleted = (pair.first != null && pair.second != null);
    }

    /**
     * Works on a new list so the trim's own option list is not changed. The first option named
     * "Auto Trans", in any letter case, is dropped.
     */
    private void handleOptions(Trim trim) {
        ArrayList<Option> options = new ArrayList<>(trim.getOptions());

        // Remove auto transmission
        for (Option o : options) {
            if (o.getName().equalsIgnoreCase("Auto Trans")) {
                options.remove(o);
                // Stopping at once after the removal keeps the for-each loop from reading the
                // modified list, which would throw ConcurrentModificationException.
                break;
            }
        }

        updateDeductItems(options);
    }

    /**
     * An option is checked when the draft vehicle's selected options contain it. Example: options
     * with ids 1 and 2, selected options holding id 2 and an option with id 3 that is not listed:
     * deducts is [2], and [2] is what goes to withSelectedOptionIds.
     */
    private void updateDeductItems(List<Option> options) {
        final ArrayList<Integer> deducts = new ArrayList<>(options.size());

        for (final Option o: options) {
            if (listingDraft.getVehicle().selectedOptions().contains(o)) {
                deducts.add(o.getId());
            }
        }

        if (deductListAdapter == null) {
            deductListAdapter = new OptionsAdapter(getActivity(), options, deducts, analyticsHub);
        }

        deductListAdapter.setOptions(options);
        deductListAdapter.setCheckedIds(deducts);
        listOptions.setAdapter(deductListAdapter);

        vehicle = vehicle.withSelectedOptionIds(deducts);
        listingDraft = listingDraft.withVehicle(vehicle);

        FormatUtils.setListViewHeightToContent(listOptions);
    }

    /**
     * Only ACTION_DOWN is tracked, so one touch gesture records one event; returning false leaves
     * the touch unconsumed.
     */
    private boolean trackIfDown(AnalyticsEvent event, MotionEvent motion) {
        if (motion.getAction() == MotionEvent.ACTION_DOWN) {
            analyticsHub.track(event);
        }
        return false;
    }

    /**
     * Read-only mode: every input is turned off and the mileage edit button is hidden.
     */
    private void disableViews() {
        editTextMileage.setFocusable(false);
        editTextMileage.setEnabled(false);

        trimPicker.setEnabled(false);
        transmissionPicker.setEnabled(false);
        conditionPicker.setEnabled(false);

        exteriorColorAdapter.setSelectionEnabled(false);
        interiorColorAdapter.setSelectionEnabled(false);

        deductListAdapter.setEnabled(false);
        buttonEditMileage.setVisibility(View.GONE);
    }

    /**
     * Stores the new trim in the vehicle and draft first, so findAutoTransOption checks the new
     * trim. When that trim has an auto-transmission option, the transmission is applied again,
     * Automatic staying Automatic and any other value becoming Manual. The options list is then
     * rebuilt for the trim. The returned position is not used by the subscriber.
     */
    private int onTrimChanged(int pos) {
        Trim vTrim = vehicle.getTrims().get(pos);
        vehicle = vehicle.withSelectedTrimId(vTrim.getId());
        listingDraft = listingDraft.withVehicle(vehicle);

        if (VehicleKt.findAutoTransOption(vehicle) != null) {
            Transmission newTransmission = vehicle.transmission().equals(Transmission.Automatic)
                    ? Transmission.Automatic : Transmission.Manual;
            AdjustDetailsFragment.this.updateTransmission(newTransmission);
        }

        handleOptions(vTrim);
        return pos;
    }

    private int onTransmissionChanged(int pos) {
        // The adapter holds Transmission.values(), so the item at the position is a Transmission.
        Transmission newTransmission = (Transmission) ((ArrayAdapter) transmissionPicker.getAdapter()).getItem(pos);
        // An analytics event is tracked only when the user picks a transmission that differs from
        // the current one.
        if (newTransmission != vehicle.transmission()) {
            analyticsHub.track(PostingAnalyticsEvents.changeTransmissionClicked);
        }
        AdjustDetailsFragment.this.updateTransmission(newTransmission);
        return pos;
    }

    private void updateTransmission(Transmission newTransmission) {
        ArrayAdapter adapter = (ArrayAdapter) transmissionPicker.getAdapter();
        // The spinner is moved only when its position differs. A move made here fires the
        // selection callback once more, and that second call stops because the position then
        // matches.
        if (transmissionPicker.getSelectedItemPosition() != adapter.getPosition(newTransmission)) {
            transmissionPicker.setSelection(adapter.getPosition(newTransmission));
        }

        vehicle = vehicle.withTransmission(newTransmission);
        listingDraft = listingDraft.withVehicle(vehicle);

        // Adjust the deductItems whenever the transmission details are changed
        Option autoTransOption = VehicleKt.findAutoTransOption(vehicle);
        // When the trim has an auto-transmission option, Automatic adds its id once and any other
        // transmission removes it.
        if (autoTransOption != null) {
            // Determine if to add or remove from deducts list
            switch (newTransmission) {
                case Automatic: {
                    if (!deductItemIds.contains(autoTransOption.getId())) {
                        deductItemIds.add(autoTransOption.getId());
                    }
                    break;
                }
                default:
                    // The cast to Integer makes remove match by value; with an int it would remove
                    // by index.
                    deductItemIds.remove((Integer) autoTransOption.getId());
            }
        }
    }

    /**
     * Scrolls only when no part of the view is visible, since getLocalVisibleRect returns false in
     * that case.
     */
    private void scrollToView(View view) {
        Rect scrollBounds = new Rect();
        scrollView.getHitRect(scrollBounds);
        if (!view.getLocalVisibleRect(scrollBounds)) {
            scrollView.smoothScrollTo(view.getLeft(), view.getTop());
        }
    }

    private ListingDraft updateListingDraft() {
        // The checks cover a pause that comes before the list view or its adapter exists.
        if (listOptions != null && listOptions.getAdapter() != null) {
            ArrayList<Integer> checkedIds = ((OptionsAdapter) listOptions.getAdapter()).getCheckedIds();

            // Adds to the ids gathered from transmission changes; the vehicle then receives the
            // combined list.
            deductItemIds.addAll(checkedIds);
        }
        vehicle = vehicle.withSelectedOptionIds(deductItemIds);
        listingDraft = listingDraft.withVehicle(vehicle);
        return listingDraft;
    }
}
