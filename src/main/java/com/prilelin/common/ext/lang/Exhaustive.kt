package com.prilelin.common.ext.lang

/**
 * Ends a `when` used as a statement, so the compiler checks it for exhaustiveness:
 * `when (x) { ... }.ignore()`.
 */
fun Any?.ignore() = Unit
