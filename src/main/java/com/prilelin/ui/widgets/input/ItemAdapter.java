/*
 * A generic BaseAdapter base that holds an item list and leaves view creation and binding to
 * subclasses. getView and getDropDownView follow the same flow. Each builds a view with the
 * subclass's factory only when no recycled view is given, then always binds the item returned by
 * getItem(position). Because getItem is overridable, a subclass such as HintSpinnerAdapter can
 * remap positions without changing this flow.
 */
package com.prilelin.ui.widgets.input;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ItemAdapter<T> extends BaseAdapter {

   private List<? extends T> items;


   public final List<T> getItems() {
      // This is an unchecked cast, and the returned list is the same instance that was last set.
      return (List<T>)this.items;
   }

   public final void setItems(List<? extends T> value) {
      Intrinsics.checkParameterIsNotNull(value, "value");
      // Equality uses equals, so a new list with the same elements neither replaces the stored one
      // nor triggers notifyDataSetChanged.
      if(!Intrinsics.areEqual(value, this.items)) {
         this.items = value;
         this.notifyDataSetChanged();
      }

   }

   public abstract Function1<Context, View> createView();

   public abstract void bindView(T item, View view);

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      if(convertView == null) {
         Function1<Context, View> factory = this.createView();
         Context context = parent.getContext();
         Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
         convertView = factory.invoke(context);
      }

      // Recycled views are rebound on every call, so bindView must overwrite all per-item state
      // such as text and colour.
      this.bindView(this.getItem(position), convertView);
      return convertView;
   }

   public abstract Function1<Context, View> createDropDownView();

   public abstract void bindDropDownView(T item, View view);

   @Override
   public final View getDropDownView(int position, View convertView, ViewGroup parent) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      if(convertView == null) {
         Function1<Context, View> factory = this.createDropDownView();
         Context context = parent.getContext();
         Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
         convertView = factory.invoke(context);
      }

      this.bindDropDownView(this.getItem(position), convertView);
      return convertView;
   }

   @Override
   public T getItem(int position) {
      return this.items.get(position);
   }

   @Override
   public long getItemId(int position) {
      return (long)position;
   }

   @Override
   public int getCount() {
      return this.items.size();
   }

   public ItemAdapter() {
      // Starting with an empty list makes getCount return 0 before setItems is ever called.
      this.items = (List)CollectionsKt.emptyList();
   }
}
