package com.prilelin.todos.list

import com.prilelin.api.models.TodoSummary
import com.prilelin.common.util.plusAssign
import com.prilelin.mvi.base.BaseMviWorker
import com.prilelin.todos.state.TodosAction
import com.prilelin.todos.state.TodosCommand
import com.prilelin.todos.source.UserTodosDataSource
import io.reactivex.Observable
import javax.inject.Inject

class TodoListViewModel @Inject constructor(private val todosRepo: UserTodosDataSource) : BaseMviWorker<TodosCommand, List<TodoSummary>, TodosAction>() {

  init {
    // flatMap runs overlapping reloads side by side, so the last result to arrive wins, which need
    // not be the last one requested.
    disposable += requestRelay.ofType<TodosCommand.Reload>(TodosCommand.Reload::class.java)
        .let(::fetchTodos)
        .let { it.subscribe(dataRelay) }

    disposable += requestRelay.ofType<TodosCommand.OpenTodosByIndex>(TodosCommand.OpenTodosByIndex::class.java)
        .let(::mapToTodoItem)
        .let { it.subscribe(outcomesRelay) }

  }

  private fun mapToTodoItem(requests: Observable<TodosCommand.OpenTodosByIndex>): Observable<TodosAction> {
    return requests.map { request ->
      val todos = this.dataRelay.value!!
      val todoSummary = todos[request.index]
      val categoryId = when (todoSummary.category) {
        TodoSummary.Category.Refinancing -> todoSummary.refiId!!
        else -> {
          todoSummary.listingId!!
        }
      }
      (TodosAction.OpenTodosForCategory(categoryId, todoSummary.category))
    }
  }

  private fun fetchTodos(requests: Observable<TodosCommand.Reload>): Observable<List<TodoSummary>> {
    return requests.flatMap {
      // Errors become an empty list, so a failed load clears the list and the stream never
      // terminates.
      todosRepo.todos.map { todos -> stripRefinancingImages(todos.notifications) }
          .onErrorReturn { emptyList() }
          .toObservable()
    }
  }

  companion object {
    // Keeps the vehicle image only for todos that are not about refinancing
    private fun stripRefinancingImages(todos: List<TodoSummary>): List<TodoSummary> {
      return todos.asSequence().map { todo ->
        val vehicleImageFull = todo.vehicleImageFull
        val hasVehicleImage = vehicleImageFull != null
        val isRefinancing = todo.category == TodoSummary.Category.Refinancing
        todo.copy(vehicleImageFull = if (hasVehicleImage && !isRefinancing) vehicleImageFull else null)
      }.toList()
    }
  }
}
