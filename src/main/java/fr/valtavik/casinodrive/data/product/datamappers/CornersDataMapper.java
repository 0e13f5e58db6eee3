/*
 * Converts a corners entity into a Corners model whose only mapped content is the marque data.
 * That data is passed to the injected BrandAutoCompleteDataMapper's transform.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.entities.CornersEntity;
import fr.valtavik.casinodrive.domain.product.models.Corners;

public class CornersDataMapper extends BaseDataMapper<CornersEntity, Corners> {
    /**
     * Injected mapper used solely for the marque data.
     */
    private BrandAutoCompleteDataMapper mBrandAutoCompleteDataMapper;

    public CornersDataMapper(BrandAutoCompleteDataMapper brandAutoCompleteDataMapper) {
        mBrandAutoCompleteDataMapper = brandAutoCompleteDataMapper;
    }

    @Override
    public Corners createObject(CornersEntity cornersEntity) {
        Corners corners = new Corners();

        // A null marque leaves the model's marque unset rather than set to an empty list.
        if (cornersEntity.getMarque() != null) {
            corners.setMarque(mBrandAutoCompleteDataMapper.transform(cornersEntity.getMarque()));
        }

        return corners;
    }
}
