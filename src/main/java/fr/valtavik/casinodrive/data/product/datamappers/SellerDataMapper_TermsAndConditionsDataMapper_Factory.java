/*
 * Supplies the nested TermsAndConditionsDataMapper to Dagger. It has no dependencies, so create()
 * exposes one shared factory, created on first use by the InstanceHolder class, while get() and
 * newInstance() build a new mapper on each call.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import dagger.internal.Factory;

public final class SellerDataMapper_TermsAndConditionsDataMapper_Factory implements Factory<SellerDataMapper.TermsAndConditionsDataMapper> {
  @Override
  public SellerDataMapper.TermsAndConditionsDataMapper get() {
    return newInstance();
  }

  public static SellerDataMapper_TermsAndConditionsDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SellerDataMapper.TermsAndConditionsDataMapper newInstance() {
    return new SellerDataMapper.TermsAndConditionsDataMapper();
  }

  private static final class InstanceHolder {
    private static final SellerDataMapper_TermsAndConditionsDataMapper_Factory INSTANCE = new SellerDataMapper_TermsAndConditionsDataMapper_Factory();
  }
}
