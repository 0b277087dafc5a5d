/*
 * Lets other screens pass view actions on to the email verification flow.
 */
package com.prilelin.features.email;

import com.prilelin.features.email.verify.VerifyEmailMVI;

public interface EmailVerificationNavigator {
  void onVerificationAction(VerifyEmailMVI.View.Action action);
}
