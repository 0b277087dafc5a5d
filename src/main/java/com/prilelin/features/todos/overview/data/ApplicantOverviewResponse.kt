package com.prilelin.features.todos.overview.data

import com.prilelin.mvi.base.Response
import com.prilelin.todos.state.TodosSource

data class ApplicantOverviewResponse(val response: Response<TodosSource, Set<ApplicantOverviewException>>)
