/*
 * Requests the processor accepts. LoadMyCars, a stateless singleton asking for the user's cars to
 * be loaded, is the only kind defined here.
 */
package com.prilelin.mycars.domain;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MyCarsRequest
{
  public static final class LoadMyCars
    extends MyCarsRequest
  {
    public static final LoadMyCars INSTANCE = new LoadMyCars();
    
    private LoadMyCars()
    {
      super(null);
    }
  }
  
  private MyCarsRequest() {}
  
  public MyCarsRequest(DefaultConstructorMarker marker)
  {
    this();
  }
}
