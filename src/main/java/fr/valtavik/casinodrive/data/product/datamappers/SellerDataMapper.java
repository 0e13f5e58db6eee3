/*
 * Converts a seller entity into a Seller. The id and five legal-mention fields are copied, and the
 * terms and conditions are converted by the nested TermsAndConditionsDataMapper, which maps each
 * section and, recursively, its subsections into the same section type.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.entities.SellerEntity;
import fr.valtavik.casinodrive.data.product.entities.TermsAndConditions;
import fr.valtavik.casinodrive.domain.product.models.Seller;

import java.util.List;

import javax.inject.Inject;

public class SellerDataMapper extends BaseDataMapper<SellerEntity, Seller> {

    TermsAndConditionsDataMapper mTermsAndConditionsDataMapper;

    @Inject
    public SellerDataMapper(TermsAndConditionsDataMapper mTermsAndConditionsDataMapper) {
        this.mTermsAndConditionsDataMapper = mTermsAndConditionsDataMapper;
    }

    @Override
    public Seller createObject(SellerEntity bean) {
        // getLegalMentions() is read five times with no check, so a seller entity without legal
        // mentions throws NullPointerException here.
        return new Seller(
                bean.getId(),
                bean.getLegalMentions().getCompanyName(),
                bean.getLegalMentions().getStatusAndLegalForm(),
                bean.getLegalMentions().getShareCapital(),
                bean.getLegalMentions().getRegistrationNum(),
                bean.getLegalMentions().getVatNumber(),
                mTermsAndConditionsDataMapper.transform(bean.getTermsAndConditions())
        );
    }

    public static class TermsAndConditionsDataMapper extends BaseDataMapper<TermsAndConditions, Seller.TermAndConditionSection> {

        @Inject
        public TermsAndConditionsDataMapper() {

        }

        @Override
        public Seller.TermAndConditionSection createObject(TermsAndConditions bean) {
            // transform is this mapper's own inherited list method, so each subsection passes back
            // through createObject and the section tree is rebuilt to the same depth as the
            // entity's.
            List<Seller.TermAndConditionSection> sections = transform(bean.getSubsections());
            return new Seller.TermAndConditionSection(
                    bean.getHeader(),
                    bean.getText(),
                    sections
            );
        }
    }

}
