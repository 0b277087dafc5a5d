/*
 * Supplies primary rows: each row is a PrimaryItemView wrapped in a PrimaryViewHolder. The holder
 * paints the title and detail as plain or clickable depending on whether the bound CellItemPrimary
 * carries ClickData for that side. Four typefaces are loaded once in the constructor and shared by
 * every holder, and the optional width and height fix the layout size of each created row. A click
 * flows from the view's title or detail TextView to the holder's onClick, which looks up the bound
 * item's ClickData. The holder reports that id and payload to this delegate, which passes them on
 * to the optional listener given at construction.
 */
package com.prilelin.ui.widgets.primary;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.prilelin.ui.R;
import com.prilelin.ui.adapter.AdapterDelegate;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PrimaryDelegate implements AdapterDelegate, PrimaryItemClickListener {

    /**
     * Holder for one row. It keeps the item it last bound so a later click can be matched to that
     * item's ClickData, and it is the click listener registered on the view's TextViews.
     */
    public static final class PrimaryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @NotNull
        private final PrimaryItemView view;

        /**
         * This is the delegate itself, not the caller's listener; the delegate decides whether to
         * forward each click.
         */
        private final PrimaryItemClickListener clickListener;

        @NotNull
        private final Typeface titleTypeface;

        @NotNull
        private final Typeface titleClickableTypeface;

        @NotNull
        private final Typeface detailTypeface;

        @NotNull
        private final Typeface detailClickableTypeface;

        /**
         * Set by bind and read by onClick, so a click before the first bind throws
         * UninitializedPropertyAccessException.
         */
        private CellItemPrimary item;


        @Override
        public void onClick(@NotNull final View v) {
            Intrinsics.checkParameterIsNotNull(v, "v");

            // The id tells which TextView was clicked. PrimaryItemView gives this listener only to
            // its title or detail TextView, found by these ids, and a whole-cell click is
            // forwarded there through performClick, so v is that TextView. Any other id does
            // nothing.
            final int id = v.getId();
            if (id == R.id.cell_item_primary_title) {
                if (item == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                }
                final CellItemPrimary.ClickData titleClickData = item.getTitleClickData();
                // bind registers this holder on the title only when titleClickData is non-null. A
                // null here throws NullPointerException, and no click is reported.
                if (titleClickData == null) {
                    Intrinsics.throwNpe();
                }
                clickListener.onPrimaryItemClicked(titleClickData.getId(),
                        titleClickData.getPayload());
            } else if (id == R.id.cell_item_primary_detail) {
                if (item == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                }
                final CellItemPrimary.ClickData detailClickData = item.getDetailClickData();
                if (detailClickData == null) {
                    Intrinsics.throwNpe();
                }
                clickListener.onPrimaryItemClicked(detailClickData.getId(),
                        detailClickData.getPayload());
            }
        }

        public final void bind(@NotNull final CellItemPrimary item) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            this.item = item;

            // Every bind sets both sides one way or the other, because a recycled holder may still
            // carry the listener, color and typeface of an earlier item.
            this.view.setTitleText(item.getTitle());
            // With no title click data, the title gets the plain color and typeface and no
            // listener. Otherwise it gets blue text, the clickable typeface and this holder as
            // listener, which also halves the paddings inside PrimaryItemView.
            if (item.getTitleClickData() == null) {
                this.view.setTitleColorRes(R.color.text_primary);
                this.view.clearTitleClickListener();
                this.view.setTitleTypeface(this.titleTypeface);
            } else {
                this.view.setTitleColorRes(R.color.blinker_blue_pop);
                this.view.setTitleOnClickListener(this);
                this.view.setTitleTypeface(this.titleClickableTypeface);
            }

            this.view.setDetailText(item.getDetail());
            // Same choice for the detail. The title is handled first, so if it is cleared while
            // the detail still holds a listener from the earlier item, the cell keeps its selector
            // until this branch runs.
            if(item.getDetailClickData() == null) {
                this.view.setDetailColorRes(R.color.text_primary);
                this.view.clearDetailClickListener();
                this.view.setDetailTypeface(detailTypeface);
            } else {
                this.view.setDetailColorRes(R.color.blinker_blue_pop);
                this.view.setDetailOnClickListener(this);
                this.view.setDetailTypeface(detailClickableTypeface);
            }
        }

        public PrimaryViewHolder(@NotNull final PrimaryItemView view,
                                 @NotNull final PrimaryItemClickListener clickListener,
                                 @NotNull final Typeface titleTypeface,
                                 @NotNull final Typeface titleClickableTypeface,
                                 @NotNull final Typeface detailTypeface,
                                 @NotNull final Typeface detailClickableTypeface) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
            Intrinsics.checkParameterIsNotNull(titleTypeface, "titleTypeface");
            Intrinsics.checkParameterIsNotNull(titleClickableTypeface, "titleClickableTypeface");
            Intrinsics.checkParameterIsNotNull(detailTypeface, "detailTypeface");
            Intrinsics.checkParameterIsNotNull(detailClickableTypeface, "detailClickableTypeface");

            this.view = view;
            this.clickListener = clickListener;
            this.titleTypeface = titleTypeface;
            this.titleClickableTypeface = titleClickableTypeface;
            this.detailTypeface = detailTypeface;
            this.detailClickableTypeface = detailClickableTypeface;
        }
    }

    private final Class<CellItemPrimary> dataType = CellItemPrimary.class;

    /**
     * Internal reference to the passed clickListener, which may be null.
     */
    private PrimaryItemClickListener primaryClickListener;

    @NotNull
    private final Typeface titleTypeface;

    @NotNull
    private final Typeface titleClickableTypeface;

    @NotNull
    private final Typeface detailTypeface;

    @NotNull
    private final Typeface detailClickableTypeface;

    private final Integer height;

    private final Integer width;

    @Override
    @NotNull
    public Class<CellItemPrimary> getDataType() {
        return this.dataType;
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull final ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        final Context context = parent.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");

        // Mask 4 sets the default style to 0 and keeps the null attrs, so the view gets no XML
        // attributes or style.
        final PrimaryItemView primaryItemView = new PrimaryItemView(context, null, 0, 4, null);

        // A given value is used as a pixel size as it stands. For example, height 120 makes every
        // row exactly 120 px tall.
        final int viewWidth = width != null ? width : ViewGroup.LayoutParams.MATCH_PARENT;
        final int viewHeight = height != null ? height : ViewGroup.LayoutParams.WRAP_CONTENT;

        final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(viewWidth, viewHeight);

        primaryItemView.setLayoutParams(lp);

        // Passes this delegate as the click listener, along with the shared typefaces. All holders
        // report to one place, and no font is reloaded per row.
        final PrimaryViewHolder primaryViewHolder = new PrimaryViewHolder(primaryItemView, this,
                titleTypeface, titleClickableTypeface, detailTypeface, detailClickableTypeface);

        return primaryViewHolder;
    }

    @Override
    public void onBindViewHolder(@NotNull final Object item,
                                 final int position,
                                 @NotNull final RecyclerView.ViewHolder holder,
                                 @NotNull final List<? extends Object> payloads) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");

        // The item must be a CellItemPrimary and the holder a PrimaryViewHolder from
        // onCreateViewHolder; other types throw ClassCastException. Payloads are ignored, so every
        // bind redraws the whole row.
        final CellItemPrimary primaryItem = (CellItemPrimary) item;
        final PrimaryViewHolder viewHolder = (PrimaryViewHolder) holder;
        viewHolder.bind(primaryItem);
    }

    /**
     * PrimaryItemClickListener implementation that, if provided, will forward all used click events
     * to the provided clickListener.
     *
     * @param id ID of the clicked item.
     * @param payload An optional payload associated with the click data.
     */
    @Override
    public void onPrimaryItemClicked(@NotNull final String id, @Nullable final Object payload) {
        Intrinsics.checkParameterIsNotNull(id, "id");

        // With no listener, clicks are dropped silently. Rows still look clickable, because that
        // depends only on the item's ClickData.
        if (primaryClickListener != null) {
            primaryClickListener.onPrimaryItemClicked(id, payload);
        }
    }

    /**
     * Constructor for PrimaryDelegate. Full initialization of these items is handled internally,
     * only the necessary parameters have to be passed.
     *
     * @param context Context that is used to resolve resources.
     * @param clickListener  Optional click listener used throughout the lifetime of the delegate.
     * @param height Optional height. Uses LayoutParams.WRAP_CONTENT as the default value if not
     *               specified.
     * @param width Optional width. Uses LayoutParams.MATCH_PARENT as the default value if not
     *              specified.
     */
    public PrimaryDelegate(@NotNull final Context context,
                           @Nullable final PrimaryItemClickListener clickListener,
                           @Nullable final Integer height,
                           @Nullable final Integer width) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        this.primaryClickListener = clickListener;
        this.height = height;
        this.width = width;

        // Get and assign typefaces.
        Typeface titleTypeface = ResourcesCompat.getFont(context, R.font.avenir_next_med_bold);
        // Each font must resolve: a null from getFont throws NullPointerException, so construction
        // fails instead of leaving a typeface unset.
        if (titleTypeface == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(titleTypeface, "ResourcesCompat.getFont(\u2026t.avenir_next_med_bold)!!");
        this.titleTypeface = titleTypeface;

        Typeface titleClickableTypeface = ResourcesCompat.getFont(context, R.font.avenir_next_lt_pro_demi);
        if (titleClickableTypeface == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(titleClickableTypeface, "ResourcesCompat.getFont(\u2026venir_next_lt_pro_demi)!!");
        this.titleClickableTypeface = titleClickableTypeface;

        Typeface detailTypeface = ResourcesCompat.getFont(context, R.font.bentonsans_regular);
        if (detailTypeface == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(detailTypeface, "ResourcesCompat.getFont(\u2026ont.bentonsans_regular)!!");
        this.detailTypeface = detailTypeface;

        Typeface detailClickableTypeface = ResourcesCompat.getFont(context, R.font.bentonsans_bold);
        if (detailClickableTypeface == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(detailClickableTypeface, "ResourcesCompat.getFont(\u2026R.font.bentonsans_bold)!!");
        this.detailClickableTypeface = detailClickableTypeface;
    }

    // Uses null for the arguments whose matching bits (2, 4 and 8) of mask are set.
    public PrimaryDelegate(Context context, PrimaryItemClickListener clickListener, Integer height, Integer width, int mask, DefaultConstructorMarker marker) {
        // Example: mask 14 sets bits 2, 4 and 8, giving no listener and the default width and
        // height. Mask 2 drops only the listener.
        this(context,
                (mask & 2) != 0 ? null : clickListener,
                (mask & 4) != 0 ? null : height,
                (mask & 8) != 0 ? null : width);
    }
}
