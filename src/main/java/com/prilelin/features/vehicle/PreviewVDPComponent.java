/*
 * Declares the injection entry point for filling a PreviewVDPFragment's dependencies.
 */
package com.prilelin.features.vehicle;

public interface PreviewVDPComponent {
    void inject(PreviewVDPFragment fragment);
}
