package com.prilelin.features.todos.overview.data

import com.prilelin.mvi.base.Response2
import com.prilelin.todos.state.TodosSource

data class ApplicantOverviewResponse(val response: Response2<TodosSource, Set<ApplicantOverviewException>>)
