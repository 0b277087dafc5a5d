/*
 * Shows the intro screen. render copies the view state's info text, video image, two
 * call-to-action labels and title into the views, and hides each optional view whose value is
 * null. Button clicks become intents pushed into a relay, which getIntents exposes as the screen's
 * intent stream. Views are found through an id-keyed cache that fills on demand and is cleared in
 * onDestroyView, so a recreated view hierarchy is looked up fresh.
 */
package com.prilelin.todos.intro.view;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.prilelin.android.common.colors.ViewExtensionsKt;
import com.prilelin.android.common.image.ImageLoader;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.mvi.CachedViewMviFragment;
import com.prilelin.mvi.MviContract;
import com.prilelin.todos.R;
import com.prilelin.todos.intro.model.IntroIntent;
import com.prilelin.todos.intro.model.TodoIntroViewState;
import com.prilelin.ui.widgets.AspectRatioImageView;
import com.prilelin.ui.widgets.button.FlatButton;
import com.prilelin.ui.widgets.button.MainCTA;
import com.prilelin.ui.widgets.text.Body1TextView;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * A view which just displays copy and a video to the user, and gives some navigation options.
 */
public final class TodoIntroFragment extends CachedViewMviFragment<IntroIntent, com.prilelin.todos.intro.model.TodoIntroViewState> implements LifecycleTarget {

    public static final Companion Companion = new Companion();

    @Inject
    public MviContract.MviViewModel<IntroIntent, TodoIntroViewState> viewModel;
    @Inject
    public ImageLoader imageLoader;

    /**
     * Created once per fragment instance. A PublishRelay passes each click only to the subscribers
     * present at that moment, so clicks made before anything subscribes are lost.
     */
    private final PublishRelay<IntroIntent> intentRelay;
    /**
     * Maps a view id to its View. Stays null until the first lookup.
     */
    private HashMap _$_findViewCache;

    public static final class Companion {
        private Companion() {
        }

        public final TodoIntroFragment newInstance() {
            return new TodoIntroFragment();
        }
    }

    @Override
    public Observable<IntroIntent> getIntents() {
        // The cast only widens the relay's type. Relays never emit error or completion, so this
        // stream lasts as long as the fragment.
        return (Observable) intentRelay;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_todo_intro;
    }

    public TodoIntroFragment() {
        this.intentRelay = PublishRelay.create();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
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
        if (view != null) {
            return view;
        }
        // With no root view (before onCreateView or after onDestroyView), the method returns null
        // and caches nothing.
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        view = rootView.findViewById(id);
        // A null result is stored, but get treats a stored null as a miss, so a missing id is
        // searched again on every call.
        this._$_findViewCache.put(Integer.valueOf(id), view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainCTA) _$_findCachedViewById(R.id.primaryCta)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // Both buttons emit shared singleton intents, so repeated clicks push the same
                // object each time.
                intentRelay.accept(IntroIntent.PrimaryCtaClicked.INSTANCE);
            }
        });
        ((FlatButton) _$_findCachedViewById(R.id.secondaryCta)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                intentRelay.accept(IntroIntent.SecondaryCtaClicked.INSTANCE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after destruction stops views of the old hierarchy from being returned once a
        // new view is created.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void render(com.prilelin.todos.intro.model.TodoIntroViewState viewState) {
        Body1TextView infoTextView = (Body1TextView) _$_findCachedViewById(R.id.infoTextView);
        infoTextView.setText(viewState.getInfoText());
        View videoView = (AspectRatioImageView) _$_findCachedViewById(R.id.videoView);
        // For example, a null video URL hides the image view. The loader below is still invoked
        // with that null URL.
        ViewExtensionsKt.setGone(videoView, viewState.getVideoUrl() == null);
        ImageLoader imageLoader = this.imageLoader;
        // Needs imageLoader to be injected before the first render, because it is dereferenced
        // without a check.
        imageLoader.invoke(viewState.getVideoUrl(), (AspectRatioImageView) _$_findCachedViewById(R.id.videoView));
        MainCTA primaryCta = (MainCTA) _$_findCachedViewById(R.id.primaryCta);
        primaryCta.setText(viewState.getPrimaryCtaText());
        // Each button gets its text first and is then hidden only when that text is null, so the
        // view state decides which actions appear.
        ViewExtensionsKt.setGone(primaryCta, viewState.getPrimaryCtaText() == null);
        FlatButton secondaryCta = (FlatButton) _$_findCachedViewById(R.id.secondaryCta);
        secondaryCta.setText(viewState.getSecondaryCtaText());
        ViewExtensionsKt.setGone(secondaryCta, viewState.getSecondaryCtaText() == null);
        FragmentActivity activity = getActivity();
        // getActivity is null while the fragment is detached, and in that case the title update is
        // skipped.
        if (activity != null) {
            activity.setTitle(viewState.getTitle());
        }
    }

    @Override
    public MviContract.MviViewModel<IntroIntent, com.prilelin.todos.intro.model.TodoIntroViewState> getViewModel() {
        return this.viewModel;
    }

}
