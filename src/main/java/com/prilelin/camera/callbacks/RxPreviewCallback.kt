/*
 * Turns camera preview frames into an RxJava stream. Each frame that reaches onPreviewFrame goes
 * through the subclass's processFrame, and the result is pushed to a PublishRelay that is exposed
 * as relay. A PublishRelay keeps no history, so subscribers see only frames that arrive after they
 * subscribe.
 */
package com.prilelin.camera.callbacks

import android.hardware.Camera
import com.jakewharton.rxrelay.PublishRelay
import rx.Observable

abstract class RxPreviewCallback<out T> : Camera.PreviewCallback {

  private val publishRelay = PublishRelay.create<T>()
  val relay: Observable<@UnsafeVariance T>
    get() = publishRelay

  override fun onPreviewFrame(data: ByteArray, camera: Camera) {
    publishRelay.call(processFrame(data, camera))
  }

  protected abstract fun processFrame(data: ByteArray, camera: Camera): T

  companion object {
    @JvmStatic
    fun <T> noopCallback(): RxPreviewCallback<T> = NoopCallback as RxPreviewCallback<T>

    // Shared callback that discards every frame
    private object NoopCallback : RxPreviewCallback<Nothing?>() {
      override fun processFrame(data: ByteArray, camera: Camera): Nothing? = null
    }

  }
}
