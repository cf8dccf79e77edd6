/*
 * Owns one progress dialog at a time, together with a cancel flag shared with whatever work
 * reports progress. showProgress builds a determinate dialog whose counter text and
 * NumberProgressBar are sized to max; the worker then calls updateProgress with zero-based indices
 * and polls isCancelled, which turns true once the cancel button is tapped. showIndeterminate
 * instead shows a loading layout with a message and an ad view. dismiss closes whichever dialog
 * was created last, and release drops the single instance so the next getInstance starts with
 * fresh state.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;

import nox.clean.R;

public class ProgressDialogManager
{
    private static ProgressDialogManager instance;
    int maxProgress = 0;
    private ProgressDialog progressDialog;
    private TextView progressText;
    private NumberProgressBar progressBar;
    private Button cancelButton;
    boolean cancelled;

    private ProgressDialogManager()
    {

    }

    public static ProgressDialogManager getInstance()
    {
        if (instance == null)
            instance = new ProgressDialogManager();
        return instance;
    }

    /**
     * Only clears the static reference; a dialog still showing is not dismissed here, so call
     * dismiss first.
     */
    public void release()
    {
        instance = null;
    }

    public void showProgress(Context context, String message, boolean cancelable, int max, Drawable bgColor, int textColor)
    {
        // Any failure while building the dialog is caught and printed, and fields not yet assigned
        // keep their previous values.
        try
        {
            this.maxProgress = max;
            progressDialog = new ProgressDialog(context);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            progressDialog.setCancelable(cancelable);
            progressDialog.setCanceledOnTouchOutside(cancelable);
            progressDialog.show();
            // Content is replaced after show() because ProgressDialog builds its own layout when
            // first shown; the lookups below depend on this layout.
            progressDialog.setContentView(R.layout.progress_dialog_layout);
            progressText = (TextView) progressDialog.findViewById(R.id.progress);
            progressBar = (NumberProgressBar) progressDialog.findViewById(R.id.number_progress_bar);
            final RelativeLayout rlBar = (RelativeLayout) progressDialog.findViewById(R.id.header_delete);
            rlBar.setBackground(bgColor);
            progressBar.setMax(maxProgress);
            progressText.setText("0" + "/" + maxProgress);

            cancelButton = (Button) progressDialog.findViewById(R.id.cancel_button);
            cancelButton.setTextColor(textColor);
            cancelButton.setOnClickListener(new CancelClickListener());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so a flag written on the UI thread by the cancel button is seen by a worker
     * thread polling isCancelled.
     */
    synchronized void setCancelled(boolean cancelled)
    {
        this.cancelled = cancelled;
    }

    synchronized public boolean isCancelled()
    {
        return cancelled;
    }

    /**
     * progress is a zero-based index, so the bar and text show progress + 1; index 4 with max 10
     * reads 5/10. progressText is null after showIndeterminate alone, hence the check.
     */
    public void updateProgress(int progress)
    {
        progressBar.setProgress(progress + 1);
        if (progressText != null)
            progressText.setText((progress + 1) + "/" + maxProgress);
    }

    public void showIndeterminate(Context context, String message, boolean cancelable)
    {
        // Replaces the dialog reference without dismissing an earlier one, so dismiss only reaches
        // the latest dialog.
        progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
        progressDialog.setContentView(R.layout.progress_dpl_dialog_layout);
        progressBar = (NumberProgressBar) progressDialog.findViewById(R.id.number_progress_bar);
        ViewGroup view = (ViewGroup) progressDialog.findViewById(R.id.rl_ad);
        AdViewHelper.showAdSized(context, view, "30014", 300, 260);
        TextView tv = (TextView) progressDialog.findViewById(R.id.tv_load);
        tv.setText(message);
    }

    public void dismiss()
    {
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }

    public void setMaxProgress(int maxProgress)
    {
        this.maxProgress = maxProgress;
    }

    /**
     * Sets the cancel flag only; the dialog stays open until dismiss is called.
     */
    class CancelClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            setCancelled(true);
        }
    }
}
