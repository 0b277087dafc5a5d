/*
 * Shows one message thread and lets the user send messages to it, with an injected
 * MessageViewModel doing the work. Each onResume opens new subscriptions to the view model's
 * conversation, message, listing, refinance and error streams, all delivered on the main thread,
 * and then requests whichever of the injected ids are non-null; onPause disposes those
 * subscriptions. Incoming data updates the list adapter, the title and the vehicle-details menu
 * item, and marks messages read. A send goes to the loaded conversation if one exists, and
 * otherwise to the listing.
 */
package com.prilelin.features.inbox.message;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilelin.R;
import com.prilelin.analytics.AnalyticsEvents;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.error.RetrofitException;
import com.prilelin.api.models.Conversation;
import com.prilelin.api.models.Listing;
import com.prilelin.api.models.Message;
import com.prilelin.api.models.Refinance;
import com.prilelin.base.BaseRxFragment;
import com.prilelin.features.account.publicprofile.PublicProfileActivity;
import com.prilelin.features.account.publicprofile.PublicProfileSendMessageConfig;
import com.prilelin.features.inbox.InboxAnalyticsEvents;
import com.prilelin.features.vehicle.VDPVehicle;
import com.prilelin.features.vehicle.VehicleActivity;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.ui.widgets.dialog.SimpleDialog;
import com.prilelin.util.FragmentColorUtils;
import com.prilelin.util.InputValidator;
import com.jakewharton.rxbinding.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class MessageFragment extends BaseRxFragment implements LifecycleTarget {

    /**
     * The host activity uses this tag to find an existing instance before it adds a new one.
     */
    public static final String TAG = MessageFragment.class.getSimpleName();
    private static final String KEY_LISTING_ID = "key_listing_id";
    private static final String KEY_REFI_ID = "key_refi_id";
    private static final String KEY_CONVERSATION_ID = "key_conversation_id";

    /**
     * Takes no arguments, because the ids arrive through qualified field injection rather than
     * fragment arguments.
     */
    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Inject
    AnalyticsTracker analyticsHub;
    @Inject
    Logger breadcrumber;
    @Inject
    MessageViewModel viewModel;
    /**
     * Any of the three ids may be null, and initData requests only the ones that are set.
     */
    @MessageModule.ListingId
    @Inject
    @Nullable Integer listingId;
    @MessageModule.RefiId
    @Inject
    @Nullable Integer refiId;
    @MessageModule.ConversationId
    @Inject
    @Nullable Integer conversationId;
    /**
     * Supplies the current user's id, which the adapter uses to tell this user's own messages
     * apart.
     */
    @Inject
    SessionRepository meRepo;

    @BindView(com.prilelin.blinkerapp.R.id.recycler) RecyclerView recycler;
    @BindView(R.id.message_edit_text) EditText messageEditText;
    @BindView(R.id.send_button) ImageButton sendButton;

    /**
     * Created in initList; lastMessageVisible reads it on every conversation update.
     */
    private LinearLayoutManager manager;

    /**
     * Null until the first conversation arrives; its value decides the title and where sends are
     * posted.
     */
    private Conversation conversation;
    private MessageListAdapter adapter;
    /**
     * Starts as true and is false only between onResume and onPause; onMessageAdded marks messages
     * read only while it is false.
     */
    private boolean paused = true;
    /**
     * A new composite is built on each resume and disposed on each pause, so these subscriptions
     * exist only while the fragment is resumed.
     */
    private CompositeDisposable disposables;
    /**
     * Built on the first 422 error and reused afterwards, so later 422 errors reuse this one
     * dialog instead of building another.
     */
    private SimpleDialog emailageDialog;

    /**
     * listing and refi decide whether the vehicle-details item is visible and which vehicle it
     * opens.
     */
    @Nullable
    private Listing listing;
    @Nullable
    private Refinance refi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * initData runs on every resume, so the streams are subscribed again and the data is requested
     * again each time the screen comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        messageEditText.requestFocus();
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A disposed composite would immediately dispose anything added to it, which is why
        // initData builds a new one instead of reusing this one.
        disposables.dispose();
        paused = true;
    }

    @Override
    public void onDispose() {
        super.onDispose();
        // Disposes the view model itself, whereas onPause only drops this fragment's subscriptions
        // to it.
        viewModel.dispose();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.messages, menu);
        // The item appears once a listing or a refinance has loaded; onListingLoaded and
        // onRefiLoaded invalidate the menu so this method runs again.
        if (listing != null || refi != null) {
            menu.findItem(R.id.vehicle_details).setVisible(true);
        } else {
            menu.findItem(R.id.vehicle_details).setVisible(false);
        }
        super.onCreateOptionsMenu(menu,inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Tracks the tap first and then opens the vehicle page; navigateToVDPActivity does
            // nothing if neither a listing nor a refinance is loaded.
            case R.id.vehicle_details:
                analyticsHub.track(InboxAnalyticsEvents.messageShowVehicleListingClicked);
                navigateToVDPActivity();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void initData() {
        disposables = new CompositeDisposable();

        // Errors from each stream itself are only logged; the user sees nothing for them.
        disposables.add(
            viewModel
                    .conversation()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(conversation -> MessageFragment.this.onConversationChanged(conversation),
                            throwable -> logError(throwable, breadcrumber))
        );

        disposables.add(
            viewModel
                    .messages()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(message -> MessageFragment.this.onMessageAdded(message),
                            throwable -> logError(throwable, breadcrumber))
        );

        disposables.add(
            viewModel
                    .listing()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listing -> MessageFragment.this.onListingLoaded(listing),
                            throwable -> logError(throwable, breadcrumber))
        );

        disposables.add(
            viewModel
                    .refinance()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(refinance -> MessageFragment.this.onRefiLoaded(refinance),
                            throwable -> logError(throwable, breadcrumber))
        );

        // Failures that errors() emits as items go to showError and are shown to the user, while a
        // failure of the stream itself is only logged.
        disposables.add(
            viewModel
                    .errors()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(throwable -> showError(throwable, breadcrumber),
                            throwable -> logError(throwable, breadcrumber))
        );

        // Loads begin only after all five subscriptions are in place, and a null id skips its
        // load; with only a listing id, for example, just getListing runs.
        if (listingId != null) {
            viewModel.getListing(listingId);
        }

        if (refiId != null) {
            viewModel.getRefinance(refiId);
        }

        if (conversationId != null) {
            viewModel.getConversation(conversationId);
        }

    }

    /**
     * A RetrofitException with code 422 gets a modal dialog showing the exception's message, and
     * every other error goes to the base class's toast handler.
     */
    @Override
    public void showError(Throwable throwable, Logger breadcrumber) {
        if (throwable instanceof RetrofitException && ((RetrofitException) throwable).getCode() == 422) {
            dismissProgressDialog();
            // A dialog that already exists is shown again only when it is not already visible, so
            // repeated 422 errors do not stack dialogs.
            if (emailageDialog == null) {
                emailageDialog = new SimpleDialog(
                        getContext(),
                        R.string.error_something_went_wrong,
                        null,
                        null,
                        throwable.getMessage(),
                        R.string.ok,
                        getString(R.string.ok),
                        null,
                        null,
                        null,
                        null,
                        null,
                        true
                );
                emailageDialog.show();
            } else if (!emailageDialog.isShowing()) {
                emailageDialog.show();
            }
        } else {
            showErrorWithToast(throwable, breadcrumber);
        }
    }

    /**
     * Runs in onViewCreated, before the first onResume, so the adapter and layout manager exist
     * before any stream can deliver data.
     */
    private void initView() {
        initTitle();
        initList();
        initValidators();
    }

    private void initTitle() {
        String defaultTitle = getString(R.string.new_message);
        // Before a conversation loads, the title is the default new-message text; afterwards it is
        // the other party's name.
        String title = conversation != null ? conversation.getOtherParty().getName() : defaultTitle;
        setTitle(title);
    }

    private void initList() {
        // getMe() is used without a null check, so a signed-in session is required here.
        adapter = new MessageListAdapter(getContext(), meRepo.getMe().getId());
        adapter.setOnAvatarClickListener(user -> showPublicProfile(user.getId()));
        manager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps a short list anchored to the bottom, next to the input
        // field.
        manager.setStackFromEnd(true);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
    }

    private void initValidators() {
        // The send button is enabled exactly when hasNonWhitespace returns true for the current
        // text, and bindToLifecycle ends this subscription with the fragment's lifecycle.
        RxTextView.textChanges(messageEditText)
                .map(CharSequence::toString)
                .map(InputValidator::hasNonWhitespace)
                .compose(bindToLifecycle())
                .subscribe(
                        sendButton::setEnabled,
                        e -> {
                            logError(e, breadcrumber);
                        }
                );
    }

    /**
     * Checks whether the user was at the bottom before swapping in the new messages. It follows
     * new messages when the user was there, and otherwise offers a snackbar when the message count
     * changed.
     */
    private void onConversationChanged(@Nullable Conversation conversation) {
        // This must be measured before setMessages changes the item count: with 10 items, last
        // visible position 9 gives true, but after an update to 12 items, 9 no longer equals 11.
        boolean isLastMessageVisible = lastMessageVisible();
        // The first conversation never shows a snackbar because there is nothing to compare with;
        // an update from 5 to 6 messages while scrolled up does show one.
        boolean shouldShowSnackbar = conversation != null
                && this.conversation != null
                && (this.conversation.getMessages().size() != conversation.getMessages().size());
        this.conversation = conversation;
        adapter.setMessages(conversation.getMessages());
        if (isLastMessageVisible) {
            scrollToLastMessage();
        } else if (shouldShowSnackbar) {
            Snackbar snackbar = Snackbar.make(recycler, getString(R.string.new_messages), Snackbar.LENGTH_LONG);

            snackbar.setAction("Show", v -> scrollToLastMessage());
            snackbar.setActionTextColor(FragmentColorUtils.getColor(this, R.color.primary));
            snackbar.show();
        }

        // Every conversation update marks its messages read and then sets the title again from the
        // other party's name.
        viewModel.markMessagesRead(conversation);
        initTitle();
    }

    /**
     * A single incoming message is appended to the adapter, and it is marked read only while the
     * fragment is resumed and a conversation is known.
     */
    private void onMessageAdded(Message message) {
        adapter.addMessage(message);
        if(!paused){
            if(conversation!=null){
                viewModel.markMessagesRead(conversation);
            }
        }

    }

    /**
     * Scrolls to the bottom and hides the keyboard, then takes the text, clears the field and
     * sends what was taken.
     */
    @OnClick(R.id.send_button)
    void onSendClicked() {
        scrollToLastMessage();
        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
        }
        String message = messageEditText.getText().toString();
        messageEditText.setText("");
        sendMessage(message);
        // RESULT_OK is set on every tap, even when sendMessage finds neither a conversation nor a
        // listing to post to.
        getActivity().setResult(Activity.RESULT_OK);
    }

    private void sendMessage(String message) {
        analyticsHub.track(InboxAnalyticsEvents.messageSendMessageClicked);
        // The current notification-permission state is tracked with every send attempt.
        Boolean areNotificationsEnabled = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
        analyticsHub.track(AnalyticsEvents.pushNotificationAccess(areNotificationsEnabled));
        // A loaded conversation takes priority over the listing id; when neither is set, nothing
        // is posted.
        if (conversation != null) {
            viewModel.postMessageToConversation(conversation.getId(), message);
        } else if (listingId != null) {
            viewModel.postMessageToListing(listingId, message);
        }
    }

    private void onListingLoaded(Listing listing) {
        this.listing = listing;
        // Invalidating the menu makes onCreateOptionsMenu run again, so the vehicle-details item
        // becomes visible.
        getActivity().invalidateOptionsMenu();
    }

    private void onRefiLoaded(Refinance refi) {
        this.refi = refi;
        getActivity().invalidateOptionsMenu();
    }

    /**
     * A listing takes priority over a refinance. A listing passes both its vehicle id and its
     * listing id, while a refinance passes only its vehicle id.
     */
    private void navigateToVDPActivity() {
        if (listing != null) {
            VDPVehicle vdpVehicle = new VDPVehicle(listing.getVehicle().getId(), listing.getId(), null, null);
            startActivity(VehicleActivity.createIntent(getContext(), null, vdpVehicle));
        } else if (refi != null) {
            VDPVehicle vdpVehicle = new VDPVehicle(refi.getVehicleId(), null, null, null);
            startActivity(VehicleActivity.createIntent(getContext(), null, vdpVehicle));
        }
    }

    private boolean lastMessageVisible() {
        // With an empty adapter the count minus one is -1, and RecyclerView reports NO_POSITION
        // (-1) when no item is fully visible, so this returns true.
        return manager.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1;
    }

    private void scrollToLastMessage() {
        // The guard avoids scrolling to position -1 when the list is empty.
        if (adapter.getItemCount() > 0) {
            recycler.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private void showPublicProfile(Integer userId) {
        // A tap with a null user id does nothing. The send-message config is passed only when a
        // listing id exists, built from that id and true.
        if (userId != null) {
            PublicProfileSendMessageConfig publicProfileSendMessageConfig =
                    listingId != null ? new PublicProfileSendMessageConfig(listingId, true) : null;
            analyticsHub.track(InboxAnalyticsEvents.messagingPublicProfile);
            startActivity(PublicProfileActivity.createIntent(getContext(), userId, publicProfileSendMessageConfig));
        }
    }
}
