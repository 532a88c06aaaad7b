/*
 * Lets the user build a date/time label with a recurrence choice (daily, monthly or yearly) and a
 * 12- or 24-hour format, shows it live in tvPreview, and returns that text to the caller.
 * createContentView builds the binding, initViews tints the controls with a colour passed in by
 * the caller, loadData routes every click to onClick, and bindListeners seeds the fields from the
 * current time and renders the first preview. Every other hook reads binding, so createContentView
 * must run before them. The picker dialogs get DateSetHandler and TimeSetHandler, each given this
 * activity.
 */
package com.dornelia.fakemessenger.faketalk.ui.addDateTimeScreen;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.AdManager;

import app.ui.datetime.DateSetHandler;
import app.ui.datetime.TimeSetHandler;
import app.talk.main.ui.binding.DateTimeBinding;
import app.ui.media.BaseMediaActivity;

import com.dremag.fakemessenger.faketalk.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeActivity extends BaseMediaActivity implements View.OnClickListener {
    /**
     * Current selection in Calendar terms: month is zero-based as Calendar.MONTH returns it and
     * hourOfDay runs 0–23. The picker dialogs open at these values.
     */
    public int year;
    public int month;
    public int dayOfMonth;
    public int hourOfDay;
    public int minute;
    /**
     * Last formatted date and time parts, which both preview methods reuse when they rebuild
     * tvPreview; dateText is empty while daily is chosen.
     */
    public String dateText;
    public String timeText;
    public DateTimeBinding binding;

    // Binds every view of the layout and fails with the id of the first missing one.
    @Override
    public View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_add_date_time, null, false);
        // missingId is moved to each id just before that id is looked up, so if a lookup returns
        // null the exception below names exactly that view.
        int missingId = R.id.btn_save;
        AppCompatButton btnSave = (AppCompatButton) view.findViewById(R.id.btn_save);
        if (btnSave != null) {
            missingId = R.id.btn_set_date;
            AppCompatButton btnSetDate = (AppCompatButton) view.findViewById(R.id.btn_set_date);
            if (btnSetDate != null) {
                missingId = R.id.btn_set_time;
                AppCompatButton btnSetTime = (AppCompatButton) view.findViewById(R.id.btn_set_time);
                if (btnSetTime != null) {
                    // The inflated root is itself the ConstraintLayout, and the binding receives
                    // it twice, once as its root and once as its layout.
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    missingId = R.id.im_back;
                    AppCompatImageView imBack = (AppCompatImageView) view.findViewById(R.id.im_back);
                    if (imBack != null) {
                        missingId = R.id.line_top;
                        View lineTop = view.findViewById(R.id.line_top);
                        if (lineTop != null) {
                            missingId = R.id.ll_set_date;
                            LinearLayout llSetDate = (LinearLayout) view.findViewById(R.id.ll_set_date);
                            if (llSetDate != null) {
                                missingId = R.id.ll_set_time;
                                LinearLayout llSetTime = (LinearLayout) view.findViewById(R.id.ll_set_time);
                                if (llSetTime != null) {
                                    missingId = R.id.rd_daily;
                                    RadioButton rdDaily = (RadioButton) view.findViewById(R.id.rd_daily);
                                    if (rdDaily != null) {
                                        missingId = R.id.rd_format_12;
                                        RadioButton rdFormat12 = (RadioButton) view.findViewById(R.id.rd_format_12);
                                        if (rdFormat12 != null) {
                                            missingId = R.id.rd_format_24;
                                            RadioButton rdFormat24 = (RadioButton) view.findViewById(R.id.rd_format_24);
                                            if (rdFormat24 != null) {
                                                missingId = R.id.rd_monthly;
                                                RadioButton rdMonthly = (RadioButton) view.findViewById(R.id.rd_monthly);
                                                if (rdMonthly != null) {
                                                    missingId = R.id.rd_yearly;
                                                    RadioButton rdYearly = (RadioButton) view.findViewById(R.id.rd_yearly);
                                                    if (rdYearly != null) {
                                                        missingId = R.id.rdg_format;
                                                        RadioGroup rdgFormat = (RadioGroup) view.findViewById(R.id.rdg_format);
                                                        if (rdgFormat != null) {
                                                            missingId = R.id.rdg_time;
                                                            RadioGroup rdgTime = (RadioGroup) view.findViewById(R.id.rdg_time);
                                                            if (rdgTime != null) {
                                                                missingId = R.id.tv_preview;
                                                                AppCompatTextView tvPreview = (AppCompatTextView) view.findViewById(R.id.tv_preview);
                                                                if (tvPreview != null) {
                                                                    missingId = R.id.tv_set_date;
                                                                    AppCompatTextView tvSetDate = (AppCompatTextView) view.findViewById(R.id.tv_set_date);
                                                                    if (tvSetDate != null) {
                                                                        missingId = R.id.tv_set_time;
                                                                        AppCompatTextView tvSetTime = (AppCompatTextView) view.findViewById(R.id.tv_set_time);
                                                                        if (tvSetTime != null) {
                                                                            binding = new DateTimeBinding(rootLayout, btnSave, btnSetDate,
                                                                                    btnSetTime, rootLayout, imBack, lineTop, llSetDate,
                                                                                    llSetTime, rdDaily, rdFormat12, rdFormat24,
                                                                                    rdMonthly, rdYearly, rdgFormat, rdgTime, tvPreview,
                                                                                    tvSetDate, tvSetTime);
                                                                            return rootLayout;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the int id into a
        // readable resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        AdManager.getInstance().register(this);
        // The caller must pass a colour string under "data select" in a form Color.parseColor
        // accepts, such as "#RRGGBB"; anything it cannot parse throws here and stops the screen.
        String color = getIntent().getStringExtra("data select");
        int selectedColor = Color.parseColor(color);
        binding.btnSave.setBackgroundColor(selectedColor);
        binding.btnSetTime.setBackgroundColor(selectedColor);
        binding.btnSetDate.setBackgroundColor(selectedColor);

        // ColorStateList.valueOf gives one colour for every state, so checked and unchecked
        // buttons both use the chosen colour.
        binding.rdDaily.setButtonTintList(ColorStateList.valueOf(selectedColor));
        binding.rdMonthly.setButtonTintList(ColorStateList.valueOf(selectedColor));
        binding.rdYearly.setButtonTintList(ColorStateList.valueOf(selectedColor));

        binding.rdFormat12.setButtonTintList(ColorStateList.valueOf(selectedColor));
        binding.rdFormat24.setButtonTintList(ColorStateList.valueOf(selectedColor));
    }

    @Override
    public View getHeaderView() {
        return binding.rootLayout;
    }

    @Override
    public void loadData() {
        // All nine controls share this activity as their listener, and onClick tells them apart by
        // view id.
        binding.imBack.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.rdDaily.setOnClickListener(this);
        binding.rdMonthly.setOnClickListener(this);
        binding.rdYearly.setOnClickListener(this);
        binding.btnSetTime.setOnClickListener(this);
        binding.btnSetDate.setOnClickListener(this);
        binding.rdFormat12.setOnClickListener(this);
        binding.rdFormat24.setOnClickListener(this);
    }

    @Override
    public void bindListeners() {
        // Seeds the selection from the current moment, e.g. at 14:05 hourOfDay becomes 14 and
        // minute becomes 5.
        Calendar now = Calendar.getInstance();
        hourOfDay = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);
        dayOfMonth = now.get(Calendar.DAY_OF_MONTH);
        month = now.get(Calendar.MONTH);
        year = now.get(Calendar.YEAR);

        // Date first, then time: the date pass sets dateText, and the time pass then sets timeText
        // and rebuilds tvPreview from both.
        updateDatePreview();
        updateTimePreview();
    }

    public final void updateDatePreview() {
        // Only day, month and year are set; the time fields carried over from now don't matter,
        // because neither date pattern prints a time.
        Calendar c = Calendar.getInstance();
        c.set(year, month, dayOfMonth);
        Date date = c.getTime();
        String formatDate = "";
        String strFormat = "";
        // When daily is checked neither branch matches and the pattern stays empty, which formats
        // to an empty string. With monthly, day 5 of month 2 gives "Mar 05" in an English locale.
        if (binding.rdMonthly.isChecked()) {
            strFormat = "MMM dd";
        } else if (binding.rdYearly.isChecked()) {
            strFormat = "MMM dd, yyyy";
        }

        // A formatting failure leaves formatDate empty, and the rest of the method then treats it
        // like the daily case.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(strFormat, Locale.getDefault());
            formatDate = simpleDateFormat.format(date);
        } catch (Exception ignored) {
        }
        dateText = formatDate;
        // tvSetDate keeps its previous text whenever the date part is empty.
        if (!TextUtils.isEmpty(dateText)) {
            binding.tvSetDate.setText(dateText);
        }
        // The localized R.string.at joiner, padded with spaces, is added only when there is a
        // date. Daily gives just the time; monthly gives "Mar 05", the joiner, then "02:05 PM".
        String concat = "";
        if (!TextUtils.isEmpty(dateText)) {
            concat = new StringBuilder(" ").append(getString(R.string.at)).append(" ").toString();
        }
        binding.tvPreview.setText(dateText + concat + timeText);
    }

    public final void updateTimePreview() {
        // Starts from today and overwrites only the hours and minutes; both patterns ignore the
        // date and seconds.
        Date date = new Date();
        date.setHours(hourOfDay);
        date.setMinutes(minute);
        String formatTime = "";
        // The 12-hour pattern is the default: hourOfDay 14 and minute 5 give "02:05 PM" in an
        // English locale, or "14:05" when 24-hour is checked.
        String strFormat = "hh:mm a";
        if (binding.rdFormat24.isChecked()) {
            strFormat = "HH:mm";
        }
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(strFormat, Locale.getDefault());
            formatTime = simpleDateFormat.format(date);
        } catch (Exception ignored) {
        }
        this.timeText = formatTime;
        if (!TextUtils.isEmpty(timeText)) {
            binding.tvSetTime.setText(timeText);
        }
        String concat = "";
        // This reads the dateText left by the last updateDatePreview, so a change to the date or
        // recurrence must run that method first to keep the preview in step.
        if (!TextUtils.isEmpty(dateText)) {
            concat = new StringBuilder(" ").append(getString(R.string.at)).append(" ").toString();
        }
        binding.tvPreview.setText(dateText + concat + timeText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;
            // Monthly and yearly need a date, so the date row is shown; daily hides it. Both
            // previews run again because the date pattern depends on which button is checked.
            case R.id.rd_yearly:
            case R.id.rd_monthly:
                binding.llSetDate.setVisibility(View.VISIBLE);
                updateDatePreview();
                updateTimePreview();
                break;
            case R.id.rd_daily:
                binding.llSetDate.setVisibility(View.GONE);
                updateDatePreview();
                updateTimePreview();
                break;
            // The 12/24 choice changes only the time pattern, but the preview is still rebuilt in
            // the usual date-then-time order.
            case R.id.rd_format_12:
            case R.id.rd_format_24:
                updateDatePreview();
                updateTimePreview();
                break;
            case R.id.btn_set_date:
                // Opens at the stored year, month and day, with the result going to a handler that
                // holds this activity.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DateSetHandler(this), year, month, dayOfMonth);
                datePickerDialog.show();
                break;
            case R.id.btn_set_time:
                // The last argument makes the clock dial 24-hour when the 24-hour format is
                // checked, so it matches the preview.
                TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimeSetHandler(this), hourOfDay, minute, binding.rdFormat24.isChecked());
                timePickerDialog.show();
                break;
            case R.id.btn_save:
                // Returns the preview text exactly as displayed, under "result data" with
                // RESULT_OK. Leaving through im_back finishes without setting a result here.
                Intent intent = new Intent();
                intent.putExtra("result data", binding.tvPreview.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;

        }
    }
}
