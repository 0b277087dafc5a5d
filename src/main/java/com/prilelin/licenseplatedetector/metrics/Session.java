/*
 * Holds a capture session's uuid, start stamp, duration and snap-pressed stamp, with equality and
 * hashing defined over all four values.
 */
package com.prilelin.licenseplatedetector.metrics;

public class Session {

    public String uuid;
    public double timeStamp;
    public double time;
    public double snapPressedTimeStamp;

    /**
     * The start time is stored as timeStamp, and time is a duration the caller computes, such as
     * save time minus start time.
     */
    public Session(String uuid, double snapStartTime, double time, double snapPressedTimeStamp) {
        this.time = time;
        this.uuid = uuid;
        this.timeStamp = snapStartTime;
        this.snapPressedTimeStamp = snapPressedTimeStamp;
    }

    /**
     * Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
     * matching the hash below.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Session)) return false;

        Session session = (Session) o;

        if (Double.compare(session.time, time) != 0) return false;
        if (Double.compare(session.timeStamp, timeStamp) != 0) return false;
        if (Double.compare(session.snapPressedTimeStamp, snapPressedTimeStamp) != 0) return false;
        return uuid != null ? uuid.equals(session.uuid) : session.uuid == null;

    }

    /**
     * Folds in the same four fields as equals, each with a multiplier of 31, so equal sessions
     * hash alike.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        temp = Double.doubleToLongBits(time);
        result = (int) (temp ^ (temp >>> 32));
        result = 31 * result + (uuid != null ? uuid.hashCode() : 0);
        temp = Double.doubleToLongBits(timeStamp);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(snapPressedTimeStamp);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
