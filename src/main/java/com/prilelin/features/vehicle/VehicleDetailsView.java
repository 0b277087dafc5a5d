/*
 * A card view that inflates the vehicle details layout into itself and fills four child panels
 * from one Setter. Every constructor checks its non-null arguments and runs init, so the layout
 * exists before setData looks children up. Setter bundles one sub-setter per panel; its listener
 * methods store listeners on those sub-setters, and setData passes each sub-setter to the panel
 * with the matching id.
 */
package com.prilelin.features.vehicle;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.prilelin.R;
import com.prilelin.util.LayoutInflaterProvider;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleDetailsView extends CardView {
    public VehicleDetailsView(Context context) {
        super(context);
        // Kotlin's null check throws and names the parameter; it runs after super has already been
        // called.
        Intrinsics.checkParameterIsNotNull(context, "context");
        init(context);
    }

    public VehicleDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Unlike the one-argument form, these constructors reject a null attrs.
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        init(context);
    }

    public VehicleDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        init(context);
    }

    private final void init(Context context) {
        // Inflates into this card; setData later expects the four panel ids to be found under it.
        LayoutInflaterProvider.from(context).inflate(R.layout.view_vehicle_details, this);
        this.setRadius(0.0F);
        // Square corners, and elevation taken from the card_elevation dimension in pixels;
        // ViewCompat applies it only on API levels that support elevation.
        ViewCompat.setElevation(this, context.getResources().getDimension(R.dimen.card_elevation));
    }

    /**
     * Looks each panel up by id on every call and casts it to its type, so view_vehicle_details
     * must contain all four ids with those view classes; a missing id or a different class throws.
     * Calling it again re-applies the new sub-setters to the same panels.
     */
    public final void setData(VehicleDetailsView.Setter setter) {
        Intrinsics.checkParameterIsNotNull(setter, "setter");
        ((VehicleYMMView)this.findViewById(R.id.vehicleYmmView)).setData(setter.getYmmSetter());
        ((VehiclePriceView)this.findViewById(R.id.vehiclePriceView)).setData(setter.getPriceSetter());
        ((VehicleButtonsView)this.findViewById(R.id.vehicleButtonsView)).setData(setter.getButtonsSetter());
        ((VehicleRefiView)this.findViewById(R.id.vehicleRefiView)).setData(setter.getRefiSetter());
    }

    /**
     * Its four fields are final and checked non-null in the constructor; the listener methods
     * change the sub-setters, not which ones are held.
     */
    public static final class Setter {
        private final VehicleYMMView.Setter ymmSetter;
        private final VehiclePriceView.Setter priceSetter;
        private final VehicleRefiView.Setter refiSetter;
        private final VehicleButtonsView.Setter buttonsSetter;

        public final VehicleYMMView.Setter getYmmSetter() {
            return this.ymmSetter;
        }

        public final VehiclePriceView.Setter getPriceSetter() {
            return this.priceSetter;
        }

        public final VehicleRefiView.Setter getRefiSetter() {
            return this.refiSetter;
        }

        public final VehicleButtonsView.Setter getButtonsSetter() {
            return this.buttonsSetter;
        }

        /**
         * Each listener method rejects null and stores the listener on the matching sub-setter,
         * which is the object setData hands to that panel.
         */
        public final void setYearModelMakeListener(SellerDetailsView.OnAvatarClickedListener listener) {
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            this.ymmSetter.setListener(listener);
        }

        public final void setButtonsListener(VehicleButtonsView.VehicleButtonsListener listener) {
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            this.buttonsSetter.setListener(listener);
        }

        public final void setMonthlyPaymentMoreInfoListener(VehiclePriceView.MonthlyPaymentInfoListener listener) {
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            this.priceSetter.setListener(listener);
        }

        public final void setRefiPanelClickListener(VehicleRefiView.VehicleRefiViewClickListener listener) {
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            this.refiSetter.setListener(listener);
        }

        public Setter(VehicleYMMView.Setter ymmSetter, VehiclePriceView.Setter priceSetter, VehicleRefiView.Setter refiSetter, VehicleButtonsView.Setter buttonsSetter) {
            Intrinsics.checkParameterIsNotNull(ymmSetter, "ymmSetter");
            Intrinsics.checkParameterIsNotNull(priceSetter, "priceSetter");
            Intrinsics.checkParameterIsNotNull(refiSetter, "refiSetter");
            Intrinsics.checkParameterIsNotNull(buttonsSetter, "buttonsSetter");
            this.ymmSetter = ymmSetter;
            this.priceSetter = priceSetter;
            this.refiSetter = refiSetter;
            this.buttonsSetter = buttonsSetter;
        }
    }
}
