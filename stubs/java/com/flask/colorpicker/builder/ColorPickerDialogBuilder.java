// Small replacement for the colour picker library (see README).
package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

/**
 * The parts of a colour picker dialog: an AlertDialog.Builder whose view is pickerContainer,
 * holding colorPickerView. The caller adds the sliders, edit field and preview it enables.
 */
public class ColorPickerDialogBuilder {

    public ColorPickerDialogBuilder(Context context) {
        pickerContainer = new LinearLayout(context);
        pickerContainer.setOrientation(LinearLayout.VERTICAL);
        colorPickerView = new ColorPickerView(context);
        pickerContainer.addView(colorPickerView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        builder = new AlertDialog.Builder(context);
        builder.setView(pickerContainer);
    }

    /**
     * The index of the last colour in the run of non-null colours from the start, 0 if none.
     */
    public int getStartOffset(Integer[] colors) {
        int offset = 0;
        for (int i = 0; i < colors.length && colors[i] != null; i++) {
            offset = i;
        }
        return offset;
    }

    /**
     * The colour at getStartOffset, or white if there is none.
     */
    public int getStartColor(Integer[] colors) {
        Integer color = colors[getStartOffset(colors)];
        return color == null ? -1 : color;
    }

    public static int getDimensionAsPx(Context context, int dimenRes) {
        return (int) (context.getResources().getDimension(dimenRes) + .5f);
    }

    public final AlertDialog.Builder builder;
    public final LinearLayout pickerContainer;
    public final ColorPickerView colorPickerView;
    public LightnessSlider lightnessSlider;
    public AlphaSlider alphaSlider;
    public EditText colorEdit;
    public LinearLayout colorPreview;
    public boolean isLightnessSliderEnabled;
    public boolean isAlphaSliderEnabled;
    public boolean isColorEditEnabled;
    public boolean isPreviewEnabled;
    public int pickerCount = 1;
    public Integer[] initialColor = new Integer[]{null, null, null, null, null};

    /**
     * The dialog's positive button: hands the picked colour and all swatch colours to the click
     * listener.
     */
    public static class PositiveButtonListener implements DialogInterface.OnClickListener {

        public PositiveButtonListener(ColorPickerDialogBuilder pickerBuilder, ColorPickerClickListener clickListener) {
            this.pickerBuilder = pickerBuilder;
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            ColorPickerView view = pickerBuilder.colorPickerView;
            clickListener.onClick(dialog, view.getSelectedColor(), view.getAllColors());
        }

        public final ColorPickerDialogBuilder pickerBuilder;
        public final ColorPickerClickListener clickListener;
    }
}
