/*
 * Shows the public profile of one user: name, avatar with verified state, a message button label
 * and a list of verifications. newInstance packs the user id and an optional message setup into
 * the arguments. onCreate unpacks them, may track a drawer analytics event, and rebuilds the
 * message setup. onViewCreated hides the message button and attaches a verification adapter to the
 * list. Each onResume loads the profile on an IO scheduler, delivers it on the main thread tied to
 * the fragment's lifecycle, and fills the views in setProfile.
 */
package com.prilelin.features.account.publicprofile;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.event.AnalyticsEvent;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.PublicProfile;
import com.prilelin.api.models.Verification;
import com.prilelin.api.models.VerificationType;
import com.prilelin.base.BaseRxFragment;
import com.prilelin.common.util.RxSchedulersKt;
import com.prilelin.features.account.profile.ProfileAnalyticsEvents;
import com.prilelin.ui.widgets.button.FlatButton;
import com.prilelin.ui.widgets.text.Headline4TextView;
import com.prilelin.ui.widgets.views.AvatarImageView;
import com.prilelin.util.helpers.ImageUtilsKt;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.functions.Action1;

public final class PublicProfileFragment extends BaseRxFragment implements LifecycleTarget {
    /**
     * When this key is present in the state, onCreate tracks the drawer public profile event.
     */
    private static final String KEY_ANALYTICS_EVENT = "KEY_ANALYTICS_EVENT";
    private static final String KEY_CURRENTLY_MESSAGING = "KEY_CURRENTLY_MESSAGING";
    private static final String KEY_LISTING_ID = "KEY_LISTING_ID";
    private static final String KEY_USER_ID = "KEY_USER_ID";
    public static final Companion Companion = new Companion(null);
    /**
     * Simple class name, used as the fragment tag when the activity adds this fragment.
     */
    private static final String TAG = PublicProfileFragment.class.getSimpleName();
    /**
     * Null until onViewCreated runs; setProfile skips the list update while it is null.
     */
    private PublicProfileVerificationAdapter adapter;
    @Inject
    public AnalyticsTracker analyticsHub;
    @Inject
    public Logger breadcrumber;
    /**
     * Stays null unless both the listing id and the messaging flag are present in the state.
     */
    private PublicProfileSendMessageConfig sendMessageConfig;
    /**
     * Set in onCreate and used by onResume for every profile load.
     */
    private int userId;
    @Inject
    public PublicProfileViewModel viewModel;

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTAG() {
            return PublicProfileFragment.TAG;
        }

        /**
         * The two config values are written only for a non-null config, and the user id always.
         * With a config of listing 7 and messaging false, the arguments hold listing 7, messaging
         * false and the user id, so onCreate rebuilds a config with the same two values.
         */
        public final PublicProfileFragment newInstance(int userId, PublicProfileSendMessageConfig publicProfileSendMessageConfig) {
            PublicProfileFragment publicProfileFragment = new PublicProfileFragment();
            Bundle bundle = new Bundle();
            if (publicProfileSendMessageConfig != null) {
                bundle.putInt(PublicProfileFragment.KEY_LISTING_ID, publicProfileSendMessageConfig.getListingId());
            }
            if (publicProfileSendMessageConfig != null) {
                bundle.putBoolean(PublicProfileFragment.KEY_CURRENTLY_MESSAGING, publicProfileSendMessageConfig.getCurrentlyMessaging());
            }
            bundle.putInt(PublicProfileFragment.KEY_USER_ID, userId);
            publicProfileFragment.setArguments(bundle);
            return publicProfileFragment;
        }
    }

    /**
     * Each injected field's getter throws UninitializedPropertyAccessException naming the field if
     * it was never set, and each setter rejects null.
     */
    public final PublicProfileViewModel getViewModel() {
        PublicProfileViewModel publicProfileViewModel = this.viewModel;
        if (publicProfileViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return publicProfileViewModel;
    }

    public final void setViewModel(PublicProfileViewModel publicProfileViewModel) {
        Intrinsics.checkParameterIsNotNull(publicProfileViewModel, "<set-?>");
        this.viewModel = publicProfileViewModel;
    }

    public final AnalyticsTracker getAnalyticsHub() {
        AnalyticsTracker analyticsTracker = this.analyticsHub;
        if (analyticsTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsHub");
        }
        return analyticsTracker;
    }

    public final void setAnalyticsHub(AnalyticsTracker analyticsTracker) {
        Intrinsics.checkParameterIsNotNull(analyticsTracker, "<set-?>");
        this.analyticsHub = analyticsTracker;
    }

    public final Logger getBreadcrumber() {
        Logger logger = this.breadcrumber;
        if (logger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("breadcrumber");
        }
        return logger;
    }

    public final void setBreadcrumber(Logger logger) {
        Intrinsics.checkParameterIsNotNull(logger, "<set-?>");
        this.breadcrumber = logger;
    }

    /**
     * Reads the user id from the Bundle that getState returns; an absent id reads as 0.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle state = getState(bundle);
        this.userId = state.getInt(KEY_USER_ID);
        // The event carries whether the shown user is the current one, as decided by the view
        // model, and is sent through the injected tracker. viewModel and analyticsHub must already
        // be set here, or the checks throw.
        if (state.containsKey(KEY_ANALYTICS_EVENT)) {
            ProfileAnalyticsEvents profileAnalyticsEvents = ProfileAnalyticsEvents.INSTANCE;
            PublicProfileViewModel publicProfileViewModel = this.viewModel;
            if (publicProfileViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            AnalyticsEvent drawerPublicProfile = profileAnalyticsEvents.drawerPublicProfile(publicProfileViewModel.isMyProfile(this.userId));
            AnalyticsTracker analyticsTracker = this.analyticsHub;
            if (analyticsTracker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analyticsHub");
            }
            analyticsTracker.track(drawerPublicProfile);
        }
        // Both keys are required; a state holding only one of them leaves sendMessageConfig null.
        if (state.containsKey(KEY_LISTING_ID) && state.containsKey(KEY_CURRENTLY_MESSAGING)) {
            int listingId = state.getInt(KEY_LISTING_ID);
            boolean currentlyMessaging = state.getBoolean(KEY_CURRENTLY_MESSAGING);
            this.sendMessageConfig = new PublicProfileSendMessageConfig(listingId, currentlyMessaging);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_public_profile, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // setProfile only sets this button's text, never its visibility, so it stays hidden.
        FlatButton flatButton = (FlatButton) getView().findViewById(R.id.buttonMessage);
        Intrinsics.checkExpressionValueIsNotNull(flatButton, "buttonMessage");
        flatButton.setVisibility(View.GONE);
        // getContext returns null when the fragment is not attached; in that case this throws a
        // NullPointerException instead of building the adapter.
        Context context = getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        // A new adapter is made each time the view is created, and the next profile load fills it.
        this.adapter = new PublicProfileVerificationAdapter(context);
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        recyclerView.setAdapter(this.adapter);
    }

    /**
     * Runs on every resume, so returning to the screen fetches the profile again. bindToLifecycle
     * ends the subscription when the fragment pauses, so results that arrive later are dropped.
     * Errors go to logError with the breadcrumb logger and leave the views unchanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        PublicProfileViewModel publicProfileViewModel = this.viewModel;
        if (publicProfileViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        Observable publicProfile = RxSchedulersKt.subscribeIoObserveMain(publicProfileViewModel.getPublicProfile(this.userId));
        Intrinsics.checkExpressionValueIsNotNull(publicProfile, "viewModel.getPublicProfi\u2026\n      .applySchedulers()");
        Observable profileOnMain = RxSchedulersKt.observeOnMain(publicProfile);
        Intrinsics.checkExpressionValueIsNotNull(profileOnMain, "viewModel.getPublicProfi\u2026()\n      .observeOnMain()");
        com.trello.rxlifecycle.kotlin.RxlifecycleKt.bindToLifecycle(profileOnMain, (LifecycleProvider) this).subscribe(new Action1<PublicProfile>() {
            @Override
            public final void call(PublicProfile profile) {
                PublicProfileFragment fragment = PublicProfileFragment.this;
                Intrinsics.checkExpressionValueIsNotNull(profile, "it");
                fragment.setProfile(profile);
            }
        }, new Action1<Throwable>() {
            @Override
            public final void call(Throwable e) {
                PublicProfileFragment.this.logError(e, PublicProfileFragment.this.getBreadcrumber());
            }
        });
    }

    /**
     * Looks views up through getView on each call, so it must run only while the view exists; the
     * lifecycle binding in onResume keeps delivery to that window. The abbreviated name fills both
     * the title and the headline. The avatar loads from the picture URL and then gets the verified
     * flag, and the button label places the first name into the string resource.
     */
    private final void setProfile(PublicProfile publicProfile) {
        setTitle(publicProfile.getAbbreviatedName());
        Headline4TextView headline4TextView = (Headline4TextView) getView().findViewById(R.id.textName);
        Intrinsics.checkExpressionValueIsNotNull(headline4TextView, "textName");
        headline4TextView.setText(publicProfile.getAbbreviatedName());
        AvatarImageView avatarImageView = (AvatarImageView) getView().findViewById(R.id.imageAvatar);
        Intrinsics.checkExpressionValueIsNotNull(avatarImageView, "imageAvatar");
        ImageUtilsKt.loadAvatar(avatarImageView, publicProfile.getProfilePictureUrl());
        ((AvatarImageView) getView().findViewById(R.id.imageAvatar)).setVerified(publicProfile.getVerified());
        FlatButton flatButton = (FlatButton) getView().findViewById(R.id.buttonMessage);
        Intrinsics.checkExpressionValueIsNotNull(flatButton, "buttonMessage");
        flatButton.setText(getString(R.string.public_profile_message_user, new Object[]{publicProfile.getFirstName()}));
        PublicProfileVerificationAdapter publicProfileVerificationAdapter = this.adapter;
        // If the view was never created, the adapter is null and the verification list is skipped.
        if (publicProfileVerificationAdapter != null) {
            // Show every verification except those of type Other.
            List<Verification> verifications = new ArrayList<>();
            // Order is kept: three verifications whose middle one is of type Other give the
            // adapter the first and the third.
            for (Verification verification : (Iterable<Verification>) publicProfile.getVerifications()) {
                if (verification.getType() != VerificationType.Other) {
                    verifications.add(verification);
                }
            }
            publicProfileVerificationAdapter.setVerifications(verifications);
        }
    }
}
