package app.ui.datetime;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dornelia.fakemessenger.faketalk.ui.addDateTimeScreen.DateTimeActivity;

/**
 * Custom date picker dialog listener that handles date selection events.
 */
public final class DateSetHandler implements DatePickerDialog.OnDateSetListener {
    /**
     * Reference to the hosting activity
     */
    public final DateTimeActivity activity;

    /**
     * Constructs a new DateSetHandler
     * @param activity The hosting activity
     */
    public DateSetHandler(DateTimeActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when the date is set in the picker.
     * Updates the activity's date fields and refreshes the date preview.
     *
     * @param view The date picker view
     * @param year The selected year
     * @param monthOfYear The selected month (0-11)
     * @param dayOfMonth The selected day of the month
     */
    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The month is stored exactly as the picker gives it, zero-based like Calendar.MONTH, so
        // March arrives as 2. All three fields are set before the preview refreshes.
        this.activity.year = year;
        this.activity.month = monthOfYear;
        this.activity.dayOfMonth = dayOfMonth;
        activity.updateDatePreview();
    }
}
