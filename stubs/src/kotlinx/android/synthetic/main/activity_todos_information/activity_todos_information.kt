// Stand-in for the Kotlin Android Extensions' synthetic views of layout activity_todos_information (a compiler plugin that kotlin-maven-plugin cannot run): the properties its callers use.
package kotlinx.android.synthetic.main.activity_todos_information

import com.prilelin.R
import android.app.Activity
import android.support.v7.widget.Toolbar
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshingRecyclerView
import kotlinx.android.synthetic.SyntheticViews

val Activity.recycler get() = SyntheticViews.find<RefreshingRecyclerView>(this, R.id.recycler)
val Activity.toolbar get() = SyntheticViews.find<Toolbar>(this, R.id.toolbar)
