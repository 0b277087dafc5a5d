/*
 * Fixes a button's look to resources chosen by subclasses: text appearance, background drawable,
 * exact height and horizontal padding, which defaults to blinker_spacing_base. Final overrides of
 * setTextAppearance and setBackgroundDrawable substitute the stored resources, and onMeasure swaps
 * in an exact height spec that is cached lazily. onFinishInflate, which Android calls only after
 * XML inflation, reapplies these resources and adds a minimum width.
 */
package com.prilelin.ui.widgets.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.prilelin.ui.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public abstract class BaseCtaButton extends AppCompatButton {
  private final int textAppearanceRes;
  private final int backgroundRes;
  private final int heightRes;
  private final int paddingRes;
  private final Lazy heightSpecLazy;

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // The overrides below ignore their arguments and apply the configured resources.
    this.setTextAppearance(getContext(), 0);
    this.setBackgroundDrawable(null);
    this.setMinWidth(getResources().getDimensionPixelSize(R.dimen.button_min_width));
    int padding = getResources().getDimensionPixelSize(paddingRes);
    // Only left and right padding change; top and bottom keep whatever the style or XML set.
    setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
  }

  /**
   * Final so no subclass or caller can switch the style; resId is always ignored.
   */
  @Override public final void setTextAppearance(Context context, int resId) {
    super.setTextAppearance(context, textAppearanceRes);
  }

  @Override public final void setBackgroundDrawable(Drawable background) {
    Context context = getContext();
    if (backgroundRes == 0) {
      // Not yet configured while the base constructor runs; keep the given drawable for now.
      super.setBackgroundDrawable(background);
      return;
    }
    // Once the view is configured, each call loads the configured drawable with a null theme and
    // discards the argument.
    super.setBackgroundDrawable(context.getResources().getDrawable(backgroundRes, null));
  }

  /**
   * The width spec passes through, but the parent's height spec is discarded: a dimension of 96 px
   * yields a measured height of 96 even under wrap_content or match_parent.
   */
  @Override protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, getHeightSpec());
  }

  private final int getHeightSpec() {
    Lazy heightSpec = this.heightSpecLazy;
    return ((Number)heightSpec.getValue()).intValue();
  }

  /**
   * These convenience overloads default defStyleAttr to ctaButtonStyle and padding to
   * blinker_spacing_base.
   */
  public BaseCtaButton(Context context, int textAppearanceRes, int backgroundRes, int heightRes) {
    this(context, null, R.attr.ctaButtonStyle, textAppearanceRes, backgroundRes, heightRes, R.dimen.blinker_spacing_base);
  }

  public BaseCtaButton(Context context, AttributeSet attrs, int textAppearanceRes, int backgroundRes, int heightRes) {
    this(context, attrs, R.attr.ctaButtonStyle, textAppearanceRes, backgroundRes, heightRes, R.dimen.blinker_spacing_base);
  }

  public BaseCtaButton(Context context, AttributeSet attrs, int defStyleAttr, int textAppearanceRes, int backgroundRes, int heightRes) {
    this(context, attrs, defStyleAttr, textAppearanceRes, backgroundRes, heightRes, R.dimen.blinker_spacing_base);
  }

  public BaseCtaButton(Context context, AttributeSet attrs, int defStyleAttr, int textAppearanceRes, int backgroundRes, int heightRes, int paddingRes) {
    // This call must come first, which leaves the resource fields at zero during any callbacks it
    // makes.
    super(context, attrs, defStyleAttr);
    this.textAppearanceRes = textAppearanceRes;
    this.backgroundRes = backgroundRes;
    this.heightRes = heightRes;
    this.paddingRes = paddingRes;
    // Exact height spec taken from the configured dimension, computed once on first measure.
    this.heightSpecLazy = LazyKt.lazy(new Function0() {
      @Override
      public Object invoke() {
        // Inside the anonymous class, this is the Function0; the view is reached through
        // BaseCtaButton.this.
        return this.measureHeightSpec();
      }

      private final int measureHeightSpec() {
        return View.MeasureSpec.makeMeasureSpec(BaseCtaButton.this.getResources().getDimensionPixelSize(BaseCtaButton.this.heightRes), View.MeasureSpec.EXACTLY);
      }
    });
    this.setClickable(true);
    this.setFocusable(true);
    this.setGravity(Gravity.CENTER);
  }
}
