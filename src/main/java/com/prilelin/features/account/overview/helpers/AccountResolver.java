/*
 * Builds the ListState rows for the account overview list. Two kinds of row exist: Header and
 * Verifications are built fresh from a User on every call, while the two section dividers and the
 * Account, Support and Settings rows depend only on strings and are created lazily. Each lazy row
 * is made once, on the first call to its getter, and the same instance is returned after that. The
 * reducer asks for these rows when it builds a state for a loaded user or a failed load.
 */
package com.prilelin.features.account.overview.helpers;

import com.prilelin.R;
import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.api.models.User;
import com.prilelin.features.account.overview.presentation.AccountOverviewViewModel;
import com.prilelin.features.account.overview.presentation.AccountOverviewViewModel.Companion.ItemType;
import com.prilelin.features.account.overview.ui.AccountHeaderAdapter;
import com.prilelin.models.user.UserNameKt;
import com.prilelin.ui.widgets.list.BadgeActionAdapter;
import com.prilelin.ui.widgets.list.ClickableTextAdapter;
import com.prilelin.ui.widgets.list.HeaderAdapter;
import com.prilelin.ui.widgets.list.ListState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AccountResolver {
  /**
   * Property references for the five lazy rows, in the order TrustDivider, AccountDivider,
   * Account, Support, Settings. Each getter reads the entry at its own index (0 to 4), so
   * reordering this array without changing the getters would pair a getter with another row's
   * reference.
   */
  static final KProperty[] delegatedProperties = new KProperty[] {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountResolver.class), "TrustDivider", "getTrustDivider()Lcom/prilelin/ui/widgets/list/ListState;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountResolver.class), "AccountDivider", "getAccountDivider()Lcom/prilelin/ui/widgets/list/ListState;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountResolver.class), "Account", "getAccount()Lcom/prilelin/ui/widgets/list/ListState;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountResolver.class), "Support", "getSupport()Lcom/prilelin/ui/widgets/list/ListState;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountResolver.class), "Settings", "getSettings()Lcom/prilelin/ui/widgets/list/ListState;"))};

  /**
   * One Lazy per fixed row, each built in the constructor. It computes its ListState on the first
   * getter call and then returns that same instance on every later call.
   */
  private final Lazy trustDividerDelegate;
  private final Lazy accountDividerDelegate;
  private final Lazy accountDelegate;
  private final Lazy supportDelegate;
  private final Lazy settingsDelegate;
  private final StringProvider stringProvider;

  /**
   * Builds a new header row on every call from the user's picture URL, verified flag and
   * UserNameKt.displayName, so nothing is cached across users. A null user fails fast at the
   * parameter check with an exception naming "user".
   */
  public final ListState Header(User user) {
    Intrinsics.checkParameterIsNotNull(user, "user");
    return new AccountHeaderAdapter.Companion.State(user.getProfilePictureUrl(), user
        .getVerified(), UserNameKt.displayName(user));
  }

  /**
   * Pairs a fixed label with the user's incomplete verification count as the badge value, so the
   * count always comes from the User passed in.
   */
  public final ListState Verifications(User user) {
    Intrinsics.checkParameterIsNotNull(user, "user");
    return
        new BadgeActionAdapter.BadgeActionAdapterCompanion.BadgeActionState(
            stringProvider.getString(R.string.menu_trust_and_verification_verifications),
            user.getIncompleteVerificationCount());
  }

  /**
   * Only the string provider is stored here; no string lookup happens until a getter first asks
   * for its row.
   */
  public AccountResolver(StringProvider stringProvider) {
    Intrinsics.checkParameterIsNotNull(stringProvider, "stringProvider");
    this.stringProvider = stringProvider;

    // LazyKt.lazy with no mode argument is synchronized, so concurrent first calls still build a
    // single HeaderState.
    trustDividerDelegate = LazyKt
        .lazy(new Function0<HeaderAdapter.HeaderAdapterCompanion.HeaderState>() {
          @Override public HeaderAdapter.HeaderAdapterCompanion.HeaderState invoke() {
            return new HeaderAdapter.HeaderAdapterCompanion.HeaderState(
                stringProvider.getString(R.string.menu_trust_and_verification_group));
          }
        });

    accountDividerDelegate = LazyKt
        .lazy(new Function0<HeaderAdapter.HeaderAdapterCompanion.HeaderState>() {
          @Override public HeaderAdapter.HeaderAdapterCompanion.HeaderState invoke() {
            return new HeaderAdapter.HeaderAdapterCompanion.HeaderState(
                stringProvider.getString(R.string.menu_account_group));
          }
        });

    // Clickable rows pair their label with the type code from ItemType, here ItemType.Account.
    accountDelegate = LazyKt
        .lazy(new Function0<ClickableTextAdapter.ClickableTextAdapterCompanion.ClickableTextState>() {
          @Override public ClickableTextAdapter.ClickableTextAdapterCompanion.ClickableTextState invoke() {
            return new ClickableTextAdapter.ClickableTextAdapterCompanion.ClickableTextState(
                stringProvider.getString(R.string.account_label),
                ItemType.Account.getType());
          }
        });

    supportDelegate = LazyKt
        .lazy(new Function0<ClickableTextAdapter.ClickableTextAdapterCompanion.ClickableTextState>() {
          @Override public final ClickableTextAdapter.ClickableTextAdapterCompanion.ClickableTextState invoke() {
            return new ClickableTextAdapter.ClickableTextAdapterCompanion.ClickableTextState(
                stringProvider.getString(R.string.support_label),
                ItemType.Support.getType());
          }
        });

    settingsDelegate = LazyKt
        .lazy(new Function0<ClickableTextAdapter.ClickableTextAdapterCompanion.ClickableTextState>() {
          @Override public ClickableTextAdapter.ClickableTextAdapterCompanion.ClickableTextState invoke() {
            return new ClickableTextAdapter.ClickableTextAdapterCompanion.ClickableTextState(
                stringProvider.getString(R.string.menu_developer_settings),
                ItemType.Settings.getType());
          }
        });
  }

  /**
   * The first call runs the matching initialiser above and later calls return the cached state.
   * Strings read at that moment stay fixed for the life of this resolver.
   */
  public final ListState getTrustDivider() {
    Lazy lazy = this.trustDividerDelegate;
    KProperty property = delegatedProperties[0];
    return (ListState) lazy.getValue();
  }

  public final ListState getAccountDivider() {
    Lazy lazy = this.accountDividerDelegate;
    KProperty property = delegatedProperties[1];
    return (ListState) lazy.getValue();
  }

  public final ListState getAccount() {
    Lazy lazy = this.accountDelegate;
    KProperty property = delegatedProperties[2];
    return (ListState) lazy.getValue();
  }

  public final ListState getSupport() {
    Lazy lazy = this.supportDelegate;
    KProperty property = delegatedProperties[3];
    return (ListState) lazy.getValue();
  }

  public final ListState getSettings() {
    Lazy lazy = this.settingsDelegate;
    KProperty property = delegatedProperties[4];
    return (ListState) lazy.getValue();
  }
}
