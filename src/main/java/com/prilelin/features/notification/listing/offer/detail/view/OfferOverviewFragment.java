/*
 * Shows one offer on an MVI screen: the fragment turns taps into intent objects and draws whatever
 * view state is passed to render. In onViewCreated, clicks on four views are wired to push fixed
 * singleton intents into a PublishRelay, which getIntents exposes as the intent stream. render
 * switches between a loading overlay and a filled-in content layout. Views are found by id through
 * a lazy cache that lasts only as long as the view hierarchy and is emptied in onDestroyView. The
 * viewModel field must be set by injection before getViewModel is called.
 */
package com.prilelin.features.notification.listing.offer.detail.view;

import android.os.Bundle;
import android.view.View;

import com.prilelin.R;
import com.prilelin.android.common.colors.ViewExtensionsKt;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.features.notification.listing.offer.detail.data.OfferOverviewViewIntent;
import com.prilelin.features.notification.listing.offer.detail.data.OfferOverviewViewState;
import com.prilelin.mvi.CachedViewMviFragment;
import com.prilelin.mvi.MviContract;
import com.prilelin.ui.widgets.button.FlatButton;
import com.prilelin.ui.widgets.button.FlatButtonSmall;
import com.prilelin.ui.widgets.button.LoadingCTA;
import com.prilelin.ui.widgets.text.Headline1TextView;
import com.prilelin.ui.widgets.text.Headline4TextView;
import com.prilelin.ui.widgets.text.Headline6TextView;
import com.prilelin.ui.widgets.views.AvatarImageView;
import com.prilelin.util.helpers.ImageUtilsKt;
import com.prilelin.widgets.LoadingOverlay;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OfferOverviewFragment extends CachedViewMviFragment<OfferOverviewViewIntent, OfferOverviewViewState> implements LifecycleTarget {
    public static final String TAG = "OfferOverviewFragment";
    public static final OfferOverviewFragment.Companion Companion = new OfferOverviewFragment.Companion(null);
    /**
     * Maps view ids to found views. It is created on the first lookup and cleared when the view is
     * destroyed, so views from an old hierarchy are not handed out.
     */
    private HashMap _$_findViewCache;

    /**
     * Filled in by injection; getViewModel throws until it is set.
     */
    @Inject
    public MviContract.MviViewModel<OfferOverviewViewIntent, OfferOverviewViewState> viewModel;
    /**
     * Relay for click intents. A PublishRelay passes values only to current subscribers, so a tap
     * made while nothing is subscribed to getIntents is dropped and not replayed.
     */
    private final PublishRelay<OfferOverviewViewIntent> viewIntents;
    private final int layoutRes;
    /**
     * Same object as viewIntents, typed as Observable so callers can subscribe but cannot push
     * values.
     */
    private final Observable<OfferOverviewViewIntent> intents;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Returns a fragment with no arguments bundle; all shown data arrives later through
         * render.
         */
        public final OfferOverviewFragment newInstance() {
            return new OfferOverviewFragment();
        }
    }

    public OfferOverviewFragment() {
        this.viewIntents = PublishRelay.create();
        this.layoutRes = R.layout.fragment_offer_detail;
        this.intents = this.viewIntents;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // A null cache means no lookup has happened yet, so there is nothing to clear.
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // On a cache miss the id is looked up under the root view and the result is stored. A null
        // result is stored too, so the next call for that id looks it up again.
        if (view == null) {
            View rootView = getView();
            // Before the view exists, or after it is destroyed, there is no root, so the lookup
            // returns null and nothing is cached.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public MviContract.MviViewModel<OfferOverviewViewIntent, OfferOverviewViewState> getViewModel() {
        MviContract.MviViewModel<OfferOverviewViewIntent, OfferOverviewViewState> mviViewModel = this.viewModel;
        // Throws UninitializedPropertyAccessException when injection has not yet set the field.
        if (mviViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return mviViewModel;
    }

    public void setViewModel(MviContract.MviViewModel<OfferOverviewViewIntent, OfferOverviewViewState> mviViewModel) {
        // Rejects null with an exception before storing.
        Intrinsics.checkParameterIsNotNull(mviViewModel, "<set-?>");
        this.viewModel = mviViewModel;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each of the four views is bound to its own singleton intent. If a view id is not found
        // in the layout, the not-null check throws.
        FlatButtonSmall buttonMessage = (FlatButtonSmall) _$_findCachedViewById(R.id.buttonMessage);
        Intrinsics.checkExpressionValueIsNotNull(buttonMessage, "buttonMessage");
        bindOnClickToIntent(buttonMessage, OfferOverviewViewIntent.MessageClicked.INSTANCE);
        LoadingCTA buttonAccept = (LoadingCTA) _$_findCachedViewById(R.id.buttonAccept);
        Intrinsics.checkExpressionValueIsNotNull(buttonAccept, "buttonAccept");
        bindOnClickToIntent(buttonAccept, OfferOverviewViewIntent.AcceptClicked.INSTANCE);
        FlatButton buttonDecline = (FlatButton) _$_findCachedViewById(R.id.buttonDecline);
        Intrinsics.checkExpressionValueIsNotNull(buttonDecline, "buttonDecline");
        bindOnClickToIntent(buttonDecline, OfferOverviewViewIntent.DeclineClicked.INSTANCE);
        AvatarImageView avatarImageView = (AvatarImageView) _$_findCachedViewById(R.id.avatarImageView);
        Intrinsics.checkExpressionValueIsNotNull(avatarImageView, "avatarImageView");
        bindOnClickToIntent(avatarImageView, OfferOverviewViewIntent.AvatarClicked.INSTANCE);
    }

    /**
     * Each tap pushes the same intent instance, so consumers can match it by equality. Setting the
     * listener replaces any earlier click listener on the view.
     */
    private final void bindOnClickToIntent(View v, OfferOverviewViewIntent offerOverviewViewIntent) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                OfferOverviewFragment.this.viewIntents.accept(offerOverviewViewIntent);
            }
        });
    }

    @Override
    public void render(OfferOverviewViewState viewState) {
        Intrinsics.checkParameterIsNotNull(viewState, "viewState");
        // Loading is matched by equality with its singleton and Content by type; any other state
        // leaves the screen untouched.
        if (Intrinsics.areEqual(viewState, OfferOverviewViewState.Loading.INSTANCE)) {
            renderLoading();
        } else if (viewState instanceof OfferOverviewViewState.Content) {
            renderContent((OfferOverviewViewState.Content) viewState);
        }
    }

    private final void renderLoading() {
        LoadingOverlay loadingOverlay = (LoadingOverlay) _$_findCachedViewById(R.id.loadingOverlay);
        Intrinsics.checkExpressionValueIsNotNull(loadingOverlay, "loadingOverlay");
        // setGone(false) shows the overlay over whatever content is already drawn; nothing else is
        // changed.
        ViewExtensionsKt.setGone(loadingOverlay, false);
    }

    private final void renderContent(OfferOverviewViewState.Content viewState) {
        Headline4TextView name = (Headline4TextView) _$_findCachedViewById(R.id.name);
        Intrinsics.checkExpressionValueIsNotNull(name, "name");
        // Copies each text field from the state into its view and loads the avatar from the
        // state's picture URL.
        name.setText(viewState.getOtherUserName());
        AvatarImageView avatarImageView = (AvatarImageView) _$_findCachedViewById(R.id.avatarImageView);
        Intrinsics.checkExpressionValueIsNotNull(avatarImageView, "avatarImageView");
        ImageUtilsKt.loadAvatar(avatarImageView, viewState.getOtherUserProfilePicUrl());
        FlatButtonSmall buttonMessage = (FlatButtonSmall) _$_findCachedViewById(R.id.buttonMessage);
        Intrinsics.checkExpressionValueIsNotNull(buttonMessage, "buttonMessage");
        buttonMessage.setText(viewState.getMessageText());
        Headline6TextView subtitle = (Headline6TextView) _$_findCachedViewById(R.id.subtitle);
        Intrinsics.checkExpressionValueIsNotNull(subtitle, "subtitle");
        subtitle.setText(viewState.getSubtext());
        Headline1TextView textAmount = (Headline1TextView) _$_findCachedViewById(R.id.textAmount);
        Intrinsics.checkExpressionValueIsNotNull(textAmount, "textAmount");
        textAmount.setText(viewState.getOfferAmount());
        LoadingCTA buttonAccept = (LoadingCTA) _$_findCachedViewById(R.id.buttonAccept);
        Intrinsics.checkExpressionValueIsNotNull(buttonAccept, "buttonAccept");
        // Each action button is hidden when its flag is false. For example, canAccept true with
        // canDecline false leaves Accept visible and hides Decline.
        ViewExtensionsKt.setGone(buttonAccept, !viewState.getCanAccept());
        FlatButton buttonDecline = (FlatButton) _$_findCachedViewById(R.id.buttonDecline);
        ViewExtensionsKt.setGone(buttonDecline, !viewState.getCanDecline());
        buttonDecline.setText(viewState.getDeclineText());
        Headline6TextView offerStatus = (Headline6TextView) _$_findCachedViewById(R.id.offerStatus);
        // The status line is shown only when both flags are false. With canAccept false and
        // canDecline false it appears; if either flag is true it is hidden.
        ViewExtensionsKt.setGone(offerStatus, viewState.getCanAccept() || viewState.getCanDecline());
        offerStatus.setText(viewState.getStatusText());
        LoadingOverlay loadingOverlay = (LoadingOverlay) _$_findCachedViewById(R.id.loadingOverlay);
        Intrinsics.checkExpressionValueIsNotNull(loadingOverlay, "loadingOverlay");
        // The overlay is hidden last, after all content fields are set.
        ViewExtensionsKt.setGone(loadingOverlay, true);
    }

    @Override
    public Observable<OfferOverviewViewIntent> getIntents() {
        return this.intents;
    }

    @Override
    public void onDestroyView() {
        // After the base teardown the cache is emptied, so a later view hierarchy starts with
        // fresh lookups.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
