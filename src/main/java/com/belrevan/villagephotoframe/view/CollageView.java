package com.belrevan.villagephotoframe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The photo in the editor; a plain ImageView that TransformTouchListener moves, scales and
 * rotates.
 */
public class CollageView extends ImageView {

    public CollageView(Context context) {
        super(context);
    }

    /**
     * Inflating the view from layout XML uses this two-argument constructor.
     */
    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
