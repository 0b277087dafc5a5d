/*
 * Binds VehicleButtonsView's container field and its three buttons to views found by id, and
 * undoes that in unbind. Each button gets a debouncing click listener that calls the matching
 * handler on the target. The button views are held here only so unbind can detach those listeners.
 * unbind throws if called a second time.
 */
package com.prilelin.features.vehicle;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;

public final class VehicleButtonsView_ViewBinding implements Unbinder {
   private VehicleButtonsView target;
   private View pricingButtonView;
   private View carfaxButtonView;
   private View detailsButtonView;

   @UiThread
   public VehicleButtonsView_ViewBinding(VehicleButtonsView target) {
      this(target, target);
   }

   @UiThread
   public VehicleButtonsView_ViewBinding(final VehicleButtonsView target, View source) {
      this.target = target;
      // Assigned straight to the public field, skipping setContainerCarfax; findRequiredView
      // throws if the id is missing from the layout.
      target.containerCarfax = Utils.findRequiredView(source, R.id.container_carfax, "field 'containerCarfax'");
      this.pricingButtonView = Utils.findRequiredView(source, R.id.button_pricing, "method 'onPricingClicked$app_productionRelease'");
      // The listener calls back into target, so the button holds a reference to the target until
      // unbind clears it.
      this.pricingButtonView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onPricingClicked$app_productionRelease();
         }
      });
      this.carfaxButtonView = Utils.findRequiredView(source, R.id.button_carfax, "method 'onCarfaxClicked$app_productionRelease'");
      this.carfaxButtonView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onCarfaxClicked$app_productionRelease();
         }
      });
      this.detailsButtonView = Utils.findRequiredView(source, R.id.button_details, "method 'onDetailsClicked$app_productionRelease'");
      this.detailsButtonView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onDetailsClicked$app_productionRelease();
         }
      });
   }

   @Override
   public void unbind() {
      VehicleButtonsView target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         // After this, getContainerCarfax on the view throws until the view is bound again.
         target.containerCarfax = null;
         this.pricingButtonView.setOnClickListener(null);
         this.pricingButtonView = null;
         this.carfaxButtonView.setOnClickListener(null);
         this.carfaxButtonView = null;
         this.detailsButtonView.setOnClickListener(null);
         this.detailsButtonView = null;
      }
   }
}
