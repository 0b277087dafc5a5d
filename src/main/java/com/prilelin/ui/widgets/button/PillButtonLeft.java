/*
 * Pill button with the pill_shape_left background. It shares the half-pill text style and the
 * small CTA height with PillButtonRight, so the two differ only in drawable. Shorter constructors
 * use ctaButtonStyle.
 */
package com.prilelin.ui.widgets.button;

import android.content.Context;
import android.util.AttributeSet;

import com.prilelin.ui.R;

public final class PillButtonLeft extends BaseCtaButton {
  public PillButtonLeft(Context context) {
    this(context, null, R.attr.ctaButtonStyle);
  }

  public PillButtonLeft(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.ctaButtonStyle);
  }

  public PillButtonLeft(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr, R.style.TextAppearance_Blinker_CTA_Pill_Half,
        R.drawable.pill_shape_left, R.dimen.height_cta_small);
  }
}
