/*
 * Runs the employment-and-income flow as an MVI activity that starts on the income list and pushes
 * add or edit forms for employment or extra income onto the back stack. Opening a form first
 * creates that form's dependency component with the item to edit, or null for a new one.
 * onAttachFragment then injects the fragment and makes this activity its view model's navigator.
 * Back presses, including the forms' exit calls, release the top form's component and view model
 * before popping it. Finishing the activity clears the flow component.
 */
package com.prilelin.features.income

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.inputmethod.InputMethodManager
import com.prilelin.R
import com.prilelin.di.ComponentManager
import com.prilelin.features.income.fragments.addemployment.ProofOfEmploymentAddEmploymentFragment
import com.prilelin.features.income.fragments.addemployment.ProofOfEmploymentAddEmploymentNavigator
import com.prilelin.features.income.fragments.addemployment.ProofOfEmploymentAddEmploymentViewModel
import com.prilelin.features.income.fragments.addincome.presentation.AddIncomeFormViewModel
import com.prilelin.features.income.fragments.addincome.presentation.AddIncomeNavigator
import com.prilelin.features.income.fragments.addincome.ui.AddIncomeFormFragment
import com.prilelin.features.income.fragments.main.IncomeListFragment
import com.prilelin.features.income.fragments.main.IncomeListFragmentViewModel
import com.prilelin.features.income.models.Employment
import com.prilelin.mvi.BaseMVIActivity
import com.prilelin.mvi.MviContract
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class IncomeFlowActivity : BaseMVIActivity<IncomeFlowMVI.ViewIntent, IncomeFlowMVI.ViewState>(), IncomeActivityNavigator {

    companion object {

        private const val KEY_USER_ID = "key_user_id"

        @JvmStatic
        fun createIntent(context: Context, userId: Int? = null): Intent {
            return Intent(context, IncomeFlowActivity::class.java).apply {
                putExtra(KEY_USER_ID, userId)
            }
        }
    }

    /**
     * Injected by the flow component in onCreate, before super.onCreate runs.
     */
    @Inject override lateinit var viewModel: MviContract.MviViewModel<IncomeFlowMVI.ViewIntent, IncomeFlowMVI.ViewState>

    private var userId: Int? = null
    /**
     * Kept so the navigator link back to this activity can be cleared, and the view model
     * disposed, on back or destroy.
     */
    var incomeListVieModel: IncomeListFragmentViewModel? = null
    var addIncomeViewModel: AddIncomeFormViewModel? = null
    var addEmploymentViewModel: ProofOfEmploymentAddEmploymentViewModel? = null

    private val listFragmentIntents: BehaviorSubject<IncomeFlowMVI.ViewIntent> = BehaviorSubject.create<IncomeFlowMVI.ViewIntent>()

    /**
     * The list subject is the only intent source; as a BehaviorSubject it hands its latest intent
     * to each new subscriber.
     */
    override val intents: Observable<IncomeFlowMVI.ViewIntent> = Observable.mergeArray(
            listFragmentIntents
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        userId = intent.getSerializableExtra(KEY_USER_ID) as Int?

        // Before super.onCreate, so a form fragment restored there after the process was killed
        // finds the flow component to build its own from.
        ComponentManager.component.createIncomeEmploymentFlowComponent(this, userId).inject(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_with_toolbar)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Only on a fresh start: after recreation the fragment manager restores the previous
        // fragments itself, and adding the list again would stack a second one.
        if (savedInstanceState == null) {
            navigateToMainFragment()
        }

        // The title follows the restored fragments: the employment form is checked first, then the
        // income form, otherwise the list title is used.
        if (supportFragmentManager.findFragmentByTag(ProofOfEmploymentAddEmploymentFragment.getTAG()) != null) {
            supportActionBar?.setTitle(R.string.employment)
        } else if (supportFragmentManager.findFragmentByTag(AddIncomeFormFragment.TAG) != null) {
            supportActionBar?.setTitle(R.string.additional_income)
        } else {
            supportActionBar?.setTitle(R.string.employment_and_income)
        }
    }

    /**
     * Runs for each fragment as it attaches, both newly added and restored, so injection and
     * navigator wiring live here rather than where the fragment is created.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is IncomeListFragment) {
            ComponentManager.component
                    .createIncomeEmploymentFlowComponent(this, userId)
                    .inject(fragment)

            incomeListVieModel = fragment.viewModel as IncomeListFragmentViewModel
            // Lets the list's view model call the navigateTo methods below.
            incomeListVieModel?.navigator = this

            supportActionBar?.setTitle(R.string.employment_and_income)

        } else if (fragment is ProofOfEmploymentAddEmploymentFragment) {
            // navigateToEmploymentFragment creates this component (with the employment to edit)
            // before the fragment attaches; a form restored after the process was killed gets a
            // new one.
            ComponentManager.component
                    .createProofOfEmploymentAddEmploymentComponent(null)
                    .inject(fragment)

            addEmploymentViewModel = fragment.viewModel as ProofOfEmploymentAddEmploymentViewModel
            addEmploymentViewModel?.navigator = this

            supportActionBar?.setTitle(R.string.employment)

        } else if (fragment is AddIncomeFormFragment) {
            // Likewise navigateToIncomeFragment creates this component first.
            ComponentManager.component
                    .createAddIncomeComponent(null)
                    .inject(fragment)

            addIncomeViewModel = fragment.viewModel as AddIncomeFormViewModel
            addIncomeViewModel?.navigator = this

            supportActionBar?.setTitle(R.string.additional_income)
        }
        super.onAttachFragment(fragment)
    }

    override fun onDestroy() {
        // Navigators are cleared on every destroy, including configuration changes, so no view
        // model keeps a reference to a destroyed activity.
        incomeListVieModel?.navigator = null
        addIncomeViewModel?.navigator = null
        addEmploymentViewModel?.navigator = null
        super.onDestroy()
        // The flow component and list view model are released only when the activity is really
        // finishing, so they outlive a rotation.
        if (isFinishing) {
            ComponentManager.component.clearIncomeEmploymentFlowComponent()
            incomeListVieModel?.dispose()
        }
    }

    /**
     * The back-stack entry is named with the same tag, and onBackPressed compares that name with
     * the top entry's to tell which form is showing.
     */
    private fun navigateToFragmentAndAddToBackStack(tag: String, fragment: Fragment) {
        supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_right)
                .replace(R.id.fragment_container, fragment, tag)
                .addToBackStack(tag)
                .commit()
    }

    /**
     * Not added to the back stack, so back from the list falls through to finishing the activity.
     */
    private fun navigateToMainFragment() {
        val fragment = IncomeListFragment.newInstance()
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, IncomeListFragment.TAG)
                .commit()
    }

    private fun navigateToIncomeFragment(income: Income?) {
        // Created before the fragment is added so that its injection in onAttachFragment picks up
        // this income.
        ComponentManager.component.createAddIncomeComponent(income)

        // If the form is already present, no second copy is pushed and only the component is
        // recreated.
        if (supportFragmentManager.findFragmentByTag(AddIncomeFormFragment.TAG) == null) {
            navigateToFragmentAndAddToBackStack(AddIncomeFormFragment.TAG, AddIncomeFormFragment.newInstance())
        }
    }

    private fun navigateToEmploymentFragment(employment: Employment?) {
        ComponentManager.component.createProofOfEmploymentAddEmploymentComponent(employment)

        if (supportFragmentManager.findFragmentByTag(ProofOfEmploymentAddEmploymentFragment.getTAG()) == null) {
            navigateToFragmentAndAddToBackStack(ProofOfEmploymentAddEmploymentFragment.getTAG(),
                    ProofOfEmploymentAddEmploymentFragment.newInstance())
        }
    }

    override fun navigateToNewEmployment() {
        navigateToEmploymentFragment(null)
    }

    override fun navigateToNewIncome() {
        navigateToIncomeFragment(null)
    }

    override fun navigateToEditEmployment(employment: Employment) {
        navigateToEmploymentFragment(employment)
    }

    override fun navigateToEditIncome(income: Income) {
        navigateToIncomeFragment(income)
    }

    /**
     * Leaving through onBackPressed runs the same component and view-model cleanup as the back
     * key.
     */
    override fun exitProofOfEmployment() {
        onBackPressed()
    }

    override fun exitAddIncome() {
        onBackPressed()
    }

    private fun dismissKeyboard(): Boolean {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return if (currentFocus != null) {
            inputManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        } else false
    }

    override fun onBackPressed() {
        dismissKeyboard()

        val addEmploymentTag = ProofOfEmploymentAddEmploymentFragment.getTAG()
        // True only when the back stack is non-empty and its last entry carries the employment
        // tag; with one entry named by that tag, index 0 is checked and matches.
        val isAddEmploymentFragmentOnTop = supportFragmentManager.backStackEntryCount > 0 && addEmploymentTag == supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name
        if (isAddEmploymentFragmentOnTop) {
            ComponentManager.component.clearProofOfEmploymentAddEmploymentComponent()
            addEmploymentViewModel?.navigator = null
            addEmploymentViewModel?.dispose()
            // The list fragment stays attached to the activity while it sits on the back stack, so
            // popping back to it does not re-run onAttachFragment, and the title is reset here
            // instead.
            supportActionBar?.setTitle(R.string.employment_and_income)
        } else {
            val addIncomeTag = AddIncomeFormFragment.TAG
            val isAddIncomeFragmentOnTop = supportFragmentManager.backStackEntryCount > 0 && addIncomeTag == supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name
            // With neither form on top, as when only the list is showing, no cleanup runs and
            // super.onBackPressed finishes the activity.
            if (isAddIncomeFragmentOnTop) {
                ComponentManager.component.clearAddIncomeComponent()
                addIncomeViewModel?.navigator = null
                addIncomeViewModel?.dispose()
                supportActionBar?.setTitle(R.string.employment_and_income)
            }
        }
        super.onBackPressed()
    }

    override fun render(viewState: IncomeFlowMVI.ViewState) {

    }
}
