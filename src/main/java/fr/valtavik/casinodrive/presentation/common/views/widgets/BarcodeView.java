/*
 * Shows a barcode image inside a RelativeLayout that inflates the view_barcode layout and binds
 * its single ImageView with ButterKnife. Construction reads the optional vbc_width and vbc_height
 * attributes first, then inflates the layout. In the layout editor it shows a static sample
 * drawable instead of a real code. At runtime a caller passes a string to setBarcodeNumber
 * (EAN-13) or setBarcodeNumber128 (Code 128). These encode it through BarcodeEncoder into a bitmap
 * sized from the attributes, or from the last measured size when an attribute is 0.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.utils.media.BarcodeEncoder;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

/**
 * Custom view to display a barcode
 */
public class BarcodeView extends RelativeLayout
{
    /**
     * Log tag for the debug line written when encoding fails.
     */
    private static final String TAG = BarcodeView.class.getSimpleName();


    //**********************************************************************************************
    // Fields
    //**********************************************************************************************


    /** Butterknife injected views */
    @BindView(R.id.view_barcode_imageview) ImageView mImageView;

    /**
     * Bitmap size in pixels taken from the vbc_width and vbc_height attributes; a value of 0 means
     * "use the measured size instead".
     */
    int width;
    int height;
    /**
     * Last sizes handed down by the parent in onMeasure; both stay 0 until the first measure pass,
     * so an encode before layout with a 0 attribute gets a 0 dimension.
     */
    int measuredWidth;
    int measuredHeight;


    //**********************************************************************************************
    // Constructors
    //**********************************************************************************************


    public BarcodeView(Context context, AttributeSet attrs)
    {
        // readAttributes must run before initViews, because the edit-mode branch of initViews
        // sizes the sample image from width and height.
        super(context, attrs);

        //Read custom attributes
        readAttributes(context, attrs);

        // Same order as the two-argument constructor: attributes first, then inflation and
        // binding.
        initViews(context);
    }


    public BarcodeView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        //Read custom attributes
        readAttributes(context, attrs);

        initViews(context);
    }


    //**********************************************************************************************
    // Private methods
    //**********************************************************************************************


    private void initViews(Context context)
    {
        //Inflate the layout
        View root = LayoutInflater.from(context).inflate(R.layout.view_barcode, this);

        //Bind ButterKnife
        ButterKnife.bind(this, root);

        //Update UI when isInEditMode
        if (isInEditMode())
        {
            //Default sample
            LayoutParams imgParams = (LayoutParams)mImageView.getLayoutParams();

            // 0 only when the attribute is set explicitly to 0, because the default is 620; in
            // that case the preview image fills the parent instead.
            if (width == 0) {
                imgParams.width = LayoutParams.MATCH_PARENT;
            }
            else {
                imgParams.width = width;
            }

            if (height == 0) {
                imgParams.height = LayoutParams.MATCH_PARENT;
            }
            else {
                imgParams.height = height;
            }

            mImageView.setLayoutParams(imgParams);
            // Preview-only sample image, stretched with FIT_XY to whatever size was chosen above.
            mImageView.setImageResource(R.drawable.codebar);
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    /**
     * Read custom attributes
     */
    public void readAttributes(Context context, AttributeSet attrs)
    {
        // Default style attribute and default style resource are both 0, so only the XML
        // attributes and the theme supply values.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BarcodeView, 0, 0);

        // Pixel defaults when the attribute is absent: 620 wide and 145 high. For example,
        // vbc_width="0dp" yields 0 and the encode falls back to measuredWidth.
        width = a.getDimensionPixelSize(R.styleable.BarcodeView_vbc_width, 620);
        height = a.getDimensionPixelSize(R.styleable.BarcodeView_vbc_height, 145);

        // Returns the TypedArray to the framework; width and height were already copied out.
        a.recycle();
    }


    //**********************************************************************************************
    // Overriden Methods
    //**********************************************************************************************


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Keeps the raw spec sizes whatever the mode, so an UNSPECIFIED spec can record 0 here.
        this.measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(measuredWidth, measuredHeight);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    //**********************************************************************************************
    // Public methods
    //**********************************************************************************************


    /**
     * Set the number to draw in barcode and display it.
     *
     * @param value A value to encode.
     */
    public void setBarcodeNumber(String value)
    {
        // Null or empty input, as judged by StringUtils.isNotEmpty, leaves the current image
        // untouched.
        if (StringUtils.isNotEmpty(value))
        {
            try
            {
                Bitmap bitmap;

                // Attribute size wins unless it is 0. For example, width 0 after a 1080-pixel
                // measure gives a 1080-pixel-wide bitmap, while the default attribute gives 620
                // regardless of the view size.
                int width = this.width == 0 ? measuredWidth : this.width;
                int height = this.height == 0 ? measuredHeight : this.height;

                // EAN-13 encoding; the ImageView keeps its existing layout params and scale type.
                bitmap = BarcodeEncoder.encode(value, BarcodeFormat.EAN_13, width, height);
                mImageView.setImageBitmap(bitmap);
            }
            catch (WriterException e)
            {
                // A failed encode is reported to the application logger and to logcat, and the
                // previous bitmap stays on screen.
                ITApplication.logException(e);
                Log.d(TAG, e.getLocalizedMessage());
            }
        }
    }


    /**
     * Set the value of the barcode with the BarcodeFormat.CODE_128 format
     *
     * @param value A value to encode.
     */
    public void setBarcodeNumber128(String value)
    {
        if (StringUtils.isNotEmpty(value))
        {
            try
            {
                Bitmap bitmap;

                int width = this.width == 0 ? measuredWidth : this.width;
                int height = this.height == 0 ? measuredHeight : this.height;

                bitmap = BarcodeEncoder.encode(value, BarcodeFormat.CODE_128, width, height);
                mImageView.setImageBitmap(bitmap);
                // Unlike the EAN-13 path, the image is resized to fill this view and stretched
                // with FIT_XY, so the bitmap's own pixel size only affects its sharpness.
                mImageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            catch (WriterException e)
            {
                ITApplication.logException(e);
                Log.d(TAG, e.getLocalizedMessage());
            }
        }
    }
}
