/*
 * Java handle for one native detection result, exposing its uuid, confidence, focus score and
 * rectangle, and accepting caller Mats in getImage and getRegion. Each getter reads from native
 * code on every call. release frees the object when this handle owns it, and the finalizer calls
 * release as a fallback.
 */
package com.prilelin.blinkervision;

import org.opencv.core.Mat;

public class DetectorData {
  /**
   * True only when this handle must free the native object; handles obtained from a
   * DetectorDataVector hold false.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected DetectorData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @Override
  protected void finalize() {
    release();
  }

  /**
   * Synchronized and idempotent. The first call frees an owned object and zeroes the address;
   * later calls, including the finalizer, find zero and do nothing. After release, the getters
   * pass address zero to native code.
   */
  public synchronized void release() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        BlinkerVisionJNI.delete_DetectorData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getUuid() {
    return BlinkerVisionJNI.DetectorData_uuid_get(swigCPtr, this);
  }

  public float getConfidence() {
    return BlinkerVisionJNI.DetectorData_confidence_get(swigCPtr, this);
  }

  public float getFocus_score() {
    return BlinkerVisionJNI.DetectorData_focus_score_get(swigCPtr, this);
  }

  public Rect getRect() {
    long cPtr = BlinkerVisionJNI.DetectorData_rect_get(swigCPtr, this);
    // A zero address becomes null. Otherwise the Rect is marked not owned, so releasing it frees
    // nothing.
    return (cPtr == 0) ? null : new Rect(cPtr, false);
  }

  public DetectorData() {
    this(BlinkerVisionJNI.new_DetectorData__SWIG_0(), true);
  }

  public void getImage(Mat returnValue) {
    // A null Mat throws NullPointerException before any native call is made.
    BlinkerVisionJNI.DetectorData_getImage(swigCPtr, this, returnValue.getNativeObjAddr());
  }

  public void getRegion(Mat returnValue) {
    BlinkerVisionJNI.DetectorData_getRegion(swigCPtr, this, returnValue.getNativeObjAddr());
  }

}
