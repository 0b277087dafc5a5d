/*
 * User actions from the SSN form: an edit carrying the ssn string, next, and back.
 */
package com.prilelin.features.prequal.user.ssn.view

import com.prilelin.mvi.DefaultDataHolder

internal sealed class SsnFormIntent: DefaultDataHolder() {
    data class SsnChanged(val ssn: String) : SsnFormIntent()
    object NextClicked : SsnFormIntent()
    object BackClicked : SsnFormIntent()
}
