/*
 * Hosts a SnapFragment that looks up a vehicle, turns its events into analytics and
 * progress-dialog updates, and saves the chosen vehicle to the garage. The mode and optional
 * transaction flow come in as intent extras built by the companion's createIntent overloads.
 * onCreate reads those extras, and onAttachFragment gives the fragment the shared snapListener.
 * When the listener returns a result, the view model adds the vehicle, the app rater is notified,
 * and navigateToVdp opens VehicleActivity with the stored flow and then finishes this activity.
 */
package com.prilelin.features.addcar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import com.prilelin.R
import com.prilelin.analytics.breadcrumb.Logger
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.base.BaseRxActivity
import com.prilelin.blinkersnap.SnapRequest.PlateStateQueryOne
import com.prilelin.blinkersnap.SnapRequest.PlateStateQueryThree
import com.prilelin.blinkersnap.SnapRequest.PlateStateQueryTwo
import com.prilelin.blinkersnap.SnapRequest.SnapCancel
import com.prilelin.blinkersnap.SnapRequest.SnapDismiss
import com.prilelin.blinkersnap.SnapRequest.SnapReset
import com.prilelin.blinkersnap.SnapRequest.VinQueryOne
import com.prilelin.blinkersnap.SnapRequest.VinQueryThree
import com.prilelin.blinkersnap.SnapRequest.VinQueryTwo
import com.prilelin.blinkersnap.activity.SnapData
import com.prilelin.blinkersnap.activity.SnapFragment
import com.prilelin.blinkersnap.activity.SnapViewModel
import com.prilelin.common.util.completableObserveOnMain
import com.prilelin.features.vehicle.LearnVDPFragment.TransactionFlow
import com.prilelin.features.vehicle.VehicleActivity
import com.prilelin.singletons.rater.AppRaterClient
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class AddVehicleActivity : BaseRxActivity(), LifecycleTarget, HasSupportFragmentInjector {

    @Inject lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject lateinit var viewModel: AddVehicleViewModel
    @Inject lateinit var analyticsHub: AnalyticsTracker
    @Inject lateinit var breadcrumber: Logger
    @Inject lateinit var appRaterClient: AppRaterClient

    /**
     * Built with two lambdas: the first receives each snap event, sorted into three groups, and
     * the second receives the SnapData with the vehicle and its image path.
     */
    private val snapListener = TrackingSnapListener({ snapEvent ->
            when (snapEvent) {
                is SnapCancel, is PlateStateQueryOne, is VinQueryOne -> {
                    val event = AddCarAnalyticsEvents.INSTANCE.addCar(snapEvent)
                    analyticsHub.track(event)
                    showProgressDialog(getString(R.string.loading_screen))
                }
                is SnapReset, is PlateStateQueryTwo, is VinQueryTwo -> {
                    analyticsHub.track(AddCarAnalyticsEvents.INSTANCE.addCarSuccess(snapEvent))
                }
                is SnapDismiss, is PlateStateQueryThree, is VinQueryThree -> {
                    analyticsHub.track(AddCarAnalyticsEvents.INSTANCE.addCarFailure(snapEvent))
                    showProgressDialogResult(getString(R.string.unable_to_find_vehicle), false)
                }
            }
        }, {
            // Cleared before saving so that any SnapFragment created later by onCreate gets
            // showCameraTip as false.
            viewModel.showCameraTip = false
            viewModel.addVehicleToGarage(it.vehicle, it.vehicleImagePath)
                    .completableObserveOnMain()
                    .bindToLifecycle(this)
                    .subscribe({
                        appRaterClient.onEvent(AppRaterClient.RaterEvent.AddedCarToGarage)
                        navigateToVdp(it)
                    }) { showError(it, breadcrumber) }
        })

    private var flow: TransactionFlow? = null

    /**
     * Setting the listener here reaches both a newly created SnapFragment and one the fragment
     * manager restores, because each is attached to this activity.
     */
    override fun onAttachFragment(fragment: Fragment?) {
        super.onAttachFragment(fragment)
        if (fragment is SnapFragment)
            fragment.listener = snapListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_vehicle)

        val state = getState(savedInstanceState)

        // Null when no flow extra was given, as with the one- and two-argument createIntent
        // overloads.
        flow = state.getSerializable(KEY_FLOW) as TransactionFlow?

        val child = supportFragmentManager.findFragmentByTag(SnapFragment.TAG)
                ?: SnapFragment.newInstance(viewModel.environment, viewModel.isCPREnabled, state.getSerializable(KEY_MODE) as? SnapViewModel.Mode ?: SnapViewModel.Mode.Camera, viewModel.showCameraTip)

        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, child, SnapFragment.TAG)
                .commit()
    }

    /**
     * After the base dismissal, the fragment's view model gets ProgressDismissed so the snap
     * screen can react; nothing is sent if no SnapFragment is found.
     */
    override fun dismissProgressDialog(success: Boolean) {
        super.dismissProgressDialog(success)
        (supportFragmentManager.findFragmentByTag(SnapFragment.TAG) as? SnapFragment)
                ?.viewModel?.dispatch(SnapViewModel.Action.ProgressDismissed.INSTANCE)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = supportFragmentInjector

    override fun onDestroy() {
        super.onDestroy()
        viewModel.dispose()
    }

    fun navigateToVdp(snapData: SnapData) {
        val intent = VehicleActivity.createIntent(this, detailVehicle = snapData.vehicle, flow = flow, navigatedFromSnapping = true)
        showProgressSuccessStartActivityAndFinish(intent, breadcrumber)
    }

    companion object {
        private const val KEY_MODE = "key_mode"
        private const val KEY_FLOW = "key_flow"

        /**
         * With no mode given, this overload uses Plate, which differs from the Camera fallback in
         * onCreate; the next overload adds a null flow.
         */
        @JvmStatic
        fun createIntent(context: Context) = createIntent(context, SnapViewModel.Mode.Plate)

        @JvmStatic
        fun createIntent(context: Context, mode: SnapViewModel.Mode) = createIntent(context, mode, null)

        @JvmStatic
        fun createIntent(context: Context, mode: SnapViewModel.Mode, flow: TransactionFlow?): Intent {
            val intent = Intent(context, AddVehicleActivity::class.java)
            intent.putExtra(KEY_MODE, mode)
            intent.putExtra(KEY_FLOW, flow)
            return intent
        }

    }
}
