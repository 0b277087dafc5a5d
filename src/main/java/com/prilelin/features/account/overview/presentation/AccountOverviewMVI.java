/*
 * Defines the intents the account overview screen sends and the states it renders. Every intent is
 * a stateless singleton reached through INSTANCE, and the driver compares intents against these
 * instances by equality. Intents are grouped into AuthIntent (signed-in actions), UnAuthIntent
 * (signed-out actions) and those that sit directly under ViewIntent. ViewState has two data-free
 * singletons (loading and network error) and two states carrying list rows; AuthViewState also
 * carries the user's id.
 */
package com.prilelin.features.account.overview.presentation;

import com.prilelin.mvi.DefaultStateHolder;
import com.prilelin.ui.widgets.list.ListState;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface AccountOverviewMVI {
  public abstract class ViewIntent {
    private ViewIntent() {
    }

    /**
     * Subclasses call super(null), which resolves to this constructor because it is the only
     * one-argument constructor.
     */
    public ViewIntent(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Actions for a signed-in user. For PublicProfileClicked the driver needs meRepo to hold a
     * current user.
     */
    public abstract static class AuthIntent extends AccountOverviewMVI.ViewIntent {
      private AuthIntent() {
        super(null);
      }

      public AuthIntent(DefaultConstructorMarker marker) {
        this();
      }

      /**
       * The private constructor keeps INSTANCE as the only object, which the driver's equality
       * checks against INSTANCE rely on.
       */
      public static final class GetStartedClicked extends AccountOverviewMVI.ViewIntent.AuthIntent {
        public static final AccountOverviewMVI.ViewIntent.AuthIntent.GetStartedClicked INSTANCE;

        private GetStartedClicked() {
          super(null);
        }

        static {
          // Set in a static block instead of at the declaration; either way INSTANCE is assigned
          // once when the class loads.
          AccountOverviewMVI.ViewIntent.AuthIntent.GetStartedClicked instance = new AccountOverviewMVI.ViewIntent.AuthIntent.GetStartedClicked();
          INSTANCE = instance;
        }
      }

      public static final class UpdateInfoClicked extends AccountOverviewMVI.ViewIntent.AuthIntent {
        public static final AccountOverviewMVI.ViewIntent.AuthIntent.UpdateInfoClicked INSTANCE = new AccountOverviewMVI.ViewIntent.AuthIntent.UpdateInfoClicked();

        private UpdateInfoClicked() {
          super(null);
        }
      }

      public static final class VerificationsClicked extends AccountOverviewMVI.ViewIntent.AuthIntent {
        public static final AccountOverviewMVI.ViewIntent.AuthIntent.VerificationsClicked INSTANCE = new AccountOverviewMVI.ViewIntent.AuthIntent.VerificationsClicked();

        private VerificationsClicked() {
          super(null);
        }
      }

      public static final class AccountClicked extends AccountOverviewMVI.ViewIntent.AuthIntent {
        public static final AccountOverviewMVI.ViewIntent.AuthIntent.AccountClicked INSTANCE = new AccountOverviewMVI.ViewIntent.AuthIntent.AccountClicked();

        private AccountClicked() {
          super(null);
        }
      }

      public static final class PublicProfileClicked extends AccountOverviewMVI.ViewIntent.AuthIntent {
        public static final AccountOverviewMVI.ViewIntent.AuthIntent.PublicProfileClicked INSTANCE = new AccountOverviewMVI.ViewIntent.AuthIntent.PublicProfileClicked();

        private PublicProfileClicked() {
          super(null);
        }
      }

      public static final class SignOutClicked extends AccountOverviewMVI.ViewIntent.AuthIntent {
        public static final AccountOverviewMVI.ViewIntent.AuthIntent.SignOutClicked INSTANCE = new AccountOverviewMVI.ViewIntent.AuthIntent.SignOutClicked();

        private SignOutClicked() {
          super(null);
        }
      }
    }

    /**
     * Actions for a visitor with no session. The driver handles SignUpSignInClicked by tracking it
     * and opening sign-up/sign-in.
     */
    public abstract static class UnAuthIntent extends AccountOverviewMVI.ViewIntent {
      private UnAuthIntent() {
        super(null);
      }

      public UnAuthIntent(DefaultConstructorMarker marker) {
        this();
      }

      public static final class SignUpSignInClicked extends AccountOverviewMVI.ViewIntent.UnAuthIntent {
        public static final AccountOverviewMVI.ViewIntent.UnAuthIntent.SignUpSignInClicked INSTANCE;

        private SignUpSignInClicked() {
          super(null);
        }

        static {
          AccountOverviewMVI.ViewIntent.UnAuthIntent.SignUpSignInClicked instance = new AccountOverviewMVI.ViewIntent.UnAuthIntent.SignUpSignInClicked();
          INSTANCE = instance;
        }
      }
    }

    /**
     * SupportClicked, DevSettingsClicked and Refresh sit directly under ViewIntent, outside both
     * the AuthIntent and UnAuthIntent groups.
     */
    public static final class SupportClicked extends AccountOverviewMVI.ViewIntent {
      public static final AccountOverviewMVI.ViewIntent.SupportClicked INSTANCE = new AccountOverviewMVI.ViewIntent.SupportClicked();

      private SupportClicked() {
        super(null);
      }
    }

    public static final class DevSettingsClicked extends AccountOverviewMVI.ViewIntent {
      public static final AccountOverviewMVI.ViewIntent.DevSettingsClicked INSTANCE = new AccountOverviewMVI.ViewIntent.DevSettingsClicked();

      private DevSettingsClicked() {
        super(null);
      }
    }

    /**
     * The one intent that makes the driver load the user; the reducer turns those results into
     * Loading, Auth or UnAuth states.
     */
    public static final class Refresh extends AccountOverviewMVI.ViewIntent {
      public static final AccountOverviewMVI.ViewIntent.Refresh INSTANCE = new AccountOverviewMVI.ViewIntent.Refresh();

      private Refresh() {
        super(null);
      }
    }
  }

  public abstract class ViewState extends DefaultStateHolder {
    private ViewState() {
    }

    public ViewState(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * NetworkErrorState and LoadingViewState carry no data, so one shared instance of each is
     * enough.
     */
    public static final class NetworkErrorState extends AccountOverviewMVI.ViewState {
      public static final AccountOverviewMVI.ViewState.NetworkErrorState INSTANCE = new AccountOverviewMVI.ViewState.NetworkErrorState();

      private NetworkErrorState() {
        super(null);
      }
    }

    public static final class LoadingViewState extends AccountOverviewMVI.ViewState {
      public static final AccountOverviewMVI.ViewState.LoadingViewState INSTANCE = new AccountOverviewMVI.ViewState.LoadingViewState();

      private LoadingViewState() {
        super(null);
      }
    }

    /**
     * The state the reducer produces when loading the user fails, including the logged-out case,
     * which the driver reports as an error. It carries only list rows.
     */
    public static final class UnAuthViewState extends AccountOverviewMVI.ViewState {
      private final List<ListState> recyclerItemStates;

      public final List<ListState> getRecyclerItemStates() {
        return this.recyclerItemStates;
      }

      public UnAuthViewState(List<? extends ListState> recyclerItemStates) {
        super(null);
        Intrinsics.checkParameterIsNotNull(recyclerItemStates, "recyclerItemStates");
        // Stores the given list reference as it is, cast to List<ListState> so the getter can
        // return that type. The state and the caller share the one list.
        this.recyclerItemStates = (List<ListState>) recyclerItemStates;
      }
    }

    /**
     * The state for a loaded user, keeping the user's id alongside the rows built from that user.
     */
    public static final class AuthViewState extends AccountOverviewMVI.ViewState {
      private final int userId;
      private final List<ListState> recyclerItemStates;

      public final int getUserId() {
        return this.userId;
      }

      public final List<ListState> getRecyclerItemStates() {
        return this.recyclerItemStates;
      }

      public AuthViewState(int userId, List<? extends ListState> recyclerItemStates) {
        super(null);
        Intrinsics.checkParameterIsNotNull(recyclerItemStates, "recyclerItemStates");
        this.userId = userId;
        this.recyclerItemStates = (List<ListState>) recyclerItemStates;
      }
    }
  }
}
