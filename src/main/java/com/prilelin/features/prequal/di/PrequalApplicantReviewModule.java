/*
 * Supplies the review screen's dependencies: the use case and view model implementations, the
 * fragment contribution, and an MVI view model fetched from the activity's ViewModelProvider. The
 * static provideViewModel only forwards to the singleton Companion, which does the actual lookup.
 */
package com.prilelin.features.prequal.di;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

import com.prilelin.features.prequal.review.domain.PrequalApplicantReviewUseCase;
import com.prilelin.features.prequal.review.domain.PrequalApplicantReviewUseCaseImpl;
import com.prilelin.features.prequal.review.presentation.PrequalApplicantReviewViewModelImpl;
import com.prilelin.features.prequal.review.ui.ApplicantReviewFragment;
import com.prilelin.features.prequal.review.ui.ReviewApplicantViewIntent;
import com.prilelin.features.prequal.review.ui.ReviewApplicantViewState;
import com.prilelin.mvi.MviContract;

public abstract class PrequalApplicantReviewModule {

  public static final MviContract.MviViewModel<ReviewApplicantViewIntent, ReviewApplicantViewState> provideViewModel(FragmentActivity activity, ViewModelProvider.Factory factory) {
    return Companion.provideViewModel(activity, factory);
  }

  public static final Companion Companion = new Companion();

  public static final class Companion {

    private Companion() {
    }

    /**
     * ViewModelProviders returns the view model already stored for this activity and class, and
     * uses the factory to create it only the first time, so every caller within one activity gets
     * the same instance. No cast is needed because the implementation class itself has the
     * MviViewModel type.
     */
    public final MviContract.MviViewModel<ReviewApplicantViewIntent, ReviewApplicantViewState> provideViewModel( FragmentActivity activity,
                                                                                                                 ViewModelProvider.Factory factory) {
      return ViewModelProviders.of(activity, factory)
              .get(PrequalApplicantReviewViewModelImpl.class);
    }
  }

  public abstract PrequalApplicantReviewUseCase provideReviewUseCase( PrequalApplicantReviewUseCaseImpl viewModel);

  public abstract ViewModel provideReviewViewModel( PrequalApplicantReviewViewModelImpl viewModel);

  public abstract ApplicantReviewFragment contributeApplicantReviewFragment();
}
