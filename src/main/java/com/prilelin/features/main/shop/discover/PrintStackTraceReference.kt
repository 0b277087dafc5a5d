package com.prilelin.features.main.shop.discover

/**
 * An error callback that only prints the throwable's stack trace to standard error.
 */
object PrintStackTraceReference : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) = throwable.printStackTrace()
}
