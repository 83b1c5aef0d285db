/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: the touch gestures of PolyvVideoView.
 * A tap calls the click listener. A drag past the touch slop is horizontal (swipe left/right) or
 * vertical on the left half (brightness: left up/down) or right half (volume: right up/down); each
 * STEP_DP of movement is one callback(newTouch, false), and lifting the finger repeats the last
 * direction with touchFinish = true. */
package com.easefun.polyvsdk.video;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

class PolyvGestureTracker {
    private static final int NONE = 0, HORIZONTAL = 1, LEFT = 2, RIGHT = 3;
    private static final int STEP_DP = 20;

    private final PolyvVideoView view;
    private boolean enabled;
    private int mode = NONE;
    private int direction;
    private boolean newTouch;
    private float downX, downY, lastX, lastY;

    PolyvGestureTracker(PolyvVideoView view) {
        this.view = view;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
        clear();
    }

    void clear() {
        mode = NONE;
        direction = 0;
        newTouch = false;
    }

    boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clear();
                newTouch = true;
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                move(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (mode == NONE) {
                    if (view.onGestureClickListener != null) {
                        view.onGestureClickListener.callback(true, true);
                    }
                } else if (direction != 0) {
                    report(true);
                }
                clear();
                break;
            case MotionEvent.ACTION_CANCEL:
                clear();
                break;
            default:
                break;
        }
        return true;
    }

    private void move(float x, float y) {
        if (mode == NONE) {
            int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
            float dx = x - downX;
            float dy = y - downY;
            if (Math.abs(dx) < slop && Math.abs(dy) < slop) {
                return;
            }
            mode = Math.abs(dx) > Math.abs(dy) ? HORIZONTAL : downX < view.getWidth() / 2f ? LEFT : RIGHT;
        }
        float step = STEP_DP * view.getResources().getDisplayMetrics().density;
        // Positive is rightwards for swipes and upwards for vertical drags.
        float delta = mode == HORIZONTAL ? x - lastX : lastY - y;
        while (Math.abs(delta) >= step) {
            direction = delta > 0 ? 1 : -1;
            report(false);
            delta -= direction * step;
            if (mode == HORIZONTAL) {
                lastX += direction * step;
            } else {
                lastY -= direction * step;
            }
        }
    }

    private void report(boolean finish) {
        boolean first = newTouch;
        newTouch = false;
        boolean positive = direction > 0;
        if (mode == HORIZONTAL && positive && view.onGestureSwipeRightListener != null) {
            view.onGestureSwipeRightListener.callback(first, finish);
        } else if (mode == HORIZONTAL && !positive && view.onGestureSwipeLeftListener != null) {
            view.onGestureSwipeLeftListener.callback(first, finish);
        } else if (mode == LEFT && positive && view.onGestureLeftUpListener != null) {
            view.onGestureLeftUpListener.callback(first, finish);
        } else if (mode == LEFT && !positive && view.onGestureLeftDownListener != null) {
            view.onGestureLeftDownListener.callback(first, finish);
        } else if (mode == RIGHT && positive && view.onGestureRightUpListener != null) {
            view.onGestureRightUpListener.callback(first, finish);
        } else if (mode == RIGHT && !positive && view.onGestureRightDownListener != null) {
            view.onGestureRightDownListener.callback(first, finish);
        }
    }
}
