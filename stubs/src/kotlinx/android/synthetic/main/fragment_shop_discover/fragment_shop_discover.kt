// Stand-in for the Kotlin Android Extensions' synthetic views of layout fragment_shop_discover (a compiler plugin that kotlin-maven-plugin cannot run): the properties its callers use.
package kotlinx.android.synthetic.main.fragment_shop_discover

import com.prilelin.R
import android.support.v4.app.Fragment
import android.view.View
import android.widget.TextView
import com.prilelin.ui.widgets.views.ImageBannerCard
import com.prilelin.widgets.SeeAllView
import kotlinx.android.synthetic.SyntheticViews

/**
 * Each read repeats findViewById in this stub, unlike the plugin, which caches found views per
 * fragment.
 */
val Fragment.banner get() = SyntheticViews.find<ImageBannerCard>(this, R.id.banner)
val Fragment.justAdded get() = SyntheticViews.find<SeeAllView>(this, R.id.justAdded)
val Fragment.popularBrands get() = SyntheticViews.find<SeeAllView>(this, R.id.popularBrands)
val Fragment.topPicks get() = SyntheticViews.find<SeeAllView>(this, R.id.topPicks)
val Fragment.vehicleStyles get() = SyntheticViews.find<SeeAllView>(this, R.id.vehicleStyles)
val Fragment.locationSettingsCard get() = SyntheticViews.find<View>(this, R.id.locationSettingsCard)
val Fragment.noLocalListingsCard get() = SyntheticViews.find<View>(this, R.id.noLocalListingsCard)
val Fragment.pillFinance get() = SyntheticViews.find<View>(this, R.id.pillFinance)
val Fragment.pillRefi get() = SyntheticViews.find<View>(this, R.id.pillRefi)
val Fragment.pillScroller get() = SyntheticViews.find<View>(this, R.id.pillScroller)
val Fragment.filter get() = SyntheticViews.find<TextView>(this, R.id.filter)
val Fragment.sort get() = SyntheticViews.find<TextView>(this, R.id.sort)
