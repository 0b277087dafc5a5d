/*
 * Inference model variant that keeps two addresses: its own, used for run and deletion, and the
 * upcast one stored by InferenceModel. The public constructor passes its string to
 * new_TinyDnnInferenceModel and always owns the result.
 */
package com.prilelin.blinkervision;

import org.opencv.core.Mat;

public class TinyDnnInferenceModel extends InferenceModel {
  /**
   * This field shadows the base class's private field of the same name and holds the address of
   * the derived type.
   */
  private transient long swigCPtr;

  // The base class keeps the pointer upcast to its own native type
  protected TinyDnnInferenceModel(long cPtr, boolean cMemoryOwn) {
    super(BlinkerVisionJNI.TinyDnnInferenceModel_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  @Override
  protected void finalize() {
    release();
  }

  /**
   * Worked trace for an owned model: this method clears swigCMemOwn, deletes through the derived
   * address and zeroes it. super.release then finds swigCMemOwn false and only zeroes the base
   * address, so the native object is deleted exactly once.
   */
  @Override
  public synchronized void release() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        BlinkerVisionJNI.delete_TinyDnnInferenceModel(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.release();
  }

  public TinyDnnInferenceModel(String name) {
    this(BlinkerVisionJNI.new_TinyDnnInferenceModel(name), true);
  }

  @Override
  public PredictionVector run(Mat image, int resize) {
    // Uses the derived address, so a call made through an InferenceModel reference still reaches
    // the derived native entry point.
    return new PredictionVector(BlinkerVisionJNI.TinyDnnInferenceModel_run__SWIG_1(swigCPtr, this, image.getNativeObjAddr(), resize), true);
  }

}
