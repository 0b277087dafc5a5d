/*
 * Declares the fragment contribution and maps a MessageFragmentViewModel to the MessageViewModel
 * type.
 */
package com.prilelin.features.inbox.message;

public abstract class MessageFragmentsModule {

    public abstract MessageFragment contributeMessageFragment();

    public abstract MessageViewModel provideViewModel(MessageFragmentViewModel vm);

}
