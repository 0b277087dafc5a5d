/*
 * Java handle for a native vector of strings, as returned by MftDetector.getCurrentlyTrackedUuids.
 * get returns a Java String rather than a handle, so elements need no release and remain usable
 * after the vector is released.
 */
package com.prilelin.blinkervision;

public class StringVector {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected StringVector(long cPtr, boolean cMemoryOwn) {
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
        BlinkerVisionJNI.delete_vector_string(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StringVector() {
    this(BlinkerVisionJNI.new_vector_string__SWIG_0(), true);
  }

  public long size() {
    return BlinkerVisionJNI.vector_string_size(swigCPtr, this);
  }

  public String get(int index) {
    return BlinkerVisionJNI.vector_string_get(swigCPtr, this, index);
  }

}
