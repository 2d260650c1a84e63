/*
 * Comic page slider that tells a single tap from a swipe or a double tap, and toggles the reading
 * controls on a single tap. ACTION_DOWN records where the finger landed. ACTION_UP counts a tap
 * when the finger moved less than 50 pixels and posts a check 200 ms later. The check acts only if
 * exactly one tap was counted: it flips isShowController and calls hideControls or showControls
 * when the context is a WatchChapterActivity. It then resets the count. Two quick taps give a
 * count of 2 at the first check, so nothing toggles, and the second check sees 0. Events always
 * continue to the superclass.
 */
package com.pridavan.thichtruyentranh.custom;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.pridavan.thichtruyentranh.ui.activity.WatchChapterActivity;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

public class CustomImageSlide extends RecyclerViewPager {

    private Context mContext;
    /**
     * Set on ACTION_DOWN; ACTION_UP reads it, so it needs a down event to come first.
     */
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

    public CustomImageSlide(Context context) {
        super(context);
        mContext = context;
        init();

    }

    public CustomImageSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        mTouchTimes = 0;
        isShowController = true;
        setupThread();

    }

    /**
     * Cancels a pending tap check and drops the handler and runnable; setupThread must run again
     * before tap detection can resume.
     */
    public void stopThread() {
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            mRunnable = null;
            mHandler = null;
        }
    }

    public void setupThread() {
        // The handler binds to the looper of the thread that calls this, here the constructing
        // thread, so the check runs there.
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
            mTouchTimes = 0;
        };
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                mPointLast = new Point((int) event.getX(), (int) event.getY());
                // Down at (100,100) and up at (130,140) is exactly 50 apart, which is not below
                // the limit, so it counts as a drag; an up at (120,130), about 36 away, counts as
                // a tap.
                if (Math.sqrt(Math.pow(mPointFirst.x - mPointLast.x, 2) + Math.pow(mPointFirst.y - mPointLast.y, 2)) < TOLERANCE_OF_TWO_POINT) {
                    mTouchTimes += 1;
                    // Every tap posts its own check, so several checks can be pending at once; the
                    // first to run decides, and it resets the count for the later ones.
                    mHandler.postDelayed(mRunnable, 200);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                mPointFirst = new Point((int) event.getX(), (int) event.getY());
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // An IllegalArgumentException thrown by the superclass's intercept logic is swallowed, and
        // the event is then not intercepted.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
