/*
 * Draws a cyan outline over the camera preview that joins the points last given to
 * setQRCodePosition, in array order, with a closing edge from the last point back to the first.
 */
package fr.valtavik.casinodrive.presentation.scanning.views.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

public class CameraOverlay extends View {
    private Paint paint = new Paint();
    private Point[] qrCodePoints;

    public CameraOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.CYAN);
        paint.setStrokeWidth(4f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A null array or one with fewer than two points draws nothing, which is how a caller
        // clears the outline; with exactly two points the same segment is drawn twice.
        if (qrCodePoints != null && qrCodePoints.length >= 2) {
            for (int i = 0; i < qrCodePoints.length - 1; i++) {
                Point startPoint = qrCodePoints[i];
                Point endPoint = qrCodePoints[i + 1];
                canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
            }

            Point lastPoint = qrCodePoints[qrCodePoints.length - 1];
            Point firstPoint = qrCodePoints[0];
            canvas.drawLine(lastPoint.x, lastPoint.y, firstPoint.x, firstPoint.y, paint);
        }
    }

    /**
     * Keeps the given array itself and calls invalidate so that onDraw runs again with it.
     */
    public void setQRCodePosition(Point[] qrCodePoints) {
        this.qrCodePoints = qrCodePoints;
        invalidate();
    }
}
