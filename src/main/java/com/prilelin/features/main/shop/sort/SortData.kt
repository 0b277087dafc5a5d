/*
 * Holds a sort mode and direction, either of which may be null.
 */
package com.prilelin.features.main.shop.sort

import com.prilelin.api.models.SortDirection
import com.prilelin.api.models.SortMode

data class SortData(val sortMode: SortMode? = null, val sortDirection: SortDirection? = null)
