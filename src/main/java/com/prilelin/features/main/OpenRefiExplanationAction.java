package com.prilelin.features.main;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import com.prilelin.todos.info.TodosInformationActivity;
import com.prilelin.todos.info.model.TodoType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OpenRefiExplanationAction extends Lambda implements Function1 {
   public static final OpenRefiExplanationAction INSTANCE = new OpenRefiExplanationAction();

   @Override
   public Object invoke(Object o) {
      this.invoke((Activity)o);
      return Unit.INSTANCE;
   }

   public final void invoke(Activity activity) {
      // A null activity is rejected here, naming the parameter, before anything is launched.
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      Context context = (Context)activity;
      ActivityCompat.startActivity(context, TodosInformationActivity.Companion.createIntent(context, TodoType.Refi), null);
   }

   OpenRefiExplanationAction() {
      super(1);
   }
}
