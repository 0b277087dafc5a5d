/*
 * View state for the overview list; the defaults describe an empty list that is not loading.
 */
package com.prilelin.features.todos.overview.data

import com.prilelin.ui.widgets.list.ApplicantTodosAdapter

data class ApplicantOverviewViewState(
        val summaries: List<ApplicantTodosAdapter.State>,
        val isLoading: Boolean = false,
        val isEmpty: Boolean = true
)
