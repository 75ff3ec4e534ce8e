// Small replacement for the colour picker library (see README).
package com.flask.colorpicker;

import android.view.View;

/**
 * Selects the preview swatch whose index is the clicked view's tag, and its colour if it has one.
 */
public class SwatchClickListener implements View.OnClickListener {

    public SwatchClickListener(ColorPickerView pickerView) {
        this.pickerView = pickerView;
    }

    @Override
    public void onClick(View view) {
        int index = (Integer) view.getTag();
        pickerView.colorSelection = index;
        Integer color = pickerView.initialColors[index];
        if (color != null) {
            pickerView.setColor(color, true);
        }
    }

    public final ColorPickerView pickerView;
}
