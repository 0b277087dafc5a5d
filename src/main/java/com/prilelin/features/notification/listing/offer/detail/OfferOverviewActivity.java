/*
 * Hosts the overview screen for one offer, whose integer id arrives as an intent extra.
 * Companion.createIntent writes the id under "key_offer_id". onCreate reads it back into offerId,
 * rejects a missing value, then inflates the toolbar layout and adds OfferOverviewFragment once.
 * OfferIdModule reads offerId through getOfferId to supply the @OfferId value, so that value is
 * valid only after onCreate has stored it. The activity also gives fragments its injected
 * DispatchingAndroidInjector through supportFragmentInjector().
 */
package com.prilelin.features.notification.listing.offer.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.prilelin.R;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.base.BaseRxActivity;
import com.prilelin.features.notification.listing.offer.detail.view.OfferOverviewFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final  class OfferOverviewActivity extends BaseRxActivity implements LifecycleTarget, HasSupportFragmentInjector {

    public static final Companion Companion = new Companion(null);
    /**
     * Same text as the literals in onCreate and createIntent. Changing one without the others
     * breaks the id lookup.
     */
    public static final String KEY_OFFER_ID = "key_offer_id";
    /**
     * -1 means no offer. It stays -1 until onCreate reads the extra.
     */
    private int offerId = -1;
    /**
     * Public so OfferOverviewActivity_MembersInjector can assign it directly.
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector;
    private HashMap _$_findViewCache;

    public final DispatchingAndroidInjector<Fragment> getSupportFragmentInjector() {
        DispatchingAndroidInjector<Fragment> injector = this.supportFragmentInjector;
        // Throws UninitializedPropertyAccessException if read before the injector has been
        // assigned.
        if (injector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("supportFragmentInjector");
        }

        return injector;
    }

    public final void setSupportFragmentInjector(DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        this.supportFragmentInjector = supportFragmentInjector;
    }

    public final int getOfferId() {
        return this.offerId;
    }

    public final void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        Intent intent = this.getIntent();


        // -1 is both the default when the extra is absent and the rejected value, so an intent
        // that explicitly carries -1 fails the same way as one with no extra.
        this.offerId = intent.getIntExtra("key_offer_id", -1);
        boolean hasOfferId = this.offerId != -1;

        // The check runs before super.onCreate. A missing id throws IllegalArgumentException
        // before any layout or fragment is set up.
        if (!hasOfferId) {
            throw new IllegalArgumentException("Failed requirement.");
        } else {
            super.onCreate(savedInstanceState);
            this.setContentView(R.layout.activity_with_toolbar);
            this.initFragment();
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        DispatchingAndroidInjector<Fragment>
                injector = this.supportFragmentInjector;
        if (this.supportFragmentInjector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("supportFragmentInjector");
        }

        return injector;
    }

    private final void initFragment() {
        // After recreation, the FragmentManager restores the tagged fragment. This lookup keeps a
        // second copy from being added.
        if (this.getSupportFragmentManager().findFragmentByTag("OfferOverviewFragment") == null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();

            FragmentTransaction
                    transaction = fragmentManager.beginTransaction();




            OfferOverviewFragment fragment = OfferOverviewFragment.Companion.newInstance();

            Fragment newFragment = fragment;
            transaction.replace(R.id.fragment_container, newFragment, "OfferOverviewFragment");
            // commit() is asynchronous: the fragment attaches on a later main-thread pass, not
            // before initFragment returns.
            transaction.commit();
        }

    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Creates the map on first use, then caches each looked-up view by id. Entries persist until
     * _$_clearFindViewByIdCache empties the map.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public static final class Companion {
        /**
         * Counterpart of onCreate: passing -1 as offerId makes the activity throw on start.
         */
        public final Intent createIntent(Context context, int offerId) {
            Intent intent = new Intent(context, OfferOverviewActivity.class);
            intent.putExtra("key_offer_id", offerId);
            return intent;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
