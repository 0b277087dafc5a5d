/*
 * Java handle for one native plate-reading result carrying text, a confidence and a uuid, each
 * read from native code on every call. It has no public constructor. SimplePlateReader.readPlate
 * creates it as owned, so release or the finalizer frees it.
 */
package com.prilelin.blinkervision;

public class PlateReaderResult {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected PlateReaderResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @Override
  protected void finalize() {
    release();
  }

  /**
   * After this runs, the getters pass address zero to native code, so read every value you need
   * before releasing.
   */
  public synchronized void release() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        BlinkerVisionJNI.delete_PlateReaderResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getText() {
    return BlinkerVisionJNI.PlateReaderResult_text_get(swigCPtr, this);
  }

  public float getConfidence() {
    return BlinkerVisionJNI.PlateReaderResult_confidence_get(swigCPtr, this);
  }

  public String getUuid() {
    return BlinkerVisionJNI.PlateReaderResult_uuid_get(swigCPtr, this);
  }

}
