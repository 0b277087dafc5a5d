/*
 * Hosts the final checklist screen for one listing notification inside a toolbar layout. Callers
 * build the launch intent through Companion.createIntent, which stores the notification as a
 * parcelable extra. onCreate reads it back under the same key and hands it to a
 * FinalChecklistFragment. Dagger must inject supportFragmentInjector before fragments ask for it,
 * because both accessors throw while it is still null. A lazily created map caches view lookups by
 * id.
 */
package com.prilelin.features.todos.details.checklist.finalchecklist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.prilelin.R;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.ListingNotification;
import com.prilelin.base.BaseRxActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FinalChecklistActivity extends BaseRxActivity implements LifecycleTarget, HasSupportFragmentInjector {

    private HashMap findViewCache;
    @Inject
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector;
    /**
     * The same text appears as a literal in onCreate and in Companion.createIntent; all three must
     * stay equal or the extra will not be found.
     */
    private static final String KEY_NOTIFICATIONS_RESPONSE = "key_notifications_response";
    public static final FinalChecklistActivity.Companion Companion =
            new FinalChecklistActivity.Companion(null);

    public final DispatchingAndroidInjector<Fragment> getSupportFragmentInjector() {
        DispatchingAndroidInjector it = this.supportFragmentInjector;
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("supportFragmentInjector");
        }
        return it;
    }

    public final void setSupportFragmentInjector(DispatchingAndroidInjector
                                                         <Fragment> it) {
        Intrinsics.checkParameterIsNotNull(it, "<set-?>");
        this.supportFragmentInjector = it;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_with_toolbar);
        Parcelable notification = this.getIntent().getParcelableExtra("key_notifications_response");
        // An intent without the extra fails here with an exception rather than passing null on to
        // the fragment.
        Intrinsics.checkExpressionValueIsNotNull(notification, "intent.getParcelableExtr\u2026Y_NOTIFICATIONS_RESPONSE)");
        this.initFragment((ListingNotification) notification);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        DispatchingAndroidInjector injector = this.supportFragmentInjector;
        if (injector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("supportFragmentInjector");
        }
        return injector;
    }

    private final void initFragment(ListingNotification notificationsResponse) {
        // Looking the fragment up by tag first means a fragment restored after recreation is kept,
        // and only a first launch creates and adds a new one.
        FinalChecklistFragment fragment = (FinalChecklistFragment)this.getSupportFragmentManager().findFragmentByTag("FinalChecklistFragment");
        if (fragment == null) {
            fragment = FinalChecklistFragment.Companion.newInstance(notificationsResponse);
            this.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, "FinalChecklistFragment")
                .commit();
        }
    }

    public static final Intent createIntent(Context context, ListingNotification notification) {
        return Companion.createIntent(context, notification);
    }

    public void _$_clearFindViewByIdCache() {
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        if (findViewCache == null) findViewCache = new HashMap();
        // A lookup that finds no view stores null, so the next call for that id searches the view
        // hierarchy again.
        View cachedView = (View) findViewCache.get(id);
        if (cachedView == null) {
            cachedView = findViewById(id);
            findViewCache.put(id, cachedView);
        }
        return cachedView;
    }

    public static final class Companion {
        public final Intent createIntent(Context context, ListingNotification notificationResponse) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(notificationResponse, "notificationResponse");
            Intent intent = new Intent(context, FinalChecklistActivity.class);
            intent.putExtra("key_notifications_response", notificationResponse);
            return intent;
        }

        private Companion() {
        }

        /**
         * The marker argument is ignored; this public constructor only lets the static Companion
         * field be created by passing null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
