// Stand-in for the IndicatorSeekBar library: a seek bar with one tick a custom tick text, the
// texts shown in a row beneath it, which reports the tick that the thumb stands on.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class IndicatorSeekBar extends LinearLayout {
    private final SeekBar seekBar;
    private final LinearLayout tickRow;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        seekBar = new SeekBar(context);
        tickRow = new LinearLayout(context);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(tickRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (listener != null) {
                    SeekParams params = new SeekParams();
                    // Only thumbPosition is set, to the raw progress, which is the tick index
                    // because customTickTexts makes max one less than the tick count; the
                    // library's SeekParams also fills progress, fromUser and tickText.
                    params.thumbPosition = progress;
                    listener.onSeeking(params);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    public void customTickTexts(String[] tickTexts) {
        seekBar.setMax(Math.max(0, tickTexts.length - 1));
        tickRow.removeAllViews();
        for (String text : tickTexts) {
            TextView tick = new TextView(getContext());
            tick.setText(text);
            tick.setGravity(Gravity.CENTER);
            tickRow.addView(tick, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }
}
