/*
 * showOcadoSolution receives popup JSON text; showMcpSolution and showVtexSolution each receive a
 * URL.
 */
package fr.valtavik.casinodrive.presentation.stores.common.views;

import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

public interface ISelectStoreView extends IBaseView {
    void showOcadoSolution(String jsonPopupInfoData);

    void showMcpSolution(String url);

    void showVtexSolution(String url);
}
