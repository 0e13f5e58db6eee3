/*
 * Turns one contribution action DTO into the domain ContributionActions. Text fields and custom
 * data pass through unchanged, and product entities go through the product mapper.
 */
package fr.valtavik.casinodrive.data.contribution.datamappers

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper
import fr.valtavik.casinodrive.data.contribution.dto.ContributionActionDto
import fr.valtavik.casinodrive.data.product.datamappers.ProductDataMapper
import fr.valtavik.casinodrive.domain.contribution.models.ContributionActions

class ContributionSlidersActionDataMapper(private val mProductDataMapper: ProductDataMapper) :
    BaseDataMapper<ContributionActionDto, ContributionActions>() {
    override fun createObject(sourceObject: ContributionActionDto): ContributionActions {
        // A null product list becomes an empty ArrayList, so the domain object gets an empty list
        // instead of null. MetaData is not carried over.
        return ContributionActions(
            sourceObject.type,
            sourceObject.htmlContent,
            if (sourceObject.products != null) mProductDataMapper.transform(sourceObject.products) else ArrayList(),
            sourceObject.frontLabel,
            sourceObject.customData)
    }
}
