package com.jaygoo.widget;

/**
 * Stand-in for the RangeSeekBar library's listener (not to be had here): onRangeChanged when the
 * range changes (isFromUser for a drag), onStartTrackingTouch when a drag of a thumb starts,
 * onStopTrackingTouch when it stops.
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
