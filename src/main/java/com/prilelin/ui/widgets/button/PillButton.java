/*
 * Pill-shaped button built on the CTA base, with the bg_pill_shape background, the pill text style
 * and the small CTA height. Shorter constructors fall back to ctaButtonStyle, and horizontal
 * padding keeps the base default.
 */
package com.prilelin.ui.widgets.button;

import android.content.Context;
import android.util.AttributeSet;

import com.prilelin.ui.R;

public final class PillButton extends BaseCtaButton {
  public PillButton(Context context) {
    this(context, null, R.attr.ctaButtonStyle);
  }

  public PillButton(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.ctaButtonStyle);
  }

  public PillButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr, R.style.TextAppearance_Blinker_CTA_Pill,
        R.drawable.bg_pill_shape, R.dimen.height_cta_small);
  }
}
