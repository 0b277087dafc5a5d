package com.prilelin.features.main;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import com.prilelin.api.models.TransactionType;
import com.prilelin.features.todos.TodosDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OpenListingTodosAction extends Lambda implements Function1 {
   /**
    * Captured once in the constructor and passed unchanged to every launch.
    */
   final int id;

   @Override
   public Object invoke(Object o) {
      this.invoke((Activity)o);
      return Unit.INSTANCE;
   }

   public final void invoke(Activity activity) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      Context context = (Context)activity;
      // A null options bundle starts the activity with default launch behaviour.
      ActivityCompat.startActivity(context, TodosDetailActivity.Companion.createIntent(context, TransactionType.Listing, this.id), null);
   }

   OpenListingTodosAction(int id) {
      super(1);
      this.id = id;
   }
}
