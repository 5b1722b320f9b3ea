package tsou.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * ImageView that loads its picture, or its background, from a URL off the main thread.
 * Only the picture of the URL set last is shown, so a recycled row never shows another item's.
 * A resource picture set before the URL stays until the URL's picture arrives.
 */
public class XImageView extends ImageView {
    private String mUrl;

    public XImageView(Context context) {
        super(context);
    }

    public XImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageURL(String url) {
        if (mUrl != null) {
            setImageDrawable(null);
        }
        load(url, false);
    }

    public void setBackgroundURL(String url) {
        if (mUrl != null) {
            setBackground(null);
        }
        load(url, true);
    }

    @Override
    public void setImageResource(int resId) {
        mUrl = null;
        super.setImageResource(resId);
    }

    private void load(final String url, final boolean background) {
        mUrl = url;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                final Bitmap bitmap;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    return;
                }
                if (bitmap == null) {
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!url.equals(mUrl)) {
                            return;
                        }
                        if (background) {
                            setBackground(new BitmapDrawable(getResources(), bitmap));
                        } else {
                            setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }.start();
    }
}
