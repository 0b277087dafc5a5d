/*
 * Java handle for a native plate reader built from the string given to its constructor. readPlate
 * passes an OpenCV Mat by native address and the state string unchanged, and returns a new owned
 * PlateReaderResult on each call. The reader owns its native object: release frees it once, and
 * the finalizer frees it if release was never called.
 */
package com.prilelin.blinkervision;

import org.opencv.core.Mat;

public class SimplePlateReader {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected SimplePlateReader(long cPtr, boolean cMemoryOwn) {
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
        BlinkerVisionJNI.delete_SimplePlateReader(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SimplePlateReader(String caffe_model_bin) {
    this(BlinkerVisionJNI.new_SimplePlateReader(caffe_model_bin), true);
  }

  public PlateReaderResult readPlate(Mat image, String state) {
    return new PlateReaderResult(BlinkerVisionJNI.SimplePlateReader_readPlate(swigCPtr, this, image.getNativeObjAddr(), state), true);
  }

}
