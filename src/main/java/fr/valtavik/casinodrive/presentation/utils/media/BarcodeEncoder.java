package fr.valtavik.casinodrive.presentation.utils.media;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Draws a barcode with zxing: black bars on white, stretched to the requested size.
 */
public class BarcodeEncoder {

    /**
     * @throws WriterException when the value cannot be written in the format, e.g. an EAN-13 with
     *                         a wrong check digit
     */
    public static Bitmap encode(String value, BarcodeFormat format, int width, int height) throws WriterException {
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(value, format, width, height);
        } catch (IllegalArgumentException e) {
            throw new WriterException(e);
        }
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            int offset = y * matrixWidth;
            for (int x = 0; x < matrixWidth; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return bitmap;
    }
}
