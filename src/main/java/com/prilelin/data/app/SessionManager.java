/*
 * Contract to start a session from a user and token, update its user, or end it.
 */
package com.prilelin.data.app;

import com.prilelin.api.models.User;

public interface SessionManager  {

    void create(User user, String token);

    void update(User user);

    void delete();
}
