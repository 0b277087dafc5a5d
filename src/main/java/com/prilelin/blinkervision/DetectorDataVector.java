/*
 * Java handle for a native vector of detection results, as returned by MftDetector.detect. size
 * and get read the native vector directly. Handles from get are marked not owned, so only this
 * vector's release, or its finalizer, frees native memory.
 */
package com.prilelin.blinkervision;

public class DetectorDataVector {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected DetectorDataVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @Override
  protected void finalize() {
    release();
  }

  /**
   * Clearing swigCMemOwn before the delete means that a repeated call, or the finalizer running
   * later, never deletes twice.
   */
  public synchronized void release() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        BlinkerVisionJNI.delete_vector_detectordata(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DetectorDataVector() {
    this(BlinkerVisionJNI.new_vector_detectordata__SWIG_0(), true);
  }

  public long size() {
    return BlinkerVisionJNI.vector_detectordata_size(swigCPtr, this);
  }

  // The element stays owned by the native vector
  public DetectorData get(int index) {
    return new DetectorData(BlinkerVisionJNI.vector_detectordata_get(swigCPtr, this, index), false);
  }

}
