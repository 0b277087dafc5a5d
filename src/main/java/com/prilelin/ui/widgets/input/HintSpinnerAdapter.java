/*
 * A spinner adapter over CharSequence items that can reserve position 0 for a non-selectable hint.
 * When a hint is set, every index shifts by one: getCount adds one, getTextAt maps position p to
 * item p−1, and isEnabled disables position 0. Closed and drop-down views come from two shared
 * factories and are bound the same way. Text equal to the hint gets normalColor and everything
 * else gets highlightColor.
 */
package com.prilelin.ui.widgets.input;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.prilelin.android.common.colors.ResourcesExtensionsKt;
import com.prilelin.ui.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HintSpinnerAdapter extends ItemAdapter {

   private CharSequence hint;
   private final int normalColor;
   private final int highlightColor;
   private final Function1<Context, View> hintViewFactory;
   private final Function1<Context, View> itemViewFactory;


   @Override
   public void bindView(Object item, View view) {
      // Because ItemAdapter is used raw here, item arrives as an Object. The cast assumes every
      // item is a CharSequence.
      this.bindTextView((CharSequence)item, view);
   }

   @Override
   public void bindDropDownView(Object item, View view) {
      this.bindDropDownTextView((CharSequence)item, view);
   }

   @Override
   public Object getItem(int position) {
      return this.getTextAt(position);
   }

   public final void setHint(CharSequence value) {
      // Setting or clearing the hint shifts every position by one. This method sends no change
      // notification itself.
      this.hint = value;
   }

   private final boolean hasHint() {
      return this.hint != null;
   }

   public CharSequence getTextAt(int position) {
      CharSequence text;
      // Example: with hint "Pick" and items [A, B], the count is 3, position 0 gives "Pick" and
      // position 2 gives items[1] = B. The null check cannot fire, because isHintPosition already
      // requires a hint.
      if(this.isHintPosition(position)) {
         text = this.hint;
         if(text == null) {
            Intrinsics.throwNpe();
         }
      } else {
         text = (CharSequence)this.getItems().get(position - this.getHintCount());
      }

      return text;
   }

   @Override
   public int getCount() {
      return this.getItems().size() + this.getHintCount();
   }

   @Override
   public boolean isEnabled(int position) {
      return !this.isHintPosition(position);
   }

   @Override
   public Function1<Context, View> createView() {
      return this.hintViewFactory;
   }

   @Override
   public Function1<Context, View> createDropDownView() {
      return this.itemViewFactory;
   }

   public void bindTextView(CharSequence item, View view) {
      Intrinsics.checkParameterIsNotNull(item, "item");
      Intrinsics.checkParameterIsNotNull(view, "view");
      TextView textView = (TextView)view;
      // The comparison is by content, so a real item whose text equals the hint is also drawn in
      // normalColor.
      textView.setTextColor(Intrinsics.areEqual(item, this.hint)?this.normalColor:this.highlightColor);
      textView.setText(item);
   }

   public void bindDropDownTextView(CharSequence item, View view) {
      Intrinsics.checkParameterIsNotNull(item, "item");
      Intrinsics.checkParameterIsNotNull(view, "view");
      TextView textView = (TextView)view;
      textView.setTextColor(Intrinsics.areEqual(item, this.hint)?this.normalColor:this.highlightColor);
      textView.setText(item);
   }

   public final int getHintCount() {
      return this.hasHint()?1:0;
   }

   public final boolean isHintPosition(int position) {
      return this.hasHint() && position == 0;
   }

   @Override
   public long getItemId(int position) {
      return (long)position;
   }

   public HintSpinnerAdapter(Context context) {
      super();
      Intrinsics.checkParameterIsNotNull(context, "context");
      Resources resources = context.getResources();
      Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
      // Both colours are resolved once from resources at construction and never change afterwards.
      this.normalColor = ResourcesExtensionsKt.getColor(resources, R.color.blinker_grey_cool, null, 2, null);
      resources = context.getResources();
      Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
      this.highlightColor = ResourcesExtensionsKt.getColor(resources, R.color.blinker_blue_dark, null, 2, null);
      this.hintViewFactory = (Function1)TextViewFactory.INSTANCE;
      this.itemViewFactory = (Function1)EditTextFactory.INSTANCE;
   }
}
