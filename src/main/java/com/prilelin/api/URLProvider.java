package com.prilelin.api;

public final class URLProvider {
    public static final URLProvider INSTANCE = new URLProvider();

    private URLProvider() {}

    private static final String PROD_URL = "-api.prilelin.com";
    private static final String BASE_URL = "-api.dev.prilelin.com";

    private static final String HTTPS = "https://";

    private static final String API = "/api/v3/";

    private static final String GQL = "/graphql";

    public final String provideAuthURL(String environment) {
        return HTTPS + environment + this.getUrl(environment);
    }

    public final String provideBlinkerURL(String environment) {
        return HTTPS + environment + this.getUrl(environment) + API;
    }

    public final String provideGQLUrl(String environment) {
        return HTTPS + environment + this.getUrl(environment) + GQL;
    }

    private final String getUrl(String environment) {
        String hostSuffix;
        int hashCode = environment.hashCode();
        // The production suffix is chosen only when the name equals "production" and its hash
        // matches the constant. Any other name, including "Production", gets the dev suffix, and a
        // null name throws from hashCode.
        if (hashCode != 1753018553 || !environment.equals("production")) {
            hostSuffix = "-api.dev.prilelin.com";
        } else {
            hostSuffix = "-api.prilelin.com";
        }
        return hostSuffix;
    }
}
