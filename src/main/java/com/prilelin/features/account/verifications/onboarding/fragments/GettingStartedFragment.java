/*
 * Builds the greeting page from the cached session user and passes its one action to the
 * navigator. onViewCreated fills the layout, hides the unused second button and subscribes the
 * navigator to the actions. onDestroyView ends that subscription, so each view has one
 * subscription.
 */
package com.prilelin.features.account.verifications.onboarding.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prilelin.R;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.User;
import com.prilelin.base.BaseRxFragment;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.ui.widgets.button.MainCTA;
import com.prilelin.ui.widgets.text.Body1TextView;
import com.prilelin.ui.widgets.text.Headline4TextView;
import com.jakewharton.rxrelay.PublishRelay;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

/**
 * First page of the verification onboarding: greets the user by first name; Get Started goes on.
 */
public final class GettingStartedFragment extends BaseRxFragment implements LifecycleTarget, GettingStartedMVI.View {
  @Inject public GettingStartedNavigator navigator;
  @Inject public SessionRepository meRepo;
  private final PublishRelay<Action> actionRelay = PublishRelay.create();
  /**
   * Lives from onViewCreated to onDestroyView. The relay outlives the view, so without the
   * unsubscribe a recreated view would add a second subscriber and the navigator would get each
   * tap twice.
   */
  private Subscription actionSub;

  @Override
  public Observable<Action> getActions() {
    return actionRelay.asObservable();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_verifications_onboarding, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    User me = meRepo.getMe();
    // A missing user or first name falls back to an empty name rather than failing. The State only
    // carries the name into the title.
    GettingStartedMVI.State state = new GettingStartedMVI.State(me != null && me.getFirstName() != null ? me.getFirstName() : "");
    ((ImageView) view.findViewById(R.id.iconImageView)).setImageResource(R.drawable.ic_verification_getting_started);
    ((Headline4TextView) view.findViewById(R.id.titleText)).setText(getString(R.string.verification_onboarding_getting_started_title, state.getFirstName()));
    ((Body1TextView) view.findViewById(R.id.bodyText)).setText(R.string.verification_onboarding_getting_started_body);
    view.findViewById(R.id.buttonSecondary).setVisibility(View.GONE);
    MainCTA getStarted = view.findViewById(R.id.buttonPrimary);
    getStarted.setText(R.string.verification_onboarding_getting_started_button);
    getStarted.setOnClickListener(v -> actionRelay.call(Action.GetStarted));
    actionSub = getActions().subscribe(navigator::onAction);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Set on each resume rather than once, so the activity title is right again whenever this page
    // comes back to the front.
    getActivity().setTitle(R.string.verification_onboarding_getting_started_activity_title);
  }

  @Override
  public void onDestroyView() {
    actionSub.unsubscribe();
    super.onDestroyView();
  }
}
