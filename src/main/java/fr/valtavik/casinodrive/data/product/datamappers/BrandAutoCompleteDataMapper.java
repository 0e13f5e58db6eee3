/*
 * Converts a brand autocomplete entity into the domain model by copying its text. It builds on
 * BaseDataMapper, whose createObject maps a single item.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.entities.BrandAutoCompleteEntity;
import fr.valtavik.casinodrive.domain.product.models.BrandAutoComplete;

public class BrandAutoCompleteDataMapper extends BaseDataMapper<BrandAutoCompleteEntity,
        BrandAutoComplete> {

    public BrandAutoCompleteDataMapper() {
    }

    @Override
    public BrandAutoComplete createObject(BrandAutoCompleteEntity brandAutoCompleteEntity) {
        BrandAutoComplete brandAutoComplete = new BrandAutoComplete();
        // A null text is not copied, so the model keeps whatever text it starts with.
        if (brandAutoCompleteEntity.getText() != null) {
            brandAutoComplete.setText(brandAutoCompleteEntity.getText());
        }
        return brandAutoComplete;
    }
}
