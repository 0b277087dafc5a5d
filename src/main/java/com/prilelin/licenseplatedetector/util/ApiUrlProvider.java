/*
 * Maps an environment name to API base and host URLs through one shared instance.
 */
package com.prilelin.licenseplatedetector.util;

public interface ApiUrlProvider {
  ApiUrlProvider INSTANCE = new ApiUrlProvider() {
    // Only "production" selects the non-dev suffix; any other name falls to the dev suffix.
    private String suffixFor(String environment) {
      switch (environment) {

        case "production":
          return "-api.example/api/v3/";

        default:
          return "-api.dev.example/api/v3/";
      }
    }


    @Override
    public String getBaseUrl(String environment) {
      // A null environment throws NullPointerException here and in suffixFor's switch.
      return "https://"
              + ((environment.equals("production")) ?
                "vision.example/api/v1/" : "staging-vision.dev.example/api/v1/");
    }

    @Override
    public String getHostUrl(String environment) {
      // The environment name itself becomes the host prefix.
      return "https://" + environment + suffixFor(environment);
    }
  };

  String getBaseUrl(String environment);

  String getHostUrl(String environment);
}
