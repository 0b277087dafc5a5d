/*
 * Models one vehicle attribute value as one of three variants, Int, Double and String, each
 * wrapping a single final value. The companion's create(String) picks the narrowest variant the
 * text parses as. The int and double overloads wrap a known number directly. Each variant defines
 * equality only against its own kind, so Int(3) and Double(3.0) are never equal, and toString
 * returns the bare value for display.
 */
package com.prilelin.api.models;

import com.prilelin.api.utils.StringUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class VehicleAttributeValue {
  private VehicleAttributeValue() {
  }

  public VehicleAttributeValue(DefaultConstructorMarker marker) {
    this();
  }

  public static final VehicleAttributeValue.Companion Companion = new VehicleAttributeValue.Companion(null);

  // Kotlin callers reach the companion's factory as VehicleAttributeValue.create(..).
  public static VehicleAttributeValue create(java.lang.String value) {
    return Companion.create(value);
  }

  public static final class Companion {
    // Infinity and NaN are kept as text; otherwise an int is tried first, then a double.
    public final VehicleAttributeValue create(java.lang.String value) {
      VehicleAttributeValue result;
      // containsMatchIn looks for the pattern anywhere in the text, not only as the whole string.
      // The NaN check ignores case, so "nan" also stays text.
      if (!StringUtils.getINFINITY_REGEX().containsMatchIn(value) && !StringsKt.equals(value, "NaN", true)) {
        boolean isDouble;
        boolean isInt;
        // This attempt only sets a flag; the chosen branch parses the text again to get the value.
        // For example, "42" becomes Int(42), while "2147483648" overflows int, fails here and
        // falls through to Double(2.147483648E9).
        try {
          Integer.parseInt(value);
          isInt = true;
        } catch (NumberFormatException e) {
          isInt = false;
        }

        if (isInt) {
          int parsedInt = Integer.parseInt(value);
          result = new VehicleAttributeValue.Int(parsedInt);
        } else {
          // Reached for decimals and exponents: "3.5" gives Double(3.5) and "1e3" gives
          // Double(1000.0). Surrounding spaces also land here, because parseInt rejects " 42" but
          // parseDouble trims it and gives Double(42.0). Text such as "4 cyl" fails both parses
          // and becomes String.
          try {
            java.lang.Double.parseDouble(value);
            isDouble = true;
          } catch (NumberFormatException e) {
            isDouble = false;
          }

          if (isDouble) {
            double parsedDouble = java.lang.Double.parseDouble(value);
            result = new VehicleAttributeValue.Double(parsedDouble);
          } else {
            result = new VehicleAttributeValue.String(value);
          }
        }
      } else {
        result = new VehicleAttributeValue.String(value);
      }

      return result;
    }

    public final VehicleAttributeValue create(double value) {
      return new VehicleAttributeValue.Double(value);
    }

    public final VehicleAttributeValue create(int value) {
      return new VehicleAttributeValue.Int(value);
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Shadows java.lang.String inside this class, which is why the surrounding code spells out
   * java.lang.String.
   */
  public static final class String extends VehicleAttributeValue {
    private final java.lang.String value;

    public final java.lang.String getValue() {
      return this.value;
    }

    @Override
    public boolean equals(Object other) {
      if (other instanceof VehicleAttributeValue.String) {
        VehicleAttributeValue.String that = (VehicleAttributeValue.String)other;
        // Intrinsics.areEqual is null-safe, so two instances wrapping null are equal, which agrees
        // with the 0 hash below.
        if (Intrinsics.areEqual(this.value, that.value)) {
          return true;
        }

        return false;
      }

      return false;
    }

    @Override
    public int hashCode() {
      return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public java.lang.String toString() {
      return value;
    }

    public String(java.lang.String value) {
      super(null);
      this.value = value;
    }
  }

  /**
   * Like String above, this shadows java.lang.Double, hence the fully qualified calls inside.
   */
  public static final class Double extends VehicleAttributeValue {
    private final double value;

    public final double getValue() {
      return this.value;
    }

    @Override
    public boolean equals(Object other) {
      if (other instanceof VehicleAttributeValue.Double) {
        VehicleAttributeValue.Double that = (VehicleAttributeValue.Double)other;
        // Uses primitive ==, so 0.0 equals -0.0 and a NaN value never equals anything, itself
        // included.
        if (this.value == that.value) {
          return true;
        }

        return false;
      }

      return false;
    }

    @Override
    public int hashCode() {
      // 0.0 and -0.0 are equal above, so they must share one hash code.
      return this.value == 0.0 ? 0 : java.lang.Double.valueOf(this.value).hashCode();
    }

    @Override
    public java.lang.String toString() {
      return java.lang.String.valueOf(this.value);
    }

    public Double(double value) {
      super(null);
      this.value = value;
    }
  }

  public static final class Int extends VehicleAttributeValue {
    private final int value;

    public final int getValue() {
      return this.value;
    }

    @Override
    public boolean equals(Object other) {
      if (other instanceof VehicleAttributeValue.Int) {
        VehicleAttributeValue.Int that = (VehicleAttributeValue.Int)other;
        if (this.value == that.value) {
          return true;
        }

        return false;
      }

      return false;
    }

    @Override
    public int hashCode() {
      return this.value;
    }

    @Override
    public java.lang.String toString() {
      return java.lang.String.valueOf(this.value);
    }

    public Int(int value) {
      super(null);
      this.value = value;
    }
  }
}
