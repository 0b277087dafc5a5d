/*
 * Declares one injector factory per account-area fragment, each keyed by the fragment's class.
 * Injecting a fragment looks its class up in that map and builds a short-lived subcomponent around
 * the instance. ActivityModule installs this module in AccountActivity's subcomponent, so these
 * fragment subcomponents are children of that activity's graph.
 */
package com.prilelin.features.main;

import com.prilelin.features.account.AccountFragment;
import com.prilelin.features.account.address.AddressFragment;
import com.prilelin.features.account.bank.BankAccountFragment;
import com.prilelin.features.account.employment.EmploymentInformationFragment;
import com.prilelin.features.account.erecords.ElectronicRecordsFragment;
import com.prilelin.features.account.file.FileCabinetFragment;
import com.prilelin.features.account.file.FileListFragment;
import com.prilelin.features.account.logininfo.LoginInformationFragment;
import com.prilelin.features.account.personal.PersonalFragment;
import com.prilelin.features.account.photodocument.PhotoDocumentFragment;
import com.prilelin.features.account.profile.ProfileFragment;
import com.prilelin.features.todos.details.address.add.CreateAddressFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Abstract and never instantiated, since Dagger reads only the annotations. To register another
 * fragment, add one more parameterless abstract method that returns its concrete type.
 */
@Module
public abstract class AccountFragmentsModule {

  /**
   * The return type, not the method name, becomes the map key. Returning a supertype would key the
   * wrong class, and listing the same fragment twice in one graph clashes on the key.
   */
  @ContributesAndroidInjector
  public abstract AccountFragment provideAccountFragment();

  @ContributesAndroidInjector
  public abstract AddressFragment provideAddressFragment();

  @ContributesAndroidInjector
  public abstract BankAccountFragment provideBankAccountFragment();

  @ContributesAndroidInjector
  public abstract ElectronicRecordsFragment provideElectronicRecordsFragment();

  @ContributesAndroidInjector
  public abstract EmploymentInformationFragment provideEmploymentInformationFragment();

  @ContributesAndroidInjector
  public abstract ProfileFragment provideProfileFragment();

  @ContributesAndroidInjector
  public abstract PhotoDocumentFragment providePhotoDocumentFragment();

  @ContributesAndroidInjector
  public abstract PersonalFragment providePersonalFragment();

  @ContributesAndroidInjector
  public abstract LoginInformationFragment provideLoginInformationFragment();

  @ContributesAndroidInjector
  public abstract FileCabinetFragment provideFileCabinetFragment();

  @ContributesAndroidInjector
  public abstract FileListFragment provideFileListFragment();

  @ContributesAndroidInjector
  public abstract CreateAddressFragment provideCreateAddressFragment();

}
