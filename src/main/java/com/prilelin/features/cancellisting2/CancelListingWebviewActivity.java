/*
 * Hosts the cancel-listing webview screen. It reads a listing id from its launch intent, builds an
 * injection component from that id with itself as navigator, and injects both itself and the
 * webview fragment it places into the fragment container. The static createIntent builds a launch
 * intent that carries the id, and the shared component is dropped from ComponentManager when the
 * base class disposes the activity.
 */
package com.prilelin.features.cancellisting2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.prilelin.R;
import com.prilelin.base.BaseRxActivity;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.cancellisting2.ui.CancelListingWebviewFragment;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CancelListingWebviewActivity extends BaseRxActivity implements CancelListingWebviewNavigator {
    /**
     * Extras key used by createIntent to write the id and by onCreate to read it back.
     */
    private static String KEY_LISTING_ID = "key_listing_id";
    public static final CancelListingWebviewActivity.Companion Companion = new CancelListingWebviewActivity.Companion(null);

    /**
     * -1 means no id has been read; onCreate rejects any negative value.
     */
    private int listingId = -1;
    private HashMap _$_findViewCache;

    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle extras = intent.getExtras();
        // A launch intent without this extra yields -1, which the check below turns into an
        // IllegalStateException.
        this.listingId = extras.getInt(KEY_LISTING_ID, -1);
        // Injection and the id come before super.onCreate because restoring saved fragments during
        // super.onCreate calls onAttachFragment, which needs listingId to build the fragment's
        // component.
        ComponentManager.Companion.getComponent().createCancelListingWebviewComponent(this.listingId, this).inject(this);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_with_toolbar);
        if (this.listingId < 0) {
            throw new IllegalStateException("listing id must be set");
        } else {
            // Only a first launch adds the fragment; after recreation the fragment manager
            // restores the existing one, and adding it again would stack a second copy.
            if (savedInstanceState == null) {
                this.showReasonForCancelingQuestions();
            }

        }
    }

    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CancelListingWebviewFragment) {
            // Fragments restored from saved state arrive here too, so they get injected the same
            // way as a newly added one.
            ComponentManager.Companion.getComponent().createCancelListingWebviewComponent(this.listingId, this).inject((CancelListingWebviewFragment) fragment);
        }

    }

    private final void showReasonForCancelingQuestions() {
        CancelListingWebviewFragment fragment = CancelListingWebviewFragment.Companion.newInstance();
        // Replace rather than add keeps one webview fragment in the container, registered under
        // its TAG.
        this.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, CancelListingWebviewFragment.TAG).commit();
    }

    public void onDispose() {
        super.onDispose();
        // Clears the component held by ComponentManager after the base class has run its own
        // dispose steps.
        ComponentManager.Companion.getComponent().clearCancelListingWebviewComponent();
    }

    public static final Intent createIntent(Context context, int listingId) {
        return Companion.createIntent(context, listingId);
    }

    /**
     * Looks up a view by id once and caches it. A null lookup is stored but reads back as a miss,
     * so the next call searches the layout again.
     */
    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    public static final class Companion {
        /**
         * Throws if context is null, then stores listingId under the shared key so onCreate can
         * read it.
         */
        public final Intent createIntent(Context context, int listingId) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, CancelListingWebviewActivity.class);
            intent.putExtra(CancelListingWebviewActivity.KEY_LISTING_ID, listingId);
            return intent;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
