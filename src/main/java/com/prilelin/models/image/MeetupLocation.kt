package com.prilelin.models.image

import com.prilelin.api.models.MeetupLocation

/**
 * One line: the address lines, the city, then state and zip, skipping what is missing, e.g.
 * "1 Main St, Austin, TX 78701".
 */
fun MeetupLocation.toDisplayString(): String =
    listOfNotNull(addressLine1, addressLine2, city, listOfNotNull(state?.name, zip).joinToString(" ").takeIf { it.isNotEmpty() })
        .joinToString(", ")
