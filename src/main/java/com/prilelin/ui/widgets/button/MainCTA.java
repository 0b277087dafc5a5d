/*
 * Primary call-to-action button: full CTA height, cta_button background and main CTA text style.
 * Shorter constructors fall back to ctaButtonStyle, and horizontal padding keeps the base default.
 */
package com.prilelin.ui.widgets.button;

import android.content.Context;
import android.util.AttributeSet;

import com.prilelin.ui.R;

public final class MainCTA extends BaseCtaButton {
  public MainCTA(Context context) {
    this(context, null, R.attr.ctaButtonStyle);
  }

  public MainCTA(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.ctaButtonStyle);
  }

  public MainCTA(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr, R.style.TextAppearance_Blinker_CTA_Main,
        R.drawable.cta_button, R.dimen.height_cta);
  }
}
