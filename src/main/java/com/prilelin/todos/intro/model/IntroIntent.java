/*
 * The two button presses the intro screen can send, each a stateless singleton. The transformer
 * recognises them by comparing against INSTANCE and throws for anything else.
 */
package com.prilelin.todos.intro.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class IntroIntent {
  private IntroIntent() {
  }

  // The marker parameter is unused; delegates to the private constructor.
  public IntroIntent(DefaultConstructorMarker marker) {
    this();
  }

  /**
   * Primary call-to-action press, handled by primaryCtaEffect.
   */
  public static final class PrimaryCtaClicked extends IntroIntent {
    public static final PrimaryCtaClicked INSTANCE;

    private PrimaryCtaClicked() {
    }

    static {
      PrimaryCtaClicked instance = new PrimaryCtaClicked();
      INSTANCE = instance;
    }
  }

  /**
   * Secondary press, handled by secondaryCtaEffect.
   */
  public static final class SecondaryCtaClicked extends IntroIntent {
    public static final SecondaryCtaClicked INSTANCE;

    private SecondaryCtaClicked() {
    }

    static {
      SecondaryCtaClicked instance = new SecondaryCtaClicked();
      INSTANCE = instance;
    }
  }
}
