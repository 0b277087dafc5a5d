/*
 * Opaque Java handle for a native rectangle; it has no accessors. DetectorData.getRect returns
 * non-owning instances, so only a Rect made through the public constructor frees its native object
 * on release.
 */
package com.prilelin.blinkervision;

public class Rect {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected Rect(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @Override
  protected void finalize() {
    release();
  }

  public synchronized void release() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        BlinkerVisionJNI.delete_Rect(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Rect() {
    this(BlinkerVisionJNI.new_Rect__SWIG_0(), true);
  }

}
