/*
 * Screen that shows an HTML string inside a LegalDocumentFragment. Callers build the intent with
 * the companion's createIntent, which stores the HTML under HTML_KEY. onCreate reads the HTML into
 * the html field before calling super.onCreate. It adds the fragment only on a fresh start; after
 * recreation, the fragment manager restores the existing one. The activity also acts as the
 * supportFragmentInjector host for its fragments.
 */
package com.prilelin.reusable;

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
import com.prilelin.features.legal.LegalDocumentFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HtmlActivity extends BaseRxActivity implements LifecycleTarget, HasSupportFragmentInjector {
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    /**
     * Set from the intent in onCreate and read by showLegalFragment, which throws if it is still
     * unset.
     */
    public String html;
    public static final HtmlActivityCompanion companion = new HtmlActivityCompanion(null);
    /**
     * Caches views by id for _$_findCachedViewById; the map is created lazily on the first lookup.
     */
    private HashMap fragmentCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing extra makes the not-null check below throw, so the activity cannot start
        // without HTML supplied through createIntent.
        String htmlExtra = this.getIntent().getStringExtra("HTML_KEY");
        Intrinsics.checkExpressionValueIsNotNull(htmlExtra, "intent.getStringExtra(KEY_HTML)");
        this.html = htmlExtra;
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_with_toolbar);
        // Skipped when restoring, so the fragment the system brings back keeps its state instead
        // of being replaced by a new one.
        if(savedInstanceState == null) {
            this.showLegalFragment();
        }

    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Throws if the field has not been injected yet, so fragments must not request injection
        // before this activity is injected.
        DispatchingAndroidInjector<Fragment> injector = this.fragmentInjector;
        if(injector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("supportFragmentInjector");
        }

        return (AndroidInjector)injector;
    }

    private final void showLegalFragment() {
        String currentHtml = this.html;
        if(currentHtml == null) {
            Intrinsics.throwUninitializedPropertyAccessException("html");
        }

        LegalDocumentFragment fragment = LegalDocumentFragment.newInstance(currentHtml);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever is in fragment_container and tags the new fragment with
        // LegalDocumentFragment.TAG, so it can be found later.
        FragmentTransaction replaceTransaction = transaction.replace(R.id.fragment_container, fragment, LegalDocumentFragment.TAG);
        replaceTransaction.commit();
    }

    public void _$_clearFindViewByIdCache() {
        if(this.fragmentCache != null) {
            this.fragmentCache.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if(this.fragmentCache == null) {
            this.fragmentCache = new HashMap();
        }

        View view = (View)this.fragmentCache.get(id);
        // A missing view is stored as null, and null counts as a miss here. Ids that are not in
        // the layout therefore call findViewById on every lookup.
        if(view == null) {
            view = this.findViewById(id);
            this.fragmentCache.put(id, view);
        }

        return view;
    }

    public static final class HtmlActivityCompanion
    {
        private HtmlActivityCompanion() {

        }

        /**
         * Both parameters must be non-null. The extra key must match the one onCreate reads.
         */
        public final Intent createIntent(Context context, String html) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(html, "html");
            Intent intent = new Intent(context, HtmlActivity.class);
            intent.putExtra("HTML_KEY" , html);
            return intent;
        }

        public HtmlActivityCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
