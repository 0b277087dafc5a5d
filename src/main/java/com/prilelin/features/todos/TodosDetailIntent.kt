package com.prilelin.features.todos

/**
 * The intents of TodosDetailActivity. The screen sends none (its intents never emit), so there are no cases.
 */
sealed class TodosDetailIntent
