/*
 * Fills the fragment's session repository and e-sign type fields from two providers. injectMembers
 * reads each provider once per call, repository first and then type, and passes the values to
 * static setters that write the package-visible fields directly.
 */
package com.prilelin.features.todos.details.esign;

import com.prilelin.repos.me.SessionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ESignFragment_MembersInjector implements MembersInjector<ESignFragment> {
  private final Provider<SessionRepository> meRepoProvider;

  private final Provider<ESignType> eSignTypeProvider;

  public ESignFragment_MembersInjector(Provider<SessionRepository> meRepoProvider,
      Provider<ESignType> eSignTypeProvider) {
    this.meRepoProvider = meRepoProvider;
    this.eSignTypeProvider = eSignTypeProvider;
  }

  public static MembersInjector<ESignFragment> create(Provider<SessionRepository> meRepoProvider,
      Provider<ESignType> eSignTypeProvider) {
    return new ESignFragment_MembersInjector(meRepoProvider, eSignTypeProvider);
  }

  @Override
  public void injectMembers(ESignFragment instance) {
    injectMeRepo(instance, meRepoProvider.get());
    // If this provider throws, meRepo has already been set on the fragment while eSignType stays
    // unset.
    injectESignType(instance, eSignTypeProvider.get());
  }

  public static void injectMeRepo(ESignFragment instance, SessionRepository meRepo) {
    instance.meRepo = meRepo;
  }

  public static void injectESignType(ESignFragment instance, ESignType eSignType) {
    instance.eSignType = eSignType;
  }
}
