package fr.valtavik.casinodrive.presentation.utils.camera;

import android.media.Image;

import androidx.annotation.NonNull;
import androidx.camera.core.ExperimentalGetImage;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

/**
 * Hands each camera frame to ML Kit's barcode scanner and the codes found to the listener, which
 * must close the frame. A frame that cannot be read or scanned is closed here.
 */
public class CameraAnalyser implements ImageAnalysis.Analyzer {

    public interface OnBarcodeDetectedListener {
        void onBarcodeDetected(List<Barcode> barcodes, InputImage image, ImageProxy imageProxy);
    }

    private final OnBarcodeDetectedListener listener;
    private final BarcodeScanner scanner;

    /**
     * @param productFormatsOnly true to look only for product codes (EAN-13, EAN-8) and QR codes;
     *                           false to accept every format, as loyalty cards need
     */
    public CameraAnalyser(OnBarcodeDetectedListener listener, boolean productFormatsOnly) {
        this.listener = listener;
        BarcodeScannerOptions.Builder options = new BarcodeScannerOptions.Builder();
        if (productFormatsOnly) {
            options.setBarcodeFormats(Barcode.FORMAT_EAN_13, Barcode.FORMAT_EAN_8, Barcode.FORMAT_QR_CODE);
        } else {
            options.setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS);
        }
        this.scanner = BarcodeScanning.getClient(options.build());
    }

    @Override
    @ExperimentalGetImage
    public void analyze(@NonNull ImageProxy imageProxy) {
        Image mediaImage = imageProxy.getImage();
        if (mediaImage == null) {
            imageProxy.close();
            return;
        }
        InputImage image = InputImage.fromMediaImage(mediaImage, imageProxy.getImageInfo().getRotationDegrees());
        scanner.process(image)
                .addOnSuccessListener(barcodes -> listener.onBarcodeDetected(barcodes, image, imageProxy))
                .addOnFailureListener(e -> imageProxy.close());
    }
}
