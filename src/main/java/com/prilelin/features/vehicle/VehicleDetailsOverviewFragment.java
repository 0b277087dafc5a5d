/*
 * Shows one tappable row for each vehicle category that is present, and sends taps to the host.
 * newInstance packs the vehicle into the arguments, onCreate unpacks it, and onViewCreated builds
 * the adapter from it, so that order must hold. The adapter computes its row list once and draws
 * each row's icon and label. On a tap it logs an analytics event and calls the host, which
 * onAttach requires to implement VehicleDetailsItemClickListener. The injected analyticsHub and
 * the attached listener are fragment fields that the inner adapter reads directly.
 */
package com.prilelin.features.vehicle;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilelin.R;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.Vehicle;
import com.prilelin.api.models.VehicleAttribute;
import com.prilelin.api.models.VehicleCategories;
import com.prilelin.api.models.VehicleCategoryType;
import com.prilelin.base.BaseRxFragment;
import com.prilelin.recycler.BaseRecyclerAdapter;
import com.prilelin.recycler.PaddedLineDividerDecoration;
import com.prilelin.widgets.ImageAnchoredTextButton;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VehicleDetailsOverviewFragment extends BaseRxFragment implements LifecycleTarget {

    public static final String TAG = VehicleDetailsOverviewFragment.class.getSimpleName();
    /**
     * Argument key shared by newInstance and onCreate; both must use it for the vehicle to arrive.
     */
    private static final String KEY_VEHICLE = "key_vehicle";

    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    @Inject AnalyticsTracker analyticsHub;

    /**
     * Set in onCreate from the arguments and handed to the adapter; nothing here changes it
     * afterwards.
     */
    private Vehicle vehicle;
    /**
     * The attached context, kept so adapter taps can reach it; only onAttach assigns it.
     */
    private VehicleDetailsItemClickListener listener;

    /**
     * The vehicle travels as a Parcelable in the arguments bundle, so the framework can restore it
     * when the fragment is recreated.
     */
    public static VehicleDetailsOverviewFragment newInstance(Vehicle vehicle) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_VEHICLE, vehicle);
        VehicleDetailsOverviewFragment fragment = new VehicleDetailsOverviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the listener fails at once rather than on
        // the first tap.
        if (context instanceof VehicleDetailsItemClickListener) {
            listener = (VehicleDetailsItemClickListener) context;
        } else {
            throw new IllegalArgumentException("VehicleDetailsOverviewFragment must be attached to VehicleDetailsItemClickListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the bundle set by newInstance; a fragment created without arguments gets null from
        // getArguments() and throws here.
        vehicle = getArguments().getParcelable(KEY_VEHICLE);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // view itself.
        return inflater.inflate(R.layout.fragment_with_recycler_view, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreate, so vehicle is already set when the adapter is built.
        initRecycler();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Assumes the host is an AppCompatActivity with a support action bar; otherwise the cast
        // or the setTitle call throws.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setTitle(R.string.full_vehicle_details);

    }

    private void initRecycler() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new PaddedLineDividerDecoration(getContext()));
        // Each call builds a new adapter from the current vehicle, so recreating the view rebuilds
        // the rows.
        recyclerView.setAdapter(new DetailsOverviewAdapter(getContext(), vehicle));
    }

    /**
     * Non-static inner class, so it can read the fragment's analyticsHub and listener; it keeps
     * its own vehicle reference for lookups on tap.
     */
    class DetailsOverviewAdapter extends BaseRecyclerAdapter<DetailsOverviewAdapter.DetailsItemHolder> {

        private final Vehicle vehicle;
        /**
         * Category rows in display order, fixed at construction; getItemCount, every bind and
         * every tap index into it.
         */
        private final List<VehicleCategoryType> rows;

        public DetailsOverviewAdapter(final Context context, final Vehicle vehicle) {
            super(context);
            this.vehicle = vehicle;
            rows = getRows(vehicle);
        }

        /**
         * Adds a row only for each category whose list is non-null, in a fixed order with
         * specifications first. For example, a vehicle with only dimensions and safety gives
         * [DIMENSIONS, SAFETY] and a count of 2; one with none gives an empty list and no rows.
         * The vehicle and its categories must be non-null.
         */
        private List<VehicleCategoryType> getRows(Vehicle vehicle) {
            VehicleCategories categories = vehicle.getCategories();
            List<VehicleCategoryType> rows = new ArrayList<>();
            if (categories.getSpecifications() != null) {
                // Specifications are shown under the ADJUSTABLE_DETAILS row, whose icon and label
                // onBindViewHolder picks from the listing state.
                rows.add(VehicleCategoryType.ADJUSTABLE_DETAILS);
            }
            if (categories.getBasicInformation() != null) {
                rows.add(VehicleCategoryType.BASIC_INFORMATION);
            }
            if (categories.getDimensions() != null) {
                rows.add(VehicleCategoryType.DIMENSIONS);
            }
            if (categories.getDrivetrain() != null) {
                rows.add(VehicleCategoryType.DRIVE_TRAIN);
            }
            if (categories.getExterior() != null) {
                rows.add(VehicleCategoryType.EXTERIOR);
            }
            if (categories.getInterior() != null) {
                rows.add(VehicleCategoryType.INTERIOR);
            }
            if (categories.getMechanical() != null) {
                rows.add(VehicleCategoryType.MECHANICAL);
            }
            if (categories.getSafety() != null) {
                rows.add(VehicleCategoryType.SAFETY);
            }
            if (categories.getWarranty() != null) {
                rows.add(VehicleCategoryType.WARRANTY);
            }
            return rows;
        }

        @Override
        public DetailsItemHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            // Every row uses the same layout and holder, so viewType is ignored.
            View view = getInflater().inflate(R.layout.view_holder_image_text_item, parent, false);
            DetailsItemHolder holder = new DetailsItemHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final DetailsItemHolder holder, final int position) {
            // position maps straight into rows, so row i shows the i-th category that getRows
            // found.
            final VehicleCategoryType type = rows.get(position);
            switch (type) {
                case ADJUSTABLE_DETAILS:
                    // Listed vehicles show plain details instead of the adjustable entry
                    if (vehicle.getActiveListingId() != null) {
                        holder.item.setImageView(R.drawable.details);
                        holder.item.setText(R.string.details);
                    } else {
                        holder.item.setImageView(R.drawable.adjustable);
                        holder.item.setText(R.string.adjustable_title);
                    }
                    break;
                case BASIC_INFORMATION:
                    holder.item.setImageView(R.drawable.basic);
                    holder.item.setText(R.string.basic_information);
                    break;
                case DIMENSIONS:
                    holder.item.setImageView(R.drawable.dimensions);
                    holder.item.setText(R.string.dimensions);
                    break;
                case DRIVE_TRAIN:
                    holder.item.setImageView(R.drawable.drivetrain);
                    holder.item.setText(R.string.drivetrain);
                    break;
                case EXTERIOR:
                    holder.item.setImageView(R.drawable.exterior);
                    holder.item.setText(R.string.exterior);
                    break;
                case INTERIOR:
                    holder.item.setImageView(R.drawable.interior);
                    holder.item.setText(R.string.interior);
                    break;
                case MECHANICAL:
                    holder.item.setImageView(R.drawable.mechanical);
                    holder.item.setText(R.string.mechanical);
                    break;
                case SAFETY:
                    holder.item.setImageView(R.drawable.safety);
                    holder.item.setText(R.string.safety);
                    break;
                case WARRANTY:
                    holder.item.setImageView(R.drawable.warranty);
                    holder.item.setText(R.string.warranty);
                    break;
            }
            // The listener is replaced on every bind, so a recycled holder reports the category of
            // the row it now shows, captured in the final type.
            holder.item.setOnClickListener(v -> onItemClicked(type));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        /**
         * Logs the matching analytics event first, then hands the category's attribute list to the
         * host. The titles are fixed English strings rather than the string resources shown on the
         * rows.
         */
        private void onItemClicked(VehicleCategoryType type) {
            switch (type) {
                // This row always calls onAdjustableDetailsClicked, even when bind labelled it as
                // plain details for a listed vehicle.
                case ADJUSTABLE_DETAILS:
                    analyticsHub.track(VehicleAnalyticsEvents.adjustableDetailsClicked);
                    listener.onAdjustableDetailsClicked();
                    break;
                case BASIC_INFORMATION:
                    analyticsHub.track(VehicleAnalyticsEvents.basicInformationClicked);
                    // The attribute list is read again from the vehicle at tap time; getRows made
                    // sure it was non-null when the rows were built.
                    listener.onItemClicked("Basic Information",
                                           vehicle.getCategories().getBasicInformation());
                    break;
                case DIMENSIONS:
                    analyticsHub.track(VehicleAnalyticsEvents.dimensionsClicked);
                    listener.onItemClicked("Dimensions",
                                           vehicle.getCategories().getDimensions());
                    break;
                case DRIVE_TRAIN:
                    analyticsHub.track(VehicleAnalyticsEvents.drivetrainClicked);
                    listener.onItemClicked("Drivetrain",
                                           vehicle.getCategories().getDrivetrain());
                    break;
                case EXTERIOR:
                    analyticsHub.track(VehicleAnalyticsEvents.exteriorClicked);
                    listener.onItemClicked("Exterior",
                                           vehicle.getCategories().getExterior());
                    break;
                case INTERIOR:
                    analyticsHub.track(VehicleAnalyticsEvents.interiorClicked);
                    listener.onItemClicked("Interior",
                                           vehicle.getCategories().getInterior());
                    break;
                case MECHANICAL:
                    analyticsHub.track(VehicleAnalyticsEvents.mechanicalClicked);
                    listener.onItemClicked("Mechanical",
                                           vehicle.getCategories().getMechanical());
                    break;
                case SAFETY:
                    analyticsHub.track(VehicleAnalyticsEvents.safetyClicked);
                    listener.onItemClicked("Safety",
                                           vehicle.getCategories().getSafety());
                    break;
                case WARRANTY:
                    analyticsHub.track(VehicleAnalyticsEvents.warrantyClicked);
                    listener.onItemClicked("Warranty",
                                           vehicle.getCategories().getWarranty());
                    break;
            }
        }

        /**
         * Holds the one button each row shows; ButterKnife.bind fills item through its view
         * binding, which throws if the layout lacks that id.
         */
        @SuppressWarnings({"WeakerAccess", "unused"})
        class DetailsItemHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.item) ImageAnchoredTextButton item;

            public DetailsItemHolder(final View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Must be implemented by the context the fragment attaches to; onItemClicked gets a category
     * title and its attributes, and onAdjustableDetailsClicked takes no arguments.
     */
    public interface VehicleDetailsItemClickListener {
        void onItemClicked(String title, List<VehicleAttribute> attributeList);
        void onAdjustableDetailsClicked();
    }
}
