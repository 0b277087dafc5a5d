/*
 * Interface with one setter taking a Configuration and accessors returning system, Android,
 * support and loan configuration objects plus a list of feature flag strings.
 */
package com.prilelin.singletons;

import com.prilelin.api.models.AndroidConfiguration;
import com.prilelin.api.models.Configuration;
import com.prilelin.api.models.LoanConfiguration;
import com.prilelin.api.models.SupportConfiguration;
import com.prilelin.api.models.SystemConfiguration;

import java.util.List;

public interface ConfigurationClient {
    void setConfiguration(Configuration configuration);

    SystemConfiguration system();

    AndroidConfiguration android();

    SupportConfiguration support();

    LoanConfiguration loan();

    List<String> featureFlags();
}
