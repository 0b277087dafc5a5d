/*
 * Holds the choose-type screen's MVI types: a ViewState with no fields of its own and two
 * singleton intents, one per button. The intents carry no data, so the view model tells them apart
 * by type alone.
 */
package com.prilelin.features.bankverification.fragments.choosetype.presentation;

import com.prilelin.mvi.DefaultDataHolder;
import com.prilelin.mvi.DefaultStateHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BankChooseVerificationTypeMVI {
  public static final BankChooseVerificationTypeMVI INSTANCE = new BankChooseVerificationTypeMVI();

  private BankChooseVerificationTypeMVI() {
  }

  public static final class ViewState extends DefaultStateHolder {
  }

  public static abstract class ViewIntent extends DefaultDataHolder {
    /**
     * Only nested classes can call this private constructor; outside code must go through the
     * marker overload below.
     */
    private ViewIntent() {
      super();
    }

    /**
     * The marker is ignored; the nested intents pass null to reach the private constructor.
     */
    public ViewIntent(DefaultConstructorMarker marker) {
      this();
    }

    public static final class PlaidClicked extends ViewIntent {
      /**
       * A single shared instance; it holds no data, so reusing it for every click is enough.
       */
      public static final PlaidClicked INSTANCE = new PlaidClicked();

      private PlaidClicked() {
        super(null);
      }
    }

    public static final class MicrodepositsClicked extends ViewIntent {
      public static final MicrodepositsClicked INSTANCE = new MicrodepositsClicked();

      private MicrodepositsClicked() {
        super(null);
      }
    }
  }
}
