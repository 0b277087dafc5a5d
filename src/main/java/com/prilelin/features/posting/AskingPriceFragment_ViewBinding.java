/*
 * Butter Knife binding for AskingPriceFragment. The constructor looks up each view in the inflated
 * layout, assigns it to the fragment's package-private fields and attaches debounced click
 * listeners that call the four @OnClick handlers. The clickable views are also kept in this
 * object's own fields, so unbind can clear the fragment's fields and detach those listeners. After
 * unbind this binding cannot be used again.
 */
package com.prilelin.features.posting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.widgets.SeekBarDisplay;

public class AskingPriceFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a second unbind fail.
   */
  private AskingPriceFragment target;

  private View view2131428362;

  private View view2131427496;

  private View view2131427486;

  private View view2131427489;

  @UiThread
  public AskingPriceFragment_ViewBinding(final AskingPriceFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field when the id is missing from the
    // layout or the view has the wrong type, so the layout and the fields must stay in step.
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", TextView.class);
    target.textTooltip = Utils.findRequiredViewAsType(source, R.id.text_tooltip, "field 'textTooltip'", TextView.class);
    // text_condition is both a bound field and a click target, so it is looked up once and then
    // cast, and its listener calls conditionClicked.
    view = Utils.findRequiredView(source, R.id.text_condition, "field 'textCondition' and method 'conditionClicked'");
    target.textCondition = Utils.castView(view, R.id.text_condition, "field 'textCondition'", TextView.class);
    view2131428362 = view;
    // DebouncingOnClickListener drops a second click posted before the first has finished, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.conditionClicked();
      }
    });
    target.seekbarDisplay = Utils.findRequiredViewAsType(source, R.id.seekbar_display, "field 'seekbarDisplay'", SeekBarDisplay.class);
    target.buttonLess = Utils.findRequiredView(source, R.id.button_less, "field 'buttonLess'");
    target.buttonMore = Utils.findRequiredView(source, R.id.button_more, "field 'buttonMore'");
    target.textTradeInValue = Utils.findRequiredViewAsType(source, R.id.text_trade_in_value, "field 'textTradeInValue'", TextView.class);
    target.textPrivatePartyValue = Utils.findRequiredViewAsType(source, R.id.text_private_party_value, "field 'textPrivatePartyValue'", TextView.class);
    target.textRetailValue = Utils.findRequiredViewAsType(source, R.id.text_retail_value, "field 'textRetailValue'", TextView.class);
    // The help buttons have no fields on the fragment; only this binding keeps them, so unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.button_trade_in_help, "method 'tradeInHelpClicked'");
    view2131427496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tradeInHelpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_private_party_help, "method 'privatePartyHelpClicked'");
    view2131427486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privatePartyHelpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_retail_help, "method 'privateRetailHelpClicked'");
    view2131427489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privateRetailHelpClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AskingPriceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    target.textAmount = null;
    target.textTooltip = null;
    target.textCondition = null;
    target.seekbarDisplay = null;
    target.buttonLess = null;
    target.buttonMore = null;
    target.textTradeInValue = null;
    target.textPrivatePartyValue = null;
    target.textRetailValue = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which
    // capture the fragment.
    view2131428362.setOnClickListener(null);
    view2131428362 = null;
    view2131427496.setOnClickListener(null);
    view2131427496 = null;
    view2131427486.setOnClickListener(null);
    view2131427486 = null;
    view2131427489.setOnClickListener(null);
    view2131427489 = null;
  }
}
