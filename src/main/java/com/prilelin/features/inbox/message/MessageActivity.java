/*
 * Hosts MessageFragment for one thread, which may be tied to a conversation, a listing or a
 * refinance. The static factories build intents that carry some combination of conversation,
 * listing and refinance ids. onCreate unpacks those ids into public nullable fields before the
 * base onCreate runs, then sets the toolbar layout and attaches the fragment unless one already
 * exists. The activity also exposes its injected fragment dispatcher, so fragments it hosts can be
 * injected through Dagger's Android support.
 */
package com.prilelin.features.inbox.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prilelin.R;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.base.BaseRxActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class MessageActivity extends BaseRxActivity
        implements LifecycleTarget, HasSupportFragmentInjector {
    /**
     * Keys for the intent extras; the factories and onCreate must use the same constants.
     */
    private static final String KEY_LISTING_ID = "key_listing_id";
    private static final String KEY_REFI_ID = "key_vehicle_id";
    private static final String KEY_CONVERSATION_ID = "key_conversation_id";

    /**
     * Each field is null when the intent did not carry that id.
     */
    public Integer listingId;
    public Integer refiId;
    public Integer conversationId;

    /**
     * Filled by MessageActivity_MembersInjector and returned from supportFragmentInjector.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentManager;

    /**
     * Carries only a listing id, so the thread starts with no conversation id.
     */
    public static Intent createIntent(Context context, int listingId) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra(MessageActivity.KEY_LISTING_ID, listingId);
        return intent;
    }

    /**
     * Carries both a conversation id and the listing it belongs to.
     */
    public static Intent createListingIntent(Context context, int conversationId, int listingId) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra(MessageActivity.KEY_CONVERSATION_ID, conversationId);
        intent.putExtra(MessageActivity.KEY_LISTING_ID, listingId);
        return intent;

    }

    /**
     * Carries a conversation id and a refinance id under KEY_REFI_ID.
     */
    public static Intent createRefiIntent(Context context, int conversationId, int refiId) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra(MessageActivity.KEY_CONVERSATION_ID, conversationId);
        intent.putExtra(MessageActivity.KEY_REFI_ID, refiId);
        return intent;

    }

    /**
     * Carries only a conversation id, with no listing or refinance id.
     */
    public static Intent createConversationIntent(Context context, int conversationId) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra(MessageActivity.KEY_CONVERSATION_ID, conversationId);
        return intent;
    }

    /**
     * The extras are read before super.onCreate, so the public id fields are already set while the
     * base class's onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();

        // An int put by a factory comes back boxed as an Integer, and a missing key yields null.
        listingId = (Integer) intent.getSerializableExtra(KEY_LISTING_ID);
        refiId = (Integer) intent.getSerializableExtra(KEY_REFI_ID);
        conversationId = (Integer) intent.getSerializableExtra(KEY_CONVERSATION_ID);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_with_toolbar);

        // Runs after setContentView, because the fragment is placed into fragment_container from
        // that layout.
        initFragment();
    }

    /**
     * Hands the injected dispatcher to fragments that request injection from this activity.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentManager;
    }

    /**
     * After a recreation the fragment manager restores the earlier fragment under TAG, so a new
     * one is created and committed only when none is found, which prevents two stacked copies.
     */
    private void initFragment() {
        MessageFragment fragment =
                (MessageFragment) getSupportFragmentManager().findFragmentByTag(MessageFragment.TAG);

        if (fragment == null) {
            fragment = MessageFragment.newInstance();

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment, MessageFragment.TAG)
                    .commit();
        }
    }
}
