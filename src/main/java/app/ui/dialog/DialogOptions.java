/*
 * Shared dialog settings; each field stays null until the caller sets it.
 */
package app.ui.dialog;

public abstract class DialogOptions {
  public SubmitCallback callback;
  public CancelCallback dismissListener;
  public String title;
  public String positiveText;
  public String negativeText;
}
