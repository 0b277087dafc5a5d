/*
 * Value object pairing an Animation with the kind of lifecycle event it came from: start, end or
 * repeat. AnimationEventOnSubscribe creates these through the of() factory.
 */
package com.prilelin.animation;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.view.animation.Animation;

public class AnimationEvent {

    private Animation animation;
    private final AnimationEventKind kind;

    @CheckResult
    @NonNull
    public static AnimationEvent of(@NonNull Animation animation, @NonNull AnimationEventKind kind) {
        return new AnimationEvent(animation, kind);
    }

    private AnimationEvent(Animation animation, AnimationEventKind kind) {
        this.animation = animation;
        this.kind = kind;
    }

    @NonNull
    public Animation getAnimation() {
        return animation;
    }

    @NonNull
    public AnimationEventKind getKind() {
        return kind;
    }

    public enum AnimationEventKind {
        START,
        END,
        REPEAT
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {

        if (o == this) {
            return true;
        }

        if (!(o instanceof AnimationEvent)) {
            return false;
        }

        AnimationEvent other = (AnimationEvent) o;
        // Animations are compared by reference, not by equals, so two events match only for the
        // same Animation object and the same kind.
        return other.getAnimation() == getAnimation() && other.getKind() == getKind();
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Uses seed 17 and multiplier 37, giving 37 * (37 * 17 + hash(animation)) + hash(kind). A
        // null animation would throw here.
        result = 37 * result + getAnimation().hashCode();
        return 37 * result + getKind().hashCode();
    }

    @Override
    public String toString() {
        return "AnimationEvent{animation=" + getAnimation() + ", kind=" + getKind() + "}";
    }
}
