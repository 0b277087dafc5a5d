/*
 * Immutable value describing one notification row: picture URL, title, subtitle, timestamp and an
 * unread flag. The constructor checks nothing, so any field may be null and readers must handle
 * that. equals compares all five fields and hashCode combines the same five, keeping the two
 * consistent for hash-based collections.
 */
package com.prilelin.ui.widgets.list.notification;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationSummary
{

    private final String profilePicUrl;
    private final String titleText;
    private final String subTitleText;
    private final Date timestamp;
    private final boolean isUnread;

    /**
     * Stores the given Date reference as is; timestamp may be null.
     */
    public NotificationSummary(String profilePicUrl, String titleText, String subTitleText,
                               Date timestamp, boolean isUnread)
    {
        this.profilePicUrl = profilePicUrl;
        this.titleText = titleText;
        this.subTitleText = subTitleText;
        this.timestamp = timestamp;
        this.isUnread = isUnread;
    }

    public final String getProfilePicUrl()
    {
        return this.profilePicUrl;
    }

    public final String getTitleText()
    {
        return this.titleText;
    }

    public final String getSubTitleText()
    {
        return this.subTitleText;
    }

    public final Date getTimestamp()
    {
        return this.timestamp;
    }

    public final boolean isUnread()
    {
        return this.isUnread;
    }

    @Override
    public boolean equals(Object other)
    {
        if(this != other)
        {
            if(other instanceof NotificationSummary)
            {
                NotificationSummary summary = (NotificationSummary)other;
                // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so two
                // Dates match when they hold the same time.
                if(Intrinsics.areEqual(this.profilePicUrl, summary.profilePicUrl) && Intrinsics.areEqual(this.titleText,
                                                                                                        summary.titleText) &&
                        Intrinsics.areEqual(this.subTitleText, summary.subTitleText) && Intrinsics.areEqual(this.timestamp,
                                                                                                            summary.timestamp) &&
                        this.isUnread == summary.isUnread)
                {
                    return true;
                }
            }

            return false;
        }
        else
        {
            return true;
        }
    }

    @Override
    public int hashCode()
    {
        // Standard 31-multiplier chain in field order, with each null counting as 0 and isUnread
        // as 1 or 0. Example: all fields null and unread gives (((0*31+0)*31+0)*31+0)*31+1 = 1;
        // the same item read gives 0.
        String value = this.profilePicUrl;
        int hash = (value != null?value.hashCode():0) * 31;
        value = this.titleText;
        int next = ((value != null?value.hashCode():0) + hash) * 31;
        value = this.subTitleText;
        int prefix = ((value != null?value.hashCode():0) + next) * 31;
        Date date = this.timestamp;
        hash = (date != null?date.hashCode():0);
        next = this.isUnread?1:0;
        if(next != 0)
        {
            next = 1;
        }

        return next + (hash + prefix) * 31;
    }

    @Override
    public String toString()
    {
        return "NotificationSummary(profilePicUrl=" + this.profilePicUrl + ", titleText=" + this.titleText +
                ", subTitleText=" + this.subTitleText + ", timestamp=" + this.timestamp + ", isUnread=" + this.isUnread +
                ")";
    }
}
