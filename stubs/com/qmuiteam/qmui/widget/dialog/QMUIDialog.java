package com.qmuiteam.qmui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for the menu dialog of the QMUI library, handing on to android.app.AlertDialog. */
public class QMUIDialog {
    /** Menu dialog builder: a pick calls the listener and leaves dismissing to it. */
    public static class MenuDialogBuilder {
        private final AlertDialog.Builder builder;
        private DialogInterface.OnClickListener listener;

        public MenuDialogBuilder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public MenuDialogBuilder addItems(String[] items, DialogInterface.OnClickListener listener) {
            this.listener = listener;
            builder.setItems(items, listener);
            return this;
        }

        public AlertDialog show() {
            AlertDialog dialog = builder.create();
            // Replacing the item listener keeps AlertDialog from dismissing itself on a pick,
            // matching QMUI, where the listener must dismiss.
            dialog.getListView().setOnItemClickListener((parent, view, which, id) -> listener.onClick(dialog, which));
            dialog.show();
            return dialog;
        }
    }
}
