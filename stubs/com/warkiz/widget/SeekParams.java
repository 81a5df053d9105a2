// Stand-in for IndicatorSeekBar's SeekParams: where the thumb stands when it moves.
package com.warkiz.widget;

public class SeekParams {
    public int thumbPosition;
}
