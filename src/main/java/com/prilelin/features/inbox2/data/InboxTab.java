/*
 * Three inbox tab choices: all, messages and offers, in declaration order.
 */
package com.prilelin.features.inbox2.data;

public enum InboxTab {
    All,
    Messages,
    Offers
}
