package melbelia.data.repository.impl;

import app.net.api.PersonalDataApi;

import X5.d_2;

/**
 * Every get() reads the source again and wraps the result in a new PersonalDataRepositoryImpl.
 */
public final class PersonalDataRepositoryImpl_Factory implements d_2 {
  private final d_2 personalDataApiProvider;

  private PersonalDataRepositoryImpl_Factory(d_2 personalDataApiProvider) {
    this.personalDataApiProvider = personalDataApiProvider;
  }

  @Override
  public PersonalDataRepositoryImpl get() {
    // A result that is not a PersonalDataApi throws ClassCastException; null passes through.
    return newInstance((PersonalDataApi) personalDataApiProvider.get());
  }

  public static PersonalDataRepositoryImpl_Factory create(
      d_2 personalDataApiProvider) {
    return new PersonalDataRepositoryImpl_Factory(personalDataApiProvider);
  }

  public static PersonalDataRepositoryImpl newInstance(PersonalDataApi personalDataApi) {
    return new PersonalDataRepositoryImpl(personalDataApi);
  }
}
