/*
 * A ViewPager adapter over views that already exist. Page i shows the i-th map entry's view with
 * the same entry's key as its title.
 */
package com.prilelin.blinkersnap.activity

import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup

/**
 * Pages of ready-made views, one a title, in the map's order.
 */
class SnapPagerAdapter(pages: Map<String, View>) : PagerAdapter() {

    /**
     * Keys and values are copied in the map's own iteration order, so titles[i] and views[i] come
     * from the same entry. Later changes to the map are not seen.
     */
    private val titles = pages.keys.toList()
    private val views = pages.values.toList()

    override fun getCount() = views.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    /**
     * instantiateItem returns the view itself, so a reference check is enough to match a page to
     * its view.
     */
    override fun isViewFromObject(view: View, page: Any) = view === page

    override fun instantiateItem(container: ViewGroup, position: Int): Any = views[position].also { container.addView(it) }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) = container.removeView(page as View)
}
