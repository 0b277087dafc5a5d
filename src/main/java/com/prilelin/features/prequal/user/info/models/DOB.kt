package com.prilelin.features.prequal.user.info.models

import com.prilelin.common.util.DateUtils
import java.util.Date

data class DOB(
    val date: Date
) {

    init {
        DateUtils.isPastDate(date)
    }

    /**
     * Lets a date string be passed; DateUtils.parseDateString does the parsing.
     */
    constructor(date: String): this(
        DateUtils.parseDateString(date)
    )
}
