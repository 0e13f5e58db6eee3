/*
 * Pop-up dialog with an optional image, an optional title, a description, a first button and an
 * optional second button, all read from its arguments Bundle. Callers build it through one of the
 * two newInstance methods, which store the values under fixed keys. onViewCreated binds the views,
 * reads those keys back through readArguments, and fills the layout. Button clicks go to three
 * static listeners shared by every instance, and each click then dismisses the dialog. When an
 * image URL is given, GetImageFromUrl loads it off the main thread and puts the result into the
 * image view.
 */
package fr.valtavik.casinodrive.presentation.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.ITApplication;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class BaseDialog extends AbsDialog {

    /**
     * Display values that readArguments copies out of the arguments Bundle before onViewCreated
     * renders them.
     */
    private String title;
    private String desc;
    private String firstButtonText;
    private String secondButtonText;
    private Bitmap image;
    private String imageUrl;
    private Integer imageResId;
    @BindView(R.id.baseDialogImage)
    ImageView mBaseDialogImage;
    @BindView(R.id.closeDialogButton)
    ImageView mCloseDialogButton;
    @BindView(R.id.baseDialogFirstActionBt)
    Button mBaseDialogFirstActionBt;
    @BindView(R.id.baseDialogSecondActionBt)
    Button mBaseDialogSecondActionBt;
    @BindView(R.id.baseDialogTitle)
    TextView mBaseDialogTitle;
    @BindView(R.id.baseDialogDesc)
    TextView mBaseDialogDesc;
    /**
     * Static, so the value set here applies to whichever BaseDialog is showing, and it stays set
     * after a dialog is gone; it must be assigned before the click happens.
     */
    public static View.OnClickListener firstActionListener;
    public static View.OnClickListener secondActionListener;
    public static View.OnClickListener closeActionListener;

    public BaseDialog() {
    }

    /**
     * The resId is stored with putInt under the same key that readArguments reads with getInt; the
     * description goes under "ArgsDesc".
     */
    public static BaseDialog newInstanceWithResId(Integer resId, String title, String description, String firstButtonText, String secondButtonText) {
        BaseDialog baseDialog = new BaseDialog();
        Bundle args = new Bundle();
        args.putInt("ArgsImage", resId);
        args.putString("ArgsTitle", title);
        args.putString("ArgsDesc", description);
        args.putString("ArgsFirstButton", firstButtonText);
        args.putString("ArgsSecondButton", secondButtonText);
        baseDialog.setArguments(args);
        return baseDialog;
    }

    /**
     * Stores the URL under "ArgsImageUrl"; onViewCreated gives this key priority over any other
     * image source.
     */
    public static BaseDialog newInstanceWithUrl(String imageUrl, String title, String description, String firstButtonText, String secondButtonText) {
        BaseDialog baseDialog = new BaseDialog();
        Bundle args = new Bundle();
        args.putString("ArgsImageUrl", imageUrl);
        args.putString("ArgsTitle", title);
        args.putString("ArgsDesc", description);
        args.putString("ArgsFirstButton", firstButtonText);
        args.putString("ArgsSecondButton", secondButtonText);
        baseDialog.setArguments(args);
        return baseDialog;
    }

    /**
     * Must run after setArguments. The byte array under "ArgsImageBitmap", when present, is
     * decoded into a Bitmap here on the calling thread.
     */
    public void readArguments() {
        if (getArguments() != null) {
            imageUrl = getArguments().getString("ArgsImageUrl");
            imageResId = getArguments().getInt("ArgsImage");
            title = getArguments().getString("ArgsTitle");
            title = getArguments().getString("ArgsTitle");
            desc = getArguments().getString("ArgsDesc");
            firstButtonText = getArguments().getString("ArgsFirstButton");
            secondButtonText = getArguments().getString("ArgsSecondButton");
            if (null != getArguments().getByteArray("ArgsImageBitmap")) {
                byte[] byteArray = getArguments().getByteArray("ArgsImageBitmap");
                image = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            }
        }
    }

    /**
     * Asks for a window without a title bar before any content is set, because window features
     * have to be requested before content is attached.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        if (window != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        return dialog;
    }

    /**
     * The window size is set in onStart, after the dialog window exists: full width, height that
     * wraps the content, and a transparent background so only the layout's own drawing shows.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null)
        {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must run first, because every line below uses the bound views.
        ButterKnife.bind(this, view);
        readArguments();

        // Each of the three click handlers runs its static listener if one is set and then
        // dismisses the dialog, so a listener cannot keep the dialog open.
        mBaseDialogFirstActionBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != firstActionListener) {
                    firstActionListener.onClick(v);
                }
                dismiss();
            }
        });

        mBaseDialogSecondActionBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != secondActionListener) {
                    secondActionListener.onClick(v);
                }
                dismiss();
            }
        });

        mCloseDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != closeActionListener) {
                    closeActionListener.onClick(v);
                }
                dismiss();
            }
        });

        // Image source order is URL first, then the decoded bitmap, then the resource id. Only the
        // first source present is used.
        if (imageUrl != null) {
            new GetImageFromUrl(mBaseDialogImage).execute(imageUrl);
        } else if (image != null) {
            mBaseDialogImage.setImageBitmap(image);
        } else if (imageResId != null) {
            mBaseDialogImage.setImageResource(imageResId);
        }

        // A null title hides the title view with GONE, so it takes up no space; the second button
        // works the same way. The description and the first button text are always set, even when
        // null.
        if (title != null) {
            mBaseDialogTitle.setVisibility(View.VISIBLE);
            mBaseDialogTitle.setText(title);
        } else {
            mBaseDialogTitle.setVisibility(View.GONE);
        }

        mBaseDialogDesc.setText(desc);
        mBaseDialogFirstActionBt.setText(firstButtonText);
        if (secondButtonText != null) {
            mBaseDialogSecondActionBt.setVisibility(View.VISIBLE);
            mBaseDialogSecondActionBt.setText(secondButtonText);
        } else {
            mBaseDialogSecondActionBt.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_dialog;
    }

    /**
     * Inner, non-static task, so it can read and rewrite the dialog's imageUrl field.
     * doInBackground runs off the main thread and onPostExecute runs on it.
     */
    public class GetImageFromUrl extends AsyncTask<String, Void, Bitmap> {
        ImageView imageView;

        public GetImageFromUrl(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            Bitmap bitmap = null;
            InputStream inputStream = null;
            try {
                if (!imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")) {
                    imageUrl = "http://" + imageUrl;
                }
                inputStream = FirebasePerfUrlConnection.openStream(new URL(imageUrl));
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                ITApplication.logException(e);
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            return bitmap;
        }

        /**
         * Runs on the main thread. A null result clears the image view.
         */
        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            imageView.setImageBitmap(result);
        }
    }
}
