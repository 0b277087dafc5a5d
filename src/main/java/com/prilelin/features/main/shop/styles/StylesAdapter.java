/*
 * Shows the shop's car body styles as a RecyclerView list of image-and-label cells, and opens a
 * shop search when a cell is tapped. setStyles replaces the list through a DiffUtil pass.
 * onBindViewHolder hands each ShopStyleModel to its StylesViewHolder, which takes the drawable
 * from Companion.getImage and the label from the display name. The holder's click listener reads
 * the style back from the adapter's current list by position, logs an analytics event and starts
 * ShopDetailsActivity with a search request for that style. Recycled holders are cleared through
 * unbind.
 */
package com.prilelin.features.main.shop.styles;

import android.content.Context;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.prilelin.R;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.analytics.shop.ShopEvents;
import com.prilelin.api.requests.shop.ShopSearchRequest;
import com.prilelin.features.main.shop.details.ShopDetailsActivity;
import com.prilelin.recycler.BaseRecyclerAdapter;
import com.prilelin.recycler.DiffCallback;
import com.prilelin.ui.widgets.text.Caption1TextView;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StylesAdapter extends BaseRecyclerAdapter<StylesAdapter.StylesViewHolder> {

    public static final Companion Companion = new Companion(null);

    /**
     * Used by every holder's click listener to log the style selection. It is not private so the
     * inner holder class can reach it.
     */
    final AnalyticsTracker analyticsHub;

    /**
     * Starts empty, so getItemCount returns 0 and the first setStyles diffs against an empty list,
     * reporting every new item as inserted.
     */
    private List<? extends ShopStyleModel> styles = CollectionsKt.emptyList();

    public StylesAdapter(Context context, AnalyticsTracker analyticsHub) {
        super(context);

        this.analyticsHub = analyticsHub;
    }


    /**
     * Returns the adapter's own list after an unchecked cast, not a copy. Changing it directly
     * bypasses the DiffUtil notifications that setStyles sends.
     */
    public final List<ShopStyleModel> getStyles() {
        return (List<ShopStyleModel>)this.styles;
    }

    public final void setStyles(List<? extends ShopStyleModel> value) {
        // The diff must be computed while the field still holds the old list. That is why the
        // assignment comes after this line.
        DiffUtil.DiffResult
                diffResult = DiffUtil.calculateDiff(new DiffCallback(this.styles, value));


        this.styles = value;

        // The field is swapped before dispatch, so any rebind or getItemCount triggered by these
        // notifications already sees the new list.
        diffResult.dispatchUpdatesTo((RecyclerView.Adapter)this);
    }

    @Override
    public StylesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches item views itself. The parent is
        // passed only so the layout's params are resolved against it.
        View view = this.inflater.inflate(R.layout.view_holder_shop_style, parent, false);


        return new StylesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StylesViewHolder holder, int position) {

        holder.bind((ShopStyleModel)this.styles.get(position));
    }

    @Override
    public void onViewRecycled(StylesViewHolder holder) {

        // Clears the image and text before the holder returns to the pool, so a reused cell never
        // briefly shows the previous style.
        holder.unbind();
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return this.styles.size();
    }


    public final class StylesViewHolder extends RecyclerView.ViewHolder {

        // Opens the shop search for the clicked style
        private final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model is looked up by the holder's position at click time. After a setStyles
                // call, a click therefore maps to whatever style now sits in that slot.
                ShopStyleModel model = getStyles().get(getAdapterPosition());
                Context context = view.getContext();
                String displayName = model.getDisplayName();
                // Only the sixth argument is set: a one-element list holding the style's
                // paramName, for example "suv-crossover" for SuvCrossover. The other eight
                // arguments are null.
                ShopSearchRequest request = new ShopSearchRequest(null, null, null, null, null,
                        CollectionsKt.listOf(model.getParamName()), null, null, null);
                // Tracked before the activity starts, using the display name, for example
                // "SUV/Crossover" rather than the param form.
                analyticsHub.track(ShopEvents.INSTANCE.styleSelected(displayName));
                ShopDetailsActivity.Companion companion = ShopDetailsActivity.Companion;
                context.startActivity(companion.createIntent(context, displayName, ShopDetailsActivity.DeepAction.None, request));
            }
        };

        public StylesViewHolder(View itemView) {
            super(itemView);

            // One listener per holder, attached once. It resolves the style when clicked, so bind
            // does not have to reattach it.
            itemView.setOnClickListener(this.clickListener);
            AppCompatImageView image = (AppCompatImageView)itemView.findViewById(R.id.image);



            // Set once per holder. With adjustViewBounds, the ImageView resizes its bounds to keep
            // each drawable's aspect ratio.
            image.setAdjustViewBounds(true);
        }

        public final void bind(ShopStyleModel styleModel) {


            View view = this.itemView;

            ((AppCompatImageView)view.findViewById(R.id.image)).setImageResource(StylesAdapter.Companion.getImage(styleModel));
            view = this.itemView;

            Caption1TextView label = (Caption1TextView)view.findViewById(R.id.label);


            label.setText(styleModel.getDisplayName());
        }

        public final void unbind() {
            View view = this.itemView;

            ((AppCompatImageView)view.findViewById(R.id.image)).setImageBitmap(null);
            view = this.itemView;

            Caption1TextView label = (Caption1TextView)view.findViewById(R.id.label);


            label.setText("");
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Maps each of the nine ShopStyleModel constants to its drawable. A constant added to the
         * enum without a case here falls to the default branch, which throws
         * NoWhenBranchMatchedException when that style is bound.
         */
        private final int getImage(ShopStyleModel model) {
            int image;
            switch (model) {
                case Sedan:
                    image = R.drawable.sedan;
                    break;
                case SuvCrossover:
                    image = R.drawable.suv;
                    break;
                case Coupe:
                    image = R.drawable.coupe;
                    break;
                case Hatchback:
                    image = R.drawable.hatchback;
                    break;
                case Exotic:
                    image = R.drawable.exotic;
                    break;
                case Pickup:
                    image = R.drawable.pickup;
                    break;
                case VanMinivan:
                    image = R.drawable.minivan;
                    break;
                case Wagon:
                    image = R.drawable.wagon;
                    break;
                case Convertible:
                    image = R.drawable.convertible;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            return image;
        }
    }
}
