/*
 * Contract for reading, storing, checking and removing one saved auth token.
 */
package com.prilelin.data.auth;

public interface AuthTokenRepo  {

    String getAuthToken();

    void set(String token);

    boolean isSet();

    void delete();
}
