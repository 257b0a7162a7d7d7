package garteto;

import com.jaygoo.widget.RangeSeekBar;

/**
 * Listens to a RangeSeekBar: a when the range changes (isFromUser for a drag), b when a drag of
 * a thumb starts, c when it stops.
 */
public interface uv0 {
    void a(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void b(RangeSeekBar view, boolean isLeft);

    void c(RangeSeekBar view, boolean isLeft);
}
