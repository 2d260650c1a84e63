/*
 * ViewPager that detects single taps to show or hide the reading controls, while still passing
 * every touch to the normal pager handling. ACTION_DOWN stores the start point, and ACTION_UP
 * counts a tap when the finger moved less than 50 pixels. Each tap posts a check 200 ms later; the
 * check acts only if exactly one tap was counted. It then flips isShowController, calls
 * hideControls or showControls on a WatchChapterActivity context and resets the count to 0. A
 * double tap leaves the count at 2 for the first check, so nothing toggles.
 */
package com.pridavan.thichtruyentranh.custom;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;

import com.pridavan.thichtruyentranh.ui.activity.WatchChapterActivity;

public class HackyViewPager extends ViewPager {

    private Context mContext;
    private Point mPointFirst;
    private Point mPointLast;
    private static final int TOLERANCE_OF_TWO_POINT = 50;
    private int mTouchTimes;
    private Handler mHandler;
    private Runnable mRunnable;
    /**
     * Starts true, so the first single tap hides the controls.
     */
    private boolean isShowController;

    private void init() {
        mTouchTimes = 0;
        isShowController = true;
        // The handler is created here, bound to the constructing thread's looper, so tap checks
        // run on that thread.
        setupThread();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                mPointLast = new Point((int) event.getX(), (int) event.getY());
                // Taps use straight-line distance, for example (100,100) to (120,130) is about 36
                // and counts, while (100,100) to (130,140) is exactly 50 and does not.
                if (Math.sqrt(Math.pow(mPointFirst.x - mPointLast.x, 2) + Math.pow(mPointFirst.y - mPointLast.y, 2)) < TOLERANCE_OF_TWO_POINT) {
                    mTouchTimes += 1;
                    mHandler.postDelayed(mRunnable, 200);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                mPointFirst = new Point((int) event.getX(), (int) event.getY());
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public void setupThread() {
        mHandler = new Handler();
        mRunnable = () -> {

            Log.d("testtouch", "init: touch times " + mTouchTimes);
            if (mTouchTimes == 1) {

                isShowController = !isShowController;

                if (!isShowController) {
                    if (mContext instanceof WatchChapterActivity) {

                        ((WatchChapterActivity) mContext).hideControls();
                    }
                } else {
                    if (mContext instanceof WatchChapterActivity) {
                        ((WatchChapterActivity) mContext).showControls();
                    }
                }
            }
            // Reset after every check, so taps from different gestures never add up across checks.
            mTouchTimes = 0;
        };
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Swallows IllegalArgumentException from the superclass and reports the event as not
        // intercepted.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public HackyViewPager(Context context) {
        super(context);
        mContext = context;
        init();
    }

}
