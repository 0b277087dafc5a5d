/*
 * Declares the search screen's contract: the view emits query and raw input changes plus side-menu
 * clicks, and the view model publishes a state holding the current query and available facet
 * filters.
 */
package com.prilelin.features.main.shop.search

import com.prilelin.api.models.FacetFilter
import com.prilelin.base.viewmodel.version2.StatefulViewModel
import com.prilelin.base.viewmodel.version2.ViewEventSource

interface ShopSearchMVVM {

    interface ViewModel : StatefulViewModel<View, ViewState>

    interface View : ViewEventSource<Event>

    sealed class Event {
        class QueryChanged(val query: String) : Event()
        class InputChanged(val input: String) : Event()
        object SideMenuClick : Event()
    }

    data class ViewState(
            val searchQuery: String,
            val availableFacets: List<FacetFilter>
    )

}
