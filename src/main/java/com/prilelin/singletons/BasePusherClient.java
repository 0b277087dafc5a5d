/*
 * Base for clients that keep one Pusher connection and one private channel subscription.
 * initializePusher first drops any earlier subscription and connection, then builds an
 * HttpAuthorizer that sends the access token as a bearer header to the subclass's authorization
 * URL. It connects and subscribes to the subclass's channel for its listed events, which are
 * relayed to the subclass's onEvent. A connection listener reconnects after DISCONNECTED up to
 * MAX_RETRIES times and resets the count on CONNECTED. The app key is chosen once, in the
 * constructor, from the environment string.
 */
package com.prilelin.singletons;

import timber.log.Timber;

import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.PrivateChannelEventListener;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.ConnectionStateChange;
import com.pusher.client.util.HttpAuthorizer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BasePusherClient {
    private static final String PROD_PUSHER_APP_KEY = "YOUR_PROD_PUSHER_APP_KEY";
    private static final String BACK_STAGE_PUSHER_APP_KEY = "YOUR_BACK_STAGE_PUSHER_APP_KEY";
    /**
     * Limit on reconnect attempts between two CONNECTED states, counted in currentRetries.
     */
    private static final int MAX_RETRIES = 3;

    private Pusher pusher;
    /**
     * Reconnects made since the last CONNECTED state or the last initializePusher; both reset it
     * to 0.
     */
    public int currentRetries = 0;
    private String environment;
    private String pusherApiKey;
    /**
     * Name of the channel last passed to subscribePrivate, or null; unsubscribePusher reads it to
     * know what to leave.
     */
    private String subscribedChannel;
    /**
     * Stored on each initializePusher and handed to subclasses through getMeId.
     */
    private int meId;

    public BasePusherClient(String environment) {
        this.environment = environment;
        // Only the exact string "production" picks the production key; any other value, even
        // "Production", picks the back-stage key, and a null environment throws
        // NullPointerException.
        this.pusherApiKey = environment.equals("production") ? PROD_PUSHER_APP_KEY : BACK_STAGE_PUSHER_APP_KEY;
    }

    protected abstract String getChannelName();

    protected abstract List<String> getEventNames();

    protected abstract String getPusherAuthorizationUrl();

    /**
     * Receives every event bound on the subscribed channel, after the channel listener has logged
     * it.
     */
    protected abstract void onEvent(String channel, String event, String data);

    /**
     * Safe to call again for a new token or user: unsubscribe must run before disconnect, because
     * disconnectPusher nulls the pusher that unsubscribePusher needs.
     */
    public void initializePusher(String accessToken, int meId) {
        unsubscribePusher();
        disconnectPusher();

        this.meId = meId;
        // Reset so each new session starts with the full MAX_RETRIES reconnects.
        currentRetries = 0;
        String pusherAuthUrl = getPusherAuthorizationUrl();
        HttpAuthorizer authorizer = new HttpAuthorizer(pusherAuthUrl);

        // Headers sent with each private-channel auth request: the bearer token and a form-encoded
        // content type.
        Map headers = new HashMap<String, String>();
        String authorizationString = "Bearer " + accessToken;
        String contentTypeString = "application/x-www-form-urlencoded";

        headers.put("Authorization", authorizationString);
        headers.put("Content-Type", contentTypeString);

        authorizer.setHeaders(headers);

        PusherOptions options = (new PusherOptions()).setAuthorizer(authorizer);
        pusher = new Pusher(pusherApiKey, options);

        connectPusher();

        subscribeToPusherEvents();
    }

    private void unsubscribePusher() {
        if (pusher != null) {
            if (subscribedChannel != null) {
                Timber.d("Unsubscribing from channel: %s", subscribedChannel);
                pusher.unsubscribe(subscribedChannel);
                subscribedChannel = null;
            }
        }
    }

    /**
     * Returns early when no Pusher exists or when it is already CONNECTED; otherwise it calls
     * connect with a new listener each time.
     */
    public void connectPusher() {
        if (pusher == null) {
            Timber.d("Pusher must be initialized before connect");
            return;
        }

        // A null connection or state is caught and printed, after which connect goes ahead as if
        // not connected.
        try {
            if (pusher.getConnection().getState().equals(ConnectionState.CONNECTED)) {
                return;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        pusher.connect(new ConnectionEventListener() {
            public void onConnectionStateChange(ConnectionStateChange change) {
                ConnectionState state = change.getCurrentState();
                Timber.d("State changed to %s from %s", state, change.getPreviousState());

                // Example: three DISCONNECTED states with no CONNECTED between them move
                // currentRetries 0, 1, 2, 3, and a fourth is not retried; the null check stops
                // retries once disconnectPusher has run.
                if (state.equals(ConnectionState.DISCONNECTED) && pusher != null && currentRetries < MAX_RETRIES) {
                    Timber.d("Retries: %s", currentRetries);
                    currentRetries++;
                    connectPusher();
                } else if (state.equals(ConnectionState.CONNECTED)) {
                    // A successful connection restores the full retry budget for later drops.
                    currentRetries = 0;
                }
            }

            public void onError(String message, String code, Exception e) {
                String errorMessage;
                // The exception's message is preferred; Pusher's own message is logged only when
                // no exception is given.
                if (e != null) {
                    errorMessage = e.getMessage();
                } else {
                    errorMessage = message;
                }
                Timber.d("There was a problem connecting!\n%s", errorMessage);
            }
        });
    }

    public void disconnectPusher() {
        // Setting pusher to null afterwards turns connectPusher and subscribeToPusherEvents into
        // no-ops and stops the listener's retries.
        if (pusher != null) {
            pusher.disconnect();
            pusher = null;
        }
    }

    private void subscribeToPusherEvents() {
        // Needs initializePusher to have built the Pusher first.
        if (pusher == null) {
            Timber.d("Pusher must be initialized before subscribe");
            return;
        }

        Timber.d("Subscribing to channel: %s", getChannelName());
        PrivateChannelEventListener channelListener = new PrivateChannelEventListener() {
            @Override
            public void onSubscriptionSucceeded(String channelName) {
                Timber.d("Successfully subscribed to %s", channelName);
            }

            @Override
            public void onEvent(String channel, String event, String data) {
                Timber.d("Pusher Event Received: %s\n%s", event, data);
                // The qualified call reaches the outer abstract onEvent, not this listener's own
                // method of the same name, which would recurse.
                BasePusherClient.this.onEvent(channel, event, data);
            }

            @Override
            public void onAuthenticationFailure(String message, Exception e) {
                Timber.d("MessageChannelPusherClient error: %s", message);
                e.printStackTrace();
            }
        };

        List<String> eventNames = getEventNames();
        // The event names list is turned into an array sized to match for the varargs parameter.
        pusher.subscribePrivate(getChannelName(), channelListener, eventNames.toArray(new String[eventNames.size()]));
        // Recorded right after the subscribe call, before onSubscriptionSucceeded, so a later
        // unsubscribe targets this channel whether or not the auth succeeded.
        subscribedChannel = getChannelName();
    }

    protected String getEnvironment() {
        return environment;
    }

    protected int getMeId() {
        return meId;
    }
}
