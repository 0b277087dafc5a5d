/*
 * ButterKnife binding for TestDriveFragment. The constructor looks up three required views by id
 * and casts them into the fragment's fields. It also wires the my location button to
 * onMyLocationClicked$app_productionRelease through a debouncing listener that suppresses rapid
 * repeat clicks. unbind must be called once, on the UI thread, to null those fields and detach the
 * listener so the fragment stops holding its views.
 */
package com.prilelin.features.posting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.widgets.ClearableAutoCompleteEditText;

public final class TestDriveFragment_ViewBinding implements Unbinder {
  private TestDriveFragment target;

  private View myLocationButton;

  @UiThread
  public TestDriveFragment_ViewBinding(final TestDriveFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so layout mismatches surface when binding.
    target.autocompleteView = Utils.findRequiredViewAsType(source, R.id.address_entry, "field 'autocompleteView'", ClearableAutoCompleteEditText.class);
    target.setTestDriveText = Utils.findRequiredViewAsType(source, R.id.text_set_test_drive, "field 'setTestDriveText'", TextView.class);
    target.mapsNotAvailableTextView = Utils.findRequiredViewAsType(source, R.id.text_maps_not_available, "field 'mapsNotAvailableTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_location_button, "method 'onMyLocationClicked$app_productionRelease'");
    myLocationButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMyLocationClicked$app_productionRelease();
      }
    });
  }

  @Override
  public void unbind() {
    TestDriveFragment target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autocompleteView = null;
    target.setTestDriveText = null;
    target.mapsNotAvailableTextView = null;

    myLocationButton.setOnClickListener(null);
    myLocationButton = null;
  }
}
