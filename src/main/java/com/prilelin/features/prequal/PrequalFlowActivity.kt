/*
 * Hosts a multi-step prequalification flow: it registers itself as the navigator with
 * PrequalNavigationEventManager, starts PrequalFlow, and turns each navigation event into either a
 * fragment swap in fragment_container or a launch of another activity. Sign-in and
 * email-verification screens return their outcomes through onActivityResult, and those outcomes
 * are passed back into prequalFlow. When the flow emits its final result, the activity launches
 * the refinance loan screen, returns buying power to its caller, or simply finishes. The navigator
 * must be attached before the flow starts. On destruction the subscription and navigator are
 * dropped, and Cancelled is reported only when the activity is really finishing. The applicant
 * type is the one piece of screen state kept across recreation.
 */
package com.prilelin.features.prequal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentTransaction
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import com.prilelin.R
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.api.models.ApplicantType
import com.prilelin.api.models.Vehicle
import com.prilelin.features.email.VerifyEmailFlowActivity
import com.prilelin.features.login.SignInActivity
import com.prilelin.features.prequal.data.api.RefiVehicleRepo
import com.prilelin.features.prequal.intro.ui.PrequalIntroFragment
import com.prilelin.features.prequal.navigation.BuyingPowerSuccess
import com.prilelin.features.prequal.navigation.PrequalFlow
import com.prilelin.features.prequal.navigation.PrequalFlowResult
import com.prilelin.features.prequal.navigation.PrequalNavigationEvent
import com.prilelin.features.prequal.navigation.PrequalNavigationEventManager
import com.prilelin.features.prequal.navigation.RefiSuccess
import com.prilelin.features.prequal.review.ui.ApplicantReviewFragment
import com.prilelin.features.prequal.snap.RefiSnapActivity
import com.prilelin.features.prequal.user.info.coapp.view.CoApplicantFragment
import com.prilelin.features.prequal.user.info.primaryapp.navigation.PrimaryApplicantFlowType
import com.prilelin.features.prequal.user.info.primaryapp.view.PrimaryApplicantFragment
import com.prilelin.features.prequal.user.ssn.view.SsnFormFragment
import com.prilelin.features.prequal.vehicle.entry.ui.RefiVehicleEntryFragment
import com.prilelin.features.prequal.vehicle.info.ui.RefiVehicleDetailsFragment
import com.prilelin.features.refi.loan.RefiLoanActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import timber.log.Timber

/**
 * Injected through HasSupportFragmentInjector so that its fragments can be given dependencies by
 * the injector.
 */
class PrequalFlowActivity : AppCompatActivity(), LifecycleTarget, HasSupportFragmentInjector {
    /**
     * Starts as an already-disposed placeholder, so onDestroy can call dispose even if onCreate
     * never reached the subscribe step.
     */
    private var flowDisposable: Disposable = Disposables.disposed()
    /**
     * Always set at the top of onCreate from the extra that createIntent writes, so it is
     * available before super.onCreate runs.
     */
    lateinit var mode: PrequalMode
    /**
     * Stays Primary on a fresh start. It is overwritten by each SsnInput event and restored from
     * the saved bundle after recreation.
     */
    var applicantType: ApplicantType = ApplicantType.Primary
    /** Read by the injector: a flow started anew gets its own shared state, a recreated one keeps its flow's. */
    var startedAnew = false

    @Inject
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>
    /**
     * Drives the flow. start() emits the final PrequalFlowResult, and the setSignInResult and
     * setEmailVerificationResult calls feed launched-activity outcomes back into it.
     */
    @Inject
    lateinit var prequalFlow: PrequalFlow
    /**
     * Holds this activity's handler as its navigator from attachToNavigationEventManager until
     * onDestroy clears it with null.
     */
    @Inject
    lateinit var navigationEventManager: PrequalNavigationEventManager
    @Inject
    lateinit var vehicleRepo: RefiVehicleRepo

    override fun onCreate(savedInstanceState: Bundle?) {
        // Mode, startedAnew and applicantType are all set before super.onCreate, so anything that
        // reads them while super.onCreate runs sees their current values.
        mode = intent.extras.getSerializable(KEY_MODE) as PrequalMode

        startedAnew = savedInstanceState == null
        if (savedInstanceState != null) {
            applicantType =
                    savedInstanceState.getSerializable(KEY_APPLICANT_TYPE) as ApplicantType
        }

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_with_toolbar)

        attachToNavigationEventManager()

        // The vehicle extra is optional because createIntent accepts null. When it is present, it
        // is stored asynchronously and only the outcome is logged, so a failed put does not stop
        // the flow.
        val vehicle = intent.extras.getParcelable<Vehicle?>(KEY_VEHICLE)
        vehicle?.let {
            vehicleRepo.put(it).subscribe(
                    { Timber.d("Vehicle put: $it") },
                    { Timber.d("Vehicle not put: $it") })
        }

        // Runs after attachToNavigationEventManager, so any navigation event emitted while the
        // flow starts already has a navigator to reach.
        flowDisposable = prequalFlow.start()
                .subscribe { result: PrequalFlowResult -> handleFlowResult(result) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == LOGIN_REQUEST_CODE) {
            val success = resultCode == Activity.RESULT_OK
            // A missing result intent or a missing extra is treated as not verified. For example,
            // sign-in returning RESULT_OK with no data gives (true, false).
            val emailVerified = intent?.getBooleanExtra("key_email_verified", false)
                    ?: false
            prequalFlow.setSignInResult(success, emailVerified)
        } else if (requestCode == EMAIL_VERIFICATION_REQUEST_CODE) {
            val success = resultCode == Activity.RESULT_OK
            prequalFlow.setEmailVerificationResult(success)
        }
    }

    /**
     * Overridden so that whichever layout is set also gets its toolbar installed as the action bar
     * with the Up arrow shown. The toolbar id comes from the mvi module's R.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        setSupportActionBar(findViewById<Toolbar>(com.prilelin.mvi.R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the restore in onCreate, so the SSN step's applicant type survives
        // recreation.
        outState.putSerializable(KEY_APPLICANT_TYPE, applicantType)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The Up arrow goes through the same path as the system back button, so fragments can
            // intercept it too.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // The current fragment gets the first chance to consume back. The activity's default back
        // handling runs only if that fragment declines or cannot handle it.
        if (!fragmentBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes first and then detaches the navigator, so neither flow results nor navigation
        // events reach this instance after it is destroyed.
        flowDisposable.dispose()
        navigationEventManager.setNavigator(null)

        // isFinishing is false during a configuration change, so a rotation does not cancel the
        // flow. Only a real exit reports Cancelled.
        if (isFinishing) {
            prequalFlow.setResult(PrequalFlowResult.Cancelled.INSTANCE)
        }
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = supportFragmentInjector

    /**
     * Screen events become fragment transactions carrying the event's Push or Pop animation.
     * SnapVehicle, SignIn and EmailVerification launch activities instead, and the last two are
     * launched for a result.
     */
    private fun handleNavigationEvent(event: PrequalNavigationEvent) {
        when (event) {
            is PrequalNavigationEvent.Intro -> showPrequalIntroScreen(event.navigationType)
            is PrequalNavigationEvent.VehicleEntry -> showVehicleEntryScreen(event.navigationType)
            is PrequalNavigationEvent.VehicleDetails -> showVehicleDetailsScreen(event.navigationType)
            is PrequalNavigationEvent.PrimaryApplicantInputAdd -> showPrimaryUserInputScreen(
                    event.navigationType, PrimaryApplicantFlowType.Add)
            is PrequalNavigationEvent.PrimaryApplicantInputEdit -> showPrimaryUserInputScreen(
                    event.navigationType, PrimaryApplicantFlowType.Edit)
            is PrequalNavigationEvent.SsnInput -> showSsnInputScreen(
                    event.applicantType, event.navigationType)
            is PrequalNavigationEvent.Review -> showReviewScreen(event.navigationType)
            is PrequalNavigationEvent.CoApplicantInput -> showCoApplicantInputScreen(event.navigationType)
            is PrequalNavigationEvent.SnapVehicle -> showSnapVehicle()
            is PrequalNavigationEvent.SignIn -> showSignIn()
            is PrequalNavigationEvent.EmailVerification -> showEmailVerification()
        }
    }

    private fun attachToNavigationEventManager() {
        navigationEventManager.setNavigator { handleNavigationEvent(it) }
    }

    /**
     * Only the last fragment in the manager's list is asked. An empty list, or a last fragment
     * that does not implement OnBackPressed, returns false.
     */
    private fun fragmentBackPressed(): Boolean {
        val fm = supportFragmentManager

        if (fm.fragments.size > 0) {
            val fragment = supportFragmentManager.fragments[fm.fragments.size - 1]
            fragment.let {
                if (fragment is OnBackPressed) {
                    return fragment.onBackPressed()
                }
            }
        }

        return false
    }

    private fun showSnapVehicle() {
        startActivity(RefiSnapActivity.createIntent(this))
    }

    private fun showPrequalIntroScreen(type: PrequalNavigationEvent.NavigationType) {
        // If a fragment with this tag already exists, for example after recreation or on a
        // repeated event, no transaction is made and the existing screen keeps its state. The
        // vehicle, co-applicant and review screens follow the same rule.
        if (supportFragmentManager.findFragmentByTag(PrequalIntroFragment.TAG) == null) {
            applyNavigationAnimation(
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.fragment_container,
                                    PrequalIntroFragment(),
                                    PrequalIntroFragment.TAG),
                    type)
                    .commit()
        }
    }

    private fun showVehicleEntryScreen(type: PrequalNavigationEvent.NavigationType) {
        if (supportFragmentManager.findFragmentByTag(RefiVehicleEntryFragment.TAG) == null) {
            applyNavigationAnimation(
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.fragment_container,
                                    RefiVehicleEntryFragment(),
                                    RefiVehicleEntryFragment.TAG),
                    type)
                    .commit()
        }
    }

    private fun showVehicleDetailsScreen(type: PrequalNavigationEvent.NavigationType) {
        if (supportFragmentManager.findFragmentByTag(RefiVehicleDetailsFragment.TAG) == null) {
            applyNavigationAnimation(
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.fragment_container,
                                    RefiVehicleDetailsFragment.newInstance(),
                                    RefiVehicleDetailsFragment.TAG),
                    type)
                    .commit()
        }
    }

    private fun showPrimaryUserInputScreen(
            type: PrequalNavigationEvent.NavigationType,
            flowType: PrimaryApplicantFlowType) {
        // Unlike the other screens, an existing instance is re-committed rather than skipped.
        // flowType only affects a newly created fragment, so an existing one keeps the Add or Edit
        // type it was built with.
        val primaryApplicantFragment =
                supportFragmentManager.findFragmentByTag(PrimaryApplicantFragment.TAG)
                        ?: PrimaryApplicantFragment.newInstance(flowType)

        applyNavigationAnimation(
                supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container,
                                primaryApplicantFragment,
                                PrimaryApplicantFragment.TAG),
                type)
                .commit()
    }

    private fun showCoApplicantInputScreen(type: PrequalNavigationEvent.NavigationType) {
        if (supportFragmentManager.findFragmentByTag(CoApplicantFragment.TAG) == null) {
            applyNavigationAnimation(
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.fragment_container,
                                    CoApplicantFragment(),
                                    CoApplicantFragment.TAG),
                    type)
                    .commit()
        }
    }

    private fun showSsnInputScreen(
            applicantType: ApplicantType, type: PrequalNavigationEvent.NavigationType) {
        // Stored so that onSaveInstanceState can persist which applicant the SSN form belongs to.
        this.applicantType = applicantType

        applyNavigationAnimation(
                supportFragmentManager.beginTransaction().replace(
                        R.id.fragment_container,
                        SsnFormFragment()),
                type)
                .commit()
    }

    private fun showReviewScreen(type: PrequalNavigationEvent.NavigationType) {
        if (supportFragmentManager.findFragmentByTag(ApplicantReviewFragment.TAG) == null) {
            applyNavigationAnimation(
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.fragment_container,
                                    ApplicantReviewFragment(),
                                    ApplicantReviewFragment.TAG),
                    type)
                    .commit()
        }
    }

    private fun showSignIn() {
        // The outcome returns through onActivityResult under LOGIN_REQUEST_CODE, and email
        // verification returns under its own request code.
        startActivityForResult(SignInActivity.createIntent(this), LOGIN_REQUEST_CODE)
    }

    private fun showEmailVerification() {
        startActivityForResult(VerifyEmailFlowActivity.createIntent(this), EMAIL_VERIFICATION_REQUEST_CODE)
    }

    private fun handleFlowResult(result: PrequalFlowResult) {
        when (result) {
            is PrequalFlowResult.Success -> handleSuccessResult(result)
            is PrequalFlowResult.Cancelled -> finish()
            is PrequalFlowResult.Rejected -> finish()
        }
    }

    private fun handleSuccessResult(success: PrequalFlowResult.Success) {
        // First carries the refinance outcome, which opens the loan screen and returns nothing to
        // the caller. Second carries buying power, which is returned to the caller as a RESULT_OK
        // extra.
        val result: io.andyfox.unions.Union2<RefiSuccess, BuyingPowerSuccess> = success.result
        when (result) {
            is io.andyfox.unions.Union2.First -> {
                val refiSuccess = result.value
                startActivity(RefiLoanActivity.createIntent(
                        this,
                        refiSuccess.vehicle,
                        refiSuccess.refinance)
                )
            }
            is io.andyfox.unions.Union2.Second -> {
                val buyingPowerSuccess = result.value
                setResult(Activity.RESULT_OK,
                        Intent().putExtra(KEY_BUYING_POWER, buyingPowerSuccess.buyingPower))
            }
        }
        // Runs for both branches, so this activity always leaves the stack once the flow succeeds.
        finish()
    }

    private fun applyNavigationAnimation(
            transaction: FragmentTransaction,
            type: PrequalNavigationEvent.NavigationType): FragmentTransaction {
        return when (type) {
            // The four arguments are the enter, exit, popEnter and popExit animations. These
            // transactions are never added to the back stack, so only the enter and exit pair
            // takes effect here.
            PrequalNavigationEvent.NavigationType.Push ->
                transaction.setCustomAnimations(
                        R.anim.slide_in_left,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_left)
            PrequalNavigationEvent.NavigationType.Pop ->
                transaction.setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_right,
                        R.anim.slide_in_right,
                        R.anim.slide_out_right)
        }
    }

    /**
     * KEY_BUYING_POWER names the extra placed in the RESULT_OK intent by handleSuccessResult. The
     * private request codes only have to differ from each other to route results in
     * onActivityResult.
     */
    companion object {
        const val REFINANCE_REQUEST_CODE = 77
        const val BUYING_POWER_REQUEST_CODE = 58
        const val KEY_REFINANCEABLE = "key_refinanceable"
        const val KEY_BUYING_POWER = "key_buying_power"
        const val KEY_CREDIBLE = "key_credible"
        private const val LOGIN_REQUEST_CODE = 10614
        private const val EMAIL_VERIFICATION_REQUEST_CODE = 3411
        private const val KEY_MODE = "key_mode"
        private const val KEY_VEHICLE = "key_vehicle"
        private const val KEY_APPLICANT_TYPE = "appliant_type"
        private const val KEY_USER_ID = "key_user_id"

        /**
         * Mode is required because onCreate casts it without a null check. Vehicle may be null,
         * and in that case nothing is put into the repository.
         */
        @JvmStatic fun createIntent(
                context: Context,
                vehicle: Vehicle?,
                mode: PrequalMode): Intent =
                Intent(context, PrequalFlowActivity::class.java)
                        .putExtra(KEY_MODE, mode)
                        .putExtra(KEY_VEHICLE, vehicle)
    }
}
