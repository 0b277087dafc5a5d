package com.prilelin.todos.lienholder.ui;

import com.prilelin.mvi.MviContract;
import com.prilelin.todos.lenderinfo.state.LenderInfoEvent;
import com.prilelin.todos.lenderinfo.state.LenderInfoState;

/**
 * Sets the public viewModel field of the fragment directly. Injection must run before getViewModel
 * is used.
 */
public final class LienholderInfoFragmentInjector implements dagger.a_2<LienholderInfoFragment> {
    public static void injectViewModel(LienholderInfoFragment lienholderInfoFragment, MviContract.MviViewModel<LenderInfoEvent, LenderInfoState> mviViewModel) {
        lienholderInfoFragment.viewModel = mviViewModel;
    }
}
