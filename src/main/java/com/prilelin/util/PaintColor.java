/*
 * Fixed palette of named paint colors, each with a display label and a hex string, plus a lookup
 * from label to constant. During class initialization a static block fills a label map in
 * declaration order, and Companion.fromLabel reads that map, so lookups only work once the enum is
 * initialized.
 */
package com.prilelin.util;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public enum PaintColor {
    /**
     * Each constant overrides getHex with its own string; the label, not the constant name, is the
     * lookup key, as with OffWhite, whose label contains a space.
     */
    Beige        ("Beige")     { private final String hex = "#d0cfc5"; @Override public String getHex() { return hex; } },
    Black        ("Black")     { private final String hex = "#000000"; @Override public String getHex() { return hex; } },
    Blue         ("Blue")      { private final String hex = "#0063ff"; @Override public String getHex() { return hex; } },
    Brown        ("Brown")     { private final String hex = "#55524a"; @Override public String getHex() { return hex; } },
    Burgundy     ("Burgundy")  { private final String hex = "#7f2d42"; @Override public String getHex() { return hex; } },
    Charcoal     ("Charcoal")  { private final String hex = "#707479"; @Override public String getHex() { return hex; } },
    Gold         ("Gold")      { private final String hex = "#ba9b57"; @Override public String getHex() { return hex; } },
    Gray         ("Gray")      { private final String hex = "#92a0ab"; @Override public String getHex() { return hex; } },
    Green        ("Green")     { private final String hex = "#00a97f"; @Override public String getHex() { return hex; } },
    OffWhite     ("Off White") { private final String hex = "#f3f3f3"; @Override public String getHex() { return hex; } },
    Orange       ("Orange")    { private final String hex = "#ff7e00"; @Override public String getHex() { return hex; } },
    Pink         ("Pink")      { private final String hex = "#f2009e"; @Override public String getHex() { return hex; } },
    Purple       ("Purple")    { private final String hex = "#5931c2"; @Override public String getHex() { return hex; } },
    Red          ("Red")       { private final String hex = "#e72525"; @Override public String getHex() { return hex; } },
    Silver       ("Silver")    { private final String hex = "#c2ccd6"; @Override public String getHex() { return hex; } },
    Tan          ("Tan")       { private final String hex = "#9e9584"; @Override public String getHex() { return hex; } },
    Turquoise    ("Turquoise") { private final String hex = "#20b2ba"; @Override public String getHex() { return hex; } },
    White        ("White")     { private final String hex = "#ffffff"; @Override public String getHex() { return hex; } },
    Yellow       ("Yellow")    { private final String hex = "#ffc857"; @Override public String getHex() { return hex; } };

    /**
     * Key in map; labels must stay distinct, since a repeated label would overwrite the earlier
     * constant.
     */
    private final String label;

    public final String getLabel() {
        return label;
    }

    /**
     * Values are in #rrggbb form, which Color.parseColor in ColorItemUtilsKt accepts.
     */
    public abstract String getHex();

    PaintColor(String label) {
        this.label = label;
    }

    /**
     * Single holder through which callers reach fromLabel.
     */
    public static final Lookup Companion = new Lookup();

    public static final class Lookup {
        private Lookup() {}

        public final PaintColor fromLabel(String name) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            // Exact, case-sensitive match on the label: "Off White" finds OffWhite, while
            // "OffWhite" or "off white" do not.
            PaintColor color = map.get(name);
            if (color == null) {
                // An unknown label throws here instead of returning null.
                Intrinsics.throwNpe();
            }

            return color;
        }
    }

    // Maps each label to its color, keeping declaration order.
    static {
        PaintColor[] colors = values();
        // Sizes the table from the number of constants, never below 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(colors.length), 16);
        Map<String, PaintColor> byLabel = new LinkedHashMap<>(capacity);

        for (PaintColor color : colors) {
            byLabel.put(color.label, color);
        }

        map = byLabel;
    }

    private static final Map<String, PaintColor> map;
}
