/*
 * Shows a range-selection calendar inside an AlertDialog and reports the chosen first and last day
 * to a listener. onCreateDialog inflates the layout, puts the calendar in range mode and registers
 * this fragment for both single-date and range events. A single tap clears the stored range and
 * all decorations. A range event stores the two ends and adds decorators that shade the span and
 * cap its ends. The OK handler is attached in onShow so it can keep the dialog open until both
 * ends exist, while Cancel reports null and dismisses.
 */
package it.hype.app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnRangeSelectedListener;

import it.hype.app.R;
import it.hype.app.components.CustomViewUtilityKt;
import it.hype.app.util.IconUtilKt;

import java.util.List;

import timber.log.Timber;

public class HypeDateRangePickerDialog extends AppCompatDialogFragment implements OnRangeSelectedListener, OnDateSelectedListener {

    public static final String TAG = HypeDateRangePickerDialog.class.getName();

    private OnDateRangeSelectedListener listener;
    /**
     * Index 0 holds the start day and index 1 the end day. A single-date tap sets this to null,
     * and the next range event recreates it.
     */
    private CalendarDay[] dateRange = new CalendarDay[2];

    /**
     * The listener is kept only in a field and not in the fragment arguments, so a fragment the
     * system re-creates through the no-argument constructor has a null listener.
     */
    public static HypeDateRangePickerDialog getDialog(OnDateRangeSelectedListener dateRangeSelectedListener) {
        HypeDateRangePickerDialog dialogFragment = new HypeDateRangePickerDialog();
        dialogFragment.listener = dateRangeSelectedListener;
        return dialogFragment;
    }

    /**
     * The positive button gets a null handler here because a builder handler always dismisses the
     * dialog; the real handler is set in onShow so the dialog can stay open.
     */
    Dialog createDialog(View view, int theme) {
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), theme)
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, (DialogInterface dialog, int which) -> {
                    if (listener != null)
                        listener.onDateRangeSelected(null);
                    dismiss();
                })
                .create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The dialog's buttons exist only once it is shown, which is why this lookup runs
                // inside onShow.
                Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no listener the click does nothing at all, and the dialog is not
                        // dismissed.
                        if (listener != null)
                            if (dateRange != null && dateRange[0] != null && dateRange[1] != null) {
                                listener.onDateRangeSelected(dateRange);
                                dismiss();
                            } else {
                                // If either end is missing, or the range was cleared by a single
                                // tap, the user sees a hint and the dialog stays open.
                                Toast.makeText(getContext(), R.string.seleziona_intervallo, Toast.LENGTH_LONG).show();
                            }
                    }
                });
            }
        });
        return alertDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_basic, null);

        MaterialCalendarView rangePickerCalendar = view.findViewById(R.id.calendarView);
        rangePickerCalendar.setSelectionMode(MaterialCalendarView.SELECTION_MODE_RANGE);
        rangePickerCalendar.setOnRangeSelectedListener(this);
        rangePickerCalendar.setOnDateChangedListener(this);

        // getContext() is cast to Activity for the theme check, so the host must be an Activity.
        if (CustomViewUtilityKt.isDarkTheme((Activity) getContext()))
            return createDialog(view, AlertDialog.THEME_HOLO_DARK);
        else
            return createDialog(view, AlertDialog.THEME_HOLO_LIGHT);
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        Timber.d(date.toString());
        // A single tap starts a fresh selection, so null marks that no complete range exists.
        // removeDecorators drops the shading and end caps left from the previous range.
        dateRange = null;
        widget.removeDecorators();
    }

    @Override
    public void onRangeSelected(@NonNull MaterialCalendarView widget, @NonNull List<CalendarDay> dates) {
        if (dateRange == null)
            dateRange = new CalendarDay[2];
        // The first and last list entries are taken as the range ends; for example, a range of
        // days 3 to 7 stores day 3 at index 0 and day 7 at index 1. An empty list would throw
        // here.
        dateRange[0] = dates.get(0);
        dateRange[1] = dates.get(dates.size() - 1);
        Timber.d(dateRange[0].toString() + " " + dateRange[1].toString());
        // The decorator keeps a reference to this same array rather than a copy, so later writes
        // to its two slots change which days it shades.
        widget.addDecorator(new RangeDecorator(dateRange));
        widget.addDecorator(new EndsRangeDecorator(dates.get(0), EndsRangeDecorator.EndType.LEFT));
        widget.addDecorator(new EndsRangeDecorator(dates.get(dates.size() - 1), EndsRangeDecorator.EndType.RIGHT));
    }

    public interface OnDateRangeSelectedListener {
        void onDateRangeSelected(CalendarDay[] dateRange);
    }

    /**
     * Shades every day that CalendarDay.isInRange places between the two stored ends, using the
     * range background drawable.
     */
    private static class RangeDecorator implements DayViewDecorator {

        private final Drawable color;
        private final CalendarDay[] dateRange;

        public RangeDecorator(CalendarDay[] dateRange) {
            color = IconUtilKt.getHypeDrawable(R.drawable.background_range_drawable);
            this.dateRange = dateRange;
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.setSelectionDrawable(color);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // A null array decorates nothing.
            return dateRange != null && day.isInRange(dateRange[0], dateRange[1]);
        }
    }

    /**
     * Marks exactly one day, the given end, with a left or right cap drawable.
     */
    private static class EndsRangeDecorator implements DayViewDecorator {

        private final CalendarDay end;
        private final Drawable drawable;

        public enum EndType {
            LEFT,
            RIGHT
        }

        public EndsRangeDecorator(CalendarDay end, EndType endType) {
            this.end = end;
            // The cap drawable is chosen once, when the decorator is built.
            drawable = IconUtilKt.getHypeDrawable(endType == EndType.LEFT ? R.drawable.left_range : R.drawable.right_range);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.setSelectionDrawable(drawable);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return day.equals(end);
        }
    }
}
