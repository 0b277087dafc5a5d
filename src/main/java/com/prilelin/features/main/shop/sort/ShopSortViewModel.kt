/*
 * The state starts from an empty SortData and is replaced whenever the engine's sort stream emits.
 * The init subscription and each attached view's event subscription both end with this model's
 * lifecycle.
 */
package com.prilelin.features.main.shop.sort

import com.jakewharton.rxrelay.PublishRelay
import com.prilelin.base.viewmodel.version2.RxViewModel2
import com.prilelin.features.main.shop.search.SearchEngine
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import javax.inject.Inject

/**
 * Shows the engine's applied sort; a picked or cleared sort goes to the engine, then out on
 * [viewEvents] so the details screen closes the sort page.
 */
class ShopSortViewModel @Inject constructor(
        private val searchEngine: SearchEngine
) : RxViewModel2<ShopSortMVVM.View, ShopSortMVVM.ViewState>(ShopSortMVVM.ViewState(SortData())),
        ShopSortMVVM.ViewModel {

    override val viewEvents = PublishRelay.create<ShopSortMVVM.Event>()

    init {
        // LATEST keeps only the newest sort when the engine emits faster than it is consumed. That
        // is enough because each value replaces the whole state.
        RxJavaInterop.toV1Observable(searchEngine.sortData, BackpressureStrategy.LATEST)
                .bindToLifecycle(this)
                .subscribe({ currentState = ShopSortMVVM.ViewState(it) }, Throwable::printStackTrace)
    }

    override fun attach(view: ShopSortMVVM.View) {
        super.attach(view)
        view.events.bindToLifecycle(this).subscribe({ event ->
            when (event) {
                is ShopSortMVVM.Event.SortSelected -> searchEngine.updateSort(event.sort)
                // Clearing sends an empty SortData, the same value the state starts from.
                ShopSortMVVM.Event.ClearClicked -> searchEngine.updateSort(SortData())
            }
            viewEvents.call(event)
        }, Throwable::printStackTrace)
    }
}
