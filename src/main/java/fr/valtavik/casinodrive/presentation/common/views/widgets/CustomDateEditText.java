/*
 * Turns the text field into a date picker. Tapping the clickable zone opens a DatePickerDialog
 * seeded with the stored date; with no stored date, the seed is today moved back
 * yearsBeforeDefault years. The latest date the dialog offers is the current moment. The chosen
 * day is stored as a Date and shown as dd/MM/yyyy text, and the parent's button is always hidden.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;

import fr.valtavik.casinodrive.presentation.common.views.IRegExControlledView;
import fr.valtavik.casinodrive.presentation.common.views.IRequiredView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Customized EditText with date picker instead of text editor
 */

public class CustomDateEditText extends CustomEditText implements IRegExControlledView, IRequiredView {

    /**
     * Public and static, so a change applies to the next picker of every instance; with 30, an
     * empty field opens on the same month and day 30 years before today.
     */
    public static int yearsBeforeDefault = 30;
    private Date date;
    private SimpleDateFormat dateFormat;

    public CustomDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Date getDate() {
        return date;
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        // Set here because the parent constructor calls this override before this class's
        // constructor body runs.
        dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        mClickableZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar defaultCalendar = Calendar.getInstance();
                // If no date already stored, set default date to X years before today
                if (getDate() != null) {
                    defaultCalendar.setTime(getDate());
                } else {
                    defaultCalendar.set(Calendar.YEAR, defaultCalendar.get(Calendar.YEAR) - yearsBeforeDefault);
                }

                // Create new date picker showing defined date
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // A fresh Calendar keeps the current time of day; only year, month and day
                        // come from the picker, with the month zero-based as the picker reports
                        // it.
                        Calendar defaultCalendar = Calendar.getInstance();
                        defaultCalendar.set(Calendar.YEAR, year);
                        defaultCalendar.set(Calendar.MONTH, month);
                        defaultCalendar.set(Calendar.DATE, dayOfMonth);
                        setDate(defaultCalendar.getTime());
                    }
                }, defaultCalendar.get(Calendar.YEAR), defaultCalendar.get(Calendar.MONTH), defaultCalendar.get(Calendar.DATE));
                // Dates after the current moment cannot be chosen.
                datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                datePickerDialog.show();
            }
        });
    }

    @Override
    protected void setButtonVisibility(int visibility) {
        // Ignores the requested visibility, so the button stays hidden even when
        // buttonAlwaysVisible is set in XML.
        mButton.setVisibility(View.GONE);
    }

    /**
     * Also replaces the visible text, which runs the parent's text watcher and clears any shown
     * warning.
     */
    public void setDate(Date date) {
        this.date = date;
        setText(dateFormat.format(date));
    }

    public CustomDateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
