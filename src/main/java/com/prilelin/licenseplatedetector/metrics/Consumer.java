/*
 * Holds the build, version and environment labels of the client reporting metrics.
 */
package com.prilelin.licenseplatedetector.metrics;

public class Consumer {

    public String build;
    public String version;
    public String environment;

    public Consumer(String build, String version, String environment) {
        this.build = build;
        this.version = version;
        this.environment = environment;
    }
}
