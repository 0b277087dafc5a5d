/*
 * Immutable form of an avatar update reply: an id with large and small image paths, read through
 * getters. The no-argument constructor sets all three to null, so every getter may return null.
 */
package com.prilelin.api.responses.user;

public final class UpdateAvatarResponse {

    private final Integer id;
    private final String pathLarge;
    private final String pathSmall;

    public UpdateAvatarResponse(Integer id, String pathLarge, String pathSmall) {
        this.id = id;
        this.pathLarge = pathLarge;
        this.pathSmall = pathSmall;
    }

    public UpdateAvatarResponse() {
        this(null, null, null);
    }

    public final Integer getId() {
        return id;
    }

    public final String getPathLarge() {
        return pathLarge;
    }

    public final String getPathSmall() {
        return pathSmall;
    }
}
