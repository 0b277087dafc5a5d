package com.prilelin.features.todos

import android.support.v4.app.TaskStackBuilder
import com.prilelin.android.common.ui.ActivityActionRunner
import com.prilelin.blinkersnap.activity.SnapViewModel
import com.prilelin.features.addcar.AddVehicleActivity
import com.prilelin.features.login.SignInActivity
import com.prilelin.features.main.MainActivity
import com.prilelin.features.main.MainViewPagerAdapter
import com.prilelin.features.prequal.PrequalFlowActivity
import com.prilelin.features.prequal.PrequalMode
import com.prilelin.features.vehicle.LearnVDPFragment
import com.prilelin.todos.info.TodosInformationNavigator
import javax.inject.Inject

class TodosInformationNavigatorImpl @Inject constructor(
        private val activityNavigator: ActivityActionRunner) : TodosInformationNavigator {

    override fun openShop() {
        activityNavigator.runWhenActive { activity ->
            activity.startActivity(MainActivity.createIntent(activity, MainViewPagerAdapter.MenuOption.Cars))
            activity.finish()
        }
    }

    override fun openListCar() {
        activityNavigator.runWhenActive { activity ->
            activity.startActivity(AddVehicleActivity.createIntent(activity, SnapViewModel.Mode.Plate, LearnVDPFragment.TransactionFlow.Sell))
            activity.finish()
        }
    }

    override fun openPreQual() {
        activityNavigator.runWhenActive { activity ->
            activity.startActivity(PrequalFlowActivity.createIntent(activity, null, PrequalMode.BuyingPower))
            activity.finish()
        }
    }

    override fun openRefi() {
        activityNavigator.runWhenActive { activity ->
            activity.startActivity(PrequalFlowActivity.createIntent(activity, null, PrequalMode.Refinance))
            activity.finish()
        }
    }

    override fun openSignIn() {
        // The activity is not finished here, so it stays on the stack to receive the sign-in
        // result.
        activityNavigator.runWhenActive { activity ->
            activity.startActivityForResult(SignInActivity.createIntent(activity), 123)
        }
    }

    override fun onSignIn() {
        // The activities start in order, so back from the relaunched screen leads to the main
        // screen rather than to the sign-in flow.
        activityNavigator.runWhenActive { activity ->
            TaskStackBuilder.create(activity)
                    .addNextIntent(MainActivity.createIntent(activity, MainViewPagerAdapter.MenuOption.Todos))
                    .addNextIntent(activity.intent)
                    .startActivities()
        }

    }
}
