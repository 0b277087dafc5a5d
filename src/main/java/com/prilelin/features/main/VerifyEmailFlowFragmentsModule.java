/*
 * Declares three abstract methods with no bodies, each returning one fragment type; each _Provide
 * class in this package declares a matching injector subcomponent for one of those fragments.
 */
package com.prilelin.features.main;

import com.prilelin.features.account.logininfo.LoginInformationFragment;
import com.prilelin.features.email.verify.VerifyEmailFragment;
import com.prilelin.features.todos.overview.verifycoapp.ui.VerifyCoAppEmailFragment;

public abstract class VerifyEmailFlowFragmentsModule {

    public abstract LoginInformationFragment provideLoginInformationFragment();

    public abstract VerifyCoAppEmailFragment provideVerifyCoApplicantEmailFragment();

    public abstract VerifyEmailFragment provideVerifyEmailFragment();
}
