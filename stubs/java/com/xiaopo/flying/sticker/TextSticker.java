// Small replacement for the sticker view library (see README).
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * A sticker showing text in a fixed box of WIDTH x HEIGHT pixels, wrapped and centred, drawn
 * with textPaint.
 */
public class TextSticker extends Sticker {

    /**
     * This stub uses a fixed box size, whereas the library's TextSticker takes its size from its
     * drawable.
     */
    private static final int WIDTH = 600;
    private static final int HEIGHT = 200;

    public TextSticker(Context context) {
        this.context = context;
        maxTextSizePixels = convertSpToPx(32);
        textPaint.setTextSize(maxTextSizePixels);
    }

    public float convertSpToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Sets the text size to maxTextSizePixels, then shrinks it a pixel at a time until the
     * wrapped text is no taller than the box.
     */
    public void resizeText() {
        float size = maxTextSizePixels;
        textPaint.setTextSize(size);
        while (size > 1 && layout().getHeight() > HEIGHT) {
            textPaint.setTextSize(--size);
        }
    }

    private StaticLayout layout() {
        return new StaticLayout(text, textPaint, WIDTH, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
    }

    @Override
    public int getWidth() {
        return WIDTH;
    }

    @Override
    public int getHeight() {
        return HEIGHT;
    }

    @Override
    public void draw(Canvas canvas) {
        StaticLayout layout = layout();
        canvas.save();
        canvas.translate(0, (HEIGHT - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    public final Context context;
    public String text = "";
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public float maxTextSizePixels;
}
