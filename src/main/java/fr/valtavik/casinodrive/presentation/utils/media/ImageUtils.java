package fr.valtavik.casinodrive.presentation.utils.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Image loading through Picasso. An empty URL clears the view instead of starting a request.
 */
public class ImageUtils {

    public interface OnImageLoadedListener {
        void onImageLoaded(String imageUrl, Bitmap bitmap);
    }

    /**
     * Picasso keeps only weak references to targets, so pending ones are held here until they
     * finish.
     */
    private static final Set<Target> pendingTargets = new HashSet<>();

    public static void loadImage(Context context, ImageView imageView, String url) {
        loadImageWithOptions(context, imageView, url, true);
    }

    /**
     * With fade false the image appears without Picasso's fade-in.
     */
    public static void loadImageWithOptions(Context context, ImageView imageView, String url, boolean fade) {
        if (context == null || imageView == null) {
            return;
        }
        if (StringUtils.isEmpty(url)) {
            Picasso.with(context).cancelRequest(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        RequestCreator request = Picasso.with(context).load(url);
        if (!fade) {
            request.noFade();
        }
        request.into(imageView);
    }

    /**
     * Loads the image as a bitmap and hands it to the listener on the main thread. The tag groups
     * the request so Picasso can pause or cancel it; a failed load calls nothing.
     */
    public static void loadBitmap(Context context, final String url, Object tag, final OnImageLoadedListener listener) {
        if (context == null || StringUtils.isEmpty(url)) {
            return;
        }
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                pendingTargets.remove(this);
                if (listener != null) {
                    listener.onImageLoaded(url, bitmap);
                }
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                pendingTargets.remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        pendingTargets.add(target);
        RequestCreator request = Picasso.with(context).load(url);
        if (tag != null) {
            request.tag(tag);
        }
        request.into(target);
    }
}
