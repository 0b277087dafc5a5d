/*
 * Both fields have defaults, so the class can be built with no arguments.
 */
package com.prilelin.api.responses

data class EmptyResponse(val code: Int = 0, val result: String = "")
