/*
 * Hosts a camera-mode snap fragment for finding a vehicle and connects its events to analytics and
 * a progress dialog. onCreate reuses the fragment found by tag, or builds a new one, and puts it
 * in the container. onAttachFragment gives each attached SnapFragment the shared tracking
 * listener. Request events are tracked as attempts, successes or failures. A final result goes to
 * the injected listener, and then the activity finishes. Dismissing the progress dialog is passed
 * to the fragment's view model as an action.
 */
package com.prilelin.features.prequal.snap

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import com.prilelin.R
import com.prilelin.analytics.breadcrumb.Logger
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.api.utils.Environment
import com.prilelin.base.BaseRxActivity
import com.prilelin.blinkersnap.SnapRequest
import com.prilelin.blinkersnap.activity.SnapFragment
import com.prilelin.blinkersnap.activity.SnapListener
import com.prilelin.blinkersnap.activity.SnapViewModel
import com.prilelin.features.addcar.AddCarAnalyticsEvents
import com.prilelin.features.addcar.TrackingSnapListener
import com.prilelin.repos.cpr.CprSettings
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class RefiSnapActivity : BaseRxActivity(), LifecycleTarget,
        HasSupportFragmentInjector {

    @Inject @field: Environment lateinit var environment: String
    @Inject lateinit var settingsRepo: CprSettings
    @Inject lateinit var snapListener: SnapListener
    @Inject lateinit var breadcrumber: Logger
    @Inject lateinit var analyticsHub: AnalyticsTracker

    @Inject lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>

    /**
     * The lambdas read the lateinit fields only when they are called, so creating this listener at
     * construction, before injection, does not touch them.
     */
    private val trackingListener = TrackingSnapListener(
        {
            // Events are grouped by outcome. Cancel and the first queries count as attempts and
            // open a loading dialog. Reset and the second queries count as successes. Dismiss and
            // the third queries count as failures and show a not-found result.
            when (it) {
                is SnapRequest.SnapCancel,
                is SnapRequest.PlateStateQueryOne,
                is SnapRequest.VinQueryOne -> {
                    analyticsHub.track(AddCarAnalyticsEvents.INSTANCE.addCar(it))
                    showProgressDialog(getString(R.string.loading_screen))
                }
                is SnapRequest.SnapReset,
                is SnapRequest.PlateStateQueryTwo,
                is SnapRequest.VinQueryTwo -> {
                    analyticsHub.track(AddCarAnalyticsEvents.INSTANCE.addCarSuccess(it))
                }
                is SnapRequest.SnapDismiss,
                is SnapRequest.PlateStateQueryThree,
                is SnapRequest.VinQueryThree -> {
                    analyticsHub.track(AddCarAnalyticsEvents.INSTANCE.addCarFailure(it))
                    showProgressDialogResult(getString(R.string.unable_to_find_vehicle), false)
                }
            }
        },
        {
            // The result goes to the injected listener before the success display and finish.
            snapListener.onSnapResult(it)
            showProgressSuccessAndFinish(breadcrumber = breadcrumber)
        }
    )

    override fun onAttachFragment(fragment: Fragment?) {
        super.onAttachFragment(fragment)
        // Setting the listener here covers both a fragment the framework restored and the one
        // added in onCreate.
        if (fragment is SnapFragment) {
            fragment.listener = trackingListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_snap_car)
        // A fragment restored under this tag is reused, which keeps its state instead of building
        // a fresh one.
        var fragment = supportFragmentManager.findFragmentByTag(SnapFragment.TAG)
        if (fragment == null) {
            fragment = SnapFragment.newInstance(
                environment,
                settingsRepo.isCprEnabled,
                SnapViewModel.Mode.Camera,
                true
            )
        }
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, SnapFragment.TAG)
                .commit()
    }

    override fun dismissProgressDialog(animated: Boolean) {
        super.dismissProgressDialog(animated)
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag(SnapFragment.TAG)
        // A missing fragment is null and fails the is check, so nothing is dispatched.
        if (fragment is SnapFragment) {
            fragment.viewModel.dispatch(SnapViewModel.Action.ProgressDismissed.INSTANCE)
        }
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = supportFragmentInjector

    companion object {
        /**
         * JvmStatic lets Java callers call createIntent directly on the class instead of through
         * Companion.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, RefiSnapActivity::class.java)
        }
    }

}
