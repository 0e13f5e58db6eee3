/*
 * Converts a page entity into a Page by copying its label and url.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.entities.PageEntity;
import fr.valtavik.casinodrive.domain.product.models.Page;

public class PageDataMapper extends BaseDataMapper<PageEntity, Page> {

    public PageDataMapper() {

    }

    @Override
    public Page createObject(PageEntity data) {
        Page page = new Page();

        // Each field is copied only when it is non-null, so a missing label or url leaves the
        // Page's own default in place.
        if (data.getLabel() != null) {
            page.setLabel(data.getLabel());
        }

        if (data.getUrl() != null) {
            page.setUrl(data.getUrl());
        }

        return page;
    }
}
