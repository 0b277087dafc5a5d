/*
 * Value-less marker whose only instance is INSTANCE, since the constructor is private.
 */
package com.prilelin.mvi;

public final class Loading {

  public static final Loading INSTANCE = new Loading();

  private Loading() {}
}
