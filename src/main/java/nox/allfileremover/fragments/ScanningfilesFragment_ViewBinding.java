/*
 * Binds the fragment's stop button. The constructor looks up R.id.stopbtn and throws if the view
 * is missing or is not an AppCompatButton. It stores the view in stopScanning and routes clicks
 * through a debouncing listener to onStopScanningClicked. unbind reverses this once.
 */
package nox.allfileremover.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nox.clean.R;

public class ScanningfilesFragment_ViewBinding implements Unbinder {
  private ScanningfilesFragment target;

  private View stopView;

  public ScanningfilesFragment_ViewBinding(final ScanningfilesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.stopbtn, "field 'stopScanning' and method 'onStopScanningClicked'");
    target.stopScanning = Utils.castView(view, R.id.stopbtn, "field 'stopScanning'", AppCompatButton.class);
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStopScanningClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ScanningfilesFragment target = this.target;
    // Because target is nulled below, this check makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stopScanning = null;

    stopView.setOnClickListener(null);
    stopView = null;
  }
}
