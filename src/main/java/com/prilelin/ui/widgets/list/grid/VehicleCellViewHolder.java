/*
 * Row view for the two-up vehicle grid. The constructor inflates the view_holder_vehicle_cell
 * layout and gives it the selected_card background, and bind fills the image, three text views and
 * the selected state from a TwoUpCellData. Each of the four child views is found by id only when
 * its getter is first called, and its Lazy then keeps the result for the life of the holder, so a
 * recycled holder does not search its view tree again. currentData holds the item from the most
 * recent bind.
 */
package com.prilelin.ui.widgets.list.grid;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilelin.android.common.image.ImageLoader;
import com.prilelin.ui.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class VehicleCellViewHolder extends RecyclerView.ViewHolder {
    private final ViewGroup parent;
    private final ImageLoader imageLoader;
    /**
     * Each Lazy is filled by its matching finder class below on its first getValue call.
     */
    private final Lazy imageView;
    private final Lazy textViewTitle;
    private final Lazy textViewSubtitle;
    private final Lazy textViewExtra;

    // Property metadata for the lazily resolved views.
    static final KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VehicleCellViewHolder.class), "imageView", "getImageView()Landroid/widget/ImageView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VehicleCellViewHolder.class), "textViewTitle", "getTextViewTitle()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VehicleCellViewHolder.class), "textViewSubtitle", "getTextViewSubtitle()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VehicleCellViewHolder.class), "textViewExtra", "getTextViewExtra()Landroid/widget/TextView;"))};
    /**
     * Public and unset until bind runs; each bind sets it to the item being shown.
     */
    public TwoUpCellData currentData;

    public VehicleCellViewHolder(ViewGroup parent, ImageLoader imageLoader) {
        // inflate is static because the view must exist before super runs, when instance fields
        // cannot yet be used.
        super(inflate(parent, imageLoader));
        this.parent = parent;
        this.imageLoader = imageLoader;


        this.imageView = LazyKt.lazy((Function0)(new VehicleCellViewHolder.ImageViewFinder()));
        this.textViewTitle = LazyKt.lazy((Function0)(new VehicleCellViewHolder.TitleViewFinder()));
        this.textViewSubtitle = LazyKt.lazy((Function0)(new VehicleCellViewHolder.SubtitleViewFinder()));
        this.textViewExtra = LazyKt.lazy((Function0)(new VehicleCellViewHolder.ExtraViewFinder()));

        // Set once per holder; bind changes only this drawable's alpha, not which resource is
        // used.
        this.itemView.setBackgroundResource(R.drawable.selected_card);
    }

    private static View inflate(ViewGroup parent, ImageLoader imageLoader) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(imageLoader, "imageLoader");

        // attachToRoot is false, so the inflated view gets layout params from parent without being
        // added to it, since RecyclerView adds item views itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_vehicle_cell, parent, false);
    }

    public final void bind(TwoUpCellData data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // Stored first because every later step reads the field back instead of the parameter; the
        // null checks after each read pass because the field was just set from a non-null
        // argument.
        this.currentData = data;
        View itemView = this.itemView;
        ImageLoader loader = this.imageLoader;
        TwoUpCellData current = this.currentData;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentData");
        }

        // Hands the URL, which may be null, and the image view to the shared ImageLoader; the
        // first getImageView call on a holder performs the id lookup.
        loader.invoke(current.getImageUrl(), this.getImageView());
        TextView textView = this.getTextViewTitle();
        current = this.currentData;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentData");
        }

        textView.setText(current.getTitle());
        textView = this.getTextViewSubtitle();
        current = this.currentData;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentData");
        }

        textView.setText(current.getSubtitle());
        textView = this.getTextViewExtra();
        current = this.currentData;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentData");
        }

        // A null extraText is shown as an empty string.
        String extraText = current.getExtraText();
        if(extraText == null) {
            extraText = "";
        }

        textView.setText(extraText);
        current = this.currentData;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentData");
        }

        // The view's selected state drives the background: alpha 255 (opaque) when selected and 0
        // (transparent) otherwise, so unselected cells show no card background.
        // checkExpressionValueIsNotNull throws if the view has no background.
        itemView.setSelected(current.isSelected());
        Drawable background = itemView.getBackground();
        Intrinsics.checkExpressionValueIsNotNull(background, "background");
        background.setAlpha(itemView.isSelected()?255:0);
    }

    private final ImageView getImageView() {
        Lazy lazy = this.imageView;
        KProperty property = properties[0];
        return (ImageView)lazy.getValue();
    }

    private final TextView getTextViewTitle() {
        Lazy lazy = this.textViewTitle;
        KProperty property = properties[1];
        return (TextView)lazy.getValue();
    }

    private final TextView getTextViewSubtitle() {
        Lazy lazy = this.textViewSubtitle;
        KProperty property = properties[2];
        return (TextView)lazy.getValue();
    }

    private final TextView getTextViewExtra() {
        Lazy lazy = this.textViewExtra;
        KProperty property = properties[3];
        return (TextView)lazy.getValue();
    }

    /**
     * Each finder is a zero-argument function (super(0) gives arity 0) whose invoke runs find,
     * looking up one child of itemView by id. findViewById returns null if the id is absent, and
     * the cast throws ClassCastException if the view there has another type.
     */
    private final class ImageViewFinder extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return this.find();
        }

        public final ImageView find() {
            return (ImageView)VehicleCellViewHolder.this.itemView.findViewById(R.id.imageView);
        }

        ImageViewFinder() {
            super(0);
        }
    }

    /**
     * Same pattern as ImageViewFinder, for the title text view.
     */
    private final class TitleViewFinder extends Lambda implements Function0 {

        @Override
        public Object invoke() {
            return this.find();
        }

        public final TextView find() {
            return (TextView)VehicleCellViewHolder.this.itemView.findViewById(R.id.textViewTitle);
        }

        TitleViewFinder() {
            super(0);
        }
    }

    /**
     * Same pattern as ImageViewFinder, for the subtitle text view.
     */
    private final class SubtitleViewFinder extends Lambda implements Function0 {

        @Override
        public Object invoke() {
            return this.find();
        }

        public final TextView find() {
            return (TextView)VehicleCellViewHolder.this.itemView.findViewById(R.id.textViewSubtitle);
        }

        SubtitleViewFinder() {
            super(0);
        }
    }

    /**
     * Same pattern as ImageViewFinder, for the extra text view.
     */
    private final class ExtraViewFinder extends Lambda implements Function0 {

        @Override
        public Object invoke() {
            return this.find();
        }

        public final TextView find() {
            return (TextView)VehicleCellViewHolder.this.itemView.findViewById(R.id.textViewExtra);
        }

        ExtraViewFinder() {
            super(0);
        }
    }
}
