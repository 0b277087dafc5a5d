package com.prilelin.api.utils;

public interface EndpointProvider {

    String API = "/api/v3";
    String HTTPS = "https://";
    String PROD_URL = "-api.example";
    String BASE_URL = "-api.dev.example";
    EndpointProvider ENDPOINTS = new EndpointProvider() {
        @Override
        public String getAuthEndpoint(String environment) {
            return HTTPS + environment + getUrl(environment);
        }

        @Override
        public String getBlinkerEndpoint(String environment) {
            return HTTPS + environment + getUrl(environment) + API;
        }

        // Only the exact string "production" picks PROD_URL. A null environment throws in the
        // switch.
        private String getUrl(String environment) {
            boolean isProduction = false;
            switch (environment) {
                case "production":
                    isProduction = true;
                    break;
            }
            return isProduction ? PROD_URL : BASE_URL;
        }
    };

    String getAuthEndpoint(String environment);

    String getBlinkerEndpoint(String environment);
}
