package app.gesture;

import android.view.MotionEvent;
import android.view.View;

import com.belrevan.villagephotoframe.Utils.Vector2D;

/**
 * State of a two-finger gesture, kept by TransformTouchListener: the two tracked pointer ids and
 * their span, focus and pressure in previousEvent (the gesture's start) and in the current event.
 * -1 marks a pointer id or a span or scale not yet known.
 */
public class TransformDetector {

    public TransformListener listener;
    public boolean gestureInProgress;
    /**
     * Set when a tracked pointer is missing from an event; the rest of the gesture is ignored
     * until reset().
     */
    public boolean invalidGesture;
    public MotionEvent previousEvent;
    public int firstPointerId = -1;
    public int secondPointerId = -1;
    /**
     * True when the first tracked pointer went down after the second.
     */
    public boolean firstPointerMostRecent;

    public float focusX, focusY;
    public float previousSpanX, previousSpanY;
    public float currentSpanX, currentSpanY;
    public Vector2D currentSpanVector = new Vector2D();
    public float previousSpan = -1.0F;
    public float currentSpan = -1.0F;
    public float scaleFactor = -1.0F;
    public float previousPressure, currentPressure;

    public TransformDetector(TransformListener listener) {
        this.listener = listener;
    }

    /**
     * previousEvent is recycled here, so no one may use it after a reset. The focus, span and
     * pressure values are not cleared.
     */
    public void reset() {
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
        gestureInProgress = false;
        invalidGesture = false;
        firstPointerId = -1;
        secondPointerId = -1;
        previousSpan = -1.0F;
        currentSpan = -1.0F;
        scaleFactor = -1.0F;
    }

    /**
     * Reads the two tracked pointers from previousEvent and event: spans run from the first
     * pointer to the second, the focus is their midpoint in event, pressures are their sums.
     */
    public void updateState(View view, MotionEvent event) {
        // These are cleared first, so a gesture found invalid below keeps no stale span or scale.
        previousSpan = -1.0F;
        currentSpan = -1.0F;
        scaleFactor = -1.0F;
        // Precondition: previousEvent is set. A null here throws.
        MotionEvent previous = previousEvent;
        // findPointerIndex gives -1 for an id missing from the event, including the -1 of an
        // untracked pointer.
        int previousFirst = previous.findPointerIndex(firstPointerId);
        int previousSecond = previous.findPointerIndex(secondPointerId);
        int currentFirst = event.findPointerIndex(firstPointerId);
        int currentSecond = event.findPointerIndex(secondPointerId);
        if (previousFirst < 0 || previousSecond < 0 || currentFirst < 0 || currentSecond < 0) {
            invalidGesture = true;
            return;
        }
        // Example: the first pointer at (100, 100) and the second at (100, 300) give a span of (0,
        // 200) and a focus of (100, 200).
        previousSpanX = previous.getX(previousSecond) - previous.getX(previousFirst);
        previousSpanY = previous.getY(previousSecond) - previous.getY(previousFirst);
        currentSpanX = event.getX(currentSecond) - event.getX(currentFirst);
        currentSpanY = event.getY(currentSecond) - event.getY(currentFirst);
        currentSpanVector.set(currentSpanX, currentSpanY);
        focusX = event.getX(currentFirst) + currentSpanX * 0.5F;
        focusY = event.getY(currentFirst) + currentSpanY * 0.5F;
        // The pressures are sums over both pointers, so two touches of pressure 1 give 2.
        previousPressure = previous.getPressure(previousFirst)
                + previous.getPressure(previousSecond);
        currentPressure = event.getPressure(currentFirst) + event.getPressure(currentSecond);
    }

    /**
     * The first pointer index in event whose id is not excludedPointerId and which is not
     * excludedIndex, or -1 when there is none.
     */
    public int findPointerIndexExcluding(MotionEvent event, int excludedPointerId, int excludedIndex) {
        // The loop skips a pointer when its index is excludedIndex or its id is excludedPointerId.
        // It finds a pointer other than the one lifting.
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != excludedIndex && event.getPointerId(i) != excludedPointerId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Receives the gesture's starts and restarts; TransformTouchListener.TransformHandler is the
     * one in use.
     */
    public abstract static class TransformListener {
    }
}
