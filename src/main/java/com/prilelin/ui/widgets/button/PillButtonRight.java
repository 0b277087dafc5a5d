/*
 * Pill button with the pill_shape_right background. Its text style and small CTA height match
 * PillButtonLeft, which leaves the drawable as the only difference. Shorter constructors use
 * ctaButtonStyle.
 */
package com.prilelin.ui.widgets.button;

import android.content.Context;
import android.util.AttributeSet;

import com.prilelin.ui.R;

public final class PillButtonRight extends BaseCtaButton {
  public PillButtonRight(Context context) {
    this(context, null, R.attr.ctaButtonStyle);
  }

  public PillButtonRight(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.ctaButtonStyle);
  }

  public PillButtonRight(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr, R.style.TextAppearance_Blinker_CTA_Pill_Half,
        R.drawable.pill_shape_right, R.dimen.height_cta_small);
  }
}
