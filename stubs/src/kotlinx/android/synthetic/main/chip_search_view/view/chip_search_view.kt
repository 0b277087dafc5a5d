// Stand-in for the Kotlin Android Extensions' synthetic views of layout chip_search_view (a compiler plugin that kotlin-maven-plugin cannot run): the properties its callers use.
package kotlinx.android.synthetic.main.chip_search_view.view

import com.prilelin.R
import android.support.v7.widget.RecyclerView
import android.view.View
import kotlinx.android.synthetic.SyntheticViews

val View.recycler get() = SyntheticViews.find<RecyclerView>(this, R.id.recycler)
