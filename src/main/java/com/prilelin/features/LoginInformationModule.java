/*
 * Abstract method that maps LoginInformationFragmentViewModel onto the LoginInformationViewModel
 * type; it declares that mapping and has no body.
 */
package com.prilelin.features;

import com.prilelin.features.account.logininfo.LoginInformationFragmentViewModel;
import com.prilelin.features.account.logininfo.LoginInformationViewModel;

public abstract class LoginInformationModule {
    public abstract LoginInformationViewModel provideLoginInformationViewModel(LoginInformationFragmentViewModel loginInformationFragmentViewModel);
}
