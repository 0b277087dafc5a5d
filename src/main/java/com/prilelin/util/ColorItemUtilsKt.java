package com.prilelin.util;

import android.graphics.Color;

import com.prilelin.api.models.ColorItem;

import kotlin.jvm.internal.Intrinsics;

public final class ColorItemUtilsKt {
    public static final int toColorInt(ColorItem receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        // The item's color value must equal a PaintColor label exactly.
        PaintColor paint = PaintColor.Companion.fromLabel(receiver.getColor().getValue());

        return Color.parseColor(paint.getHex());

    }
}
