/*
 * Hosts the sign-up and sign-in screens as two ViewPager tabs and, once a fragment reports a
 * sign-in through onSignIn, chooses between verification onboarding, the email verification flow,
 * or finishing at once. Both follow-up activities report back through onActivityResult, which,
 * like the direct path, ends in setResultAndFinish. That method returns RESULT_OK with an
 * email-verified extra, resets the skip-onboarding preference and, when the launch came from main,
 * starts MainActivity before finishing.
 */
package com.prilelin.features.login;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;

import butterknife.BindView;

import com.prilelin.R;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.responses.auth.SignInResponse;
import com.prilelin.base.BaseRxActivity;
import com.prilelin.data.prefs.SkipOnBoardingForLoggedOutUserPref;
import com.prilelin.features.account.verifications.onboarding.VerificationOnboardingActivity;
import com.prilelin.features.email.VerifyEmailFlowActivity;
import com.prilelin.features.login.signin.SignInFragment;
import com.prilelin.features.login.signup.SignUpFragment;
import com.prilelin.features.main.MainActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

public class SignInActivity extends BaseRxActivity implements LifecycleTarget, HasSupportFragmentInjector {

    /**
     * Extra key for the email-verified flag, used both in this activity's result and when reading
     * results back from the follow-up activities.
     */
    public static final String KEY_EMAIL_VERIFIED = "key_email_verified";
    public static final String KEY_TAB = "key_tab";
    /**
     * Tab constants are also ViewPager positions and indexes into the adapter's title array, so
     * they must stay 0 and 1 and match TAB_COUNT.
     */
    public static final int TAB_SIGN_UP = 0;
    public static final int TAB_SIGN_IN = 1;
    public static final int REQUEST_VERIFICATION_ONBOARDING = 999;
    /**
     * Set only by the boolean createIntent overload and read in setResultAndFinish to decide
     * whether MainActivity is started.
     */
    private static final String KEY_FROM_MAIN = "key_from_main";

    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(com.prilelin.blinkerapp.R.id.tabs)
    TabLayout tabs;
    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentManager;
    @Inject
    SkipOnBoardingForLoggedOutUserPref skipSkipOnBoardingForLoggedOutUserPref;

    public static Intent createIntent(Context context) {
        return createIntent(context, SignInActivity.TAB_SIGN_UP);
    }

    public static Intent createIntent(Context context, @Tab int tab) {
        Intent intent = new Intent(context, SignInActivity.class);
        intent.putExtra(SignInActivity.KEY_TAB, tab);
        return intent;
    }

    public static Intent createIntent(Context context, boolean fromMain) {
        Intent intent = createIntent(context, SignInActivity.TAB_SIGN_UP);
        intent.putExtra(KEY_FROM_MAIN, fromMain);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        pager.setAdapter(new LoginPagerAdapter(this, getSupportFragmentManager()));
        tabs.setupWithViewPager(pager);
        // Only on a fresh start: after recreation the pager restores its own page, so the intent's
        // tab must not override it. A missing extra falls back to sign-up.
        if (savedInstanceState == null) {
            int initialTab = getIntent().getIntExtra(KEY_TAB, TAB_SIGN_UP);
            pager.setCurrentItem(initialTab);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == VerifyEmailFlowActivity.EMAIL_VERIFICATION_REQUEST) {
            // The flag is true only when the flow returned RESULT_OK with data whose flag is set;
            // cancelling or a null intent still finishes this activity, reporting false.
            setResultAndFinish(resultCode == RESULT_OK && data != null && data.getBooleanExtra(KEY_EMAIL_VERIFIED, false));
        } else if (requestCode == REQUEST_VERIFICATION_ONBOARDING) {
            setResultAndFinish(resultCode == RESULT_OK && data != null && data.getBooleanExtra(KEY_EMAIL_VERIFIED, false));
        }
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentManager;
    }

    /**
     * Example: showOnboarding false with a confirmed email finishes right away reporting true; an
     * unconfirmed email first runs the verification flow, whose result decides the flag.
     */
    public void onSignIn(SignInResponse signInResponse, boolean showOnboarding) {
        if (showOnboarding) {
            startActivityForResult(VerificationOnboardingActivity.createIntent(this), REQUEST_VERIFICATION_ONBOARDING);
        } else {
            if (!signInResponse.getUser().getEmailConfirmed()) {
                startActivityForResult(VerifyEmailFlowActivity.createIntent(this), VerifyEmailFlowActivity.EMAIL_VERIFICATION_REQUEST);
            } else {
                setResultAndFinish(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissKeyboard();
    }

    /**
     * The result code is RESULT_OK on every path; the outcome travels only in the boolean extra,
     * so callers must read the extra rather than the result code.
     */
    private void setResultAndFinish(boolean verifiedEmail) {
        Intent data = new Intent();
        data.putExtra(KEY_EMAIL_VERIFIED, verifiedEmail);
        setResult(RESULT_OK, data);
        // Resets the preference to false on every completed sign-in, whatever the verification
        // outcome.
        skipSkipOnBoardingForLoggedOutUserPref.set(false);

        if (getIntent().getBooleanExtra(KEY_FROM_MAIN, false)) {
            startActivity(MainActivity.createIntent(this));
        }

        finish();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Tab {
    }

    /**
     * FragmentStatePagerAdapter may destroy and recreate pages, so getItem builds a new fragment
     * on each call; positions other than 0 and 1 throw.
     */
    private final class LoginPagerAdapter extends FragmentStatePagerAdapter {

        private static final int TAB_COUNT = 2;

        /**
         * Titles indexed by tab constant, read from resources once when the adapter is built.
         */
        private final String[] tabs;

        public LoginPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            Resources res = context.getResources();
            tabs = new String[TAB_COUNT];
            tabs[SignInActivity.TAB_SIGN_UP] = res.getString(R.string.sign_up);
            tabs[SignInActivity.TAB_SIGN_IN] = res.getString(R.string.sign_in);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case SignInActivity.TAB_SIGN_UP:
                    return SignUpFragment.newInstance();
                case SignInActivity.TAB_SIGN_IN:
                    return new SignInFragment();
                default:
                    throw new IllegalStateException(position + " is an invalid pager position");
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }
    }
}
