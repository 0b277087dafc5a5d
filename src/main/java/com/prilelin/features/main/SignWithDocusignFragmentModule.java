/*
 * Declares the signing fragment imported above as the one fragment type this module contributes.
 */
package com.prilelin.features.main;

import com.prilelin.features.todos.details.signing.ui.SignWithDocusignFragment;

public abstract class SignWithDocusignFragmentModule {
  public abstract SignWithDocusignFragment contributeSignWithDocusignFragment();
}
