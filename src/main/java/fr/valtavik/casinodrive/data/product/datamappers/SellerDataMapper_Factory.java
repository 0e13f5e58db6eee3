package fr.valtavik.casinodrive.data.product.datamappers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies SellerDataMapper to the injector. The terms and conditions mapper comes from its own
 * provider.
 */
public final class SellerDataMapper_Factory implements Factory<SellerDataMapper> {
  private final Provider<SellerDataMapper.TermsAndConditionsDataMapper> termsAndConditionsDataMapperProvider;

  public SellerDataMapper_Factory(
      Provider<SellerDataMapper.TermsAndConditionsDataMapper> termsAndConditionsDataMapperProvider) {
    this.termsAndConditionsDataMapperProvider = termsAndConditionsDataMapperProvider;
  }

  /**
   * Calls the provider on every get, so each new SellerDataMapper receives whatever terms mapper
   * the provider returns at that moment.
   */
  @Override
  public SellerDataMapper get() {
    return new SellerDataMapper(termsAndConditionsDataMapperProvider.get());
  }

  public static SellerDataMapper_Factory create(
      Provider<SellerDataMapper.TermsAndConditionsDataMapper> termsAndConditionsDataMapperProvider) {
    return new SellerDataMapper_Factory(termsAndConditionsDataMapperProvider);
  }

  public static SellerDataMapper newInstance(
      SellerDataMapper.TermsAndConditionsDataMapper termsAndConditionsDataMapper) {
    return new SellerDataMapper(termsAndConditionsDataMapper);
  }
}
