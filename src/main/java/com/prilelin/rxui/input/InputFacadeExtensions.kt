package com.prilelin.rxui.input

import com.prilelin.ui.widgets.input.FormattedTextInput
import com.prilelin.ui.widgets.input.TextInputBase

// Kotlin callers import these extensions; their bodies survive only as statics of InputObservablesKt.
fun TextInputBase.observeTextChanges() = InputObservablesKt.observeTextChanges(this)
fun FormattedTextInput.observeInputEvents() = InputObservablesKt.observeInputEvents(this)
