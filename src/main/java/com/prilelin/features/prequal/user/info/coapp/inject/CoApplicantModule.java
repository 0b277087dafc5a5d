/*
 * Declares the dependency bindings for the co-applicant screen: the fragment that receives
 * injection, CoApplicantViewModelImpl bound as an architecture-components ViewModel, and
 * CoApplicantUseCaseImpl bound to its interface. It also provides the screen's MVI view model. The
 * static provider delegates to the single Companion instance, which looks the view model up
 * through ViewModelProviders scoped to the activity.
 */
package com.prilelin.features.prequal.user.info.coapp.inject;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

import com.prilelin.features.prequal.user.info.coapp.domain.CoApplicantUseCase;
import com.prilelin.features.prequal.user.info.coapp.domain.CoApplicantUseCaseImpl;
import com.prilelin.features.prequal.user.info.coapp.presentation.CoApplicantViewModelImpl;
import com.prilelin.features.prequal.user.info.coapp.view.CoAppInfoContent;
import com.prilelin.features.prequal.user.info.coapp.view.CoApplicantFragment;
import com.prilelin.features.prequal.user.info.coapp.view.CoApplicantIntent;
import com.prilelin.features.prequal.user.info.models.LCState;
import com.prilelin.mvi.MviContract;

public abstract class CoApplicantModule {
   public static final CoApplicantModule.Companion Companion = new CoApplicantModule.Companion();

   // Static entry point that forwards to the companion provider.
   public static final MviContract.MviViewModel<CoApplicantIntent, LCState<CoAppInfoContent>> provideCoAppInfoViewModel(FragmentActivity activity, ViewModelProvider.Factory factory) {
      return Companion.provideCoAppInfoViewModel(activity, factory);
   }

   public abstract CoApplicantFragment contributeCoApplicantFragment();

   public abstract ViewModel bindViewModel(CoApplicantViewModelImpl viewModel);

   public abstract CoApplicantUseCase bindUseCase(CoApplicantUseCaseImpl useCase);

   public static final class Companion {
      public final MviContract.MviViewModel<CoApplicantIntent, LCState<CoAppInfoContent>> provideCoAppInfoViewModel(FragmentActivity activity, ViewModelProvider.Factory factory) {
         // The lookup is keyed by the activity, so repeated calls for the same activity return the
         // same instance and it outlives fragment recreation. The supplied factory is used only
         // when no instance exists yet.
         ViewModel viewModel = ViewModelProviders.of(activity, factory).get(CoApplicantViewModelImpl.class);
         // The raw cast relies on CoApplicantViewModelImpl also implementing
         // MviContract.MviViewModel, and lets the parameterised return type be assigned.
         return (MviContract.MviViewModel) viewModel;
      }

      /**
       * The private constructor leaves the static Companion field as the only instance.
       */
      private Companion() {
      }
   }
}
