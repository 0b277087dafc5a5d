// Stand-in for the Kotlin Android Extensions' synthetic views of layout fragment_esign_todo (a compiler plugin that kotlin-maven-plugin cannot run): the properties its callers use.
package kotlinx.android.synthetic.main.fragment_esign_todo

import com.prilelin.R
import android.support.v4.app.Fragment
import android.view.View
import com.prilelin.ui.widgets.button.LoadingCTA
import com.prilelin.ui.widgets.views.DrawingView
import kotlinx.android.synthetic.SyntheticViews

val Fragment.submitButton get() = SyntheticViews.find<LoadingCTA>(this, R.id.submitButton)
val Fragment.drawingView get() = SyntheticViews.find<DrawingView>(this, R.id.drawingView)
val Fragment.clearCanvasButton get() = SyntheticViews.find<View>(this, R.id.clearCanvasButton)
