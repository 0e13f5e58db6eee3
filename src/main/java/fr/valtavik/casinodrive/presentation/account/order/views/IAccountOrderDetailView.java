/*
 * Contract for an order detail screen: its presenter can show an order or its summary, ask for
 * cancel confirmation, display a PDF from raw bytes, and close it.
 */
package fr.valtavik.casinodrive.presentation.account.order.views;

import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

public interface IAccountOrderDetailView extends IBaseView {
    void showOrder(NewOrderEntity order);
    void showCancelConfirmation();
    void finish();
    void showPdf(byte[] pdfByte);

    void showOrderSummary(NewOrderEntity order);
}
