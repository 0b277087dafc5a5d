/*
 * Lists the navigation actions the main screen can request: conversation, transaction, selling
 * flow and sign-in.
 */
package com.prilelin.features.main;

import com.prilelin.api.models.TransactionType;

public interface MainNavigator {
   void openConversation(int id);

   void openTransaction(int id, TransactionType type);

   void openSellFlow();

   void openSignIn();
}
