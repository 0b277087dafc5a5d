/*
 * Interface reporting whether the buy, sell and refi features are on.
 */
package com.prilelin.singletons;

public interface FeatureSwitchClient {
    boolean getBuyEnabled();

    boolean getSellEnabled();

    boolean getRefiEnabled();
}
