/*
 * Maps one ContributionActionEntity read from JSON into a domain ContributionActions, converting
 * its product list with the injected ProductDataMapper. ContributionDatamapper calls this mapper's
 * transform on each zone's action list.
 */
package fr.valtavik.casinodrive.data.contribution.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.contribution.entities.ContributionActionEntity;
import fr.valtavik.casinodrive.data.product.datamappers.ProductDataMapper;
import fr.valtavik.casinodrive.domain.contribution.models.ContributionActions;

import java.util.ArrayList;

public class ContributionActionDatamapper extends BaseDataMapper<ContributionActionEntity, ContributionActions> {

    private ProductDataMapper mProductDataMapper;

    public ContributionActionDatamapper(ProductDataMapper productDataMapper) {
        super();
        this.mProductDataMapper = productDataMapper;
    }

    @Override
    public ContributionActions createObject(ContributionActionEntity entity) {
        // A null product list becomes an empty list, so the model never receives null products.
        // The last two constructor arguments are always passed as null.
        return new ContributionActions(entity.getLabel(), entity.getHtmlContent(),
                entity.getProducts()!=null? mProductDataMapper.transform(entity.getProducts()) : new ArrayList<>(), null, null);
    }
}
