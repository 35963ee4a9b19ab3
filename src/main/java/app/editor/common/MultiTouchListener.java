/*
 * Drags a view with one finger and, with two, scales it by the change in finger distance and turns
 * it by the change in their angle. onTouch keeps the last raw position and the last two-finger
 * distance and angle in fields between events. span and angle reduce the two pointers to a vector
 * in parent coordinates and its direction in degrees. A NaN lastX means there is no drag origin,
 * so the next one-finger move only records a position.
 */
package app.editor.common;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the view it is set on with one finger, and scales and turns it with two.
 */
public class MultiTouchListener implements View.OnTouchListener {

    /**
     * NaN marks that there is no drag origin; every event except a pointer lift stores one at the
     * end of onTouch.
     */
    public float lastX = Float.NaN, lastY;
    public float lastDistance, lastAngle;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent event) {
        // Raw screen positions, so the view's own movement does not feed back into the drag.
        float x = event.getRawX();
        float y = event.getRawY();
        float[] span = span(view, event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDistance = (float) Math.hypot(span[0], span[1]);
                lastAngle = angle(span);
                break;
            case MotionEvent.ACTION_MOVE:
                // Exactly two pointers: with a third finger down, a move falls through to the drag
                // branch instead.
                if (event.getPointerCount() == 2) {
                    float distance = (float) Math.hypot(span[0], span[1]);
                    // Two fingers on one point give distance 0, and dividing by it would break the
                    // scale, so that step is skipped. Example: fingers moving from 100 to 150 px
                    // apart multiply both scales by 1.5.
                    if (lastDistance > 0) {
                        view.setScaleX(view.getScaleX() * distance / lastDistance);
                        view.setScaleY(view.getScaleY() * distance / lastDistance);
                    }
                    // Example: the finger line turning from 30 to 45 degrees adds 15 to the
                    // rotation.
                    view.setRotation(view.getRotation() + angle(span) - lastAngle);
                    lastDistance = distance;
                    lastAngle = angle(span);
                } else if (!Float.isNaN(lastX)) {
                    view.setTranslationX(view.getTranslationX() + x - lastX);
                    view.setTranslationY(view.getTranslationY() + y - lastY);
                }
                break;
        }
        // After a second finger lifts, the drag goes on from the finger that stays.
        lastX = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? Float.NaN : x;
        lastY = y;
        // Returning true claims the gesture, so the later move and pointer events keep arriving
        // here.
        return true;
    }

    /**
     * The vector from the first finger to the second in the parent's coordinates, so that the
     * view's own scale and turn do not feed back into the gesture.
     */
    public static float[] span(View view, MotionEvent event) {
        // With one finger the vector is zero, so callers get distance 0 and angle 0.
        if (event.getPointerCount() < 2) {
            return new float[2];
        }
        float[] span = {event.getX(1) - event.getX(0), event.getY(1) - event.getY(0)};
        // The pointer offsets are in the view's own coordinates; mapVectors applies the view's
        // scale and rotation without translation, giving lengths in the parent.
        view.getMatrix().mapVectors(span);
        return span;
    }

    public static float angle(float[] span) {
        // atan2 takes y first; the result in degrees lies between -180 and 180, measured from the
        // x axis with y pointing down the screen.
        return (float) Math.toDegrees(Math.atan2(span[1], span[0]));
    }
}
