/*
 * Public-field holder with a user, an access token, and error and message strings, all null by
 * default.
 */
package com.prilelin.api.responses;

import com.prilelin.api.models.AccessToken;
import com.prilelin.api.models.User;

public class BlinkerGetAuthToken {
    public User user = null;
    public AccessToken accessToken = null;
    public String error = null;
    public String message = null;
}
