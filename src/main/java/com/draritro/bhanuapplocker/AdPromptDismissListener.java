/*
 * Negative-button handler for the promotion dialog; nothing needs doing because an AlertDialog
 * button dismisses the dialog on its own.
 */
package com.draritro.bhanuapplocker;

import android.content.DialogInterface;

class AdPromptDismissListener implements DialogInterface.OnClickListener {
    AdPromptDismissListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
