package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the RangeSeekBar library's view (not to be had here): a track with two thumbs
 * between a minimum and a maximum, each with a label. A drag moves the nearer thumb and reports
 * the range with isFromUser true; setProgress() sets it from code.
 */
public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private final Thumb leftThumb = new Thumb();
    private final Thumb rightThumb = new Thumb();
    private float min = 0, max = 1, left = 0, right = 1;
    private boolean draggingLeft;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * density);
    }

    /** Sets the range the thumbs move in. */
    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        invalidate();
    }

    /** Sets both thumbs' values. */
    public void setProgress(float left, float right) {
        this.left = clamp(left);
        this.right = clamp(right);
        changed(false);
    }

    public Thumb getLeftSeekBar() {
        return leftThumb;
    }

    public Thumb getRightSeekBar() {
        return rightThumb;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = clamp(min + (event.getX() - inset()) / trackWidth() * (max - min));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = Math.abs(value - left) < Math.abs(value - right)
                        || (Math.abs(value - left) == Math.abs(value - right) && value <= left);
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                // fall through: the touch also moves the thumb
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) {
                    left = Math.min(value, right);
                } else {
                    right = Math.max(value, left);
                }
                changed(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this, draggingLeft);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (56 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() * 0.7f;
        float leftX = xOf(left), rightX = xOf(right);
        paint.setStrokeWidth(4 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(inset(), y, inset() + trackWidth(), y, paint);
        paint.setColor(Color.rgb(255, 64, 129));
        canvas.drawLine(leftX, y, rightX, y, paint);
        drawThumb(canvas, leftThumb, leftX, y, Color.rgb(33, 150, 243));
        drawThumb(canvas, rightThumb, rightX, y, Color.rgb(251, 140, 0));
    }

    private void drawThumb(Canvas canvas, Thumb thumb, float x, float y, int color) {
        paint.setColor(color);
        canvas.drawCircle(x, y, 10 * density, paint);
        paint.setColor(Color.BLACK);
        canvas.drawText(thumb.label, x - paint.measureText(thumb.label) / 2, y - 16 * density, paint);
    }

    private void changed(boolean isFromUser) {
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, isFromUser);
        }
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private float inset() {
        return 24 * density;
    }

    private float trackWidth() {
        return Math.max(1, getWidth() - 2 * inset());
    }

    private float xOf(float value) {
        return inset() + (max > min ? (value - min) / (max - min) : 0) * trackWidth();
    }

    /** One thumb; setIndicatorText() sets its label. */
    public class Thumb {
        private String label = "";

        public void setIndicatorText(String text) {
            label = text;
            invalidate();
        }
    }
}
