/*
 * Binds any of four layouts that share this class to one set of named fields, and layoutType
 * records which layout it was. Each constructor sets its own layoutType and accepts different
 * widget types in the same slots. For that reason the fields are typed View, ViewGroup or another
 * common class, and a caller must check layoutType before casting them. inflate is the shown path
 * that builds a binding itself. It inflates the bar-chart data-usage layout, finds every required
 * child in a fixed order and passes them to the layoutType 1 constructor. The first missing child
 * aborts with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.pelvatix.homeapp.R;

import androidx.viewbinding.ViewBinding;

public final class DataUsageBarChartBinding implements ViewBinding {
    // Tells which of the layouts sharing this class the views were bound from.
    public final int layoutType;

    /**
     * The view getRoot returns. It is an ImageView for layoutType 2, a ConstraintLayout for types
     * 0 and 1, and a FrameLayout for type 3.
     */
    public final View rootView;

    /**
     * Typed LinearLayout because every constructor passes a LinearLayout in this slot.
     */
    public final LinearLayout averageTextContainer;

    /**
     * Typed ViewGroup, the common parent of the MaterialCardView (type 2), ConstraintLayout (types
     * 0 and 1) and FrameLayout (type 3) the constructors pass here.
     */
    public final ViewGroup allCategoryContainer;

    public final View dataUsagePerCategoryContainer;

    /**
     * Set to the same view as rootView only by the layoutType 1 path that inflate uses. Type 2
     * passes an ImageView here and type 3 a text view.
     */
    public final View rootLayout;

    /**
     * Holds a RecyclerView only for layoutType 1. The other constructors pass a card, a
     * ConstraintLayout or a FrameLayout.
     */
    public final ViewGroup allCategoryRecyclerView;

    public final View averageTextView;

    public final View dataUsagePerCategoryLabel;

    /**
     * Typed TextView because every constructor passes a TextView or a subclass of it here, as does
     * the titleView slot.
     */
    public final TextView fromLastWeekTextView;

    public final TextView titleView;

    /**
     * Holds a BarChart only when layoutType is 1. The other three constructors put a text view
     * here, so cast only after checking layoutType, and the same holds for barChartViewDaily.
     */
    public final View barChartView;

    public final View barChartViewDaily;

    public final View dataUsagePerCategoryRecyclerView;

    public final View iconDownload;

    public final View viewLine;

    public final View viewLineBottom;

    /**
     * layoutType 2. The parameter order differs from the field order: the second argument, an
     * ImageView, becomes rootView and is what getRoot returns. Java picks an overload by parameter
     * types, so arguments must follow this constructor's exact order.
     */
    public DataUsageBarChartBinding(final LinearLayout averageTextContainer, final ImageView rootView,
            final MaterialCardView allCategoryContainer, final ProgressBar dataUsagePerCategoryContainer,
            final TextView averageTextView, final TextView dataUsagePerCategoryLabel, final ImageView rootLayout,
            final MaterialCardView allCategoryRecyclerView, final ProgressBar dataUsagePerCategoryRecyclerView,
            final TextView fromLastWeekTextView, final TextView titleView, final ImageView iconDownload,
            final MaterialCardView viewLine, final ProgressBar viewLineBottom, final TextView barChartView,
            final TextView barChartViewDaily) {
        this.layoutType = 2;
        this.averageTextContainer = averageTextContainer;
        this.rootView = rootView;
        this.allCategoryContainer = allCategoryContainer;
        this.dataUsagePerCategoryContainer = dataUsagePerCategoryContainer;
        this.averageTextView = averageTextView;
        this.dataUsagePerCategoryLabel = dataUsagePerCategoryLabel;
        this.rootLayout = rootLayout;
        this.allCategoryRecyclerView = allCategoryRecyclerView;
        this.dataUsagePerCategoryRecyclerView = dataUsagePerCategoryRecyclerView;
        this.fromLastWeekTextView = fromLastWeekTextView;
        this.titleView = titleView;
        this.iconDownload = iconDownload;
        this.viewLine = viewLine;
        this.viewLineBottom = viewLineBottom;
        this.barChartView = barChartView;
        this.barChartViewDaily = barChartViewDaily;
    }

    /**
     * layoutType 0. The root and every container slot take a ConstraintLayout, except the
     * LinearLayout average-text container, and every remaining slot takes a TextView.
     */
    public DataUsageBarChartBinding(final ConstraintLayout rootView, final ConstraintLayout allCategoryContainer,
            final ConstraintLayout dataUsagePerCategoryContainer, final ConstraintLayout rootLayout,
            final LinearLayout averageTextContainer, final ConstraintLayout allCategoryRecyclerView,
            final TextView averageTextView, final TextView dataUsagePerCategoryLabel,
            final TextView fromLastWeekTextView, final TextView titleView, final TextView barChartView,
            final TextView barChartViewDaily, final TextView dataUsagePerCategoryRecyclerView,
            final TextView iconDownload, final TextView viewLine, final TextView viewLineBottom) {
        this.layoutType = 0;
        this.rootView = rootView;
        this.allCategoryContainer = allCategoryContainer;
        this.dataUsagePerCategoryContainer = dataUsagePerCategoryContainer;
        this.rootLayout = rootLayout;
        this.averageTextContainer = averageTextContainer;
        this.allCategoryRecyclerView = allCategoryRecyclerView;
        this.averageTextView = averageTextView;
        this.dataUsagePerCategoryLabel = dataUsagePerCategoryLabel;
        this.fromLastWeekTextView = fromLastWeekTextView;
        this.titleView = titleView;
        this.barChartView = barChartView;
        this.barChartViewDaily = barChartViewDaily;
        this.dataUsagePerCategoryRecyclerView = dataUsagePerCategoryRecyclerView;
        this.iconDownload = iconDownload;
        this.viewLine = viewLine;
        this.viewLineBottom = viewLineBottom;
    }

    /**
     * layoutType 3. The root is a FrameLayout and viewLine receives a CardView. averageTextView,
     * dataUsagePerCategoryLabel and viewLineBottom receive image views rather than text views.
     */
    public DataUsageBarChartBinding(final FrameLayout rootView, final LinearLayout averageTextContainer,
            final FrameLayout allCategoryContainer, final LinearLayout dataUsagePerCategoryContainer,
            final AppCompatTextView rootLayout, final FrameLayout allCategoryRecyclerView,
            final AppCompatImageView averageTextView, final AppCompatImageView dataUsagePerCategoryLabel,
            final AppCompatTextView fromLastWeekTextView, final AppCompatTextView titleView,
            final AppCompatTextView barChartView, final AppCompatTextView barChartViewDaily,
            final AppCompatTextView dataUsagePerCategoryRecyclerView, final AppCompatTextView iconDownload,
            final CardView viewLine, final AppCompatImageView viewLineBottom) {
        this.layoutType = 3;
        this.rootView = rootView;
        this.averageTextContainer = averageTextContainer;
        this.allCategoryContainer = allCategoryContainer;
        this.dataUsagePerCategoryContainer = dataUsagePerCategoryContainer;
        this.rootLayout = rootLayout;
        this.allCategoryRecyclerView = allCategoryRecyclerView;
        this.averageTextView = averageTextView;
        this.dataUsagePerCategoryLabel = dataUsagePerCategoryLabel;
        this.fromLastWeekTextView = fromLastWeekTextView;
        this.titleView = titleView;
        this.barChartView = barChartView;
        this.barChartViewDaily = barChartViewDaily;
        this.dataUsagePerCategoryRecyclerView = dataUsagePerCategoryRecyclerView;
        this.iconDownload = iconDownload;
        this.viewLine = viewLine;
        this.viewLineBottom = viewLineBottom;
    }

    /**
     * layoutType 1 takes BarChart views in both chart slots and RecyclerViews in both list slots.
     * inflate calls this constructor.
     */
    public DataUsageBarChartBinding(final ConstraintLayout rootView, final ConstraintLayout allCategoryContainer,
            final RecyclerView allCategoryRecyclerView, final LinearLayout averageTextContainer,
            final TextView averageTextView, final BarChart barChartView, final BarChart barChartViewDaily,
            final ConstraintLayout dataUsagePerCategoryContainer, final TextView dataUsagePerCategoryLabel,
            final RecyclerView dataUsagePerCategoryRecyclerView, final TextView fromLastWeekTextView,
            final ImageView iconDownload, final ConstraintLayout rootLayout, final TextView titleView,
            final View viewLine, final View viewLineBottom) {
        this.layoutType = 1;
        this.rootView = rootView;
        this.allCategoryContainer = allCategoryContainer;
        this.allCategoryRecyclerView = allCategoryRecyclerView;
        this.averageTextContainer = averageTextContainer;
        this.averageTextView = averageTextView;
        this.barChartView = barChartView;
        this.barChartViewDaily = barChartViewDaily;
        this.dataUsagePerCategoryContainer = dataUsagePerCategoryContainer;
        this.dataUsagePerCategoryLabel = dataUsagePerCategoryLabel;
        this.dataUsagePerCategoryRecyclerView = dataUsagePerCategoryRecyclerView;
        this.fromLastWeekTextView = fromLastWeekTextView;
        this.iconDownload = iconDownload;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.viewLine = viewLine;
        this.viewLineBottom = viewLineBottom;
    }

    public static DataUsageBarChartBinding inflate(final LayoutInflater inflater) {
        // Inflates with no parent and without attaching. The root gets no LayoutParams from a
        // parent, and the caller must add it to a view hierarchy.
        final View rootView = inflater.inflate(R.layout.layout_bar_chart_data_usage, null, false);
        int id;
        // Same pattern as a labeled early exit. If barchart_view_daily is absent, id was last set
        // to R.id.barchart_view_daily. The break then skips every later lookup and the
        // constructor, so the message names that ID.
        missingId: {
            id = R.id.all_category_container;
            final ConstraintLayout allCategoryContainer = ViewBindings.findChildViewById(rootView, id);
            if (allCategoryContainer == null) {
                break missingId;
            }

            id = R.id.all_category_recyclerview;
            final RecyclerView allCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (allCategoryRecyclerView == null) {
                break missingId;
            }

            id = R.id.average_text_container;
            final LinearLayout averageTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (averageTextContainer == null) {
                break missingId;
            }

            id = R.id.average_text_view;
            final TextView averageTextView = ViewBindings.findChildViewById(rootView, id);
            if (averageTextView == null) {
                break missingId;
            }

            id = R.id.barchart_view;
            final BarChart barChartView = ViewBindings.findChildViewById(rootView, id);
            if (barChartView == null) {
                break missingId;
            }

            id = R.id.barchart_view_daily;
            final BarChart barChartViewDaily = ViewBindings.findChildViewById(rootView, id);
            if (barChartViewDaily == null) {
                break missingId;
            }

            id = R.id.data_usage_per_category_container;
            final ConstraintLayout dataUsagePerCategoryContainer = ViewBindings.findChildViewById(rootView, id);
            if (dataUsagePerCategoryContainer == null) {
                break missingId;
            }

            id = R.id.data_usage_per_category_label;
            final TextView dataUsagePerCategoryLabel = ViewBindings.findChildViewById(rootView, id);
            if (dataUsagePerCategoryLabel == null) {
                break missingId;
            }

            id = R.id.data_usage_per_category_recyclerview;
            final RecyclerView dataUsagePerCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (dataUsagePerCategoryRecyclerView == null) {
                break missingId;
            }

            id = R.id.from_last_week_text_view;
            final TextView fromLastWeekTextView = ViewBindings.findChildViewById(rootView, id);
            if (fromLastWeekTextView == null) {
                break missingId;
            }

            id = R.id.icon_download;
            final ImageView iconDownload = ViewBindings.findChildViewById(rootView, id);
            if (iconDownload == null) {
                break missingId;
            }

            // The cast comes after eleven successful lookups. A root that is not a
            // ConstraintLayout throws ClassCastException only once all of them succeed.
            final ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.title;
            final TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Both divider views are fetched as plain View, so any widget type with these IDs is
            // accepted.
            id = R.id.view_line;
            final View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_line_bottom;
            final View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewLineBottom == null) {
                break missingId;
            }

            // rootLayout fills both the rootView slot and the rootLayout slot. On this path,
            // getRoot() and the rootLayout field give the same inflated view.
            return new DataUsageBarChartBinding(rootLayout, allCategoryContainer, allCategoryRecyclerView,
                    averageTextContainer, averageTextView, barChartView, barChartViewDaily,
                    dataUsagePerCategoryContainer, dataUsagePerCategoryLabel, dataUsagePerCategoryRecyclerView,
                    fromLastWeekTextView, iconDownload, rootLayout, titleView, viewLine, viewLineBottom);
        }
        // getResourceName turns the last assigned ID into its resource name, so the exception text
        // names the first missing view.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns View because the root's class depends on which constructor built the binding.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
