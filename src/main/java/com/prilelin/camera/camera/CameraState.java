/*
 * Names the lifecycle stages a camera passes through, from creation to destruction.
 */
package com.prilelin.camera.camera;

/**
 * Camera state.
 */
public enum CameraState {
  CREATED,
  OPENED,
  RUNNING,
  PAUSED,
  CLOSED,
  DESTROYED
}
