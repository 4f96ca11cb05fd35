package listener;

import widget.RangeSeekView;

/**
 * Hears the values of a RangeSeekView as they change and when a thumb is taken and let go.
 */
public interface RangeChangeCallback {
    void onValuesChanged(RangeSeekView view, float leftValue, float rightValue, boolean isFromUser);

    void onTrackingStarted(RangeSeekView view, boolean isLeft);

    void onTrackingStopped(RangeSeekView view, boolean isLeft);
}
