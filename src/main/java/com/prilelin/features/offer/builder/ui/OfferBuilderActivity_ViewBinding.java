/*
 * ButterKnife view binding for OfferBuilderActivity. It finds the tab layout, the step counter
 * text and the next button in the activity's view tree, assigns them to the activity's fields, and
 * clears them again on unbind after the base class binding.
 */
package com.prilelin.features.offer.builder.ui;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prilelin.blinkerapp.R;
import com.prilelin.mvi.BaseMVIActivity_ViewBinding;

public final class OfferBuilderActivity_ViewBinding extends BaseMVIActivity_ViewBinding {
  private OfferBuilderActivity target;

  @UiThread
  public OfferBuilderActivity_ViewBinding(OfferBuilderActivity target) {
    // With no view given, the window's decor view serves as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferBuilderActivity_ViewBinding(OfferBuilderActivity target, View source) {
    // The base class binds its own views first, before this class binds the three fields below.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.textStepCount = Utils.findRequiredViewAsType(source, com.prilelin.R.id.text_current_step, "field 'textStepCount'", TextView.class);
    target.buttonNext = Utils.findRequiredViewAsType(source, com.prilelin.R.id.button_next, "field 'buttonNext'", Button.class);
  }

  @Override
  public void unbind() {
    OfferBuilderActivity target = this.target;
    // A second unbind call fails here because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.textStepCount = null;
    target.buttonNext = null;

    // The base class bindings are released only after this class's own fields have been cleared.
    super.unbind();
  }
}
