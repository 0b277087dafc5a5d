/*
 * Shows whether and when the user gave electronic-records consent, and embeds the consent document
 * as a child fragment. onViewCreated adds the LegalDocumentFragment if it is missing, then
 * subscribes to the user from AccountViewModel. That work runs on io, results come back on main,
 * and the subscription is tied to the fragment's lifecycle. The caption follows the user's consent
 * timestamp, and errors go to a toast through the breadcrumb logger. The fragment also exposes its
 * DispatchingAndroidInjector so child fragments can be injected through it.
 */
package com.prilelin.features.account.erecords;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.BlinkerDateFormat;
import com.prilelin.api.models.LegalDocument;
import com.prilelin.api.models.User;
import com.prilelin.common.util.RxSchedulersKt;
import com.prilelin.features.account.AccountViewModel;
import com.prilelin.features.account.bank.BaseAccountFragment;
import com.prilelin.features.legal.LegalDocumentFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class ElectronicRecordsFragment extends BaseAccountFragment implements
        LifecycleTarget, HasSupportFragmentInjector {
    public final static String TAG = ElectronicRecordsFragment.class.getSimpleName();

    @Inject AccountViewModel viewModel;
    @Inject Logger breadcrumber;
    @Inject DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    @BindView(R.id.text_caption) TextView textCaption;

    public static ElectronicRecordsFragment newInstance() {
        return new ElectronicRecordsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_electronic_records, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The child fragment is set up before the user request starts, so it does not wait on the
        // request's result.
        initLegalDocumentFragment();

        // compose(bindToLifecycle()) hands the subscription's lifetime to the fragment's lifecycle
        // handling, so no Disposable field is kept here.
        viewModel.getUser()
                 .compose(RxSchedulersKt.ioToMainTransformer())
                 .compose(bindToLifecycle())
                 .subscribe(this::initUser, e -> showErrorWithToast(e, breadcrumber));
    }

    @Override
    public void onDispose() {
        // Besides the base cleanup, tells the view model to dispose its own work when this
        // fragment is disposed.
        super.onDispose();
        viewModel.dispose();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.electronic_records);
    }

    @SuppressLint("SetTextI18n") private void initUser(User user) {
        // A null consent time gives the not-signed text; otherwise the time in long format fills
        // the placeholder of erecords_signed.
        if (user.getESignConsentAt() == null) {
            textCaption.setText(getString(R.string.erecords_not_signed));
        } else {
            String dateString = BlinkerDateFormat.toLongFormat(user.getESignConsentAt());
            String text = getString(R.string.erecords_signed, dateString);
            textCaption.setText(text);
        }
    }

    /**
     * After a configuration change the child fragment manager restores the earlier fragment in
     * fragment_container, so a new one is added only when none is found there; adding it every
     * time would rebuild the document on each view creation.
     */
    private void initLegalDocumentFragment() {
        LegalDocumentFragment existingFragment = (LegalDocumentFragment) getChildFragmentManager().findFragmentById(
                R.id.fragment_container);

        if (existingFragment == null) {
            LegalDocumentFragment legalDocumentFragment =
                    LegalDocumentFragment.newInstance(LegalDocument.Type.ElectronicRecordsConsent, false);
            getChildFragmentManager().beginTransaction()
                                     .replace(R.id.fragment_container, legalDocumentFragment)
                                     .commit();
        }
    }
}
