/*
 * Row of vehicle action buttons: pricing, details, and a report button inside a container whose
 * visibility comes from data. Each constructor inflates view_vehicle_buttons and binds the views.
 * setData sets the container's visibility and stores a listener. Each button's click handler
 * forwards to that listener and does nothing while it is null. Reads of the container field throw
 * if binding has not set it.
 */
package com.prilelin.features.vehicle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilelin.R;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleButtonsView extends LinearLayout {

    /**
     * Public so the binding class can assign it; getContainerCarfax and setContainerCarfax add
     * null checks around it.
     */
    @BindView(R.id.container_carfax)
    public View containerCarfax;

    private VehicleButtonsView.VehicleButtonsListener listener;

    public final View getContainerCarfax() {
        View containerCarfax = this.containerCarfax;
        if (containerCarfax == null) {
            // Throws UninitializedPropertyAccessException when read before binding, or after
            // unbind has cleared the field.
            Intrinsics.throwUninitializedPropertyAccessException("containerCarfax");
        }

        return containerCarfax;
    }

    public final void setContainerCarfax(View containerCarfax) {
        // Null is rejected here with an exception, though the binding class writes the field
        // directly and skips this check.
        Intrinsics.checkParameterIsNotNull(containerCarfax, "<set-?>");
        this.containerCarfax = containerCarfax;
    }

    public VehicleButtonsView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.init(context);
    }

    public VehicleButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Unlike the one-argument constructor, this constructor and the next one also throw if
        // attrs is null.
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        this.init(context);
    }

    public VehicleButtonsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        this.init(context);
    }

    private final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_vehicle_buttons, this);
        ButterKnife.bind(this);
    }

    public final void setData(VehicleButtonsView.Setter setter) {
        Intrinsics.checkParameterIsNotNull(setter, "setter");
        View containerCarfax = this.containerCarfax;
        if (containerCarfax == null) {
            Intrinsics.throwUninitializedPropertyAccessException("containerCarfax");
        }

        // The value goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE;
        // GONE, for example, hides the whole container along with its button.
        containerCarfax.setVisibility(setter.getCarfaxVisibility());
        this.listener = setter.getListener();
    }

    @OnClick(R.id.button_pricing)
    public final void onPricingClicked$app_productionRelease() {
        VehicleButtonsView.VehicleButtonsListener listener = this.listener;
        // Copying the field into a local before the null check keeps the check and the call on the
        // same reference.
        if (listener != null) {
            listener.onPricingClicked();
        }

    }

    @OnClick(R.id.button_carfax)
    public final void onCarfaxClicked$app_productionRelease() {
        VehicleButtonsView.VehicleButtonsListener listener = this.listener;
        if (listener != null) {
            listener.onCarfaxClicked();
        }

    }

    @OnClick(R.id.button_details)
    public final void onDetailsClicked$app_productionRelease() {
        VehicleButtonsView.VehicleButtonsListener listener = this.listener;
        if (listener != null) {
            // The details button maps to onSpecsClicked on the listener.
            listener.onSpecsClicked();
        }

    }

    public interface VehicleButtonsListener {
        void onPricingClicked();

        void onSpecsClicked();

        void onCarfaxClicked();
    }

    public static final class Setter {
        private final int carfaxVisibility;
        /**
         * Can change through setListener, unlike carfaxVisibility, which is fixed at construction.
         */
        private VehicleButtonsView.VehicleButtonsListener listener;

        public Setter(int carfaxVisibility, VehicleButtonsView.VehicleButtonsListener listener) {
            this.carfaxVisibility = carfaxVisibility;
            this.listener = listener;
        }

        public final int getCarfaxVisibility() {
            return this.carfaxVisibility;
        }

        public final VehicleButtonsView.VehicleButtonsListener getListener() {
            return this.listener;
        }

        public final void setListener(VehicleButtonsView.VehicleButtonsListener listener) {
            this.listener = listener;
        }
    }
}
