/*
 * Outlined call-to-action button: full CTA height, drawn with the cta_outline_blue background and
 * the outline text style. Shorter constructors fall back to ctaButtonStyle, and horizontal padding
 * keeps the base default.
 */
package com.prilelin.ui.widgets.button;

import android.content.Context;
import android.util.AttributeSet;

import com.prilelin.ui.R;

public final class OutlineCTA extends BaseCtaButton {
  public OutlineCTA(Context context) {
    this(context, null, R.attr.ctaButtonStyle);
  }

  public OutlineCTA(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.ctaButtonStyle);
  }

  public OutlineCTA(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr, R.style.TextAppearance_Blinker_CTA_Outline,
        R.drawable.cta_outline_blue, R.dimen.height_cta);
  }
}
