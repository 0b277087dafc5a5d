package com.prilelin.blinkersnap.activity

import org.opencv.core.Mat
import rx.functions.Func1

object MatToFrameMapper : Func1<Mat, SnapViewModel.Action> {
    /**
     * Wraps each Mat it receives in a ProcessFrame action.
     */
    override fun call(mat: Mat) = SnapViewModel.Action.ProcessFrame(mat)
}
