/*
 * Shows a product's purchase choices as radio items and reports which one the user picks.
 * setSelections stores the options and the current choice, turns each choice into a RadioItem
 * through optionsToRadioItems, and finds the first checked item. It hands the resulting
 * RadioGroupItem to the base group only when that item differs from the one it sent last. Taps
 * come back through internalItemListener, which maps the tapped index back into the stored options
 * list and passes that Selection to onOptionSelectedListener.
 */
package com.prilelin.features.products.selection;

import android.content.Context;
import android.util.AttributeSet;

import com.prilelin.R;
import com.prilelin.ui.widgets.button.BlinkerRadioGroup;
import com.prilelin.ui.widgets.button.RadioGroupListeners;
import com.prilelin.ui.widgets.button.RadioGroupItem;
import com.prilelin.ui.widgets.button.RadioItem;
import com.prilelin.util.NumberFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OptionsRadioGroup extends BlinkerRadioGroup {
    /**
     * Nullable callback. While it is null, taps on items are dropped. The fragment sets it in
     * onStart and clears it in onStop.
     */
    private Function1<? super ProductSelectionView.ViewState.Selection, Unit> onOptionSelectedListener;

    public final Function1<ProductSelectionView.ViewState.Selection, Unit> getOnOptionSelectedListener() {
        return (Function1<ProductSelectionView.ViewState.Selection, Unit>) this.onOptionSelectedListener;
    }

    public final void setOnOptionSelectedListener(
            Function1<? super ProductSelectionView.ViewState.Selection, Unit> listener) {
        this.onOptionSelectedListener = listener;
    }

    /**
     * The last group sent to setRadioGroup. It is compared with each new group so that repeated
     * renders of the same state do not rebuild the radio views.
     */
    private RadioGroupItem prevRadioGroup;
    private ProductSelectionView.ViewState.Selection selectedOption;
    /**
     * Starts empty, so the index check in internalItemListener rejects every tap before the first
     * setSelections call.
     */
    private List<? extends ProductSelectionView.ViewState.Selection> options = CollectionsKt.emptyList();

    public final ProductSelectionView.ViewState.Selection getSelectedOption() {
        return this.selectedOption;
    }

    public final List<ProductSelectionView.ViewState.Selection> getOptions() {
        return (List<ProductSelectionView.ViewState.Selection>) options;
    }

    public final void setSelections(List<? extends ProductSelectionView.ViewState.Selection> list,
                                    ProductSelectionView.ViewState.Selection selection) {
        List<RadioItem> listOptionsToRadioItems;
        Object checkedItem;
        this.options = list;
        // This must be assigned before optionsToRadioItems runs, because that method marks an item
        // checked by comparing it with selectedOption.
        this.selectedOption = selection;
        listOptionsToRadioItems = this.optionsToRadioItems(list);
        Iterator it = ((Iterable) listOptionsToRadioItems).iterator();
        // Find the first checked item, or null when none is checked
        do {
            if (!it.hasNext()) {
                checkedItem = null;
                break;
            }
            checkedItem = it.next();
        } while (!((RadioItem) checkedItem).isChecked());
        // checkedItem is null when the selection matches no entry in the list, including when the
        // selection itself is null.
        RadioGroupItem radioGroupItem = new RadioGroupItem(listOptionsToRadioItems, (RadioItem) checkedItem);
        // areEqual is a null-safe equals. On the first call prevRadioGroup is null, so the group
        // is always pushed.
        if (!Intrinsics.areEqual(radioGroupItem, this.prevRadioGroup)) {
            this.prevRadioGroup = radioGroupItem;
            this.setRadioGroup(radioGroupItem);
        }
    }

    private final List<RadioItem> optionsToRadioItems(List<? extends ProductSelectionView.ViewState.Selection> list) {
        Iterable<? extends ProductSelectionView.ViewState.Selection> itemIndexedSequence = list;
        Collection<RadioItem> collection =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(itemIndexedSequence, 10));
        for (ProductSelectionView.ViewState.Selection selection : itemIndexedSequence) {
            // Equality, not identity. If several entries equal the selection, all of them are
            // marked checked, but setSelections keeps only the first as checkedItem.
            boolean checked = Intrinsics.areEqual(selection, this.selectedOption);
            RadioItem radioItem;
            if (selection instanceof ProductSelectionView.ViewState.Selection.Option) {
                ProductSelectionView.ViewState.Selection.Option option =
                        (ProductSelectionView.ViewState.Selection.Option) selection;
                String text;
                // A monthly payment of zero or less switches the label to the formatted total
                // cost. For example, monthly 0 and total 500 give the total-cost string built from
                // 500.
                if (option.getOption().getMonthlyPayment() <= 0) {
                    String totalCost = NumberFormatter.INSTANCE.formatCurrency(option.getOption().getTotalCost());
                    text = this.getResources().getString(R.string.product_add_for_total_cost, totalCost);
                } else {
                    String monthlyPayment = NumberFormatter.INSTANCE.formatCurrency(option.getOption().getMonthlyPayment());
                    text = this.getResources().getString(R.string.product_add_for_n_per_month, monthlyPayment);
                }
                radioItem = new RadioItem(text, option.getOption().getCoverageDescription(), checked);
            } else {
                // Only Option and RejectProduct are handled. Any other Selection subtype throws
                // NoWhenBranchMatchedException.
                if (!(selection instanceof ProductSelectionView.ViewState.Selection.RejectProduct)) {
                    throw new NoWhenBranchMatchedException();
                }
                // The reject choice carries no description, only the "no thanks" label.
                radioItem = new RadioItem(this.getResources().getString(R.string.no_thanks), null, checked);
            }
            collection.add(radioItem);
        }
        return (List<RadioItem>) collection;
    }

    public OptionsRadioGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Field initializers run right after super() returns and before this line, so
        // internalItemListener is already set here.
        this.setOnItemSelectedListener(this.internalItemListener);
    }

    public OptionsRadioGroup(Context context) {
        this(context, null);
    }

    private final RadioGroupListeners.OnItemSelectedListener internalItemListener = new RadioGroupListeners.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index, boolean selected) {
            // Deselection events and indexes beyond the current options list are ignored.
            if (index < getOptions().size() && selected) {
                Function1<? super ProductSelectionView.ViewState.Selection, Unit> onOptionSelectedListener = getOnOptionSelectedListener();
                if (onOptionSelectedListener != null) {
                    onOptionSelectedListener.invoke(getOptions().get(index));
                }
            }
        }
    };
}
