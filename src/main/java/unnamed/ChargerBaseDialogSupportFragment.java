package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * A charger dialog (see ChargerDialogs) shown from a fragment hosted by a HostContext, as in the
 * overlay window: it joins the host under its tag while its dialog is up and leaves when it
 * closes.
 */
public abstract class ChargerBaseDialogSupportFragment extends HostedFragment {
    private DialogInterface.OnShowListener onShowListener;
    private DialogInterface.OnDismissListener onDismissListener;
    private DialogInterface.OnCancelListener onCancelListener;
    private Dialog dialog;

    public ChargerBaseDialogSupportFragment() {
    }

    protected abstract Dialog createDialog(Context context);

    public void show(HostContext host, String tag) {
        host.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = createDialog(getContext());
        dialog.setOnShowListener(onShowListener);
        dialog.setOnCancelListener(onCancelListener);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(dialogInterface);
                }
                HostContext host = getHostContext();
                if (host != null) {
                    host.beginTransaction().remove(ChargerBaseDialogSupportFragment.this).commitAllowingStateLoss();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        onShowListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        onCancelListener = listener;
    }
}
