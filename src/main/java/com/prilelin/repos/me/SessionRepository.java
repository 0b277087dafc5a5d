/*
 * Holds and clears the current user for a session and reports whether one is logged in.
 */
package com.prilelin.repos.me;

import com.prilelin.api.models.User;

public interface SessionRepository {

    User getMe();

    void setMe(User me);

    void logout();

    boolean isLoggedIn();

}
