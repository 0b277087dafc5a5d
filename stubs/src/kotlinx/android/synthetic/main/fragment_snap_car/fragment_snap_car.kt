// Stand-in for the Kotlin Android Extensions' synthetic views of layout fragment_snap_car (a compiler plugin that kotlin-maven-plugin cannot run): the properties its callers use.
package kotlinx.android.synthetic.main.fragment_snap_car

import com.prilelin.R
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView
import com.prilelin.camera.camera.RxSurfaceView
import com.prilelin.ui.widgets.component.SnapHintView
import kotlinx.android.synthetic.SyntheticViews

/**
 * Each read is a fresh findViewById in this stub, whereas the plugin caches found views per
 * fragment and clears them when the fragment's view is destroyed.
 */
val Fragment.allowCameraButton get() = SyntheticViews.find<View>(this, R.id.allowCameraButton)
val Fragment.backdrop get() = SyntheticViews.find<View>(this, R.id.backdrop)
val Fragment.cameraActionGroup get() = SyntheticViews.find<View>(this, R.id.cameraActionGroup)
val Fragment.cameraControlsGroup get() = SyntheticViews.find<View>(this, R.id.cameraControlsGroup)
val Fragment.cameraDisabledTip get() = SyntheticViews.find<View>(this, R.id.cameraDisabledTip)
val Fragment.cameraEnabledTip get() = SyntheticViews.find<View>(this, R.id.cameraEnabledTip)
val Fragment.helpButton get() = SyntheticViews.find<View>(this, R.id.helpButton)
val Fragment.plateVinGroup get() = SyntheticViews.find<View>(this, R.id.plateVinGroup)
val Fragment.plateVinTip get() = SyntheticViews.find<View>(this, R.id.plateVinTip)
val Fragment.submitButton get() = SyntheticViews.find<View>(this, R.id.submitButton)
val Fragment.takePictureButton get() = SyntheticViews.find<View>(this, R.id.takePictureButton)
val Fragment.cameraView get() = SyntheticViews.find<RxSurfaceView>(this, R.id.cameraView)
val Fragment.cprButton get() = SyntheticViews.find<TextView>(this, R.id.cprButton)
val Fragment.plateVinPager get() = SyntheticViews.find<ViewPager>(this, R.id.plateVinPager)
val Fragment.snapHintView get() = SyntheticViews.find<SnapHintView>(this, R.id.snapHintView)
val Fragment.tabLayout get() = SyntheticViews.find<TabLayout>(this, R.id.tabLayout)
