// Stand-in for the MPAndroidChart library (served by no registry here): a view that draws the bars
// of its BarData plainly on a Canvas (each data set in its colour, side by side at each x, from a
// zero line), and tells a listener which bar a tap picked. It draws at one fixed scale: the zoom and
// scale switches are kept as set, and nothing zooms.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class BarChart extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private BarData data;
    private OnChartValueSelectedListener selectionListener;
    private boolean pinchZoom = true;
    private boolean doubleTapToZoom = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barPaint.setStyle(Paint.Style.FILL);
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** The value range over all entries: {minX, maxX, minY, maxY}, or null without entries. */
    private float[] range() {
        if (data == null) {
            return null;
        }
        float[] r = null;
        for (BarDataSet set : data.i) {
            for (BarEntry e : set.getEntries()) {
                if (r == null) {
                    r = new float[]{e.getX(), e.getX(), Math.min(0f, e.getY()), Math.max(0f, e.getY())};
                } else {
                    r[0] = Math.min(r[0], e.getX());
                    r[1] = Math.max(r[1], e.getX());
                    r[2] = Math.min(r[2], e.getY());
                    r[3] = Math.max(r[3], e.getY());
                }
            }
        }
        return r;
    }

    /** Places the bar of entry e of data set setIndex (of setCount) into out. */
    private void place(float[] r, BarEntry e, int setIndex, int setCount, RectF out) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float slots = r[1] - r[0] + 1f;
        float slot = width / slots;
        float group = slot * data.getBarWidth();
        float barWidth = group / setCount;
        float spanY = r[3] - r[2];
        float scaleY = spanY > 0f ? height / spanY : 0f;
        float zeroY = top + r[3] * scaleY;
        float x = left + (e.getX() - r[0]) * slot + (slot - group) / 2f + setIndex * barWidth;
        float y = top + (r[3] - e.getY()) * scaleY;
        out.set(x, Math.min(y, zeroY), x + barWidth, Math.max(y, zeroY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float[] r = range();
        // Without data or entries this stub draws nothing, whereas MPAndroidChart draws its
        // no-data text when no data is set.
        if (r == null) {
            return;
        }
        List<BarDataSet> sets = data.i;
        for (int s = 0; s < sets.size(); s++) {
            BarDataSet set = sets.get(s);
            barPaint.setColor(set.getColor());
            for (BarEntry e : set.getEntries()) {
                place(r, e, s, sets.size(), bar);
                canvas.drawRect(bar, barPaint);
            }
        }
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float spanY = r[3] - r[2];
        float zeroY = getPaddingTop() + (spanY > 0f ? r[3] * height / spanY : height);
        // Only the bars and a zero line are drawn here; MPAndroidChart by default also draws axis
        // labels, grid lines, a legend and a description.
        canvas.drawLine(getPaddingLeft(), zeroY, getWidth() - getPaddingRight(), zeroY, axisPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (selectionListener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float[] r = range();
            if (r != null) {
                List<BarDataSet> sets = data.i;
                for (int s = 0; s < sets.size(); s++) {
                    for (BarEntry e : sets.get(s).getEntries()) {
                        place(r, e, s, sets.size(), bar);
                        // This stub picks the first bar whose horizontal span holds the tap's x,
                        // ignoring y and the set's isHighlightEnabled. MPAndroidChart picks the
                        // nearest value, skips sets that have highlighting off, and calls
                        // onNothingSelected when the already highlighted bar is tapped again.
                        if (event.getX() >= bar.left && event.getX() <= bar.right) {
                            selectionListener.onValueSelected(e, s);
                            return true;
                        }
                    }
                }
            }
            selectionListener.onNothingSelected();
        }
        return true;
    }
}
