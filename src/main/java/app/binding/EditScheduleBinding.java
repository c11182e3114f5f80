package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelvatix.homeapp.R;

/**
 * The views of layout {@code fragment_edit_schedule}, looked up by id; a missing view fails the binding.
 */
public final class EditScheduleBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.RelativeLayout EndTimeSpinner;

    @NonNull
    public final com.pelvatix.homeapp.common.utils.PrimaryButton btnSave;

    @NonNull
    public final android.widget.TextView createScheduleText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView dayRecyclerView;

    @NonNull
    public final android.widget.TextView daysText;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edtName;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout edtNameLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout endTimeCon;

    @NonNull
    public final android.widget.TextView endTimeText;

    @NonNull
    public final android.widget.TextView removeScheduleBtn;

    @NonNull
    public final android.widget.TextView scheduleNameText;

    @NonNull
    public final android.widget.Spinner spinnerEndTime;

    @NonNull
    public final android.widget.Spinner spinnerStartTime;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout startTimeCon;

    @NonNull
    public final android.widget.RelativeLayout startTimeSpinner;

    @NonNull
    public final android.widget.TextView startTimeText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout timeConstrain;

    public EditScheduleBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull android.widget.RelativeLayout EndTimeSpinner,
            @NonNull com.pelvatix.homeapp.common.utils.PrimaryButton btnSave,
            @NonNull android.widget.TextView createScheduleText,
            @NonNull androidx.recyclerview.widget.RecyclerView dayRecyclerView,
            @NonNull android.widget.TextView daysText,
            @NonNull com.google.android.material.textfield.TextInputEditText edtName,
            @NonNull com.google.android.material.textfield.TextInputLayout edtNameLayout,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout endTimeCon,
            @NonNull android.widget.TextView endTimeText,
            @NonNull android.widget.TextView removeScheduleBtn,
            @NonNull android.widget.TextView scheduleNameText,
            @NonNull android.widget.Spinner spinnerEndTime,
            @NonNull android.widget.Spinner spinnerStartTime,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout startTimeCon,
            @NonNull android.widget.RelativeLayout startTimeSpinner,
            @NonNull android.widget.TextView startTimeText,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout timeConstrain) {
        this.rootView = rootView;
        this.EndTimeSpinner = EndTimeSpinner;
        this.btnSave = btnSave;
        this.createScheduleText = createScheduleText;
        this.dayRecyclerView = dayRecyclerView;
        this.daysText = daysText;
        this.edtName = edtName;
        this.edtNameLayout = edtNameLayout;
        this.endTimeCon = endTimeCon;
        this.endTimeText = endTimeText;
        this.removeScheduleBtn = removeScheduleBtn;
        this.scheduleNameText = scheduleNameText;
        this.spinnerEndTime = spinnerEndTime;
        this.spinnerStartTime = spinnerStartTime;
        this.startTimeCon = startTimeCon;
        this.startTimeSpinner = startTimeSpinner;
        this.startTimeText = startTimeText;
        this.timeConstrain = timeConstrain;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditScheduleBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            id = R.id.EndTimeSpinner;
            android.widget.RelativeLayout EndTimeSpinner = rootView.findViewById(id);
            if (EndTimeSpinner == null) {
                break missing;
            }
            id = R.id.btnSave;
            com.pelvatix.homeapp.common.utils.PrimaryButton btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missing;
            }
            id = R.id.create_schedule_text;
            android.widget.TextView createScheduleText = rootView.findViewById(id);
            if (createScheduleText == null) {
                break missing;
            }
            id = R.id.day_recyclerView;
            androidx.recyclerview.widget.RecyclerView dayRecyclerView = rootView.findViewById(id);
            if (dayRecyclerView == null) {
                break missing;
            }
            id = R.id.days_text;
            android.widget.TextView daysText = rootView.findViewById(id);
            if (daysText == null) {
                break missing;
            }
            id = R.id.edtName;
            com.google.android.material.textfield.TextInputEditText edtName = rootView.findViewById(id);
            if (edtName == null) {
                break missing;
            }
            id = R.id.edtNameLayout;
            com.google.android.material.textfield.TextInputLayout edtNameLayout = rootView.findViewById(id);
            if (edtNameLayout == null) {
                break missing;
            }
            id = R.id.end_time_con;
            androidx.constraintlayout.widget.ConstraintLayout endTimeCon = rootView.findViewById(id);
            if (endTimeCon == null) {
                break missing;
            }
            id = R.id.end_time_text;
            android.widget.TextView endTimeText = rootView.findViewById(id);
            if (endTimeText == null) {
                break missing;
            }
            id = R.id.remove_schedule_btn;
            android.widget.TextView removeScheduleBtn = rootView.findViewById(id);
            if (removeScheduleBtn == null) {
                break missing;
            }
            id = R.id.schedule_name_text;
            android.widget.TextView scheduleNameText = rootView.findViewById(id);
            if (scheduleNameText == null) {
                break missing;
            }
            id = R.id.spinner_end_time;
            android.widget.Spinner spinnerEndTime = rootView.findViewById(id);
            if (spinnerEndTime == null) {
                break missing;
            }
            id = R.id.spinner_start_time;
            android.widget.Spinner spinnerStartTime = rootView.findViewById(id);
            if (spinnerStartTime == null) {
                break missing;
            }
            id = R.id.start_time_con;
            androidx.constraintlayout.widget.ConstraintLayout startTimeCon = rootView.findViewById(id);
            if (startTimeCon == null) {
                break missing;
            }
            id = R.id.startTimeSpinner;
            android.widget.RelativeLayout startTimeSpinner = rootView.findViewById(id);
            if (startTimeSpinner == null) {
                break missing;
            }
            id = R.id.start_time_text;
            android.widget.TextView startTimeText = rootView.findViewById(id);
            if (startTimeText == null) {
                break missing;
            }
            id = R.id.time_constrain;
            androidx.constraintlayout.widget.ConstraintLayout timeConstrain = rootView.findViewById(id);
            if (timeConstrain == null) {
                break missing;
            }
            return new EditScheduleBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, EndTimeSpinner, btnSave, createScheduleText, dayRecyclerView, daysText, edtName, edtNameLayout, endTimeCon, endTimeText, removeScheduleBtn, scheduleNameText, spinnerEndTime, spinnerStartTime, startTimeCon, startTimeSpinner, startTimeText, timeConstrain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
