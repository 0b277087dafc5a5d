// Stand-in for the Kotlin Android Extensions' synthetic views of layout fragment_image_todo (a compiler plugin that kotlin-maven-plugin cannot run): the properties its callers use.
package kotlinx.android.synthetic.main.fragment_image_todo

import com.prilelin.R
import android.support.v4.app.Fragment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.prilelin.camera.camera.RxSurfaceView
import kotlinx.android.synthetic.SyntheticViews

/**
 * Every property read looks the view up again in this stub, while the plugin keeps found views in
 * a per-fragment cache.
 */
val Fragment.instructionTextView get() = SyntheticViews.find<TextView>(this, R.id.instructionTextView)
val Fragment.labelTextView get() = SyntheticViews.find<TextView>(this, R.id.labelTextView)
val Fragment.imageView get() = SyntheticViews.find<ImageView>(this, R.id.imageView)
val Fragment.reviewSection get() = SyntheticViews.find<View>(this, R.id.reviewSection)
val Fragment.loadingOverlay get() = SyntheticViews.find<View>(this, R.id.loadingOverlay)
val Fragment.takePictureButton get() = SyntheticViews.find<View>(this, R.id.takePictureButton)
val Fragment.confirmButton get() = SyntheticViews.find<View>(this, R.id.confirmButton)
val Fragment.retakeButton get() = SyntheticViews.find<View>(this, R.id.retakeButton)
val Fragment.surface get() = SyntheticViews.find<RxSurfaceView>(this, R.id.surface)
