/*
 * Stores a non-null Resources for DrawableProvider, which declares no methods, so this class only
 * holds the reference.
 */
package com.prilelin.android.common.resources;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public final class ResourcesDrawableProvider implements DrawableProvider {
  private final Resources resources;

  public ResourcesDrawableProvider(Resources resources) {
    super();
    Intrinsics.checkParameterIsNotNull(resources, "resources");
    this.resources = resources;
  }
}
