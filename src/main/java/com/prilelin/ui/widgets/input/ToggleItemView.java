/*
 * A fixed-height list row that inflates list_item_toggle into itself and mirrors a checked flag
 * onto its check box. Measuring forces the row to take exactly the width it is offered and the
 * list-item height from resources. Child views are looked up through a lazily created cache keyed
 * by view id.
 */
package com.prilelin.ui.widgets.input;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilelin.ui.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleItemView extends ConstraintLayout {

   /**
    * This is computed once at construction from height_list_item. For example, a 48-pixel
    * dimension yields an EXACTLY 48 spec whatever the parent requests.
    */
   private final int heightSpec = MeasureSpec.makeMeasureSpec(this.getResources().getDimensionPixelSize(R.dimen.height_list_item), MeasureSpec.EXACTLY);
   private boolean checked;
   private HashMap viewCache;


   public final void setChecked(boolean isChecked) {
      // The check box is touched only on a real change. The checked field is compared, not the
      // check box's own state.
      if(this.checked != isChecked) {
         this.checked = isChecked;
         AppCompatCheckBox checkBox = (AppCompatCheckBox)this.findViewCached(R.id.checkBox);
         Intrinsics.checkExpressionValueIsNotNull(checkBox, "checkBox");
         checkBox.setChecked(isChecked);
      }
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Whatever the width mode, the offered size becomes exact. For example, AT_MOST 500 becomes
      // EXACTLY 500.
      super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), this.heightSpec);
   }

   public View findViewCached(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // A null lookup result is stored but still counts as a miss, so findViewById is tried again
      // on the next call.
      View cached = (View)this.viewCache.get(Integer.valueOf(id));
      View view;
      if(cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      } else {
         view = cached;
      }

      return view;
   }

   public ToggleItemView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public ToggleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkParameterIsNotNull(context, "context");
      // attachToRoot set to true makes the inflated views children of this layout, which is where
      // findViewCached searches.
      LayoutInflater.from(context).inflate(R.layout.list_item_toggle, this, true);
      this.setClickable(true);
      this.setFocusable(true);
      this.setBackground(this.getResources().getDrawable(R.drawable.default_selector, null));
      // Children may draw outside the row's bounds.
      this.setClipChildren(false);
   }
}
