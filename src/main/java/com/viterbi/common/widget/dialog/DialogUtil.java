package com.viterbi.common.widget.dialog;

import android.content.Context;

/** Shows the common module's dialogs. */
public final class DialogUtil {
    private DialogUtil() {
    }

    /** Asks the user to confirm; the listener hears which button was pressed. */
    public static ConfirmDialog showConfirmRreceiptDialog(Context context, String title, String content, ConfirmDialog.OnDialogClickListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(context, title, content, listener);
        dialog.show();
        return dialog;
    }
}
