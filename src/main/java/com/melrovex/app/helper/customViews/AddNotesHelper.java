package com.melrovex.app.helper.customViews;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.melrovex.app.R;
import com.melrovex.app.utils.UpdateComments;

/**
 * Opens a dialog to write or change an order's notes; Save hands the text back to the caller.
 */
public class AddNotesHelper {

    /**
     * @param type  passed back unchanged with the text (the caller's 0 creates, 1 updates)
     * @param notes the current notes, shown for editing ("" for none)
     */
    public void init(Context context, int type, String notes, UpdateComments updateComments) {
        EditText editText = new EditText(context);
        editText.setHint(R.string.add_notes_hint);
        editText.setText(notes);
        editText.setSelection(editText.getText().length());
        new AlertDialog.Builder(context)
                .setTitle(R.string.add_notes_title)
                .setView(editText)
                .setPositiveButton(R.string.add_notes_save,
                        (dialog, which) -> updateComments.comments(editText.getText().toString().trim(), type))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
