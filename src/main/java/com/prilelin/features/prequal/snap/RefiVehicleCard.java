/*
 * Custom ConstraintLayout that inflates a card layout into itself and exposes its headline text
 * and clear button as properties. Both values are copied into fields when set. However, getText
 * reads the text back from the view, while getClearable returns the field.
 */
package com.prilelin.features.prequal.snap;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.prilelin.R;
import com.prilelin.ui.widgets.text.Headline4TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RefiVehicleCard extends ConstraintLayout {

  private String text;
  private boolean clearable;

  /**
   * Reads from the text view rather than the text field, so it also reflects changes made to the
   * view directly.
   */
  public final String getText() {
    Headline4TextView ymm = (Headline4TextView)findViewById(R.id.ymm);
    return ymm.getText().toString();
  }

  public final void setText(String value) {
    this.text = value;
    Headline4TextView ymm = (Headline4TextView)findViewById(R.id.ymm);
    ymm.setText(value);
  }

  public final boolean getClearable() {
    return this.clearable;
  }

  public final void setClearable(boolean value) {
    this.clearable = value;
    AppCompatImageButton clearButton = (AppCompatImageButton)findViewById(R.id.clearButton);
    // GONE rather than INVISIBLE, so a non-clearable card also gives up the button's space.
    clearButton.setVisibility(value ? View.VISIBLE : View.GONE);
  }

  /**
   * Routes click listeners only to the clear button, not to the card as a whole.
   */
  @Override
  public void setOnClickListener(View.OnClickListener l) {
    ((AppCompatImageButton)findViewById(R.id.clearButton)).setOnClickListener(l);
  }

  public RefiVehicleCard(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Inflating with this as the root attaches the layout's children to the card, which the
    // findViewById lookups in the accessors depend on.
    LayoutInflater.from(context).inflate(R.layout.view_refi_vehicle_card, this);
    this.text = "";
    this.clearable = true;
  }

  // Applies default arguments: bit 2 clears attrs, bit 4 resets defStyleAttr.
  public RefiVehicleCard(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public RefiVehicleCard(Context context) {
    // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
    this(context, null, 0, 6, null);
  }

  public RefiVehicleCard(Context context, AttributeSet attrs) {
    // Mask 4 keeps attrs and resets only defStyleAttr to 0.
    this(context, attrs, 0, 4, null);
  }
}
