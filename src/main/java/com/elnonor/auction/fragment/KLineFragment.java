/*
 * Draws a price line chart for one symbol and step. newInstance packs type, symbol and step into
 * the arguments, and initView reads them back, styles the chart with an empty data set and
 * requests the kline data. On success the response is kept in kLineBean, and the fourth field of
 * each row becomes a chart point. The X axis formatter reads the same kLineBean to turn each point
 * index into a month/day label. addEntry appends to data set 0, so setChartData must run before
 * any entries are added.
 */
package com.elnonor.auction.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.elnonor.auction.R;
import com.elnonor.auction.bean.KLineBean;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.common.base.BaseFragment;
import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.callback.CommonCallBack;
import com.elnonor.auction.utils.GsonUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 会员K线布局
 */
public class KLineFragment extends BaseFragment {
    @BindView(R.id.lineChart)
    LineChart mLineChart;

    private KLineBean kLineBean;
    private int type;
    private String symbol = "";
    /**
     * Keeps its default of 60 only when the arguments cannot be read.
     */
    private String step = "60";
    /**
     * Holds the background feeder started by feedMultiple; a new call interrupts the previous one
     * before replacing it.
     */
    private Thread thread;

    public static KLineFragment newInstance(int type, String symbol, String step) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("symbol", symbol);
        bundle.putString("step", step);
        KLineFragment fragment = new KLineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_k_line;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // With no arguments, getArguments returns null and getInt throws before any field is
        // assigned. The exception is printed, and symbol stays empty while step stays 60.
        try {
            Bundle bundle = getArguments();
            type = bundle.getInt("type");
            symbol = bundle.getString("symbol");
            step = bundle.getString("step");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The chart must hold a data set before getData's callback appends points to it.
        setChartData(mLineChart);
        getData();
    }

    @Override
    protected void initData() {

    }

    /**
     * Sets up the axes, legend and description, and installs a LineData that holds one empty red
     * set, so addEntry finds set 0 already present.
     */
    private void setChartData(LineChart chart) {

        ArrayList<Entry> values = new ArrayList<>();
        LineDataSet set1 = new LineDataSet(values, "Label");
        set1.setColor(mContext.getResources().getColor(R.color.red_common));
        set1.setDrawCircleHole(false);
        set1.setCircleColor(mContext.getResources().getColor(R.color.red_common));
        set1.setCircleSize(1f);
        set1.setHighLightColor(mContext.getResources().getColor(R.color.red_common));
        set1.setLineWidth(2f);

        // Only the left Y axis is shown.
        YAxis yAxis = chart.getAxisRight();
        yAxis.setEnabled(false);
        yAxis = chart.getAxisLeft();
        yAxis.setEnabled(true);
        yAxis.setTextColor(Color.parseColor("#333333"));
        yAxis.setDrawGridLines(false);


        XAxis xAxis = chart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setTextSize(11);
        xAxis.setDrawAxisLine(false); //是否绘制X轴线
        xAxis.setDrawGridLines(false);  //是否显示网格线
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);

        xAxis.setDrawAxisLine(true); //显示x轴线

        xAxis.setLabelCount(6); //设置显示的标签数量，显示6个标签

        xAxis.setValueFormatter(new ValueFormatter() {
            private final SimpleDateFormat mFormat = new SimpleDateFormat("MM/dd", Locale.ENGLISH);

            @Override
            public String getFormattedValue(float value) {
                // The X value is the index of the row; 3.7 truncates to row 3. Indexes past the
                // end get an empty label and negative ones clamp to row 0. The first field of a
                // row is a Unix time in seconds, multiplied by 1000 for Date. Before any data
                // arrives, kLineBean is null, and the exception this causes is caught so the label
                // is empty.
                int index = (int) value; //X轴 代表的数组下标
                try {
                    if (index >= kLineBean.getData().size())
                        return "";
                    index = index < 0 ? 0 : index;
                    List<String> stringList = kLineBean.getData().get(index);
                    String timestamp = stringList.get(0);
                    long milliLong = Long.parseLong(timestamp) * 1000;
                    return mFormat.format(new Date(milliLong));
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        });

        Legend l = chart.getLegend();
        // Hides the legend symbol.
        l.setForm(Legend.LegendForm.NONE);
        l.setTextColor(Color.WHITE);


        Description description = new Description();
        description.setEnabled(false);
        chart.setDescription(description);


        // create a data object with the data sets
        LineData data = new LineData(set1);

        // set data
        chart.setData(data);

        showValues(chart);
    }

    /**
     * Flips the value-label flag of every set rather than setting it, then redraws; calling it
     * twice restores the first state.
     */
    private void showValues(LineChart chart) {
        LineData data = chart.getData();
        for (ILineDataSet set : data.getDataSets())
            ((LineDataSet) set).setDrawValues(!((LineDataSet) set).isDrawValuesEnabled());

        chart.invalidate();
    }

    /**
     * Adds the rows from a background thread, one every 25 ms, and posts each addEntry to the UI
     * thread because the chart is a view. An interrupt during sleep is printed, and the loop goes
     * on to the next row.
     */
    private void feedMultiple() {
        if (thread != null)
            thread.interrupt();

        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (final List<String> stringList : kLineBean.getData()) {
                    ((BaseAppCompatActivity) mContext).runOnUiThread(() -> addEntry(mLineChart, Float.parseFloat(stringList.get(3))));

                    try {
                        Thread.sleep(25);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        thread.start();
    }

    /**
     * Adds every row at once on the calling thread; here that is the main-thread network callback.
     * The value taken is the fourth field of the row, and a non-numeric value throws
     * NumberFormatException.
     */
    private void createChatData() {
        for (final List<String> stringList : kLineBean.getData()) {
            addEntry(mLineChart, Float.parseFloat(stringList.get(3)));

        }
    }

    /**
     * The X of each new point is the set's current entry count, so points are numbered 0, 1, 2 in
     * arrival order, matching the row indexes that the axis formatter reads. Nothing happens if
     * the chart has no data.
     */
    private void addEntry(LineChart mChart, float value) {
        LineData data = mChart.getData();

        if (data != null) {
            ILineDataSet set = data.getDataSetByIndex(0);

            if (set == null) {
                // Only reached if set 0 is missing; the new set is styled here with its value
                // labels hidden.
                set = createSet();
                data.addDataSet(set);
            }

            data.addEntry(new Entry(set.getEntryCount(), value), 0);
            data.notifyDataChanged();

            // let the chart know it's data has changed
            mChart.notifyDataSetChanged();

            // limit the number of visible entries
            mChart.setVisibleXRangeMaximum(16);

            // move to the latest entry
            mChart.moveViewToX(data.getEntryCount());
        }
    }

    private LineDataSet createSet() {
        LineDataSet set = new LineDataSet(null, "Dynamic Data");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(ColorTemplate.getHoloBlue());
        set.setCircleColor(Color.WHITE);
        set.setLineWidth(2f);
        set.setCircleRadius(4f);
        set.setFillAlpha(65);
        set.setFillColor(ColorTemplate.getHoloBlue());
        set.setHighLightColor(Color.rgb(244, 117, 117));
        set.setValueTextColor(Color.WHITE);
        set.setValueTextSize(9f);
        set.setDrawValues(false);
        return set;
    }

    /**
     * Form-posts symbol and step to the kline endpoint. The subscription ends with the DESTROY
     * event, and errors are shown as a toast.
     */
    private void getData() {
        RequestUtils.post("https://market.example").url("/api/app/data/kline").addParams("symbol", symbol).addParams("step", step).build().compose(this.bindUntilEvent(FragmentEvent.DESTROY)).
                subscribe(new CommonCallBack() {
                    @Override
                    protected void onError(String msg) {
                        showToast(msg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        KLineBean httpResultbean = GsonUtil.GsonToBean(response, KLineBean.class);
                        // Storing the bean also gives the X axis formatter the rows that it
                        // labels.
                        kLineBean = httpResultbean;
                        createChatData();
                    }

                    @Override
                    protected void onCallBackError(Throwable ex) {
                        showToast(ex.getMessage());
                    }
                });
    }
}
