/*
 * Hosts the public profile screen of one user. It reads a user id and an optional message setup
 * from its Intent and inflates a layout with a fragment container. On a fresh start only, it
 * places a PublicProfileFragment there. createIntent on the companion, or its static shortcut,
 * builds the Intent with the same keys that onCreate reads. The activity also supplies a Dagger
 * injector for its child fragments and keeps a lazily created cache of views found by id.
 */
package com.prilelin.features.account.publicprofile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.prilelin.R;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.base.BaseRxActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PublicProfileActivity extends BaseRxActivity implements HasSupportFragmentInjector, LifecycleTarget {
    private static final String KEY_CURRENTLY_MESSAGING = "KEY_CURRENTLY_MESSAGING";
    private static final String KEY_LISTING_ID = "KEY_LISTING_ID";
    private static final String KEY_USER_ID = "KEY_USER_ID";
    public static final Companion Companion = new Companion(null);
    private HashMap _$_findViewCache;
    private PublicProfileSendMessageConfig sendMessageConfig;
    @Inject
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector;
    /**
     * Zero means no id was passed, because onCreate uses 0 as the default, and initFragment
     * refuses it.
     */
    private int userId;

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Always writes the user id; the listing id and messaging flag are written only when a
         * config is given, so onCreate tells the cases apart by the presence of the messaging key.
         * createIntent(ctx, 42, null) gives an Intent holding only KEY_USER_ID = 42.
         */
        public final Intent createIntent(Context context, int userId, PublicProfileSendMessageConfig publicProfileSendMessageConfig) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, PublicProfileActivity.class);
            intent.putExtra("KEY_USER_ID", userId);
            if (publicProfileSendMessageConfig != null) {
                intent.putExtra("KEY_LISTING_ID", publicProfileSendMessageConfig.getListingId());
                intent.putExtra("KEY_CURRENTLY_MESSAGING", publicProfileSendMessageConfig.getCurrentlyMessaging());
            }
            return intent;
        }
    }

    /**
     * Throws when read before injection has set the field, rather than returning null.
     */
    public final DispatchingAndroidInjector<Fragment> getSupportFragmentInjector() {
        DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector = this.supportFragmentInjector;
        if (dispatchingAndroidInjector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("supportFragmentInjector");
        }
        return dispatchingAndroidInjector;
    }

    public final void setSupportFragmentInjector(DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        Intrinsics.checkParameterIsNotNull(dispatchingAndroidInjector, "<set-?>");
        this.supportFragmentInjector = dispatchingAndroidInjector;
    }

    /**
     * If the messaging key is present but the listing id is not, the listing id falls back to 0.
     * With no messaging key, sendMessageConfig stays null.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        int numExtra = 0;
        this.userId = getIntent().getIntExtra(KEY_USER_ID, numExtra);
        if (getIntent().hasExtra(KEY_CURRENTLY_MESSAGING)) {
            int intExtra = getIntent().getIntExtra(KEY_LISTING_ID, numExtra);
            boolean booleanExtra = getIntent().getBooleanExtra(KEY_CURRENTLY_MESSAGING, false);
            PublicProfileSendMessageConfig publicProfileSendMessageConfig = new PublicProfileSendMessageConfig(intExtra, booleanExtra);
            this.sendMessageConfig = publicProfileSendMessageConfig;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_with_toolbar);
        // A non-null bundle means the activity is being recreated and the fragment manager
        // restores the earlier fragment; running initFragment again would replace it with a fresh
        // one.
        if (bundle == null) {
            initFragment();
        }
    }

    /**
     * Dagger calls this to inject the fragments hosted here; like the getter, it throws if the
     * field was never injected.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        DispatchingAndroidInjector dispatchingAndroidInjector = this.supportFragmentInjector;
        if (dispatchingAndroidInjector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("supportFragmentInjector");
        }
        return (AndroidInjector) dispatchingAndroidInjector;
    }

    /**
     * A userId of 0 throws, and sneakyThrow passes the exception on unchecked, so the activity
     * fails during onCreate instead of showing a profile. The new fragment enters with no
     * animation and the outgoing one uses slide_in_left; on back navigation the returning one uses
     * slide_in_right.
     */
    private final void initFragment() {
        try {
            if (this.userId == 0) {
                throw new Exception("userId cannot be 0");
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            int enterAnim = 0;
            int exitAnim = R.anim.slide_in_left;
            int popEnterAnim = R.anim.slide_in_right;
            int popExitAnim = 0;
            Fragment profileFragment = PublicProfileFragment.Companion.newInstance(this.userId, this.sendMessageConfig);
            transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim).replace(R.id.fragment_container, profileFragment, PublicProfileFragment.Companion.getTAG()).commit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final Intent createIntent(Context context, int userId, PublicProfileSendMessageConfig publicProfileSendMessageConfig) {
        return Companion.createIntent(context, userId, publicProfileSendMessageConfig);
    }

    /**
     * Empties the cache so the next lookups search the view tree again; does nothing if no lookup
     * has been made yet.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks each id up once and stores the result. A stored null reads as a miss, so an id that
     * findViewById cannot find is searched again on every call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is rethrown as is; the declared
        // RuntimeException return only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
