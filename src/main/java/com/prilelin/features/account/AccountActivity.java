/*
 * Hosts the account screens. On creation it sets a toolbar layout and starts a user refresh tied
 * to the activity's lifecycle. On a fresh start only, it also puts AccountFragment into the
 * fragment container. A back press goes first to a LoginInformationFragment found by tag. The
 * activity also hands out the injected fragment injector to its child fragments.
 */
package com.prilelin.features.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prilelin.R;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.base.BaseRxActivity;
import com.prilelin.common.util.RxSchedulersKt;
import com.prilelin.features.account.logininfo.LoginInformationFragment;
import com.prilelin.util.events.LogErrorSubscriber;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class AccountActivity extends BaseRxActivity implements LifecycleTarget, HasSupportFragmentInjector {
    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;
    @Inject
    AccountViewModel viewModel;

    /**
     * Plain explicit intent with no extras; the caller starts it.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, AccountActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_toolbar);
        refreshUser();
        // Skipped when state is being restored, because the fragment manager brings back the
        // earlier fragment itself and replacing it again would throw away that restored fragment.
        if (savedInstanceState == null) {
            initFragment();
        }
    }

    @Override
    public void onBackPressed() {
        // The cast assumes that whatever holds this tag is a LoginInformationFragment.
        LoginInformationFragment loginInformationFragment = (LoginInformationFragment) getSupportFragmentManager().findFragmentByTag(LoginInformationFragment.TAG);
        dismissKeyboard();
        // The fragment returns true when it handled the press; only when it is absent or returns
        // false does the default back handling run.
        if (loginInformationFragment == null || !loginInformationFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return this.supportFragmentInjector;
    }

    private void refreshUser() {
        // The emitted user is not used here. bindToLifecycle ends the subscription along with the
        // activity, and any error goes to the LogErrorSubscriber.
        this.viewModel.getUser().compose(RxSchedulersKt.ioToMainTransformer()).compose(bindToLifecycle()).subscribe(new LogErrorSubscriber());
    }

    private void initFragment() {
        AccountFragment accountFragment = AccountFragment.newInstance();
        // Arguments are enter, exit, popEnter, popExit; 0 means no animation, so only the exit and
        // pop-enter transitions animate. The tag AccountFragment lets the fragment be found later.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(0, R.anim.slide_in_left, R.anim.slide_in_right, 0).replace(R.id.fragment_container, accountFragment, "AccountFragment").commit();
    }
}
