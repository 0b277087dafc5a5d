package com.prilelin.blinkersnap.activity

import com.prilelin.camera.license.SnapRequest
import rx.functions.Func1

object CameraEventMapper : Func1<SnapRequest, SnapViewModel.Action> {
    /**
     * Carries the request's full Mat and gray path into CapturePhotoSuccess.
     */
    override fun call(request: SnapRequest) = SnapViewModel.Action.CapturePhotoSuccess(request.fullMat, request.grayPath)
}
