/*
 * Wraps one Picasso instance and turns each call into a Picasso request. A string starting with a
 * slash is read as a file, any other non-empty string as a URL, and null or empty as no image.
 * Views receive the result directly. loadBitmap instead hands the decoded bitmap to a
 * BitmapLoadListener through a Target that PENDING_TARGETS holds strongly until Picasso reports
 * success or failure. loadResized only warms the cache.
 */
package me.branevex.app.android.prod.ui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads images into views with Picasso, from a URL or a local file path. An empty URL loads nothing
 * and leaves the placeholder.
 */
public final class ImageLoader {
    /**
     * Picasso holds its targets weakly, so bitmap targets are kept here until they are done.
     */
    private static final Set<Target> PENDING_TARGETS = new HashSet<>();

    /**
     * Compared with the top byte of a placeholder to tell a drawable resource id from a colour.
     */
    private static final int APP_RESOURCE_PACKAGE = 0x7f;

    private final Picasso picasso;

    ImageLoader(Context context) {
        picasso = Picasso.with(context);
    }

    public void load(String url, ImageView view) {
        request(url).into(view);
    }

    /**
     * The placeholder is one of the app's drawables or, for any other value, a colour.
     */
    public void load(String url, ImageView view, int placeholder) {
        // The unsigned shift keeps the top byte positive. 0x7f020011 >>> 24 is 0x7f and takes the
        // resource branch, while opaque white 0xFFFFFFFF >>> 24 is 0xFF (not -1) and becomes a
        // ColorDrawable.
        if ((placeholder >>> 24) == APP_RESOURCE_PACKAGE) {
            request(url).placeholder(placeholder).into(view);
        } else {
            request(url).placeholder(new ColorDrawable(placeholder)).into(view);
        }
    }

    public void load(Uri uri, ImageView view) {
        picasso.load(uri).into(view);
    }

    public void load(@DrawableRes int drawable, ImageView view) {
        picasso.load(drawable).into(view);
    }

    /**
     * Fetches the image at the given size into the cache, ahead of its use.
     */
    public void loadResized(String url, int width, int height) {
        if (url != null && !url.isEmpty()) {
            // fetch() caches the resized image without any view or target; null or empty URLs are
            // never sent.
            picasso.load(url).resize(width, height).fetch();
        }
    }

    public void loadBitmap(String url, int width, int height, final BitmapLoadListener listener) {
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Removing the target on both outcomes keeps the set from growing. The listener
                // hears only of success, never of failure.
                PENDING_TARGETS.remove(this);
                listener.onBitmapLoaded(bitmap);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                PENDING_TARGETS.remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        if (url != null && !url.isEmpty()) {
            PENDING_TARGETS.add(target);
        }
        request(url).resize(width, height).into(target);
    }

    private RequestCreator request(String url) {
        // A local path (the photo the camera saved) has no scheme: it loads as a file.
        if (url != null && url.startsWith("/")) {
            return picasso.load(new File(url));
        }
        // Empty is turned into null so both cases take the same path in Picasso.
        return picasso.load(url == null || url.isEmpty() ? null : url);
    }
}
