/*
 * Spinner that wraps a HintSpinnerAdapter so callers select and read entries by their text instead
 * of by adapter position. Adapter positions count the hint rows ahead of the entries, so
 * setSelection adds getHintCount and getSelectedItem returns null for hint positions. The
 * constructor installs the adapter, passes the layout's android:hint to it and fixes the measured
 * height from R.dimen.spinner_height. Disabling the view dims it.
 */
package com.prilelin.ui.widgets.input;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SpinnerAdapter;

import com.prilelin.ui.R;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BlinkerSpinner extends AppCompatSpinner {
   /**
    * Created in the constructor and installed as this spinner's adapter; it holds the entries and
    * the hint.
    */
   private final HintSpinnerAdapter hintAdapter;
   /**
    * EXACTLY spec built once in the constructor and passed to every measure pass in place of the
    * parent's height spec.
    */
   private final int heightSpec;

   public final List<CharSequence> getEntries() {
      return this.hintAdapter.getItems();
   }

   public final void setEntries(List<? extends CharSequence> value) {
      Intrinsics.checkParameterIsNotNull(value, "value");
      this.hintAdapter.setItems(value);
   }

   /**
    * Lets callers pass an optional value: null leaves the selection unchanged, whereas
    * setSelection rejects null.
    */
   public final void setSelectionIfNotNull(CharSequence value) {
      if(value != null) {
         this.setSelection(value);
      }

   }

   /**
    * Does nothing while disabled or when value already equals the selected text. Example: with one
    * hint row and entries [A, B, C], selecting B finds index 1 and selects adapter position 2. A
    * value not in the list throws IllegalArgumentException naming the value and the entries.
    */
   public final void setSelection(CharSequence value) {
      Intrinsics.checkParameterIsNotNull(value, "value");
      if(this.isEnabled()) {
         if(!Intrinsics.areEqual(value, this.getSelectedItem())) {
            Integer index = this.getEntries().indexOf(value);
            if(index.intValue() <= -1) {
               index = null;
            }

            if(index == null) {
               StringBuilder message = new StringBuilder();
               throw new IllegalArgumentException(message.append("Selection ").append('\'').append(value).append('\'').append(" does not exist in ").append(this.getEntries()).toString());
            }

            // Adapter positions are shifted by the hint rows
            this.setSelection(index.intValue() + this.hintAdapter.getHintCount());
         }

      }
   }

   public final void setHint(String hint) {
      this.hintAdapter.setHint(hint);
   }

   /**
    * true switches to the error background and false back to the bordered one; the drawable is
    * loaded with no theme.
    */
   public final void setError(boolean hasError) {
      Resources resources = this.getResources();
      int backgroundRes;
      if(hasError) {
         backgroundRes = R.drawable.spinner_background_error;
      } else {
         backgroundRes = R.drawable.spinner_background_border;
      }

      this.setBackground(resources.getDrawable(backgroundRes, null));
   }

   @Override
   public CharSequence getSelectedItem() {
      Integer position = Integer.valueOf(this.getSelectedItemPosition());
      int positionValue = position.intValue();
      // Position -1 (nothing selected) and hint rows both give null, so callers never receive hint
      // text as a value.
      boolean noItem = positionValue == -1 || this.hintAdapter.isHintPosition(positionValue);
      Integer itemPosition = noItem ? null : position;
      CharSequence item;
      if(itemPosition != null) {
         item = this.hintAdapter.getTextAt(itemPosition.intValue());
      } else {
         item = null;
      }

      return item;
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, this.heightSpec);
   }

   /**
    * Disabled spinners are drawn at 60% opacity and enabled ones at full opacity.
    */
   @Override
   public void setEnabled(boolean enabled) {
      super.setEnabled(enabled);
      float alpha;
      if(enabled) {
         alpha = 1.0F;
      } else {
         alpha = 0.6F;
      }

      this.setAlpha(alpha);
   }

   /**
    * Fills defaults chosen by mask: bit 2 replaces attrs with null and bit 4 uses
    * R.attr.spinnerStyle as the default style. The shorter constructors all route through here.
    */
   public BlinkerSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? R.attr.spinnerStyle : defStyleAttr);
   }

   public BlinkerSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      HintSpinnerAdapter adapter = new HintSpinnerAdapter(context);
      this.hintAdapter = adapter;
      this.setAdapter(this.hintAdapter);
      // getString gives null when the layout sets no android:hint, and that null is passed on to
      // setHint. recycle releases the TypedArray once it has been read.
      TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.BlinkerSpinner);
      this.setHint(styledAttributes.getString(R.styleable.BlinkerSpinner_android_hint));
      styledAttributes.recycle();
      this.heightSpec = View.MeasureSpec.makeMeasureSpec(this.getResources().getDimensionPixelSize(R.dimen.spinner_height), View.MeasureSpec.EXACTLY);
   }

   public BlinkerSpinner(Context context) {
      this(context, null, 0, 6, null);
   }

   public BlinkerSpinner(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }
}
