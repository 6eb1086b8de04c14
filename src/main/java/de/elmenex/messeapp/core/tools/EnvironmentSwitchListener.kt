package de.elmenex.messeapp.core.tools

import android.content.DialogInterface
import android.content.Intent
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import de.elmenex.messeapp.core.AppResources
import de.elmenex.messeapp.core.CoreApplication
import de.elmenex.messeapp.core.update.sync.UpdateManager

class EnvironmentSwitchListener(private val integrationEnabled: Boolean) : View.OnClickListener {
    private var clickCount: Int = 0
    private var lastClickTime: Long = 0

    override fun onClick(v: View?) {
        // A new series starts on the first click or when more than 3000 ms have passed since the
        // series began. lastClickTime is set only here, so all seven clicks must fall within 3 s
        // of the first one.
        if (clickCount == 0 || System.currentTimeMillis() - lastClickTime > 3000) {
            clickCount = 0
            lastClickTime = System.currentTimeMillis()
        }
        clickCount++
        if (clickCount == 7) {
            // Both counters are reset before the dialog opens, so the next tap starts a fresh
            // series.
            clickCount = 0
            lastClickTime = 0
            showEnvironmentDialog()
        }
    }

    private fun showEnvironmentDialog() {
        val environments = arrayOf("integration", "staging", "live")

        // With no current activity, the seventh click does nothing and the series is already
        // reset.
        val activity = CoreApplication.getComponent().currentActivity ?: return

        val layoutInflater = activity.layoutInflater
        val dialogView = layoutInflater.inflate(AppResources.Layouts.dialog_with_radiogroup, null) as LinearLayout
        val radioGroup = dialogView.findViewById<RadioGroup>(AppResources.Ids.radio_group)
        ViewUtils.populateRadioGroup(radioGroup, environments, AppUtils.getEnvironment())

        val dialog = AlertDialog.Builder(activity)
                .setTitle(AppResources.Strings.dialog_env_switcher_title)
                .setView(dialogView)
                .setPositiveButton(AppResources.Strings.dialog_ok) { _, _ ->
                    val currentSelection = radioGroup.findViewById<RadioButton>(radioGroup.checkedRadioButtonId).text.toString()
                    // Picking the environment that is already active leaves the preferences and
                    // the update manager untouched.
                    if (currentSelection == AppUtils.getEnvironment()) {
                        return@setPositiveButton
                    }
                    AppUtils.getPreferences().edit().putString("environment", currentSelection).apply()
                    CoreApplication.getComponent().updateManager.addPendingReason(UpdateManager.PendingReason.ENVIRONMENT_INVALID)
                    // Only with integrationEnabled is the main activity restarted with CLEAR_TOP.
                    // Otherwise the current activity stays open.
                    if (integrationEnabled) {
                        val intent = Intent(activity, CoreApplication.getInstance().mainActivityClass)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                }.setNegativeButton(AppResources.Strings.dialog_cancel, NoOpClickListener).create()
        // Taps outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {}
    }
}
