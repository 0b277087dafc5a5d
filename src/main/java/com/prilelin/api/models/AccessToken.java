/*
 * Plain data holder for an access token, refresh token, lifetime and creation time.
 */
package com.prilelin.api.models;

public class AccessToken {
    public String accessToken;
    public String refreshToken;
    public int expiresIn;
    public String createdAt;
}
