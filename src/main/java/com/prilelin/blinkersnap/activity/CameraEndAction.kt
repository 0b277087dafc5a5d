/*
 * Each run calls onSurfaceReady on the RxCamera given at construction.
 */
package com.prilelin.blinkersnap.activity

import com.prilelin.camera.camera.RxCamera
import rx.functions.Action0

class CameraEndAction(private val camera: RxCamera) : Action0 {
    override fun call() {
        camera.onSurfaceReady()
    }
}
