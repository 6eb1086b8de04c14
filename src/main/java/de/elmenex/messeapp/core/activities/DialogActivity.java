package de.elmenex.messeapp.core.activities;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows one dialog with the title and message from the extras and closes with it. It needs no
 * Realm, so it can report a failed start. An alert gets the alert icon.
 */
public class DialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(extras.getString("modalDialogActivity_title"))
                .setMessage(extras.getString("modalDialogActivity_message"))
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> finish());
        if (extras.getBoolean("modalDialogActivity_is_alert")) {
            builder.setIconAttribute(android.R.attr.alertDialogIcon);
        }
        builder.show();
    }
}
