/*
 * Turns client values into named HTTP header pairs and gathers them into one set. Each
 * single-header method pairs a fixed header name with its argument through Kotlin's to().
 * provideHeaders then combines the four results.
 */
package com.prilelin.d.network;

import com.prilelin.api.utils.Environment;

import java.util.Set;

import javax.inject.Singleton;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.SetsKt;

public final class ClientHeaders
{
    @Singleton 
    public static final Pair< String, String > providePlatformHeader( String platform) {
        return TuplesKt.to("Blinker-Client-Platform", platform);
    }
    
    @Singleton 
    public static final Pair< String, String > provideVersionHeader( String versionName) {
        return TuplesKt.to("Blinker-Client-Version", versionName);
    }
    
    @Singleton 
    public static final Pair< String, String > provideBuildHeader( int buildNumber) {
        // String.valueOf turns the int into text, so 168 becomes "168" and a negative value keeps
        // its minus sign.
        return TuplesKt.to("Blinker-Client-Build", String.valueOf(buildNumber));
    }
    
    @Singleton 
    public static final Pair< String, String > provideEnvironmentHeader( @Environment
    String environment) {
        return TuplesKt.to("Blinker-Client-Environment", environment);
    }
    
    @Singleton 
    public static final Set< Pair< String, String > > provideHeaders( Pair< String, String > platformHeader,  Pair< String, String > versionHeader,  Pair< String, String > buildHeader,  Pair< String, String > environmentHeader) {
        // Kotlin's setOf keeps the argument order when iterated. Equal pairs collapse into one
        // entry, so the set can hold fewer than four headers.
        return SetsKt.setOf(new Pair[] { platformHeader, versionHeader, buildHeader, environmentHeader });
    }
    
    private ClientHeaders() { }
    public static final ClientHeaders instance = new ClientHeaders();
}
