/*
 * Shows a server image chosen by a numeric file id, which comes from the FILE_ID layout attribute
 * or from setValue, and reports its data column through FIELD. The image is picked when the view
 * is attached. Ids above zero build a URL from AFSApplication.host, a size folder and the id, and
 * ImageLoader fills the view; any other id clears it. With the blur attribute set, the loaded
 * bitmap is replaced by a blurred copy once loading completes.
 */
package net.mitazo.appforsale.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import net.mitazo.appforsale.AFSApplication;
import net.mitazo.appforsale.Blur;
import net.mitazo.appforsale.R;

public class AfsImageView extends ImageView implements AfsView {

    /**
     * Column name returned by getField; Element reads this column from the element row and passes
     * its value to setValue.
     */
    private String FIELD;
    private Integer FILE_ID;
    private Boolean blur = false;

    public AfsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Load attributes
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.AfsImageView, 0, 0);

        try {
            // A missing FILE_ID attribute gives 0, so the view stays empty until setValue supplies
            // an id.
            FILE_ID = a.getInteger(R.styleable.AfsImageView_FILE_ID, 0);
            blur = a.getBoolean(R.styleable.AfsImageView_blur, false);
            FIELD = a.getString(R.styleable.AfsImageView_FIELD);
        } finally {
            a.recycle();
        }
    }

    public void setFileID(Integer file_id) {
        FILE_ID = file_id;
    }

    @Override
    public String getField() {
        return FIELD;
    }

    @Override
    public void setValue(Object value) {
        // The value goes through toString and Integer.valueOf, so an Integer or numeric String
        // both work; null throws NullPointerException and non-digit text throws
        // NumberFormatException.
        Integer old = FILE_ID;
        setFileID(Integer.valueOf(value.toString()));
        // An attached view shows a changed image right away; otherwise the next attach picks it.
        if (!FILE_ID.equals(old) && ViewCompat.isAttachedToWindow(this)) onAttachedToWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The image is picked on attach, and again by setValue when an attached view gets a new
        // file id. A bare setFileID changes nothing on screen until the view is attached again.
        if (!isInEditMode()) {

            if (FILE_ID > 0){
                String folder = "detail";
                // The larger layout dimension picks the folder. 150x150 gives 150 and "preview",
                // and 300 by wrap_content gives 300 and "detail". match_parent or wrap_content on
                // both sides gives a negative size and "detail".
                Integer size = Math.max(getLayoutParams().width, getLayoutParams().height);
                if (size > 0 && size < 200) {
                    folder = "preview";
                }
                ImageLoader.getInstance().displayImage(AFSApplication.host + "/upload/appforsale/" + folder + "/" + FILE_ID + ".jpg", this, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                        // Blur.fastblur with 5 makes a copy that replaces the bitmap ImageLoader
                        // has already set.
                        if (blur) {
                            setImageBitmap(Blur.fastblur(loadedImage, 5));
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
            }else {
                setImageDrawable(null);
            }

        } else {
            // Layout previews in an editor show a placeholder picture instead of loading anything.
            setImageResource(R.drawable.ic_picture);
        }
    }
}
