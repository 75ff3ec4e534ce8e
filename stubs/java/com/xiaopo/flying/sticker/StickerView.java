// Small replacement for the sticker view library (see README).
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A FrameLayout that draws its stickers over its children. Unless locked, the selected sticker
 * shows a border (and, after configDefaultIcons, a delete handle at its top-left corner), a touch
 * selects a sticker and a move drags it, kept inside the view when constrained.
 */
public class StickerView extends FrameLayout {

    /**
     * The position bit for "at the bottom edge"; without it a sticker is centred.
     */
    private static final int BOTTOM = 16;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * Gives the selected sticker a delete handle.
     */
    public void configDefaultIcons() {
        // Only a delete handle here; the library's default icons also give zoom and flip handles.
        iconRadius = 12 * getResources().getDisplayMetrics().density;
    }

    /**
     * Adds the sticker centred, or centred at the bottom edge when position has BOTTOM, shrunk to
     * fit the view if bigger, and selects it.
     */
    public void addStickerImmediately(Sticker sticker, int position) {
        float width = sticker.getWidth();
        float height = sticker.getHeight();
        float scale = Math.min(1f, Math.min(getWidth() / width, getHeight() / height));
        width *= scale;
        height *= scale;
        sticker.matrix.setScale(scale, scale);
        // Only the BOTTOM bit is read; unlike the library, the TOP, LEFT and RIGHT bits are
        // ignored and the sticker is centred.
        sticker.matrix.postTranslate((getWidth() - width) / 2,
                (position & BOTTOM) != 0 ? getHeight() - height : (getHeight() - height) / 2);
        stickers.add(sticker);
        selected = sticker;
        invalidate();
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.matrix);
            sticker.draw(canvas);
            canvas.restore();
        }
        if (locked || selected == null) {
            return;
        }
        RectF bounds = selected.getBounds();
        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(bounds, paint);
        if (iconRadius > 0) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(bounds.left, bounds.top, iconRadius, paint);
            float arm = iconRadius / 2;
            paint.setColor(Color.WHITE);
            canvas.drawLine(bounds.left - arm, bounds.top - arm, bounds.left + arm, bounds.top + arm, paint);
            canvas.drawLine(bounds.left - arm, bounds.top + arm, bounds.left + arm, bounds.top - arm, paint);
        }
    }

    /**
     * Takes a touch that lands on the delete handle or a sticker from the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !locked && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (onDeleteHandle(event.getX(), event.getY()) || stickerAt(event.getX(), event.getY()) != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            dragging = false;
            if (!locked && onDeleteHandle(x, y)) {
                stickers.remove(selected);
                selected = null;
                invalidate();
                return true;
            }
            Sticker touched = locked ? null : stickerAt(x, y);
            if (touched != null) {
                selected = touched;
                dragging = true;
            }
        }
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        // A drag only moves the sticker; unlike the library, there is no two-finger zoom or
        // rotation.
        if (action == MotionEvent.ACTION_MOVE) {
            moveSelected(x - lastX, y - lastY);
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    private boolean onDeleteHandle(float x, float y) {
        if (selected == null || iconRadius <= 0) {
            return false;
        }
        RectF bounds = selected.getBounds();
        return Math.hypot(x - bounds.left, y - bounds.top) <= iconRadius;
    }

    /**
     * The topmost sticker under (x, y), or null.
     */
    private Sticker stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private void moveSelected(float dx, float dy) {
        if (constrained) {
            RectF bounds = selected.getBounds();
            dx = Math.max(-bounds.left, Math.min(dx, getWidth() - bounds.right));
            dy = Math.max(-bounds.top, Math.min(dy, getHeight() - bounds.bottom));
        }
        selected.matrix.postTranslate(dx, dy);
    }

    public boolean locked;
    public boolean constrained;
    public OnStickerOperationListener onStickerOperationListener;
    private Sticker selected;
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float iconRadius;
    private boolean dragging;
    private float lastX;
    private float lastY;

    /**
     * Told of sticker operations; it has no methods here.
     */
    public interface OnStickerOperationListener {
    }

    /**
     * Adds a sticker when run, e.g. posted until the view is laid out.
     */
    public static class AddStickerRunnable implements Runnable {

        public AddStickerRunnable(StickerView view, Sticker sticker, int position) {
            this.view = view;
            this.sticker = sticker;
            this.position = position;
        }

        @Override
        public void run() {
            view.addStickerImmediately(sticker, position);
        }

        public final StickerView view;
        public final Sticker sticker;
        public final int position;
    }
}
