// Stand-in for the Kotlin Android Extensions' synthetic views of layout view_snap_manual_vin (a compiler plugin that kotlin-maven-plugin cannot run): the properties its callers use.
package kotlinx.android.synthetic.main.view_snap_manual_vin.view

import com.prilelin.R
import android.view.View
import android.widget.EditText
import kotlinx.android.synthetic.SyntheticViews

val View.vinInput get() = SyntheticViews.find<EditText>(this, R.id.vinInput)
