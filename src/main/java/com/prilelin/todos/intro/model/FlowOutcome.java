/*
 * Results the intro flow reports outward: EndFlow, a stateless singleton, or NavigateToScreen,
 * which names a target Screen. The transformer produces both kinds and the actor only EndFlow.
 */
package com.prilelin.todos.intro.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class FlowOutcome {
  private FlowOutcome() {
  }

  // The marker parameter is unused; delegates to the private constructor.
  public FlowOutcome(DefaultConstructorMarker marker) {
    this();
  }

  public static final class EndFlow extends FlowOutcome {
    /**
     * Created once in the static initializer. With no equals override, comparisons come down to
     * identity.
     */
    public static final EndFlow INSTANCE;

    private EndFlow() {
    }

    static {
      EndFlow instance = new EndFlow();
      INSTANCE = instance;
    }
  }

  public static final class NavigateToScreen extends FlowOutcome {
    private final Screen screen;

    public final Screen getScreen() {
      return this.screen;
    }

    public NavigateToScreen(Screen screen) {
      super();
      // A null screen is rejected here, so getScreen never returns null.
      Intrinsics.checkParameterIsNotNull(screen, "screen");
      this.screen = screen;
    }

    @Override
    public String toString() {
      return "NavigateToScreen(screen=" + this.screen + ")";
    }

    @Override
    public int hashCode() {
      Screen value = this.screen;
      return value != null ? value.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof FlowOutcome.NavigateToScreen) {
          FlowOutcome.NavigateToScreen that = (FlowOutcome.NavigateToScreen)other;
          if (Intrinsics.areEqual(this.screen, that.screen)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }
  }
}
