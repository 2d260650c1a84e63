/*
 * Zoomable comic page image that adjusts its vertical position whenever a bitmap is set. After the
 * superclass applies the bitmap, it reads the display matrix. If the vertical translation is
 * negative, meaning the image is moved up, it mirrors that offset downward by the same amount.
 */
package com.pridavan.thichtruyentranh.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import uk.co.senab.photoview.PhotoView;

public class CustomPageComic extends PhotoView {

    private Context mContext;
    private int mTouchTimes;

    public CustomPageComic(Context context) {
        super(context);
        mContext = context;
        mTouchTimes = 0;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        Matrix matrix = getDisplayMatrix();
        float[] values = new float[9];
        matrix.getValues(values);
        if (values[Matrix.MTRANS_Y] < 0) {
            // Adding minus twice the offset flips its sign, for example a translation of -40 plus
            // 80 becomes 40.
            matrix.postTranslate(0, values[Matrix.MTRANS_Y] * -2);
            setDisplayMatrix(matrix);
        }
    }


}
