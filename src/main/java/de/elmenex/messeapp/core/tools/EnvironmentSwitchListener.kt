/*
 * Opens a dialog for choosing between the integration, staging and live environments after seven
 * quick clicks on the attached view. Choosing a different environment stores it in preferences and
 * queues an environment-invalid update reason. If integrationEnabled is set, it also restarts the
 * main activity.
 */
package de.elmenex.messeapp.core.tools

import android.content.DialogInterface
import android.content.Intent
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import de.elmenex.messeapp.core.R
import de.elmenex.messeapp.core.AppContext
import de.elmenex.messeapp.core.update.sync.UpdateManager

class EnvironmentSwitchListener(private val integrationEnabled: Boolean) : View.OnClickListener {
    private var clickCount: Int = 0
    private var lastClickTime: Long = 0

    override fun onClick(v: View?) {
        // A series starts on the first click or after a gap of more than 3000 ms. lastClickTime is
        // set only at that start, so all seven clicks must fall within 3 seconds of the first one.
        if (clickCount == 0 || System.currentTimeMillis() - lastClickTime > 3000) {
            clickCount = 0
            lastClickTime = System.currentTimeMillis()
        }
        clickCount++
        if (clickCount == 7) {
            // Resetting lets another seven clicks open the dialog again. Without it, the count
            // would run past 7 until the 3-second window lapsed.
            clickCount = 0
            lastClickTime = 0
            showEnvironmentDialog()
        }
    }

    private fun showEnvironmentDialog() {
        val environments = arrayOf("integration", "staging", "live")

        // Without a current activity nothing can host the dialog, so the click series is simply
        // used up.
        val activity = AppContext.getAppComponent().currentActivity ?: return

        val layoutInflater = activity.layoutInflater
        val dialogView = layoutInflater.inflate(R.layout.dialog_with_radiogroup, null) as LinearLayout
        val radioGroup = dialogView.findViewById<RadioGroup>(R.id.radio_group)!!
        ViewUtils.populateRadioGroup(radioGroup, environments, AppUtils.getEnvironment())

        val dialog = AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_env_switcher_title)
                .setView(dialogView)
                .setPositiveButton(R.string.dialog_ok) { _, _ ->
                    val currentSelection = radioGroup.findViewById<RadioButton>(radioGroup.checkedRadioButtonId)!!.text.toString()
                    // Picking the environment that is already active closes the dialog without
                    // writing anything or queuing an update.
                    if (currentSelection == AppUtils.getEnvironment()) {
                        return@setPositiveButton
                    }
                    AppUtils.getPreferences().edit().putString("environment", currentSelection).apply()
                    AppContext.getAppComponent().updateManager.addPendingReason(UpdateManager.PendingReason.ENVIRONMENT_INVALID)
                    if (integrationEnabled) {
                        val intent = Intent(activity, AppContext.getInstance().mainActivityClass)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                }.setNegativeButton(R.string.dialog_cancel, NoOpClickListener).create()
        // Touches outside the dialog do not dismiss it, so a choice ends with one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {}
    }
}
