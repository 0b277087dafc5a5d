/*
 * Converts a ColorItem's color label to an Android color int: the label selects a PaintColor,
 * whose hex string Color.parseColor reads, and an unknown label throws inside fromLabel.
 */
package com.prilelin.util;

import android.graphics.Color;

import com.prilelin.api.models.ColorItem;

import kotlin.jvm.internal.Intrinsics;

public final class ColorItemUtilsKt {
    public static final int toColorInt(ColorItem colorItem) {
        Intrinsics.checkParameterIsNotNull(colorItem, "receiver$0");
        PaintColor paint = PaintColor.Companion.fromLabel(colorItem.getColor().getValue());

        return Color.parseColor(paint.getHex());

    }
}
