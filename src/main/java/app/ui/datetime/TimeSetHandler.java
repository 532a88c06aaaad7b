package app.ui.datetime;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.dornelia.fakemessenger.faketalk.ui.addDateTimeScreen.DateTimeActivity;

/**
 * Custom time picker dialog listener that handles time selection events.
 */
public final class TimeSetHandler implements TimePickerDialog.OnTimeSetListener {
    /**
     * Reference to the hosting activity
     */
    public final DateTimeActivity activity;

    /**
     * Constructs a new TimeSetHandler
     * @param activity The hosting activity
     */
    public TimeSetHandler(DateTimeActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when the time is set in the picker.
     * Updates the activity's time fields and refreshes the time preview.
     *
     * @param view The time picker view
     * @param hourOfDay The hour of day (0-23)
     * @param minute The minute (0-59)
     */
    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Both fields are set before the refresh so the preview reads the new time, e.g. 14 and 5
        // for 2:05 PM.
        this.activity.hourOfDay = hourOfDay;
        this.activity.minute = minute;
        activity.updateTimePreview();
    }
}
