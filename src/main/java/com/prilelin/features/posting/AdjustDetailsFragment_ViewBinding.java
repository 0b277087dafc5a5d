/*
 * Connects the fragment's fields to views in the inflated layout, looked up by id, and wires the
 * click and touch handlers declared by its annotations. The constructor does all of the binding as
 * soon as it is given the fragment and the root view. unbind reverses it: it clears every field
 * and detaches every listener, and it may run only once. The six view fields keep references to
 * the views that received listeners so that unbind can detach them later.
 */
package com.prilelin.features.posting;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;

public class AdjustDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private AdjustDetailsFragment target;

  private View view2131427690;

  private View view2131428517;

  private View view2131428479;

  private View view2131427589;

  private View view2131427753;

  private View view2131427859;

  /**
   * Lint's warning about touch listeners that never call performClick is suppressed here because
   * the handlers only close the keyboard.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public AdjustDetailsFragment_ViewBinding(final AdjustDetailsFragment target, View source) {
    this.target = target;

    View view;
    // A required view that is missing from the layout, or has the wrong type, fails the binding
    // with an exception that names the field.
    target.headline = Utils.findRequiredViewAsType(source, R.id.headline, "field 'headline'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.editTextMileage = Utils.findRequiredViewAsType(source, R.id.mileage_edittext, "field 'editTextMileage'", EditText.class);
    target.exteriorColorText = Utils.findRequiredViewAsType(source, R.id.text_exterior_color, "field 'exteriorColorText'", TextView.class);
    target.interiorColorText = Utils.findRequiredViewAsType(source, R.id.text_interior_color, "field 'interiorColorText'", TextView.class);
    // The view is looked up once, then cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.edit_mileage_button, "field 'buttonEditMileage' and method 'focusMileage'");
    target.buttonEditMileage = Utils.castView(view, R.id.edit_mileage_button, "field 'buttonEditMileage'", ImageButton.class);
    view2131427690 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap focuses the mileage field
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.focusMileage();
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_trim_dropdown, "field 'trimPicker' and method 'hideKeyboard'");
    target.trimPicker = Utils.castView(view, R.id.vehicle_trim_dropdown, "field 'trimPicker'", Spinner.class);
    view2131428517 = view;
    // Each picker gets a touch listener that returns hideKeyboard's false, so the picker still
    // handles the touch itself.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.hideKeyboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.transmission_dropdown, "field 'transmissionPicker' and method 'hideKeyboard'");
    target.transmissionPicker = Utils.castView(view, R.id.transmission_dropdown, "field 'transmissionPicker'", Spinner.class);
    view2131428479 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.hideKeyboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.condition_dropdown, "field 'conditionPicker' and method 'hideKeyboard'");
    target.conditionPicker = Utils.castView(view, R.id.condition_dropdown, "field 'conditionPicker'", Spinner.class);
    view2131427589 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.hideKeyboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.exterior_color_chooser, "field 'exteriorColorPicker' and method 'hideKeyboard'");
    target.exteriorColorPicker = Utils.castView(view, R.id.exterior_color_chooser, "field 'exteriorColorPicker'", RecyclerView.class);
    view2131427753 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.hideKeyboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.interior_color_chooser, "field 'interiorColorPicker' and method 'hideKeyboard'");
    target.interiorColorPicker = Utils.castView(view, R.id.interior_color_chooser, "field 'interiorColorPicker'", RecyclerView.class);
    view2131427859 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.hideKeyboard();
      }
    });
    // These views are only bound to fields and get no listeners.
    target.listOptions = Utils.findRequiredViewAsType(source, R.id.options_section, "field 'listOptions'", ListView.class);
    target.trimSection = Utils.findRequiredViewAsType(source, R.id.trim_section, "field 'trimSection'", LinearLayout.class);
    target.exteriorColorContainer = Utils.findRequiredViewAsType(source, R.id.exterior_color_container, "field 'exteriorColorContainer'", LinearLayout.class);
    target.textViewExteriorColor = Utils.findRequiredViewAsType(source, R.id.exterior_color_selection, "field 'textViewExteriorColor'", TextView.class);
    target.interiorColorContainer = Utils.findRequiredViewAsType(source, R.id.interior_color_container, "field 'interiorColorContainer'", LinearLayout.class);
    target.textViewInteriorColor = Utils.findRequiredViewAsType(source, R.id.interior_color_selection, "field 'textViewInteriorColor'", TextView.class);
  }

  /**
   * Subclasses that override this must call it through super.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdjustDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails on the check above it.
    this.target = null;

    target.headline = null;
    target.scrollView = null;
    target.editTextMileage = null;
    target.exteriorColorText = null;
    target.interiorColorText = null;
    target.buttonEditMileage = null;
    target.trimPicker = null;
    target.transmissionPicker = null;
    target.conditionPicker = null;
    target.exteriorColorPicker = null;
    target.interiorColorPicker = null;
    target.listOptions = null;
    target.trimSection = null;
    target.exteriorColorContainer = null;
    target.textViewExteriorColor = null;
    target.interiorColorContainer = null;
    target.textViewInteriorColor = null;

    // Detaching the listeners means the views no longer hold handlers that refer back to the
    // fragment.
    view2131427690.setOnClickListener(null);
    view2131427690 = null;
    view2131428517.setOnTouchListener(null);
    view2131428517 = null;
    view2131428479.setOnTouchListener(null);
    view2131428479 = null;
    view2131427589.setOnTouchListener(null);
    view2131427589 = null;
    view2131427753.setOnTouchListener(null);
    view2131427753 = null;
    view2131427859.setOnTouchListener(null);
    view2131427859 = null;
  }
}
