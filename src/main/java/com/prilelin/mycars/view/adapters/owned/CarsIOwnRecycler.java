/*
 * A horizontal RecyclerView that shows owned vehicles as a snapping carousel and keeps its height
 * tied to its width. It builds its own OwnedVehiclesAdapter, LinearLayoutManager and
 * CarouselSnapHelper, so callers only set the vehicles and a click listener. Both setters pass the
 * value to the adapter and keep a copy for the getter.
 */
package com.prilelin.mycars.view.adapters.owned;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.prilelin.mycars.view.state.MyCarsRecyclerItem.OwnedVehicles;

import kotlin.collections.CollectionsKt;

public final class CarsIOwnRecycler extends RecyclerView {

    private static final double VEHICLE_CARD_ASPECT_RATIO = 0.65;

    private final OwnedVehiclesAdapter adapter;

    private OwnedVehicles ownedVehicles;
    private OwnedVehicleClickListener ownedVehicleClickListener;

    public CarsIOwnRecycler(Context context) {
        this(context, null);
    }

    public CarsIOwnRecycler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        adapter = new OwnedVehiclesAdapter(inflater);

        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(adapter);

        CarouselSnapHelper snapHelper = new CarouselSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    public OwnedVehicles getOwnedVehicles() {
        return ownedVehicles;
    }

    public void setOwnedVehicles(@Nullable OwnedVehicles value) {
        // A null value clears the carousel: the adapter diffs against an empty list and removes
        // every item.
        adapter.setVehicles(value != null ? value.getVehicles() : CollectionsKt.emptyList());
        ownedVehicles = value;
    }

    public OwnedVehicleClickListener getOwnedVehicleClickListener() {
        return ownedVehicleClickListener;
    }

    public void setOwnedVehicleClickListener(@Nullable OwnedVehicleClickListener listener) {
        adapter.setListener(listener);
        ownedVehicleClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // super runs first so the measured width is known. The height from the spec is then
        // replaced; for example, 1000 px wide gives 650 px tall.
        super.onMeasure(widthSpec, heightSpec);

        int desiredHeight = (int) (getMeasuredWidth() * VEHICLE_CARD_ASPECT_RATIO);
        setMeasuredDimension(getMeasuredWidth(), desiredHeight);
    }
}
