/*
 * Shows a vehicle detail screen and picks either LearnVDPFragment or ListingVDPFragment from the
 * launch extras, then redoes that pick after the user signs in. createIntent packs the vehicle
 * data into extras. onCreate reads them only on first creation and calls initFragment, which reads
 * the fields those extras filled. authenticate starts SignInActivity with a request code tied to a
 * Reason. A successful result goes through onActivityResult to rebuildBackStack, which relaunches
 * this screen over MainActivity with force reload set and the reason attached.
 */
package com.prilelin.features.vehicle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.TaskStackBuilder
import android.view.MenuItem
import com.prilelin.R
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.api.models.Vehicle
import com.prilelin.api.requests.vehicle.ReportLookupFailureRequest
import com.prilelin.base.BaseRxActivity
import com.prilelin.data.prefs.FirstSnapPref
import com.prilelin.features.garage.models.GarageListItem
import com.prilelin.features.login.SignInActivity
import com.prilelin.features.main.MainActivity
import com.prilelin.features.main.MainViewPagerAdapter
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class VehicleActivity :
    BaseRxActivity(),
    LifecycleTarget,
    AuthenticationDelegate,
    HasSupportFragmentInjector {

    companion object {
        /**
         * Extra keys shared by createIntent, onCreate, onNewIntent and rebuildBackStack; only
         * rebuildBackStack writes KEY_AUTHENTICATE_REASON.
         */
        private const val KEY_VDP_VEHICLE = "key_vdp_vehicle"
        private const val KEY_VEHICLE = "key_vehicle"
        private const val KEY_NAVIGATED_FROM_SNAPPING = "key_navigated_from_snapping"
        private const val KEY_REPORT_LOOKUP_FAILURE_REQUEST = "key_report_lookup_failure_request"
        private const val KEY_AUTHENTICATE_REASON = "key_authentication_reason"
        private const val KEY_FORCE_RELOAD = "key_force_reload"
        private const val KEY_SHOW_CONGRATS_DIALOG = "key_show_congrats_dialog"
        private const val KEY_FLOW = "key_flow"
        /**
         * Each code stands for one Reason in authenticate and is mapped back in onActivityResult,
         * so the codes must stay distinct from each other and from the literal code also handled
         * there.
         */
        private const val REQUEST_CODE_AUTHENTICATE = 234
        private const val REQUEST_CODE_AUTHENTICATE_CLAIM = 235
        private const val REQUEST_CODE_AUTHENTICATE_CARFAX = 236
        private const val REQUEST_CODE_AUTHENTICATE_REFINANCE = 237
        private const val REQUEST_CODE_AUTHENTICATE_FAVORITE = 238

        /**
         * Builds the launch intent; all vehicle inputs are folded into one VDPVehicle extra.
         */
        @JvmStatic
        @JvmOverloads
        @Suppress("LongParameterList")
        fun createIntent(
            context: Context,
            garageVehicle: GarageListItem.Vehicle? = null,
            vdpVehicle: VDPVehicle? = null,
            detailVehicle: Vehicle? = null,
            request: ReportLookupFailureRequest? = null,
            flow: LearnVDPFragment.TransactionFlow? = null,
            listingId: Int? = null,
            forceReload: Boolean = false,
            newTask: Boolean = true,
            navigatedFromSnapping: Boolean = false,
            showCongratsDialog: Boolean = false
        ): Intent {
            val intent = Intent(context, VehicleActivity::class.java)
            // Precedence is vdpVehicle, then the garage item, then detailVehicle (id,
            // activeListingId, vin), then a bare listingId. Example: only listingId = 42 gives
            // VDPVehicle(0, 42, null, null), which initFragment sends to ListingVDPFragment
            // because listingId is set.
            val extras = vdpVehicle ?: garageVehicle?.let { VDPVehicle(it) }
                ?: detailVehicle?.let { VDPVehicle(it.id, it.activeListingId, null, it.vin) }
                ?: listingId?.let { VDPVehicle(0, it, null, null) }
            intent.putExtra(KEY_VDP_VEHICLE, extras)
            intent.putExtra(KEY_NAVIGATED_FROM_SNAPPING, navigatedFromSnapping)
            intent.putExtra(KEY_FORCE_RELOAD, forceReload)
            intent.putExtra(KEY_SHOW_CONGRATS_DIALOG, showCongratsDialog)
            // The full Vehicle travels only when it has no active listing; initFragment then
            // builds LearnVDPFragment from it rather than from the VDPVehicle.
            if (detailVehicle != null && detailVehicle.activeListingId == null) {
                intent.putExtra(KEY_VEHICLE, detailVehicle)
            }
            intent.putExtra(KEY_REPORT_LOOKUP_FAILURE_REQUEST, request)
            intent.putExtra(KEY_FLOW, flow)

            // With CLEAR_TOP and SINGLE_TOP, an existing instance in the task has the activities
            // above it cleared and gets the intent in onNewIntent instead of being created again.
            if (newTask) {
                intent.flags =
                        intent.flags or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            return intent
        }
    }

    private var vehicle: Vehicle? = null
    private var vdpVehicle: VDPVehicle? = null
    private var navigatedFromSnapping = false
    private var showCongratsDialog = false
    private var reportLookupFailureRequest: ReportLookupFailureRequest? = null
    private var reason: AuthenticationDelegate.Reason? = null
    /**
     * -1 when neither vehicle nor vdpVehicle has an id; onNewIntent replaces it only when the new
     * VDPVehicle has one.
     */
    var vehicleId: Int = -1
    private var flow: LearnVDPFragment.TransactionFlow? = null

    @Inject lateinit var firstSnapPref: FirstSnapPref
    @Inject lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = supportFragmentInjector

    /**
     * Extras are read only when savedInstanceState is null. On recreation the fields keep their
     * defaults and initFragment is skipped, so the fragment manager restores the existing
     * fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            intent.extras!!.let {
                vdpVehicle = it.getParcelable(KEY_VDP_VEHICLE)
                vehicle = it.getParcelable(KEY_VEHICLE)
                navigatedFromSnapping = it.getBoolean(KEY_NAVIGATED_FROM_SNAPPING)
                reportLookupFailureRequest = it.getParcelable(KEY_REPORT_LOOKUP_FAILURE_REQUEST)
                // The reason is removed from the activity's intent after reading, so the stored
                // intent no longer carries it.
                reason = it.getSerializable(KEY_AUTHENTICATE_REASON) as AuthenticationDelegate.Reason?
                intent.removeExtra(KEY_AUTHENTICATE_REASON)
                flow = it.getSerializable(KEY_FLOW) as LearnVDPFragment.TransactionFlow?
                vehicleId = vehicle?.id ?: vdpVehicle?.vehicleId ?: -1
            }
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vehicle)
        if (savedInstanceState == null) {
            // The first-snap preference is cleared unless the screen was opened from snapping.
            onNavigatedFromSnapping(navigatedFromSnapping)
            initFragment()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home acts as back, but the super result is still returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent lets rebuildBackStack later clone the newest extras.
        setIntent(intent)
        // The congrats flag is read on every new intent, but initFragment only sees it when force
        // reload rebuilds the fragment.
        showCongratsDialog = intent.getBooleanExtra(KEY_SHOW_CONGRATS_DIALOG, false)
        if (intent.getBooleanExtra(KEY_FORCE_RELOAD, false)) {
            // vehicle is nulled so initFragment takes the VDPVehicle branch.
            vdpVehicle = intent.extras!!.getParcelable(KEY_VDP_VEHICLE)
            vdpVehicle?.vehicleId?.let { vehicleId = it }
            intent.extras?.let {
                it.remove(KEY_VEHICLE)
                vehicle = null
            }
            initFragment()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled; a cancelled sign-in leaves the current fragment unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                87 -> {
                    // Rebuilds with Unspecified unless the result explicitly carries
                    // key_email_verified as true; missing data counts as not verified.
                    if (data?.getBooleanExtra("key_email_verified", false) != true) {
                        rebuildBackStack(AuthenticationDelegate.Reason.Unspecified)
                    }
                }
                REQUEST_CODE_AUTHENTICATE -> {
                    rebuildBackStack(AuthenticationDelegate.Reason.Unspecified)
                }
                REQUEST_CODE_AUTHENTICATE_CLAIM -> {
                    rebuildBackStack(AuthenticationDelegate.Reason.VehicleClaim)
                }
                REQUEST_CODE_AUTHENTICATE_CARFAX -> {
                    rebuildBackStack(AuthenticationDelegate.Reason.VehicleCarfax)
                }
                REQUEST_CODE_AUTHENTICATE_REFINANCE -> {
                    rebuildBackStack(AuthenticationDelegate.Reason.VehicleRefinance)
                }
                REQUEST_CODE_AUTHENTICATE_FAVORITE -> {
                    rebuildBackStack(AuthenticationDelegate.Reason.VehicleFavorite)
                }
            }
        }
    }

    /**
     * Any reason other than the four listed shares REQUEST_CODE_AUTHENTICATE and comes back as
     * Unspecified.
     */
    override fun authenticate(reason: AuthenticationDelegate.Reason) {
        val requestCode = when (reason) {
            AuthenticationDelegate.Reason.VehicleClaim -> REQUEST_CODE_AUTHENTICATE_CLAIM
            AuthenticationDelegate.Reason.VehicleCarfax -> REQUEST_CODE_AUTHENTICATE_CARFAX
            AuthenticationDelegate.Reason.VehicleRefinance -> REQUEST_CODE_AUTHENTICATE_REFINANCE
            AuthenticationDelegate.Reason.VehicleFavorite -> REQUEST_CODE_AUTHENTICATE_FAVORITE
            else -> REQUEST_CODE_AUTHENTICATE
        }
        startActivityForResult(SignInActivity.createIntent(this), requestCode)
    }

    /**
     * The flag is false only when the screen was not reached from snapping.
     */
    private fun onNavigatedFromSnapping(navigatedFromSnapping: Boolean) {
        if (!navigatedFromSnapping) {
            firstSnapPref.set(false)
        }
    }

    /**
     * A full Vehicle always yields LearnVDPFragment. Otherwise listingId decides: null gives
     * LearnVDPFragment by vehicle id, non-null gives ListingVDPFragment. For example,
     * VDPVehicle(0, 42, null, null) shows listing 42.
     */
    private fun initFragment() {
        val fragment: Fragment
        val tag: String
        if (vehicle != null) {
            fragment = LearnVDPFragment.newInstance(
                vehicle!!,
                reportLookupFailureRequest,
                reason,
                flow
            )
            tag = LearnVDPFragment.TAG
        } else {
            if (vdpVehicle!!.listingId == null) {
                fragment = LearnVDPFragment.newInstance(vdpVehicle!!.vehicleId!!, vdpVehicle!!.garageType, reason, flow)
                tag = LearnVDPFragment.TAG
            } else {
                fragment =
                        ListingVDPFragment.newInstance(vdpVehicle!!.listingId!!, showCongratsDialog, reason)
                tag = ListingVDPFragment.TAG
            }
        }
        // replace swaps out any fragment already in the container, so a force reload does not
        // stack a second one.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.vehicle_fragment_container, fragment, tag)
                .commit()
    }

    /**
     * Clones the intent so the running activity's own intent is left as it is. Forced reload plus
     * the removed Vehicle makes the relaunched screen rebuild from the VDPVehicle with the given
     * reason. TaskStackBuilder puts MainActivity on its Cars tab beneath it, so back leads to the
     * main screen.
     */
    private fun rebuildBackStack(reason: AuthenticationDelegate.Reason) {
        val intent = intent.clone() as Intent
        intent.putExtra(KEY_AUTHENTICATE_REASON, reason)
        intent.putExtra(KEY_FORCE_RELOAD, true)
        intent.removeExtra(KEY_VEHICLE)
        TaskStackBuilder.create(this)
                .addNextIntent(MainActivity.createIntent(this, MainViewPagerAdapter.MenuOption.Cars))
                .addNextIntent(intent)
                .startActivities()
    }
}
