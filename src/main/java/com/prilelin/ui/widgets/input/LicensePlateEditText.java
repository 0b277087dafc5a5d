/*
 * Single-line text field for licence plates. The constructor caps input at 12 characters,
 * upper-cases it and asks the keyboard for capital letters without suggestions. Because these
 * settings are applied after the superclass reads the layout attributes, they override matching
 * attributes given there.
 */
package com.prilelin.ui.widgets.input;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import com.prilelin.ui.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LicensePlateEditText extends TextInputEditText {
   public static final LicensePlateEditText.Companion Companion = new LicensePlateEditText.Companion(null);

   /**
    * Fills defaults chosen by mask: bit 2 replaces attrs with null and bit 4 uses
    * R.attr.editTextStyle as the default style.
    */
   public LicensePlateEditText(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? R.attr.editTextStyle : defStyleAttr);
   }

   public LicensePlateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.setMaxLines(1);
      // Limits the field's width to about seven ems, although up to 12 characters can be typed.
      this.setMaxEms(7);
      // setFilters replaces any filters from XML. The length cap runs first and AllCaps then
      // converts what remains.
      this.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12), new InputFilter.AllCaps()});
      this.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
      this.setSingleLine();
   }

   public LicensePlateEditText(Context context) {
      this(context, null, 0, 6, null);
   }

   public LicensePlateEditText(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
