package com.prilelin.features.prequal.intro.ui

/**
 * State for Prequal Intro Page
 * @property ctaCopy text for the main commit button
 * @property titleCopy large title for the page
 * @property headlineCopy headline for the page
 * @property contentCopy page description
 * @property isCoAppDialogShowing whether the co-applicant dialog is showing
 */
data class PrequalIntroViewState(
    val ctaCopy: String,
    val titleCopy: String,
    val headlineCopy: String,
    val contentCopy: String,
    val isCoAppDialogShowing: Boolean = false
)
