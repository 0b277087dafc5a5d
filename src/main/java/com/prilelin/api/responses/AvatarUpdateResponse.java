/*
 * Mutable holder for an avatar update reply: an id and two image paths.
 */
package com.prilelin.api.responses;

public class AvatarUpdateResponse {
    public Integer id;
    public String pathLarge;
    public String pathSmall;
}
