/*
 * Hosts the signing screen. onCreate restores the launch arguments, copies their document type and
 * id into fields, and inflates activity_with_toolbar. On a first start only, it places a new
 * SignWithDocusignFragment in the fragment container. onSaveInstanceState writes the arguments
 * back to the saved-state bundle. The activity also supplies the injector for its fragments and
 * keeps a lazily built cache of views found by id.
 */
package com.prilelin.features.todos.details.signing.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.prilelin.R;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.base.BaseRxActivity;
import com.prilelin.features.todos.details.signing.domain.SignDocumentType;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class SignWithDocusignActivity extends BaseRxActivity implements LifecycleTarget, HasSupportFragmentInjector {

    /**
     * Set first thing in onCreate; getArgs and onSaveInstanceState throw an uninitialized-property
     * exception while it is still null.
     */
    public SignWithDocusignActivityArgs args;
    /**
     * Written by SignWithDocusignActivity_MembersInjector and returned from
     * supportFragmentInjector() when fragments need injecting.
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    public final SignWithDocusignActivityArgs getArgs() {
        SignWithDocusignActivityArgs signWithDocusignActivityArgs = this.args;
        // A null field means the value was never set, so the getter throws instead of returning
        // null.
        if (signWithDocusignActivityArgs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("args");
        }
        return signWithDocusignActivityArgs;
    }

    public final void setArgs(SignWithDocusignActivityArgs args) {
        Intrinsics.checkParameterIsNotNull(args, "<set-?>");
        this.args = args;
    }

    public final DispatchingAndroidInjector<Fragment> getSupportFragmentInjector() {
        DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector = this.supportFragmentInjector;
        if (dispatchingAndroidInjector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("supportFragmentInjector");
        }
        return dispatchingAndroidInjector;
    }

    public final void setSupportFragmentInjector(DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        Intrinsics.checkParameterIsNotNull(supportFragmentInjector, "<set-?>");
        this.supportFragmentInjector = supportFragmentInjector;
    }
    
    public SignDocumentType documentType;

    /**
     * Holds -1 until onCreate copies the id from args; the setter accepts any int.
     */
    private int documentId = -1;

    public final SignDocumentType getDocumentType() {
        SignDocumentType type = this.documentType;
        if (this.documentType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("documentType");
        }

        return type;
    }

    public final void setDocumentType(SignDocumentType documentType) {
        Intrinsics.checkParameterIsNotNull(documentType, "<set-?>");
        this.documentType = documentType;
    }

    public final int getDocumentId() {
        return this.documentId;
    }

    public final void setDocumentId(int documentId) {
        this.documentId = documentId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // args is restored before super.onCreate, so it is already set by the time the base
        // class's onCreate runs.
        this.args = SignWithDocusignActivityArgsSerialization.INSTANCE.fromOnCreate(savedInstanceState, this);
        SignWithDocusignActivityArgs currentArgs = this.args;
        // The value is read into currentArgs before this check, but a null here throws, so
        // getDocumentType is never called on null.
        if (this.args == null) {
            Intrinsics.throwUninitializedPropertyAccessException("args");
        }

        this.documentType = currentArgs.getDocumentType();
        currentArgs = this.args;
        if (this.args == null) {
            Intrinsics.throwUninitializedPropertyAccessException("args");
        }

        this.documentId = currentArgs.getDocumentId();
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_with_toolbar);
        // A non-null bundle means the activity is being recreated and the fragment manager
        // restores the existing fragment. Running the transaction again would replace that
        // restored fragment and its state with a fresh one.
        if (savedInstanceState == null) {
            FragmentManager supportFragmentManager = this.getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, SignWithDocusignFragment.Companion.newInstance());
            transaction.commit();
        }

    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Returns the injected DispatchingAndroidInjector, which dagger.android consults when a
        // fragment hosted here asks for injection. It throws if member injection has not happened
        // yet.
        DispatchingAndroidInjector<Fragment> injector = this.supportFragmentInjector;
        if (this.supportFragmentInjector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("supportFragmentInjector");
        }

        return (AndroidInjector) injector;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        // The base state is saved first, then args are added to the same bundle, which Android
        // passes back to onCreate as savedInstanceState after recreation.
        super.onSaveInstanceState(outState);
        SignWithDocusignActivityArgsSerialization serialization = SignWithDocusignActivityArgsSerialization.INSTANCE;
        SignWithDocusignActivityArgs currentArgs = this.args;
        if (this.args == null) {
            Intrinsics.throwUninitializedPropertyAccessException("args");
        }

        serialization.toBundle(outState, currentArgs);
    }

    public void _$_clearFindViewByIdCache() {
        if (findViewCache != null) findViewCache.clear();
    }

    /**
     * Searches for the view only once per id and stores the result, so a later call with the same
     * id returns the stored view. A null result is stored too, but null counts as a miss, so the
     * next call searches again.
     */
    public View _$_findCachedViewById(int viewId) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = (View) findViewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            findViewCache.put(viewId, view);
        }
        return view;
    }

    private HashMap findViewCache;
}
