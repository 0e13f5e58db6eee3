/*
 * Presenter contract for the scan view, adding one entry point that receives each barcode detected
 * by ML Kit.
 */
package fr.valtavik.casinodrive.presentation.scanning.presenters;

import com.google.mlkit.vision.barcode.common.Barcode;

import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;
import fr.valtavik.casinodrive.presentation.scanning.views.IScanView;

public interface IScanPresenter extends IBasePresenter<IScanView> {
    void handleBarcode(Barcode code);
}
