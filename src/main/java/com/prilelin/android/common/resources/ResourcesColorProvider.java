/*
 * Implements ColorProvider over a fixed Resources object, resolving each id through the
 * two-argument ResourcesExtensionsKt.getColor, so no theme is applied.
 */
package com.prilelin.android.common.resources;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public final class ResourcesColorProvider implements ColorProvider {
  private final Resources resources;
  @Override
  public int getColor(int id) {
    return com.prilelin.android.common.colors.ResourcesExtensionsKt.getColor(this.resources, id);
  }

  public ResourcesColorProvider(Resources resources) {
    super();
    Intrinsics.checkParameterIsNotNull(resources, "resources");
    this.resources = resources;
  }
}
