package com.qmuiteam.qmui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for the menu dialog of the QMUI library, handing on to android.app.AlertDialog. */
public class b {
    /** Menu dialog builder: a pick calls the listener and leaves dismissing to it. */
    public static class b_2 {
        private final AlertDialog.Builder builder;
        private DialogInterface.OnClickListener listener;

        public b_2(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public b_2 B(String[] items, DialogInterface.OnClickListener listener) {
            this.listener = listener;
            builder.setItems(items, listener);
            return this;
        }

        public AlertDialog t() {
            AlertDialog dialog = builder.create();
            dialog.getListView().setOnItemClickListener((parent, view, which, id) -> listener.onClick(dialog, which));
            dialog.show();
            return dialog;
        }
    }
}
