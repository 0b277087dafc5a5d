/*
 * Builds the MVI view model that turns GarageIntent values into MyCarsViewAction values from the
 * dependencies the injector supplies. It rejects any null dependency. It then wraps the string
 * provider for the view-state mapper, reads the session's logged-in flag and hands everything to a
 * new MyCarsViewModel.
 */
package com.prilelin.mycars.di;

import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.base.MviLogger;
import com.prilelin.mvi.base.ViewModel;
import com.prilelin.mycars.domain.MyCarsRequest;
import com.prilelin.mycars.domain.MyCarsResponse;
import com.prilelin.mycars.navigation.MyCarsFlowHandler;
import com.prilelin.mycars.presentation.AndroidMyCarsStringProvider;
import com.prilelin.mycars.presentation.MyCarsViewModel;
import com.prilelin.mycars.presentation.MyCarsViewStateMapper;
import com.prilelin.mycars.view.GarageIntent;
import com.prilelin.mycars.view.state.MyCarsViewAction;
import com.prilelin.repos.me.SessionRepository;
import kotlin.jvm.internal.Intrinsics;

public final class MyCarsPresenterModule {
	
	public static final MyCarsPresenterModule INSTANCE = new MyCarsPresenterModule();
	
	private MyCarsPresenterModule() {
		
	}
	
	/**
	 * Returns a new view model on every call, since nothing here is cached. Callers that need one
	 * shared presenter must scope it themselves.
	 */
	public static final MviContract.MviViewModel<GarageIntent, MyCarsViewAction> createPresenter(
			
			StringProvider stringProvider,
			ViewModel<MyCarsResponse, MyCarsRequest> myCarsUseCase,
			MyCarsFlowHandler myCarsFlow,
			MviLogger logger,
        SessionRepository meRepo,
        AnalyticsTracker analyticsHub
	) {
		// Each check throws as soon as a dependency is null and names that parameter, so a missing
		// binding fails here rather than later inside the view model.
		Intrinsics.checkParameterIsNotNull(stringProvider, "stringProvider");
		Intrinsics.checkParameterIsNotNull(myCarsUseCase, "myCarsUseCase");
		Intrinsics.checkParameterIsNotNull(myCarsFlow, "myCarsFlow");
		Intrinsics.checkParameterIsNotNull(logger, "logger");
    Intrinsics.checkParameterIsNotNull(meRepo, "meRepo");
    Intrinsics.checkParameterIsNotNull(analyticsHub, "analyticsHub");
    
		
		return new MyCarsViewModel(
				myCarsFlow,
				myCarsUseCase,
				new MyCarsViewStateMapper(new AndroidMyCarsStringProvider(stringProvider), meRepo.isLoggedIn()),
				logger,
        analyticsHub
		);
	}
}
