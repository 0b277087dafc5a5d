// Stand-in for the Kotlin Android Extensions' synthetic views of layout fragment_shop_list (a compiler plugin that kotlin-maven-plugin cannot run): the properties its callers use.
package kotlinx.android.synthetic.main.fragment_shop_list

import com.prilelin.R
import android.support.v4.app.Fragment
import android.view.View
import android.widget.TextView
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshingRecyclerView
import kotlinx.android.synthetic.SyntheticViews

val Fragment.recycler get() = SyntheticViews.find<RefreshingRecyclerView>(this, R.id.recycler)
val Fragment.sortAndFilterContainer get() = SyntheticViews.find<View>(this, R.id.sortAndFilterContainer)
val Fragment.filter get() = SyntheticViews.find<TextView>(this, R.id.filter)
val Fragment.sort get() = SyntheticViews.find<TextView>(this, R.id.sort)
