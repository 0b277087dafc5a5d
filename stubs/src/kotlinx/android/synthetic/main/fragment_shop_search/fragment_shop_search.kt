// Stand-in for the Kotlin Android Extensions' synthetic views of layout fragment_shop_search (a compiler plugin that kotlin-maven-plugin cannot run): the properties its callers use.
package kotlinx.android.synthetic.main.fragment_shop_search

import com.prilelin.R
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import com.prilelin.features.main.shop.search.views.ChipSearchView
import kotlinx.android.synthetic.SyntheticViews

val Fragment.dropdownContainer get() = SyntheticViews.find<View>(this, R.id.dropdownContainer)
val Fragment.searchResultsRecycler get() = SyntheticViews.find<RecyclerView>(this, R.id.searchResultsRecycler)
val Fragment.searchView get() = SyntheticViews.find<ChipSearchView>(this, R.id.searchView)
val Fragment.toolbar get() = SyntheticViews.find<Toolbar>(this, R.id.toolbar)
