// Stand-in for the Kotlin Android Extensions' synthetic views of layout activity_todo_flow (a compiler plugin that kotlin-maven-plugin cannot run): the properties its callers use.
package kotlinx.android.synthetic.main.activity_todo_flow

import com.prilelin.R
import android.app.Activity
import android.support.v7.widget.Toolbar
import kotlinx.android.synthetic.SyntheticViews

val Activity.toolbar get() = SyntheticViews.find<Toolbar>(this, R.id.toolbar)
