/*
 * Defines an action that opens the message screen for one conversation. It is a Kotlin
 * one-argument function object, so the runner calls the generic invoke with the active Activity.
 */
package com.prilelin.features.notification.listing.offer.detail;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import com.prilelin.features.inbox.message.MessageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class OpenConversationAction extends Lambda implements Function1 {
    final int conversationId;

    OpenConversationAction(int conversationId) {
        super(1);
        this.conversationId = conversationId;
    }

    @Override
    public Object invoke(Object activity) {
        invoke((Activity) activity);
        return Unit.INSTANCE;
    }

    public final void invoke(Activity activity) {
        Context context = activity;
        // The activity is started with a null options bundle, so no extra launch options are
        // applied.
        ActivityCompat.startActivity(context, MessageActivity.createConversationIntent(context, this.conversationId), null);
    }
}
