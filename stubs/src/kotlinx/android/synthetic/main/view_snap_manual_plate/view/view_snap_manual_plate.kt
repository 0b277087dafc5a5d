// Stand-in for the Kotlin Android Extensions' synthetic views of layout view_snap_manual_plate (a compiler plugin that kotlin-maven-plugin cannot run): the properties its callers use.
package kotlinx.android.synthetic.main.view_snap_manual_plate.view

import com.prilelin.R
import android.view.View
import android.widget.EditText
import com.prilelin.ui.widgets.input.BlinkerSpinner
import kotlinx.android.synthetic.SyntheticViews

val View.plateInput get() = SyntheticViews.find<EditText>(this, R.id.plateInput)
val View.stateSpinner get() = SyntheticViews.find<BlinkerSpinner>(this, R.id.stateSpinner)
