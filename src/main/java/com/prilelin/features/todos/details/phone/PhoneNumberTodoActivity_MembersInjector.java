/*
 * Fills the activity's two injected fields, the guidance preference and the fragment injector,
 * from providers. injectMembers resolves each provider once per call and assigns the result
 * through a static setter. The setters write the package-private fields directly, so those fields
 * must stay non-private. The preference must be set before onCreate runs, because onCreate reads
 * it straight away.
 */
package com.prilelin.features.todos.details.phone;

import android.support.v4.app.Fragment;

import com.prilelin.data.prefs.guidanceprefs.PhoneNumberGuidanceEventPref;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PhoneNumberTodoActivity_MembersInjector implements MembersInjector<PhoneNumberTodoActivity> {
  private final Provider<PhoneNumberGuidanceEventPref> phoneNumberGuidanceEventPrefProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Stores the providers without resolving them, so values are created only when injectMembers is
   * called.
   */
  public PhoneNumberTodoActivity_MembersInjector(
      Provider<PhoneNumberGuidanceEventPref> phoneNumberGuidanceEventPrefProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.phoneNumberGuidanceEventPrefProvider = phoneNumberGuidanceEventPrefProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<PhoneNumberTodoActivity> create(
      Provider<PhoneNumberGuidanceEventPref> phoneNumberGuidanceEventPrefProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new PhoneNumberTodoActivity_MembersInjector(
        phoneNumberGuidanceEventPrefProvider, supportFragmentInjectorProvider);
  }

  /**
   * Each call pulls fresh values, so a repeated injection overwrites both fields.
   */
  @Override
  public void injectMembers(PhoneNumberTodoActivity instance) {
    injectPhoneNumberGuidanceEventPref(instance, phoneNumberGuidanceEventPrefProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectPhoneNumberGuidanceEventPref(
      PhoneNumberTodoActivity instance, PhoneNumberGuidanceEventPref phoneNumberGuidanceEventPref) {
    instance.phoneNumberGuidanceEventPref = phoneNumberGuidanceEventPref;
  }

  public static void injectSupportFragmentInjector(
      PhoneNumberTodoActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
