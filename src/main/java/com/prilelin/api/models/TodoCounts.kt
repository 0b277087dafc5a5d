package com.prilelin.api.models

/**
 * Each count defaults to zero, so callers may pass only the counts they have.
 */
data class TodoCounts(
  val messages: Int = 0,
  val offers: Int = 0,
  val todos: Int = 0)
