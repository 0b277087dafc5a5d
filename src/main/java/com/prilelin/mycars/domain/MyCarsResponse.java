/*
 * Models the three outcomes a load reports: Loading, Success carrying MyCars, and Error carrying
 * the Throwable. Success and Error compare by their payload, so two responses wrapping equal
 * values are equal. Loading is one shared instance and compares by identity.
 */
package com.prilelin.mycars.domain;

import com.prilelin.repos.mycars.MyCars;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MyCarsResponse
{
  public static final class Error
    extends MyCarsResponse
  {
    private final Throwable error;
    
    /**
     * Equal when it is the same object, or another Error whose error is equal by
     * Intrinsics.areEqual, which uses Throwable.equals. Throwable inherits identity equality from
     * Object, so two distinct exceptions of that kind with the same message are unequal.
     */
    public final boolean equals(Object paramObject)
    {
      if (this != paramObject) {
        if ((paramObject instanceof Error))
        {
          Error other = (Error)paramObject;
          if (Intrinsics.areEqual(error, other.error)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }
    
    public final int hashCode()
    {
      Throwable localThrowable = error;
      // error is rejected as null in the constructor, so the 0 branch is not reached through
      // normal construction.
      if (localThrowable != null) {
        return localThrowable.hashCode();
      }
      return 0;
    }
    
    public final String toString()
    {
      return "Error(error=" + error + ")";
    }
    
    public Error(Throwable paramThrowable)
    {
      super(null);
      // The null check here makes error non-null for the object's whole life, so toString and
      // equals never see null.
      Intrinsics.checkParameterIsNotNull(paramThrowable, "error");
      error = paramThrowable;
    }
  }
  
  public static final class Loading
    extends MyCarsResponse
  {
    public static final Loading INSTANCE = new Loading();
    
    private Loading()
    {
      super(null);
    }
  }
  
  public static final class Success
    extends MyCarsResponse
  {
    private final MyCars myCars;
    
    public final MyCars getMyCars()
    {
      return myCars;
    }
    
    public final boolean equals(Object paramObject)
    {
      if (this != paramObject) {
        if ((paramObject instanceof Success))
        {
          Success other = (Success)paramObject;
          // Delegates to MyCars.equals, so whether two Success responses are equal depends on how
          // MyCars defines equality.
          if (Intrinsics.areEqual(myCars, other.myCars)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }
    
    public final int hashCode()
    {
      MyCars localMyCars = myCars;
      if (localMyCars != null) {
        return localMyCars.hashCode();
      }
      return 0;
    }
    
    public final String toString()
    {
      return "Success(myCars=" + myCars + ")";
    }
    
    public Success(MyCars paramMyCars)
    {
      super(null);
      // Like Error, Success rejects a null payload, so getMyCars never returns null.
      Intrinsics.checkParameterIsNotNull(paramMyCars, "myCars");
      myCars = paramMyCars;
    }
  }
  
  private MyCarsResponse() {}
  
  /**
   * Each subclass calls this with null. The marker is ignored and the call just chains to the
   * private constructor.
   */
  public MyCarsResponse(DefaultConstructorMarker marker)
  {
    this();
  }
}
