// Stand-in for Fabric's Kit (io.fabric.sdk.android, not served), written from the app's callers.
package io.fabric.sdk.android;

public abstract class Kit {
}
