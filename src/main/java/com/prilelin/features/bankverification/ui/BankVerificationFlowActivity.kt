/*
 * Injects its view model from the flow component and passes back presses to it as intents, and
 * render turns each ViewState into the page for its step. Each page fragment is injected in
 * onAttachFragment from its own component. The components are cleared and the view model disposed
 * only when the activity is finishing, so a configuration change keeps them.
 */
package com.prilelin.features.bankverification.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import com.jakewharton.rxrelay2.PublishRelay
import com.prilelin.R
import com.prilelin.di.ComponentManager
import com.prilelin.features.bankverification.domain.BankVerificationFlowManager.FlowStep
import com.prilelin.features.bankverification.fragments.choosetype.di.BankChooseVerificationTypeModule
import com.prilelin.features.bankverification.fragments.choosetype.ui.BankChooseVerificationTypeFragment
import com.prilelin.features.bankverification.fragments.plaidwebview.ui.BankPlaidWebviewFragment
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.ui.BankSetupMicrodepositsFragment
import com.prilelin.features.bankverification.presentation.BankVerificationFlowMVI.ViewIntent
import com.prilelin.features.bankverification.presentation.BankVerificationFlowMVI.ViewState
import com.prilelin.mvi.BaseMVIActivity
import com.prilelin.mvi.MviContract
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Hosts the bank verification flow: shows the page of the manager's current step (choose the type,
 * the bank-link page, the micro-deposits form), hands Back to the flow, and finishes on ExitFlow.
 */
class BankVerificationFlowActivity : BaseMVIActivity<ViewIntent, ViewState>() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, BankVerificationFlowActivity::class.java)
    }

    @Inject override lateinit var viewModel: MviContract.MviViewModel<ViewIntent, ViewState>

    private val backPresses = PublishRelay.create<ViewIntent>()
    override val intents: Observable<ViewIntent> = backPresses
    /**
     * The step of the page on screen. It is null until the first render, so the first state always
     * shows a page.
     */
    private var shownStep: FlowStep? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the view model is set before base-class setup
        // and any fragment restore begin.
        ComponentManager.component.createBankVerificationFlowComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_toolbar)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onAttachFragment(fragment: Fragment) {
        // Fragments are injected as they attach, including ones the system restores. Any other
        // fragment type passes through without injection.
        when (fragment) {
            is BankChooseVerificationTypeFragment -> ComponentManager.component.createBankVerificationFlowComponent()
                    .plus(BankChooseVerificationTypeModule()).inject(fragment)
            is BankPlaidWebviewFragment -> ComponentManager.component.createBankPlaidWebviewComponent().inject(fragment)
            is BankSetupMicrodepositsFragment -> ComponentManager.component.createBankSetupMicrodepositsComponent().inject(fragment)
        }
        super.onAttachFragment(fragment)
    }

    override fun render(viewState: ViewState) {
        // Rendering the step already shown leaves the current page in place instead of rebuilding
        // it.
        if (viewState.flowStep == shownStep) return
        shownStep = viewState.flowStep
        // The when is exhaustive over FlowStep, so a new step will not compile until it gets a
        // page here.
        val page: Fragment = when (viewState.flowStep) {
            FlowStep.ChooseType -> BankChooseVerificationTypeFragment.newInstance()
            FlowStep.PlaidWebview -> BankPlaidWebviewFragment.newInstance()
            FlowStep.SetupMicrodeposits -> BankSetupMicrodepositsFragment.newInstance()
            // ExitFlow finishes and returns from render, so no transaction runs.
            FlowStep.ExitFlow -> return finish()
        }
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, page).commit()
    }

    /**
     * Back pops no fragments here. It only emits the intent, and the step that follows comes back
     * through render.
     */
    override fun onBackPressed() = backPresses.accept(ViewIntent.BackButtonPressed)

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow acts exactly like Back.
        onBackPressed()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            ComponentManager.component.clearBankPlaidWebviewComponent().clearBankSetupMicrodepositsComponent()
                    .clearBankVerificationFlowComponent()
            viewModel.dispose()
        }
    }
}
