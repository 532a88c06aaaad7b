/*
 * Holds the views of the date and time screen for code that reads them by field. The constructor
 * takes nineteen views in layout order but keeps fourteen. root, lineTop, llSetTime, rdgFormat and
 * rdgTime are not stored, so those views are reached only through the hierarchy.
 */
package app.talk.main.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the date and time screen. Takes every view of the layout in id order, but keeps only
 * those the screen reads; root and rootLayout are the same object.
 */
public final class DateTimeBinding {
  public final AppCompatButton btnSave;

  public final AppCompatButton btnSetDate;

  public final AppCompatButton btnSetTime;

  /**
   * The same object as the root argument, so this field serves as the screen's root view.
   */
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView imBack;

  public final LinearLayout llSetDate;

  /**
   * The five radio buttons share one type, so the compiler cannot tell rdDaily, rdFormat12,
   * rdFormat24, rdMonthly and rdYearly apart. Only argument order decides which field gets which
   * view.
   */
  public final RadioButton rdDaily;

  public final RadioButton rdFormat12;

  public final RadioButton rdFormat24;

  public final RadioButton rdMonthly;

  public final RadioButton rdYearly;

  public final AppCompatTextView tvPreview;

  public final AppCompatTextView tvSetDate;

  public final AppCompatTextView tvSetTime;

  /**
   * Arguments of the same type sit side by side: three buttons, five radio buttons, three text
   * views, two linear layouts and two radio groups. A swap among them compiles and silently puts a
   * view in the wrong field.
   */
  public DateTimeBinding(ConstraintLayout root, AppCompatButton btnSave,
      AppCompatButton btnSetDate, AppCompatButton btnSetTime, ConstraintLayout rootLayout,
      AppCompatImageView imBack, View lineTop, LinearLayout llSetDate, LinearLayout llSetTime,
      RadioButton rdDaily, RadioButton rdFormat12, RadioButton rdFormat24,
      RadioButton rdMonthly, RadioButton rdYearly, RadioGroup rdgFormat, RadioGroup rdgTime,
      AppCompatTextView tvPreview, AppCompatTextView tvSetDate, AppCompatTextView tvSetTime) {
    this.btnSave = btnSave;
    this.btnSetDate = btnSetDate;
    this.btnSetTime = btnSetTime;
    this.rootLayout = rootLayout;
    this.imBack = imBack;
    this.llSetDate = llSetDate;
    this.rdDaily = rdDaily;
    this.rdFormat12 = rdFormat12;
    this.rdFormat24 = rdFormat24;
    this.rdMonthly = rdMonthly;
    this.rdYearly = rdYearly;
    this.tvPreview = tvPreview;
    this.tvSetDate = tvSetDate;
    this.tvSetTime = tvSetTime;
  }

}
