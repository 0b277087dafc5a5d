/*
 * Compact outlined call-to-action button: it uses the cta_outline_blue background as in
 * OutlineCTA, with the small CTA height and the small outline text style. Shorter constructors
 * fall back to ctaButtonStyle.
 */
package com.prilelin.ui.widgets.button;

import android.content.Context;
import android.util.AttributeSet;

import com.prilelin.ui.R;

public final class OutlineCTASmall extends BaseCtaButton {
  public OutlineCTASmall(Context context) {
    this(context, null, R.attr.ctaButtonStyle);
  }

  public OutlineCTASmall(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.ctaButtonStyle);
  }

  public OutlineCTASmall(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr, R.style.TextAppearance_Blinker_CTA_Outline_Small,
        R.drawable.cta_outline_blue, R.dimen.height_cta_small);
  }
}
