/*
 * TextView that reports its data column through the FIELD attribute and shows values as
 * HTML-rendered text; an optional fontFamily attribute sets the typeface through Typefaces.get
 * each time the view is attached.
 */
package net.mitazo.appforsale.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import net.mitazo.appforsale.R;
import net.mitazo.appforsale.utils.Typefaces;

public class AfsTextView extends TextView implements AfsView {

    private String FIELD;
    private String fontFamily;

    public AfsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Load attributes
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.AfsTextView, 0, 0);

        try {
            FIELD = a.getString(R.styleable.AfsTextView_FIELD);
            fontFamily = a.getString(R.styleable.AfsTextView_fontFamily);

        } finally {
            a.recycle();
        }

    }

    @Override
    protected void onAttachedToWindow() {
        Log.e("Log", "TextView onAttachedToWindow");
        super.onAttachedToWindow();
        // Without the attribute, the typeface from the layout or theme is kept.
        if (fontFamily != null) {
            setTypeface(Typefaces.get(getContext(), fontFamily));
        }
    }

    @Override
    public String getField() {
        return FIELD;
    }

    @Override
    public void setValue(Object value) {
        // A null value leaves the current text in place; a value that is not a String throws
        // ClassCastException.
        if (value != null) {
            setText(Html.fromHtml((String) value));
        }
    }
}
