/*
 * Wires the prequal intro screen: binds the use case, contributes the fragment, builds the intro
 * view model with a mode-dependent default state, and fetches the activity-scoped MVI view model.
 * The static methods on the outer class only forward to the singleton Companion.
 * providePrequalIntroViewModel creates a new PrequalIntroViewModelImpl on every call, while
 * providePrequalIntroViewModelImpl returns the one stored in the activity's ViewModelProvider.
 */
package com.prilelin.features.prequal.di;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

import com.prilelin.R;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.resources.ResourceProvider;
import com.prilelin.features.prequal.PrequalMode;
import com.prilelin.features.prequal.intro.domain.PrequalIntroUseCase;
import com.prilelin.features.prequal.intro.domain.PrequalIntroUseCaseImpl;
import com.prilelin.features.prequal.intro.presentation.PrequalIntroViewModelImpl;
import com.prilelin.features.prequal.intro.ui.PrequalIntroFragment;
import com.prilelin.features.prequal.intro.ui.PrequalIntroIntent;
import com.prilelin.features.prequal.intro.ui.PrequalIntroViewState;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.base.MviLogger;
import com.prilelin.singletons.ConfigurationClient;

import kotlin.NoWhenBranchMatchedException;

public abstract class PrequalIntroModule {

  public abstract PrequalIntroFragment contributePrequalIntroFragment();


  public abstract PrequalIntroUseCase providePrequalIntroUseCase( PrequalIntroUseCaseImpl prequalIntroUseCaseImpl);

  public static final ViewModel providePrequalIntroViewModel( PrequalIntroUseCase useCase, ConfigurationClient configurationClient, AnalyticsTracker analyticsHub, MviLogger logger, ResourceProvider resourceProvider, PrequalMode mode) {
    return Companion.providePrequalIntroViewModel(useCase, configurationClient, analyticsHub, logger, resourceProvider, mode);
  }

  public static final MviContract.MviViewModel<PrequalIntroIntent, PrequalIntroViewState> providePrequalIntroViewModelImpl(FragmentActivity activity, ViewModelProvider.Factory factory) {
    return Companion.providePrequalIntroViewModelImpl(activity, factory);
  }

  public static final Companion Companion = new Companion();

  public static final class Companion {
    private Companion() {
    }

    /**
     * Picks four strings by mode and packs them, followed by false, into the initial view state. A
     * null mode throws NullPointerException at the first switch, and any mode other than
     * BuyingPower or Refinance throws NoWhenBranchMatchedException.
     */
    public final ViewModel providePrequalIntroViewModel( PrequalIntroUseCase useCase, ConfigurationClient configurationClient, AnalyticsTracker analyticsHub, MviLogger logger, ResourceProvider resourceProvider, PrequalMode mode) {
      Integer savings = configurationClient.system().getAvgRefiMonthlySavings();
      // The configured savings figure is unboxed only after the null check; when it is null, 117
      // is used. Only the Refinance content string takes this value: for example, a null config in
      // Refinance mode formats refi_intro_content with 117.
      int network = savings != null ? savings : 117;
        String action;
        switch (mode) {
            case BuyingPower:
                action = (resourceProvider.getString(R.string.purchase_intro_action));
                break;
            case Refinance:
                action = resourceProvider.getString(R.string.refi_intro_action);
                break;
            // Reached only by a PrequalMode constant not handled above; the same guard repeats in
            // each of the four switches.
            default:
                throw new NoWhenBranchMatchedException();
        }
        String title;
        switch (mode) {
            case BuyingPower:
                title = (resourceProvider.getString(R.string.purchase_intro_title));
                break;
            case Refinance:
                title = resourceProvider.getString(R.string.refi_intro_title);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String headline;
        switch (mode) {
            case BuyingPower:
                headline = (resourceProvider.getString(R.string.purchase_intro_headline));
                break;
            case Refinance:
                headline = resourceProvider.getString(R.string.refi_intro_headline);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String content;
        switch (mode) {
            case BuyingPower:
                // The buying-power content takes no format argument, so the savings figure does
                // not appear in it.
                content = (resourceProvider.getString(R.string.purchase_intro_content_with_coapp));
                break;
            case Refinance:
                content = resourceProvider.getString(R.string.refi_intro_content, network);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
            // The strings go in the order action, title, headline, content, followed by false; the
            // view model receives this as its default state.
            PrequalIntroViewState defaultState = new PrequalIntroViewState(action, title, headline, content, false);
          return new PrequalIntroViewModelImpl(useCase, analyticsHub, logger,mode,defaultState);
    }

    /**
     * Returns the PrequalIntroViewModelImpl held for this activity and uses the factory to create
     * it only on the first request. The method compiles without a cast, so that class implements
     * the MVI view model with these intent and state types.
     */
    public final com.prilelin.mvi.MviContract.MviViewModel<PrequalIntroIntent, PrequalIntroViewState> providePrequalIntroViewModelImpl(FragmentActivity activity, ViewModelProvider.Factory factory) {
        return (ViewModelProviders.of(activity,factory)
                .get(PrequalIntroViewModelImpl.class));
    }
  }

}
