/*
 * Lets the user drag, pinch-scale and rotate the touched view by writing its translation, pivot,
 * scale and rotation. Each event passes two stages. The first drives the TransformDetector's
 * pointer-pair state and, on two-finger moves, applies scale, rotation and focus movement. The
 * second, skipped when translation is off, drags the view with one finger using activePointerId,
 * lastX and lastY. TransformHandler snapshots the focus and span vector whenever a two-finger
 * gesture starts or changes fingers.
 */
package app.gesture;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.belrevan.villagephotoframe.Utils.Vector2D;

public class TransformTouchListener implements View.OnTouchListener {

    /**
     * The listener must stay a TransformHandler, because every call through detector.listener
     * below casts it to that type.
     */
    public TransformDetector detector = new TransformDetector(new TransformHandler());

    public boolean rotationEnabled = true;
    public boolean translationEnabled = true;
    public boolean scaleEnabled = true;
    /**
     * These bound the view's scale on each two-finger move, where scaleX and scaleY are set to the
     * same clamped value.
     */
    public float minScale = 0.5f;
    public float maxScale = 10.0f;

    public float lastX;
    public float lastY;
    /**
     * A value of -1 means no finger is dragging, so move events find no pointer index and change
     * nothing.
     */
    public int activePointerId = -1;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int actionMasked = event.getActionMasked();
        // Resetting on every down clears state from an earlier gesture before the checks below
        // read it.
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            detector.reset();
        }
        if (!detector.invalidGesture) {
            if (!detector.gestureInProgress) {
                if (actionMasked == MotionEvent.ACTION_DOWN) {
                    detector.firstPointerId = event.getPointerId(0);
                    detector.firstPointerMostRecent = true;
                } else if (actionMasked == MotionEvent.ACTION_UP) {
                    detector.reset();
                } else if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                    // a second finger starts the two-finger gesture
                    MotionEvent previous = detector.previousEvent;
                    if (previous != null) {
                        previous.recycle();
                    }
                    // The framework recycles the event it passes in after dispatch, so a copy is
                    // kept, and the older copy is recycled first.
                    detector.previousEvent = MotionEvent.obtain(event);
                    int actionIndex = event.getActionIndex();
                    int firstIndex = event.findPointerIndex(detector.firstPointerId);
                    detector.secondPointerId = event.getPointerId(actionIndex);
                    // A negative index means the recorded first pointer is not in this event. An
                    // equal index means it is the finger that just went down. In either case
                    // another pointer is chosen as first.
                    if (firstIndex < 0 || firstIndex == actionIndex) {
                        detector.firstPointerId = event.getPointerId(
                                detector.findPointerIndexExcluding(event, detector.secondPointerId, -1));
                    }
                    detector.firstPointerMostRecent = false;
                    // The handler snapshots the focus and span vector here, before the gesture is
                    // marked in progress, so the first move measures from this point.
                    detector.updateState(view, event);
                    ((TransformHandler) detector.listener).onGestureUpdate(view, detector);
                    detector.gestureInProgress = true;
                }
            } else if (actionMasked == MotionEvent.ACTION_UP) {
                detector.reset();
            } else if (actionMasked == MotionEvent.ACTION_MOVE) {
                detector.updateState(view, event);
                // only apply the change once the pressure ratio is stable enough
                if (detector.currentPressure / detector.previousPressure > 0.67F) {
                    // A move where pressure falls from 1.0 to 0.5 gives a ratio of 0.5, fails the
                    // test above and leaves the view unchanged.
                    TransformHandler handler = (TransformHandler) detector.listener;
                    float scale;
                    if (scaleEnabled) {
                        // A value of -1 marks a value not yet computed for this update. For
                        // example, span components of 30 and 40 give a span of 50, and with a
                        // previous span of 25 the factor is 2.0.
                        if (detector.scaleFactor == -1.0F) {
                            if (detector.currentSpan == -1.0F) {
                                float spanX = detector.currentSpanX;
                                float spanY = detector.currentSpanY;
                                detector.currentSpan = (float) Math.sqrt(spanY * spanY + spanX * spanX);
                            }
                            float currentSpan = detector.currentSpan;
                            if (detector.previousSpan == -1.0F) {
                                float spanX = detector.previousSpanX;
                                float spanY = detector.previousSpanY;
                                detector.previousSpan = (float) Math.sqrt(spanY * spanY + spanX * spanX);
                            }
                            detector.scaleFactor = currentSpan / detector.previousSpan;
                        }
                        scale = detector.scaleFactor;
                    } else {
                        scale = 1.0F;
                    }
                    float deltaY = 0.0F;
                    // Rotation is the angle from the span vector at the last snapshot to the
                    // current one, and it is added to the view's rotation in degrees below.
                    float deltaAngle = rotationEnabled
                            ? Vector2D.getAngle(handler.rotationVector, detector.currentSpanVector) : 0.0F;
                    // Focus movement is measured from the snapshot focus, not from the previous
                    // move.
                    float deltaX = translationEnabled ? detector.focusX - handler.focusX : 0.0F;
                    if (translationEnabled) {
                        deltaY = detector.focusY - handler.focusY;
                    }
                    float pivotX = handler.focusX;
                    float pivotY = handler.focusY;
                    float minimumScale = minScale;
                    float maximumScale = maxScale;
                    // move the pivot without letting the view jump on screen
                    if (view.getPivotX() != pivotX || view.getPivotY() != pivotY) {
                        float[] previousPoint = {0.0F, 0.0F};
                        view.getMatrix().mapPoints(previousPoint);
                        view.setPivotX(pivotX);
                        view.setPivotY(pivotY);
                        float[] currentPoint = {0.0F, 0.0F};
                        view.getMatrix().mapPoints(currentPoint);
                        float offsetX = currentPoint[0] - previousPoint[0];
                        float offsetY = currentPoint[1] - previousPoint[1];
                        view.setTranslationX(view.getTranslationX() - offsetX);
                        view.setTranslationY(view.getTranslationY() - offsetY);
                    }
                    translateView(view, deltaX, deltaY);
                    // For example, a scaleX of 8 and a factor of 2 give 16, which is clamped to
                    // the maxScale of 10.
                    float newScale = Math.max(minimumScale, Math.min(maximumScale, view.getScaleX() * scale));
                    view.setScaleX(newScale);
                    view.setScaleY(newScale);
                    float rotation = view.getRotation() + deltaAngle;
                    // Wraps once into the range -180 to 180: 170 plus 20 gives 190, which is
                    // stored as -170.
                    if (rotation > 180.0F) {
                        rotation -= 360.0F;
                    } else if (rotation < -180.0F) {
                        rotation += 360.0F;
                    }
                    view.setRotation(rotation);
                }
            } else if (actionMasked == MotionEvent.ACTION_CANCEL) {
                detector.reset();
            } else if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                // Another finger going down mid-gesture restarts it. The old ids are saved across
                // reset, the new finger becomes second, and a fresh snapshot is taken so the view
                // does not jump.
                int firstId = detector.firstPointerId;
                int secondId = detector.secondPointerId;
                detector.reset();
                detector.previousEvent = MotionEvent.obtain(event);
                detector.firstPointerId = !detector.firstPointerMostRecent ? secondId : firstId;
                detector.secondPointerId = event.getPointerId(event.getActionIndex());
                detector.firstPointerMostRecent = false;
                if (event.findPointerIndex(detector.firstPointerId) < 0
                        || detector.firstPointerId == detector.secondPointerId) {
                    detector.firstPointerId = event.getPointerId(
                            detector.findPointerIndexExcluding(event, detector.secondPointerId, -1));
                }
                detector.updateState(view, event);
                ((TransformHandler) detector.listener).onGestureUpdate(view, detector);
                detector.gestureInProgress = true;
            } else if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
                int pointerCount = event.getPointerCount();
                int actionIndex = event.getActionIndex();
                int upPointerId = event.getPointerId(actionIndex);
                boolean gestureEnded = false;
                // With three or more fingers down, a lifted finger from the pair is replaced by
                // one still down; if none is found, the gesture ends. Lifting a finger outside the
                // pair only refreshes the stored event and state.
                if (pointerCount > 2) {
                    int firstId = detector.firstPointerId;
                    boolean restart = false;
                    // replace the lifted finger with another one still down
                    if (upPointerId == firstId) {
                        int newIndex = detector.findPointerIndexExcluding(event, detector.secondPointerId, actionIndex);
                        if (newIndex < 0) {
                            gestureEnded = true;
                        } else {
                            detector.firstPointerId = event.getPointerId(newIndex);
                            detector.firstPointerMostRecent = true;
                            restart = true;
                        }
                    } else if (upPointerId == detector.secondPointerId) {
                        int newIndex = detector.findPointerIndexExcluding(event, firstId, actionIndex);
                        if (newIndex < 0) {
                            gestureEnded = true;
                        } else {
                            detector.secondPointerId = event.getPointerId(newIndex);
                            detector.firstPointerMostRecent = false;
                            restart = true;
                        }
                    }
                    if (restart) {
                        detector.previousEvent = MotionEvent.obtain(event);
                        detector.updateState(view, event);
                        ((TransformHandler) detector.listener).onGestureUpdate(view, detector);
                        detector.gestureInProgress = true;
                    }
                    detector.previousEvent.recycle();
                    detector.previousEvent = MotionEvent.obtain(event);
                    detector.updateState(view, event);
                } else {
                    // With two fingers down, lifting either one ends the gesture.
                    gestureEnded = true;
                }
                if (gestureEnded) {
                    detector.updateState(view, event);
                    // The finger of the pair that is still down becomes the first pointer, and the
                    // focus moves to its position, so a new second finger can start another
                    // gesture.
                    int remainingId = detector.firstPointerId;
                    if (upPointerId == remainingId) {
                        remainingId = detector.secondPointerId;
                    }
                    int remainingIndex = event.findPointerIndex(remainingId);
                    detector.focusX = event.getX(remainingIndex);
                    detector.focusY = event.getY(remainingIndex);
                    detector.reset();
                    detector.firstPointerId = remainingId;
                    detector.firstPointerMostRecent = true;
                }
            }
        }

        // With translation off the single-finger stage is skipped, but the event is still
        // consumed.
        if (!translationEnabled) {
            return true;
        }
        // single-finger dragging
        int action = event.getAction();
        int maskedAction = event.getActionMasked() & action;
        int newPointerId;
        if (maskedAction == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
            newPointerId = event.getPointerId(0);
        } else if (maskedAction == MotionEvent.ACTION_UP) {
            newPointerId = -1;
        } else if (maskedAction == MotionEvent.ACTION_MOVE) {
            // Event coordinates are view-local, and the translation carries the view with the
            // finger, so measuring from a fixed lastX and lastY keeps the finger on the same spot
            // of the view.
            int pointerIndex = event.findPointerIndex(activePointerId);
            if (pointerIndex != -1) {
                float currentX = event.getX(pointerIndex);
                float currentY = event.getY(pointerIndex);
                if (!detector.gestureInProgress) {
                    translateView(view, currentX - lastX, currentY - lastY);
                    return true;
                }
            }
            return true;
        } else if (maskedAction == MotionEvent.ACTION_CANCEL) {
            activePointerId = -1;
            return true;
        } else if (maskedAction != MotionEvent.ACTION_POINTER_UP) {
            return true;
        } else {
            // Bits 8 to 15 hold the lifted pointer's index, so an action of 0x0106 gives index 1.
            int upIndex = (0xff00 & action) >> 8;
            if (event.getPointerId(upIndex) != activePointerId) {
                return true;
            }
            // continue with the other finger
            int newIndex = upIndex == 0 ? 1 : 0;
            // Only indices 0 and 1 are considered: lifting index 0 hands the drag to index 1, and
            // any other lift hands it to index 0.
            lastX = event.getX(newIndex);
            lastY = event.getY(newIndex);
            newPointerId = event.getPointerId(newIndex);
        }
        activePointerId = newPointerId;
        return true;
    }

    public class TransformHandler extends TransformDetector.TransformListener {
        public Vector2D rotationVector = new Vector2D();
        public float focusX, focusY;

        public boolean onGestureUpdate(View view, TransformDetector detector) {

            focusX = detector.focusX;
            focusY = detector.focusY;

            rotationVector.set(detector.currentSpanVector);

            return true;
        }
    }

    /**
     * mapVectors applies the view's scale and rotation but not its translation, so a view-local
     * delta becomes a parent-space offset. At scale 2, a 10-pixel drag moves the view 20 pixels.
     */
    public static void translateView(View view, float deltaX, float deltaY) {
        Matrix m = view.getMatrix();
        float[] mappedVector = { deltaX, deltaY };
        m.mapVectors(mappedVector);
        view.setTranslationX(view.getTranslationX() + mappedVector[0]);
        view.setTranslationY(view.getTranslationY() + mappedVector[1]);
    }

}
