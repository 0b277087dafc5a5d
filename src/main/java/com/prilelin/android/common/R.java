package com.prilelin.android.common;

public final class R {
  public static final class plurals {
    private plurals() {
    }

    public static final int plural_text = 2131755013;

    public static final int plural_text_formatted = 2131755014;
  }

  public static final class string {
    private string() {
    }

    public static final int app_name = 2131886197;

    public static final int formatted_1_arg = 2131886750;

    public static final int formatted_2_arg = 2131886751;

    public static final int plural_text_zero = 2131887213;

    public static final int plural_text_zero_formatted = 2131887214;

    public static final int test = 2131887702;
  }
}
