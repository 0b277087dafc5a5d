package com.prilelin.common.ext.lang

/** `when (...) { ... }.ignore()`: the `when` becomes an expression, so the compiler checks it is exhaustive. */
fun Any?.ignore() = Unit
