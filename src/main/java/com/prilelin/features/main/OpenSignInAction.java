/*
 * Starts SignInActivity for a result, with request code 5 and no options bundle. The shared
 * INSTANCE holds no state, and the untyped invoke casts to Activity and returns Unit.
 */
package com.prilelin.features.main;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import com.prilelin.features.login.SignInActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OpenSignInAction extends Lambda implements Function1 {
   public static final OpenSignInAction INSTANCE = new OpenSignInAction();

   @Override
   public Object invoke(Object o) {
      this.invoke((Activity)o);
      return Unit.INSTANCE;
   }

   public final void invoke(Activity activity) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      ActivityCompat.startActivityForResult(activity, SignInActivity.createIntent((Context)activity), 5, null);
   }

   OpenSignInAction() {
      super(1);
   }
}
