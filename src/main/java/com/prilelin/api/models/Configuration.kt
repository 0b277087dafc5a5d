/*
 * Groups the Android, loan, support and system settings into one value.
 */
package com.prilelin.api.models

data class Configuration(
  val android: AndroidConfiguration,
  val loan: LoanConfiguration,
  val support: SupportConfiguration,
  val system: SystemConfiguration
)
