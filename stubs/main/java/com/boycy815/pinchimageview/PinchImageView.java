// Stand-in for com.boycy815.pinchimageview.PinchImageView (was on JCenter, not on Maven Central): an image view that
// fits its picture centred at rest, zooms by pinch (up to 4x), pans when zoomed and toggles zoom on double tap.
package com.boycy815.pinchimageview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Shows the drawable through a matrix built on a fit-centre base, which reset() rebuilds whenever
 * the drawable or the view size changes. Zoom is the ratio of the two horizontal scales. Pinches
 * and the double-tap animation go through zoomBy, which clamps the total to 1–4x (at 3x, a factor
 * of 2 becomes 4/3). Every move ends in apply(), which recentres the picture or closes gaps at its
 * edges. Dragging pans only above 1.01x, and the parent may not intercept while zoomed or during
 * multi-touch.
 */
public class PinchImageView extends ImageView {
    private static final float MAX_ZOOM = 4f, DOUBLE_TAP_ZOOM = 2.5f;
    private final Matrix fit = new Matrix(), matrix = new Matrix();
    private final RectF rect = new RectF();
    private final ScaleGestureDetector scaler;
    private final GestureDetector gestures;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                zoomBy(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (zoom() > 1.01f && !scaler.isInProgress()) {
                    matrix.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                final float x = e.getX(), y = e.getY();
                ValueAnimator a = ValueAnimator.ofFloat(zoom(), zoom() > 1.01f ? 1f : DOUBLE_TAP_ZOOM);
                a.setDuration(200);
                a.addUpdateListener(v -> zoomBy((float) v.getAnimatedValue() / zoom(), x, y));
                a.start();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (matrix != null) reset(); // null while ImageView's constructor runs
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        scaler.onTouchEvent(e);
        gestures.onTouchEvent(e);
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(zoom() > 1.01f || e.getPointerCount() > 1);
        return true;
    }

    /** Back to fit-centre. */
    private void reset() {
        Drawable d = getDrawable();
        fit.reset();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0 && getHeight() > 0) {
            fit.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        matrix.set(fit);
        setImageMatrix(matrix);
    }

    /** Current scale relative to fit-centre. */
    private float zoom() {
        float[] m = new float[9], f = new float[9];
        matrix.getValues(m);
        fit.getValues(f);
        return f[Matrix.MSCALE_X] == 0 ? 1f : m[Matrix.MSCALE_X] / f[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float x, float y) {
        float z = zoom();
        factor = Math.max(1f / z, Math.min(factor, MAX_ZOOM / z));
        matrix.postScale(factor, factor, x, y);
        apply();
    }

    /** Keeps the picture centred where it is smaller than the view and without gaps at the edges where larger. */
    private void apply() {
        Drawable d = getDrawable();
        if (d == null) return;
        rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(rect);
        matrix.postTranslate(shift(rect.left, rect.right, getWidth()), shift(rect.top, rect.bottom, getHeight()));
        setImageMatrix(matrix);
    }

    private static float shift(float start, float end, int size) {
        if (end - start <= size) return (size - (end - start)) / 2 - start;
        if (start > 0) return -start;
        return end < size ? size - end : 0;
    }
}
