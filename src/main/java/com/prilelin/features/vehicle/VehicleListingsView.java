/*
 * A vertical block holding a two-column grid of shop listing cards that publishes which card the
 * user taps. Every constructor calls init, which inflates the layout, binds recyclerView and
 * creates the adapter, so setListings and getListingClicks work right after construction. The
 * adapter keeps its own copy of the listings, binds each card's text and thumbnail, cancels image
 * loads when a card is recycled, and pushes the tapped listing into listingClicks.
 */
package com.prilelin.features.vehicle;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilelin.R;
import com.prilelin.android.common.colors.ResourcesExtensionsKt;
import com.prilelin.api.models.ShopListing;
import com.prilelin.models.shop.ShopListingsKt;
import com.prilelin.recycler.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class VehicleListingsView extends LinearLayout {

    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    private ShopListAdapter adapter;

    // Emits the listing whose card was tapped
    private PublishSubject<ShopListing> listingClicks = PublishSubject.create();

    public VehicleListingsView(Context context) {
        super(context);
        init(context);
    }

    public VehicleListingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VehicleListingsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Hides the subject so callers can subscribe but not emit; as a PublishSubject it gives
     * subscribers only the taps made after they subscribe.
     */
    public Observable<ShopListing> getListingClicks() {
        return listingClicks.asObservable();
    }

    public void setListings(List<ShopListing> listings) {
        adapter.setListings(listings);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_vehicle_listings, this, true);
        setOrientation(LinearLayout.VERTICAL);
        // Must follow inflate, since recyclerView is looked up among the children just added.
        ButterKnife.bind(this);

        initRecyclerView(context);
    }

    private void initRecyclerView(final Context context) {
        adapter = new ShopListAdapter(context);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    class ShopListAdapter extends BaseRecyclerAdapter<CarViewHolder> {

        private final List<ShopListing> listings;

        public ShopListAdapter(final Context context) {
            super(context);
            // Stable ids come from getItemId, so each listing id must be unique within the list.
            setHasStableIds(true);
            // 6 is only the starting capacity; the list grows as needed.
            listings = new ArrayList<>(6);
        }

        @Override
        public CarViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            final CarViewHolder holder = new CarViewHolder(inflater.inflate(R.layout.view_holder_vehicle_listing, parent, false));
            // The click listener is set once per holder and resolves the position at tap time, so
            // it stays correct after rebinding.
            holder.itemView.setOnClickListener(v -> {
                final int position = holder.getAdapterPosition();
                // NO_POSITION means the holder is not tied to a row, as during a pending data
                // change; such taps are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    listingClicks.onNext(listings.get(position));
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(final CarViewHolder holder, final int position) {
            holder.bind(listings.get(position));
        }

        @Override
        public void onViewRecycled(final CarViewHolder holder) {
            super.onViewRecycled(holder);
            // Cancels any thumbnail load still in flight, so it cannot land in the holder after it
            // shows another listing.
            holder.unbind();
        }

        @Override
        public int getItemCount() {
            return listings.size();
        }

        @Override
        public long getItemId(final int position) {
            return listings.get(position).getId();
        }

        /**
         * Replaces the contents by copying into the adapter's own list, so later changes to the
         * caller's list have no effect until the next call; every card is then redrawn.
         */
        public void setListings(final List<ShopListing> listings) {
            this.listings.clear();
            this.listings.addAll(listings);
            notifyDataSetChanged();
        }
    }

    class CarViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.prilelin.ui.R.id.image) ImageView imageCar;

        @BindView(com.prilelin.api.R.id.title) TextView textName;

        @BindView(com.prilelin.blinkerapp.R.id.price) TextView textPrice;

        @BindView(com.prilelin.blinkerapp.R.id.trim) TextView trim;

        @BindView(com.prilelin.blinkerapp.R.id.mileage) TextView textMileage;

        public CarViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final ShopListing shopListing) {
            textName.setText(shopListing.getHeadline());
            // formatAskingPrice receives the brand accent colour as hex text, for example a colour
            // int 0xFF336699 becomes "ff336699", and its result is parsed as HTML.
            textPrice.setText(Html.fromHtml(ShopListingsKt.formatAskingPrice(shopListing,
                                                              Integer.toHexString(
                                                                ResourcesExtensionsKt.getColor(itemView.getResources(),
                                                                         R.color.brand_accent)))));
            textMileage.setText(ShopListingsKt.formatMilesSuffix(shopListing));
            trim.setText(shopListing.getTrim());

            // getContext() here is the enclosing VehicleListingsView's, since CarViewHolder is an
            // inner class; the placeholder shows until the thumbnail loads, centre-cropped into
            // imageCar.
            Glide.with(getContext())
                           .load(shopListing.getThumbnailUrl())
                           .apply(new RequestOptions().placeholder(R.drawable.placeholder_car)
                                         .centerCrop())
                           .into(imageCar);

        }

        public void unbind() {
            Glide.with(getContext()).clear(imageCar);
        }
    }

}
