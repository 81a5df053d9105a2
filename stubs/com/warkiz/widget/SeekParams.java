// Stand-in for IndicatorSeekBar's SeekParams: where the thumb stands when it moves.
package com.warkiz.widget;

public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public int thumbPosition;
    public String tickText;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
