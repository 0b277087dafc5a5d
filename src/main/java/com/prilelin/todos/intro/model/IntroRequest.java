/*
 * Work the transformer hands to the actor, with one stateless singleton per backend call. The
 * actor routes each request by its class, so a new subclass needs a matching ofType stream there.
 */
package com.prilelin.todos.intro.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class IntroRequest {
  private IntroRequest() {
  }

  // The marker parameter is unused; delegates to the private constructor.
  public IntroRequest(DefaultConstructorMarker marker) {
    this();
  }

  /**
   * Sent for the SellerPackage primary button; the actor then marks the seller package received.
   */
  public static final class FinishRequest extends IntroRequest {
    public static final FinishRequest INSTANCE;

    private FinishRequest() {
    }

    static {
      FinishRequest instance = new FinishRequest();
      INSTANCE = instance;
    }
  }

  /**
   * Sent for the ApplicationForTitle secondary button.
   */
  public static final class ResendEmailRequest extends IntroRequest {
    public static final ResendEmailRequest INSTANCE;

    private ResendEmailRequest() {
    }

    static {
      ResendEmailRequest instance = new ResendEmailRequest();
      INSTANCE = instance;
    }
  }

  /**
   * Sent for the ApplicationForTitle primary button.
   */
  public static final class EmailSentRequest extends IntroRequest {
    public static final EmailSentRequest INSTANCE;

    private EmailSentRequest() {
    }

    static {
      EmailSentRequest instance = new EmailSentRequest();
      INSTANCE = instance;
    }
  }
}
