/*
 * Displays the payoff-signing screen and turns its button clicks into intents for the injected
 * view model. Clicks are pushed into a PublishRelay that is also exposed as the intents stream.
 * States come back through render, which updates the submit spinner, swaps between the
 * add-signature button and the signature image, loads the image and sets the SSN error. Views are
 * looked up through a per-fragment id cache that is cleared in onDestroyView, so lookups only
 * succeed while a view hierarchy exists.
 */
package com.prilelin.todos.signpayoff.view;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import com.prilelin.android.common.image.ImageLoader;
import com.prilelin.android.common.colors.ViewExtensionsKt;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.mvi.CachedViewMviFragment;
import com.prilelin.mvi.MviContract;
import com.prilelin.todos.signpayoff.model.SignPayoffTodoIntent;
import com.prilelin.todos.signpayoff.model.SignPayoffTodoViewState;
import com.prilelin.ui.widgets.button.AddButton;
import com.prilelin.ui.widgets.button.FlatButton;
import com.prilelin.ui.widgets.button.LoadingCTA;
import com.prilelin.ui.widgets.input.BlinkerSSNEditText;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SignPayoffTodoFragment extends CachedViewMviFragment<SignPayoffTodoIntent, SignPayoffTodoViewState> implements LifecycleTarget {
    /**
     * Shared factory for new fragment instances; because its constructor is private, this field
     * holds the only instance.
     */
    public static final Factory FACTORY = new Factory();
    @Inject
    public MviContract.MviViewModel<SignPayoffTodoIntent, SignPayoffTodoViewState> viewModel;
    @Inject
    public ImageLoader imageLoader;
    /**
     * Set once in the constructor to the sign-payoff layout and returned by getLayoutRes.
     */
    private final int layoutRes;
    /**
     * The same object as intentRelay, typed as a plain Observable so that holders of this
     * reference can subscribe but cannot push intents.
     */
    private final Observable<SignPayoffTodoIntent> intents;
    /**
     * Maps view ids to views found in the current hierarchy; it is created lazily on the first
     * lookup.
     */
    private HashMap viewCache;
    private final PublishRelay<SignPayoffTodoIntent> intentRelay;

    /**
     * Static accessor the click listeners use to reach the private relay. Each accepted intent
     * goes to the subscribers of intents at that moment.
     */
    public static final PublishRelay getIntentRelay(SignPayoffTodoFragment fragment) {
        return fragment.intentRelay;
    }

    /**
     * Entry point from the base class.
     */
    @Override
    public void render(SignPayoffTodoViewState viewState) {
        this.renderState(viewState);
    }

   @Override
   public int getLayoutRes() {
        return layoutRes;
    }

    @NotNull
    @Override
    public MviContract.MviViewModel<SignPayoffTodoIntent, SignPayoffTodoViewState> getViewModel() {
        MviContract.MviViewModel<SignPayoffTodoIntent, SignPayoffTodoViewState> viewModel = this.viewModel;
        // viewModel is injected after construction, so calling this before injection throws
        // instead of returning null.
        if (viewModel ==null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return viewModel;
    }

    @NotNull
    @Override
    public Observable<SignPayoffTodoIntent> getIntents() {
        return intents;
    }

    /**
     * Each call sets every bound view from the state, so rendering the same state twice gives the
     * same screen.
     */
    public void renderState(@NotNull SignPayoffTodoViewState viewState) {
        Intrinsics.checkParameterIsNotNull(viewState, "viewState");
        ((LoadingCTA) this._$_findCachedViewById(com.prilelin.todos.R.id.submitButton)).setLoading(viewState.isSubmitting());
        AddButton addSignatureButton = (AddButton) this._$_findCachedViewById(com.prilelin.todos.R.id.addSignatureButton);
        Intrinsics.checkExpressionValueIsNotNull(addSignatureButton, "addSignatureButton");
        // Exactly one of the add button and the signature image is visible, chosen by whether
        // imagePath is null.
        ViewExtensionsKt.setVisible(addSignatureButton, viewState.getImagePath() == null);
        AppCompatImageView signatureImageView = (AppCompatImageView)this._$_findCachedViewById(com.prilelin.todos.R.id.signatureImageView);
        Intrinsics.checkExpressionValueIsNotNull(signatureImageView, "signatureImageView");
        ViewExtensionsKt.setVisible(signatureImageView, viewState.getImagePath() != null);
        ImageLoader loader = this.imageLoader;
        if (loader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
        }

        String imagePath = viewState.getImagePath();
        AppCompatImageView imageView = (AppCompatImageView)this._$_findCachedViewById(com.prilelin.todos.R.id.signatureImageView);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "signatureImageView");
        // The loader is called even when imagePath is null, with the image view that was just
        // hidden.
        loader.invoke(imagePath, imageView);
        BlinkerSSNEditText ssnInput = (BlinkerSSNEditText) this._$_findCachedViewById(com.prilelin.todos.R.id.ssnInput);
        Intrinsics.checkExpressionValueIsNotNull(ssnInput, "ssnInput");
        ssnInput.setError(viewState.getSsnError());
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((AddButton) this._$_findCachedViewById(com.prilelin.todos.R.id.addSignatureButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                getIntentRelay(SignPayoffTodoFragment.this).accept(SignPayoffTodoIntent.AddSignatureClicked.INSTANCE);
            }
        });
        ((LoadingCTA) this._$_findCachedViewById(com.prilelin.todos.R.id.submitButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                // Reads the SSN text at click time, so the intent carries whatever is in the field
                // when submit is pressed.
                getIntentRelay(SignPayoffTodoFragment.this).accept(new SignPayoffTodoIntent.SubmitClicked(((BlinkerSSNEditText) SignPayoffTodoFragment.this._$_findCachedViewById(com.prilelin.todos.R.id.ssnInput)).getText()));
            }
        });
        ((FlatButton) this._$_findCachedViewById(com.prilelin.todos.R.id.moreInfoButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                getIntentRelay(SignPayoffTodoFragment.this).accept(SignPayoffTodoIntent.MoreInfoClicked.INSTANCE);
            }
        });
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A miss, including a previously stored null, triggers a fresh findViewById on the current
        // root.
        View view = (View) this.viewCache.get(id);
        if (view==null) {
            View root = this.getView();
            if (root==null) {
                // With no view hierarchy, such as before onCreateView or after onDestroyView,
                // nothing is found and nothing is cached.
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is destroyed stops later lookups from returning views
        // of the old hierarchy.
        this._$_clearFindViewByIdCache();
    }

    public SignPayoffTodoFragment() {
        // The relay is created before intents is set, because intents refers to the same object.
        PublishRelay<SignPayoffTodoIntent> relay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create<T>()");
        this.intentRelay = relay;
        this.layoutRes = com.prilelin.todos.R.layout.fragment_sign_payoff_todo;
        this.intents = (Observable) this.intentRelay;
    }

    public static final class Factory {
        @NotNull
        public final SignPayoffTodoFragment create() {
            return new SignPayoffTodoFragment();
        }

        private Factory() {
        }
    }
}
