/*
 * Routes navigation commands to at most one attached navigator. A CommandRouter subscribes to a
 * CommandsSource and delivers each command at once while a navigator is attached; otherwise it
 * keeps a single pending command, and a conflict is settled by the incoming command's
 * QueueStrategy. Attaching a navigator hands it the pending command, and detaching makes later
 * commands wait again.
 */
package com.prilelin.mvi.navigation2;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation command types and the router that hands commands to an attached navigator.
 */
public final class Navigation {
  private Navigation() {
  }

  public static final Navigation instance = new Navigation();

  /**
   * Applies only when no navigator is attached and a command is already pending: Replace
   * overwrites it, Ignore drops the newcomer, Explode throws.
   */
  public enum QueueStrategy {
    Replace, Ignore, Explode
  }

  /**
   * Pairs a command with the strategy used if it must wait; equal when both parts are equal.
   */
  public static final class CommandWithQueueStrategy<C> {
    private final C command;
    private final QueueStrategy strategy;

    public final C getCommand() {
      return this.command;
    }

    public final QueueStrategy getStrategy() {
      return this.strategy;
    }

    public CommandWithQueueStrategy(C command, QueueStrategy strategy) {
      Intrinsics.checkParameterIsNotNull(strategy, "strategy");
      this.command = command;
      this.strategy = strategy;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof CommandWithQueueStrategy) {
          CommandWithQueueStrategy otherCommand = (CommandWithQueueStrategy) other;
          if (Intrinsics.areEqual(this.command, otherCommand.command) && Intrinsics.areEqual(this.strategy, otherCommand.strategy)) {
            return true;
          }
        }
        return false;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      // Example: command hash 10 and strategy hash 3 give 10 * 31 + 3 = 313; a null command
      // contributes 0.
      int commandHash = this.command != null ? this.command.hashCode() : 0;
      int strategyHash = this.strategy != null ? this.strategy.hashCode() : 0;
      return commandHash * 31 + strategyHash;
    }

    @Override
    public String toString() {
      return "CommandWithQueueStrategy(command=" + this.command + ", strategy=" + this.strategy + ")";
    }
  }

  public interface CommandsSource<C> {
    Observable<CommandWithQueueStrategy<C>> commands();
  }

  public static final class CommandRouter<C> {
    /**
     * Null means no navigator is attached, so commands are queued instead of delivered.
     */
    private Navigator<? super C> navigator;
    /**
     * Holds at most one waiting command; null means nothing is pending.
     */
    private C pendingCommand;
    private final NavigationLogger<C> logger;

    private final boolean hasNavigator() {
      return this.navigator != null;
    }

    /**
     * Every emitted command goes through pushCommand. The caller owns the returned Disposable and
     * ends routing by disposing it.
     */
    public Disposable attachCommands(CommandsSource<C> commandsSource) {
      Intrinsics.checkParameterIsNotNull(commandsSource, "commandsSource");
      Observable<CommandWithQueueStrategy<C>> commands = commandsSource.commands();
      Function1 pushFunction = (Function1) (new Function1<CommandWithQueueStrategy<C>, Unit>() {
        @Override
        public Unit invoke(CommandWithQueueStrategy<C> command) {
          CommandRouter.this.pushCommand(command);
          return Unit.INSTANCE;
        }
      });
      CommandConsumer consumer = new CommandConsumer(pushFunction);
      // Only an onNext consumer is given, so pushCommand runs synchronously on whatever thread the
      // source emits on.
      Disposable subscription = commands.subscribe((Consumer) consumer);
      Intrinsics.checkExpressionValueIsNotNull(subscription, "commandsSource.commandsW\u2026.subscribe(::pushCommand)");
      return subscription;
    }

    // Without a navigator the command is held back according to its queue strategy.
    private final void pushCommand(CommandWithQueueStrategy<? extends C> action) {
      // Example with no navigator: push A (stored), then B with Ignore (dropped), then attach a
      // navigator, which receives only A; had B used Replace, only B would arrive.
      if (this.hasNavigator()) {
        this.logger.logNavigating(action.getCommand());
        Navigator<? super C> currentNavigator = this.navigator;
        if (currentNavigator == null) {
          Intrinsics.throwNpe();
        }

        currentNavigator.navigate(action.getCommand());
      } else if (!this.hasNavigator()) {
        if (this.pendingCommand == null) {
          this.logger.logPending(action.getCommand());
          this.pendingCommand = (C) action.getCommand();
        } else {
          // The strategy consulted is the incoming command's, not the pending one's.
          switch (action.getStrategy()) {
            case Replace:
              this.logger.logPending(action.getCommand());
              this.pendingCommand = (C) action.getCommand();
              break;
            case Explode:
              // The checked exception leaves pushCommand undeclared and reaches the subscribing
              // stream; the pending command is unchanged.
              throw rethrow(new Exception("navigation command pushed: " + action.getCommand() + " but there is already a navigation command present :" + this.pendingCommand));
            case Ignore:
              this.logger.logIgnored(action.getCommand());
            }

        }
      }
    }

    public void attachNavigator(Navigator<? super C> navigator) {
      Intrinsics.checkParameterIsNotNull(navigator, "navigator");
      // Only one navigator at a time; detachNavigator must run before attaching another.
      if (this.navigator != null) {
        throw rethrow(new Exception("navigator: " + this.navigator + ", already attached. Can't attach navigator: " + navigator));
      } else {
        this.navigator = navigator;
        if (this.pendingCommand != null) {
          C command = this.pendingCommand;
          if (command == null) {
            Intrinsics.throwNpe();
          }

          // Cleared before navigate, so the command is handed out once, and a command pushed
          // during navigate goes straight to the now-attached navigator.
          this.pendingCommand = null;
          Navigator<? super C> currentNavigator = this.navigator;
          if (currentNavigator == null) {
            Intrinsics.throwNpe();
          }

          currentNavigator.navigate(command);
        }

      }
    }

    public void detachNavigator() {
      // Commands arriving after this are queued again; nothing is replayed to the old navigator.
      this.navigator = null;
    }

    public CommandRouter(NavigationLogger<? super C> logger) {
      Intrinsics.checkParameterIsNotNull(logger, "logger");
      this.logger = (NavigationLogger<C>) logger;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call sites, so the cast checks nothing; the
      // return type lets callers write throw rethrow(...).
      throw (T) thrown;
    }
  }

  public interface Navigator<NavigationCommand> {
    void navigate(NavigationCommand command);
  }
}
