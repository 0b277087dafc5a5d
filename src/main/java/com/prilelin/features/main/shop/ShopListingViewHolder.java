/*
 * Shows one shop listing in a reusable list row. The constructor inflates the row layout and gets
 * a Glide request manager tied to the row's context. `bind` fills the image, title, trim, mileage
 * and price from the model's listing. `unbind` clears the image load on the same image view
 * through that shared request manager. Call `unbind` before the holder is reused, so an image
 * still loading for an earlier listing cannot land in the row.
 */
package com.prilelin.features.main.shop;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilelin.R;
import com.prilelin.api.models.ShopListing;
import com.prilelin.android.common.colors.ResourcesExtensionsKt;
import com.prilelin.common.util.number.NumbersKt;
import com.prilelin.models.shop.ShopListingsKt;
import com.prilelin.ui.widgets.AspectRatioImageView;
import com.prilelin.ui.widgets.text.Caption1TextView;
import com.prilelin.ui.widgets.text.Caption2TextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShopListingViewHolder extends RecyclerView.ViewHolder {

    private static final int LAYOUT = R.layout.view_holder_shop_listing;

    private final RequestManager requestManager;

    public ShopListingViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passing false leaves the new view unattached, because RecyclerView adds the row view to
        // its parent itself.
        super(inflater.inflate(LAYOUT, parent, false));

        // One request manager is kept for the holder's lifetime, so loads started in `bind` and
        // cleared in `unbind` go through the same instance.
        RequestManager requestManager = Glide.with(this.itemView.getContext());
        Intrinsics.checkExpressionValueIsNotNull(requestManager, "Glide.with(itemView.context)");
        this.requestManager = requestManager;
    }

    public final void bind(ShopListingModel listingModel) {
        Intrinsics.checkParameterIsNotNull(listingModel, "listingModel");
        // The thumbnail loads asynchronously, and the image view may still show the previous
        // picture until it arrives.
        RequestBuilder<Drawable> thumbnailRequest = requestManager.load(listingModel.getListing().getThumbnailUrl());
        AspectRatioImageView aspectRatioImageView = (AspectRatioImageView) this.itemView.findViewById(R.id.image);
        // Glide's `into` cancels any earlier request on the same view before starting this one, so
        // rebinding a recycled row replaces its image.
        thumbnailRequest.into(aspectRatioImageView);
        Caption1TextView titleView = (Caption1TextView) this.itemView.findViewById(R.id.title);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "itemView.title");
        titleView.setText(listingModel.getListing().getHeadline());
        Caption2TextView trimView = (Caption2TextView) this.itemView.findViewById(R.id.trim);
        Intrinsics.checkExpressionValueIsNotNull(trimView, "itemView.trim");
        trimView.setText(listingModel.getListing().getTrim());
        Caption2TextView mileageView = (Caption2TextView) this.itemView.findViewById(R.id.mileage);
        Intrinsics.checkExpressionValueIsNotNull(mileageView, "itemView.mileage");
        // The mileage text comes from `formatMilesSuffix`, which builds it from the whole listing
        // rather than one field.
        mileageView.setText(ShopListingsKt.formatMilesSuffix(listingModel.getListing()));
        Caption1TextView priceView = (Caption1TextView) this.itemView.findViewById(R.id.price);
        Intrinsics.checkExpressionValueIsNotNull(priceView, "itemView.price");
        ShopListing listing = listingModel.getListing();
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        Resources resources = view.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "itemView.resources");
        // The colour resource is read as an int and turned into a hex string for
        // `formatAskingPrice`. That function returns HTML markup, which `Html.fromHtml` parses
        // into styled text, so the price can show part of its text in that colour.
        priceView.setText(Html.fromHtml(ShopListingsKt.formatAskingPrice(listing, NumbersKt.toHexColor(ResourcesExtensionsKt.getColor(resources, R.color.blinker_blue_dark)))));
    }

    public final void unbind() {
        // Clearing the request stops a pending load and frees the image held by the view.
        RequestManager requestManager = this.requestManager;
        AspectRatioImageView aspectRatioImageView = (AspectRatioImageView) this.itemView.findViewById(R.id.image);
        requestManager.clear(aspectRatioImageView);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
}
