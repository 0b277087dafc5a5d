package com.prilelin.mvi;

/**
 * Holds no state. The private constructor keeps INSTANCE as the only instance.
 */
public final class MviHelpers2 {

  public static final MviHelpers2 INSTANCE = new MviHelpers2();

  private MviHelpers2() {}
}
