package com.prilelin.features.todos

import android.content.Intent
import android.content.pm.ActivityInfo
import android.support.v4.app.Fragment
import com.prilelin.R
import com.prilelin.api.models.TodoStub
import com.prilelin.features.legal.LegalDocumentActivity
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsFragment
import com.prilelin.features.todos.details.microdeposits.ConfirmMicroDepositsFragment
import com.prilelin.todos.esign.view.ESignTodoFragment
import com.prilelin.todos.imagetodo2.ImageTodoFragment
import com.prilelin.todos.lienholder.ui.LienholderInfoFragment
import com.prilelin.todos.screens.phone.view.PhoneTodoFragment
import com.prilelin.todos.signpayoff.view.SignPayoffTodoFragment
import com.prilelin.todos.intro.TodoFlowView
import com.prilelin.todos.intro.model.FlowOutcome
import com.prilelin.todos.intro.model.Screen
import com.prilelin.todos.intro.view.TodoFlowActivity
import com.prilelin.todos.intro.view.TodoIntroFragment
import javax.inject.Inject

class TodoFlowNavigatorImpl @Inject constructor() : TodoFlowView {

    /**
     * Only bind sets it, and nothing in this class clears it.
     */
    private var internalActivity: TodoFlowActivity? = null

    /**
     * Outcomes other than EndFlow and NavigateToScreen fall into the empty branch and change
     * nothing.
     */
    override fun onOutcome(outcome: FlowOutcome) = when(outcome) {
        FlowOutcome.EndFlow.INSTANCE -> endFlow()
        is FlowOutcome.NavigateToScreen -> nextScreen(outcome.screen)
        else -> {}
    }
    override fun bind(activity: TodoFlowActivity) {
        this.internalActivity = activity
        initFlow(activity.todoType)
    }

    private fun endFlow() {
        internalActivity!!.finish()
    }

    /**
     * Picks the first fragment for a type. Inside each with block, this is the new fragment, which
     * is passed to replaceFragment under a fixed tag.
     */
    private fun initFlow(type: TodoStub.Type) = when(type) {
        TodoStub.Type.Authorize -> with(AuthorizeRefiTermsFragment.newInstance() as Fragment) {
            replaceFragment(this, "AuthorizeRefiTermsFragment")
        }
        // Types with their own screens elsewhere never reach this flow; the others without one
        // (review, funds, unknown) get the intro below. All image-based types share one
        // ImageTodoFragment and one tag. The type itself is passed
        // to the fragment.
        TodoStub.Type.ProofOfResidence, TodoStub.Type.ProofOfIncome,
        TodoStub.Type.DriversLicense, TodoStub.Type.ProofOfInsurance,
        TodoStub.Type.Registration,
        TodoStub.Type.VerifyMileage -> with(ImageTodoFragment.newInstance(type)) {
            // For example, a DriversLicense to-do yields
            // ImageTodoFragment.newInstance(DriversLicense) under the tag ImageTodoFragment.
            replaceFragment(this, "ImageTodoFragment")
        }
        TodoStub.Type.SignPayoffAuthorization -> with(SignPayoffTodoFragment.FACTORY.create()) {
            replaceFragment(this, "SignPayoffTodoFragment")
        }
        TodoStub.Type.PhoneNumber -> with(PhoneTodoFragment.FACTORY.create()) {
            replaceFragment(this, "PhoneTodoFragment")
        }
        TodoStub.Type.LienholderDetails -> with(LienholderInfoFragment()) {
            replaceFragment(this, "LienholderInfoTodoFragment")
        }
        TodoStub.Type.ConfirmMicrodeposits -> with(ConfirmMicroDepositsFragment.newInstance()) {
            // The tag comes from the fragment's own constant rather than a literal as in the other
            // branches.
            replaceFragment(this, ConfirmMicroDepositsFragment.TAG)
        }
        TodoStub.Type.LegalAddress -> TODO()
        TodoStub.Type.PreviousAddress -> TODO()
        TodoStub.Type.ProofOfEmployment -> TODO()
        TodoStub.Type.SignLoanAgreement -> TODO()
        TodoStub.Type.SignProductsAgreement -> TODO()
        TodoStub.Type.ConfirmEmail -> TODO()
        TodoStub.Type.FinalChecklist -> TODO()
        else -> with(TodoIntroFragment()) {
            replaceFragment(this, "TodosIntroFragment")
        }
    }

    private fun nextScreen(screen: Screen) {
        when(screen) {
            // Uses the same fragment and tag as the intro fallback in initFlow.
            Screen.Welcome.INSTANCE -> with(TodoIntroFragment()) {
                replaceFragment(this, "TodosIntroFragment")
            }
            is Screen.ReadDocument -> LegalDocumentActivity.createIntent(internalActivity, screen.type).also {
                startActivity(it)
            }
            // Reuses the lienholder screen and tag that initFlow shows for the LienholderDetails
            // type.
            Screen.ManageTitle.INSTANCE ->
                with(LienholderInfoFragment()) {
                    replaceFragment(
                            this,
                            "LienholderInfoTodoFragment"
                    )
                }
            // The orientation request is made after the commit is scheduled, and no branch in this
            // class sets the orientation back.
            Screen.Insurance.INSTANCE -> {
                with(ESignTodoFragment.create()) {
                    replaceFragment(this, "EsignTodoFragment")
                }
                // The e-sign screen is shown in landscape
                internalActivity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
            Screen.Registration.INSTANCE -> {
                // This screen builds the image fragment with the Title type, not the Registration
                // type that initFlow passes for a Registration to-do.
                with(ImageTodoFragment.newInstance(TodoStub.Type.Title)) {
                    replaceFragment(this, "ImageTodoFragment")
                }
            }
            Screen.Microdeposits.INSTANCE -> TODO()
            Screen.Feedback.INSTANCE -> TODO()
            Screen.Identity.INSTANCE -> TODO()
            Screen.Help.INSTANCE -> TODO()
            Screen.Payment.INSTANCE -> TODO()
            Screen.Finished.INSTANCE -> TODO()
            Screen.Lienholder.INSTANCE -> TODO()
            Screen.Loan.INSTANCE -> TODO()
            Screen.Checklist.INSTANCE -> TODO()
            Screen.Summary.INSTANCE -> TODO()
            Screen.Settings.INSTANCE -> TODO()
            Screen.Upload.INSTANCE -> TODO()
            Screen.Profile.INSTANCE -> TODO()
        }
    }

    private fun startActivity(intent: Intent) {
        internalActivity!!.startActivity(intent)
    }

    /**
     * commit only schedules the transaction, so the fragment is attached later on the main thread.
     * Calling it after the activity has saved its state throws IllegalStateException.
     */
    private fun replaceFragment(fragment: Fragment, tag: String) {
        internalActivity!!.supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment, tag)
            .commit()
    }
}
