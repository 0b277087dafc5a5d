/*
 * Shows a checklist shared between two parties as a list. Row 0 is a header with both names, and
 * each later row shows one item with a checkbox for each side. setChecklist replaces the items and
 * triggers a full rebind. An item row's bind reads the item at its adapter position minus one and
 * sets both boxes from the seller and buyer flags according to isMeSeller. It then subscribes to
 * clicks on the label and on the user's own box and forwards them into two relays, which callers
 * observe through the two public Observable methods. Each click subscription is stored both in a
 * map keyed by position and in its holder, and is disposed when that holder rebinds or is
 * recycled.
 */
package com.prilelin.features.todos.details.checklist.finalchecklist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilelin.R;
import com.prilelin.api.models.FinalChecklist;
import com.prilelin.api.models.FinalChecklistItem;
import com.prilelin.api.models.FinalChecklistItemType;
import com.prilelin.recycler.BaseRecyclerAdapter;
import com.jakewharton.rxbinding2.internal.AnyToUnit;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FinalChecklistAdapter extends BaseRecyclerAdapter<FinalChecklistAdapter.ViewHolder> {
    public static final Companion Companion = new Companion(null);
    /**
     * These type codes are returned by getItemViewType and matched in onCreateViewHolder, and only
     * position 0 gets TYPE_HEADER.
     */
    private static final int TYPE_HEADER = 0;
    private static int TYPE_ITEM = 1;
    /**
     * The list starts empty, so only the header shows until setChecklist runs; index i here is
     * adapter position i + 1.
     */
    private List<FinalChecklistItem> finalChecklistItems;
    /**
     * A PublishRelay emits only to subscribers present at the time of a click and never completes
     * or errors, so a late subscriber misses earlier clicks.
     */
    private final PublishRelay<FinalChecklistItem> checklistButtonPressedSubject;
    private final PublishRelay<Pair<FinalChecklistItem, Boolean>> checklistCheckboxPressedSubject;
    /**
     * Subscriptions are keyed by the adapter position at bind time; each holder also keeps its
     * own, so onViewRecycled can release them whatever its position is then.
     */
    private final Map<Integer, Disposable> buttonDisposables;
    private final Map<Integer, Disposable> checkboxDisposables;
    /**
     * When true, the user's box shows isSellerFinished and the other box shows isBuyerFinished;
     * when false, the two are swapped.
     */
    private final boolean isMeSeller;
    private final String meName;
    private final String themName;

    /**
     * The position argument is ignored, because an item holder reads its own position through
     * getAdapterPosition.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.bind();
    }

    public FinalChecklistAdapter(Context context, boolean isMeSeller, String meName, String themName) {
        super(context);
        this.isMeSeller = isMeSeller;
        this.meName = meName;
        this.themName = themName;
        this.finalChecklistItems = CollectionsKt.emptyList();
        PublishRelay<FinalChecklistItem> buttonRelay = PublishRelay.create();
        this.checklistButtonPressedSubject = buttonRelay;
        PublishRelay<Pair<FinalChecklistItem, Boolean>> checkboxRelay = PublishRelay.create();
        this.checklistCheckboxPressedSubject = checkboxRelay;
        this.buttonDisposables = new LinkedHashMap<>();
        this.checkboxDisposables = new LinkedHashMap<>();
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Lets onBindViewHolder treat header and item rows the same way, with each subclass filling
     * its views from the adapter's fields in bind.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public abstract void bind();

        public ViewHolder(View view) {
            super(view);
        }
    }

    public final class HeaderViewHolder extends ViewHolder {
        @BindView(R.id.me_name)
        public TextView meNameText;
        @BindView(R.id.them_name)
        public TextView themNameText;

        public HeaderViewHolder(View view) {
            super(view);
            // Fills meNameText and themNameText from the view; both stay null until this call.
            ButterKnife.bind(this, view);
        }

        public final TextView getMeNameText() {
            return this.meNameText;
        }

        public final void setMeNameText(TextView textView) {
            this.meNameText = textView;
        }

        public final TextView getThemNameText() {
            return this.themNameText;
        }

        public final void setThemNameText(TextView textView) {
            this.themNameText = textView;
        }

        @Override
        public void bind() {
            this.meNameText.setText(FinalChecklistAdapter.this.meName);
            this.themNameText.setText(FinalChecklistAdapter.this.themName);
        }
    }

    public final class FinalChecklistViewHolder extends ViewHolder {
        @BindView(com.prilelin.ui.R.id.label)
        public TextView label;
        @BindView(R.id.me_checkbox)
        public CheckBox meCheckbox;
        @BindView(R.id.them_checkbox)
        public CheckBox themCheckbox;
        /**
         * These hold the position and disposables from the last bind, so releaseSubscriptions can
         * find this holder's map entries; NO_POSITION and null mean nothing is held.
         */
        private int boundPosition = RecyclerView.NO_POSITION;
        private Disposable boundButtonDisposable;
        private Disposable boundCheckboxDisposable;

        public FinalChecklistViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The other party's box is for display only; the user cannot toggle it, and only bind
            // changes its state.
            this.themCheckbox.setEnabled(false);
            this.themCheckbox.setOnCheckedChangeListener(null);
        }

        public final CheckBox getMeCheckbox() {
            return this.meCheckbox;
        }

        public final void setMeCheckbox(CheckBox checkBox) {
            this.meCheckbox = checkBox;
        }

        public final CheckBox getThemCheckbox() {
            return this.themCheckbox;
        }

        public final void setThemCheckbox(CheckBox checkBox) {
            this.themCheckbox = checkBox;
        }

        public final TextView getLabel() {
            return this.label;
        }

        public final void setLabel(TextView textView) {
            this.label = textView;
        }

        /**
         * Disposes this holder's last subscriptions and removes their map entries, but only where
         * the map still holds that same disposable. For example, if holder A bound position 2 and
         * holder B later bound 2, A's release leaves B's entry alone. A second call finds the
         * fields null and does nothing.
         */
        private void releaseSubscriptions() {
            Integer position = Integer.valueOf(this.boundPosition);
            if (this.boundButtonDisposable != null) {
                this.boundButtonDisposable.dispose();
                if (FinalChecklistAdapter.this.buttonDisposables.get(position) == this.boundButtonDisposable) {
                    FinalChecklistAdapter.this.buttonDisposables.remove(position);
                }
                this.boundButtonDisposable = null;
            }
            if (this.boundCheckboxDisposable != null) {
                this.boundCheckboxDisposable.dispose();
                if (FinalChecklistAdapter.this.checkboxDisposables.get(position) == this.boundCheckboxDisposable) {
                    FinalChecklistAdapter.this.checkboxDisposables.remove(position);
                }
                this.boundCheckboxDisposable = null;
            }
        }

        @Override
        public void bind() {
            // The position is read before releasing and serves both as the item lookup and as the
            // map key; position 3 selects finalChecklistItems[2].
            int adapterPosition = getAdapterPosition();
            // Earlier subscriptions are dropped first, so the holder keeps at most one of each
            // kind after every bind.
            releaseSubscriptions();
            // position 0 is the header row, so items start one position later
            FinalChecklistItem finalChecklistItem = FinalChecklistAdapter.this.finalChecklistItems.get(adapterPosition - 1);
            this.meCheckbox.setChecked(FinalChecklistAdapter.this.isMeSeller ? finalChecklistItem.isSellerFinished() : finalChecklistItem.isBuyerFinished());
            this.themCheckbox.setChecked(FinalChecklistAdapter.this.isMeSeller ? finalChecklistItem.isBuyerFinished() : finalChecklistItem.isSellerFinished());
            String taskName = finalChecklistItem.getTaskName();
            // A null task name falls back to a fixed string chosen by the item's type.
            if (taskName == null) {
                taskName = FinalChecklistAdapter.this.defaultTaskNameForItemType(finalChecklistItem.getItemType());
            }
            this.label.setText(taskName);
            // click errors are ignored
            Disposable buttonDisposable = RxView.clicks(this.label).map(AnyToUnit.INSTANCE)
                    .map(unit -> finalChecklistItem)
                    .subscribe(clickedItem -> FinalChecklistAdapter.this.checklistButtonPressedSubject.accept(clickedItem), error -> {
                    });
            Map<Integer, Disposable> buttonDisposableMap = FinalChecklistAdapter.this.buttonDisposables;
            Integer position = Integer.valueOf(adapterPosition);
            // This replaces any entry another holder left at this position without disposing it;
            // that holder still keeps its own disposable and releases it itself.
            buttonDisposableMap.put(position, buttonDisposable);
            // The Boolean is the user's box state read when the click arrives, not the value set
            // earlier in bind.
            Disposable checkboxDisposable = RxView.clicks(this.meCheckbox).map(AnyToUnit.INSTANCE)
                    .map(unit -> TuplesKt.to(finalChecklistItem, getMeCheckbox().isChecked()))
                    .subscribe(pair -> FinalChecklistAdapter.this.checklistCheckboxPressedSubject.accept(pair), error -> {
                    });
            Map<Integer, Disposable> checkboxDisposableMap = FinalChecklistAdapter.this.checkboxDisposables;
            Integer checkboxPosition = Integer.valueOf(adapterPosition);
            checkboxDisposableMap.put(checkboxPosition, checkboxDisposable);
            // Recorded after both subscriptions exist, so releaseSubscriptions uses the key they
            // were stored under.
            this.boundPosition = adapterPosition;
            this.boundButtonDisposable = buttonDisposable;
            this.boundCheckboxDisposable = checkboxDisposable;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolder viewHolder;
        if (viewType == TYPE_HEADER) {
            // Inflated against the parent for layout params but not attached, since RecyclerView
            // attaches the holder's view itself.
            View headerView = this.inflater.inflate(R.layout.view_holder_buyer_seller_header, viewGroup, false);
            viewHolder = new HeaderViewHolder(headerView);
        } else if (viewType == TYPE_ITEM) {
            View itemView = this.inflater.inflate(R.layout.item_final_checklist, viewGroup, false);
            viewHolder = new FinalChecklistViewHolder(itemView);
        } else {
            // Any view type other than the two codes also gets an item row.
            View otherItemView = this.inflater.inflate(R.layout.item_final_checklist, viewGroup, false);
            viewHolder = new FinalChecklistViewHolder(otherItemView);
        }
        return viewHolder;
    }

    /**
     * With 4 items this returns 5, the header at 0 and items at 1 to 4; an empty list still shows
     * the header row.
     */
    @Override
    public int getItemCount() {
        // one extra row for the header
        return this.finalChecklistItems.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // This matches getItemCount and bind's minus-one index, so only row 0 is a header.
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    /**
     * Header holders keep no subscriptions, so only item holders have anything to release here.
     */
    @Override
    public void onViewRecycled(ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        // The holder releases the subscriptions it made at bind time.
        if (viewHolder instanceof FinalChecklistViewHolder) {
            ((FinalChecklistViewHolder) viewHolder).releaseSubscriptions();
        }
    }

    /**
     * Typed as Observable, so callers get no accept method through this reference.
     */
    public final Observable<FinalChecklistItem> checklistButtonClicked() {
        return this.checklistButtonPressedSubject;
    }

    public final Observable<Pair<FinalChecklistItem, Boolean>> checklistCheckboxClicked() {
        return this.checklistCheckboxPressedSubject;
    }

    /**
     * finalChecklist must not be null, because its getter is called directly; notifyDataSetChanged
     * rebinds every visible row, header included.
     */
    public final void setChecklist(FinalChecklist finalChecklist) {
        this.finalChecklistItems = finalChecklist.getFinalChecklistItems();
        notifyDataSetChanged();
    }

    /**
     * Maps each of the six listed types to its string resource. Any other value throws
     * NoWhenBranchMatchedException, and a null type throws NullPointerException at the switch.
     */
    private final String defaultTaskNameForItemType(FinalChecklistItemType finalChecklistItemType) {
        String taskName;
        switch (finalChecklistItemType) {
            case RemovePlates:
                String removePlatesName = this.context.getString(R.string.remove_plates);
                taskName = removePlatesName;
                break;
            case ExchangeEmissions:
                String exchangeEmissionsName = this.context.getString(R.string.exchange_emissions);
                taskName = exchangeEmissionsName;
                break;
            case SignTitle:
                String signTitleName = this.context.getString(R.string.sign_title);
                taskName = signTitleName;
                break;
            case ExchangeTitle:
                String exchangeTitleName = this.context.getString(R.string.exchange_title);
                taskName = exchangeTitleName;
                break;
            case BillOfSale:
                String billOfSaleName = this.context.getString(R.string.bill_of_sale);
                taskName = billOfSaleName;
                break;
            case SignPowerOfAttorney:
                String signPowerOfAttorneyName = this.context.getString(R.string.sign_power_of_attorney);
                taskName = signPowerOfAttorneyName;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return taskName;
    }
}
