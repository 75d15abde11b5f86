/*
 * Supplies PersonalDataRepositoryImpl objects by asking the stored provider for a PersonalDataApi
 * on each get() and passing it to the repository constructor through newInstance.
 */
package melbelia.data.repository.impl;

import app.net.api.PersonalDataApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersonalDataRepositoryImpl_Factory implements Factory<PersonalDataRepositoryImpl> {
  private final Provider personalDataApiProvider;

  private PersonalDataRepositoryImpl_Factory(Provider personalDataApiProvider) {
    this.personalDataApiProvider = personalDataApiProvider;
  }

  @Override
  public PersonalDataRepositoryImpl get() {
    // If the provider returns null, the cast still succeeds and the null is passed on to the
    // constructor unchanged.
    return newInstance((PersonalDataApi) personalDataApiProvider.get());
  }

  public static PersonalDataRepositoryImpl_Factory create(
      Provider personalDataApiProvider) {
    return new PersonalDataRepositoryImpl_Factory(personalDataApiProvider);
  }

  public static PersonalDataRepositoryImpl newInstance(PersonalDataApi personalDataApi) {
    return new PersonalDataRepositoryImpl(personalDataApi);
  }
}
