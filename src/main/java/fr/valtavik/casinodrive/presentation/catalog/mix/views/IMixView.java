/*
 * View contract for the mix-offer screen: show the offer's products and the number of complete
 * mixes.
 */
package fr.valtavik.casinodrive.presentation.catalog.mix.views;

import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.List;

public interface IMixView extends IBaseView {
    void setProducts(List<Product> products);

    void setMixCount(int count);
}
