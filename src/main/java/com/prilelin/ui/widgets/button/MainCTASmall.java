/*
 * Compact main call-to-action button: it uses the same cta_button background as MainCTA, but with
 * the small CTA height and the small main text style. Shorter constructors fall back to
 * ctaButtonStyle.
 */
package com.prilelin.ui.widgets.button;

import android.content.Context;
import android.util.AttributeSet;

import com.prilelin.ui.R;

public final class MainCTASmall extends BaseCtaButton {
  public MainCTASmall(Context context) {
    this(context, null, R.attr.ctaButtonStyle);
  }

  public MainCTASmall(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.ctaButtonStyle);
  }

  public MainCTASmall(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr, R.style.TextAppearance_Blinker_CTA_Main_Small,
        R.drawable.cta_button, R.dimen.height_cta_small);
  }
}
