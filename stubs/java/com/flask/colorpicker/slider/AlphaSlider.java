// Small replacement for the colour picker library (see README).
package com.flask.colorpicker.slider;

import android.content.Context;
import android.view.View;

/**
 * The alpha slider under the wheel; it keeps the colour it is given and draws nothing.
 */
public class AlphaSlider extends View {

    public AlphaSlider(Context context) {
        super(context);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int color;
}
