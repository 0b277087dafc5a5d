/*
 * Hosts one legal document screen. createIntent puts the document type into the intent, and
 * onCreate reads it back. On first creation only, onCreate places a LegalDocumentFragment for that
 * type in the fragment container. The activity also hands out the injector its support fragments
 * use.
 */
package com.prilelin.features.legal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prilelin.R;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.LegalDocument;
import com.prilelin.base.BaseRxActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class LegalDocumentActivity extends BaseRxActivity implements LifecycleTarget, HasSupportFragmentInjector {

    private static final String KEY_LEGAL_DOC_TYPE = "LegalDocType";

    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    private LegalDocument.Type type;

    public static Intent createIntent(Context context, LegalDocument.Type type) {
        Intent intent = new Intent(context, LegalDocumentActivity.class);
        intent.putExtra(KEY_LEGAL_DOC_TYPE, type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        type = (LegalDocument.Type) getIntent().getSerializableExtra(KEY_LEGAL_DOC_TYPE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_with_toolbar);

        // After a recreation the fragment manager restores the earlier fragment, so adding one
        // again here would stack a duplicate.
        if (savedInstanceState == null) {
            initFragment();
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    private void initFragment() {
        // Passing false means the fragment does not resize a dialog window to 80% of the screen
        // height.
        LegalDocumentFragment fragment = LegalDocumentFragment.newInstance(type, false);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, LegalDocumentFragment.TAG)
                .commit();
    }
}
