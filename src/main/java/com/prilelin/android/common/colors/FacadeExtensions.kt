package com.prilelin.android.common.colors

import android.content.res.Resources
import android.support.annotation.ColorRes
import android.view.View

// Kotlin callers import these top-level functions; their bodies survive only as statics of the Java
// facades ViewExtensionsKt and ResourcesExtensionsKt.

fun Resources.getColorCompat(@ColorRes id: Int): Int = ResourcesExtensionsKt.getColor(this, id)

fun View.getColor(@ColorRes id: Int): Int = ViewExtensionsKt.getColor(this, id)
fun View.setVisible(visible: Boolean) = ViewExtensionsKt.setVisible(this, visible)
fun View.setGone(gone: Boolean) = ViewExtensionsKt.setGone(this, gone)
