/*
 * Checks the settings screens that enable, select and theme the keyboard under Robolectric, faking
 * the system side through secure settings and the InputMethodManager shadow. Before each test
 * another keyboard is the default input method; enableThis lists this service as enabled,
 * selectThis makes it the default, and pickThisInPicker adds the change broadcast the screens
 * listen for. Preference asserts read the same "Vibration" file the keyboard service reads.
 */
package com.example.spellcheckerkeyboard

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.spellcheckerkeyboard.service.MyKeyboardService
import com.example.spellcheckerkeyboard.views.Dashboard
import com.example.spellcheckerkeyboard.views.InitialKeyboardSettings
import com.example.spellcheckerkeyboard.views.KeyboardSetting
import com.example.spellcheckerkeyboard.views.KeyboardThemeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class KeyboardSettingsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read fresh on each access, so asserts see what the activities committed.
     */
    private val prefs get() = app.getSharedPreferences("Vibration", Context.MODE_PRIVATE)

    /** A device always has some keyboard selected: another one until the user picks this one. */
    @Before fun otherKeyboardSelected() = select("com.android.inputmethod.latin/.LatinIME")

    @After fun tearDown() { stopKoin() }

    /**
     * DEFAULT_INPUT_METHOD holds the selected keyboard as a flattened component name.
     */
    private fun select(ime: String) { Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime) }

    /**
     * flattenToString gives the package/class form stored for the selected input method.
     */
    private fun selectThis() = select(ComponentName(app, MyKeyboardService::class.java).flattenToString())

    /**
     * Makes this service appear in the enabled list without the system settings UI; the enable
     * flows need it before the label reads enable.
     */
    private fun enableThis() = shadowOf(app.getSystemService(InputMethodManager::class.java))
        .setEnabledInputMethodInfoList(listOf(InputMethodInfo(app.packageName, MyKeyboardService::class.java.name, "Keyboard", null)))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The user picks this keyboard in the system picker: the system selects it and broadcasts the change. */
    private fun pickThisInPicker() {
        selectThis()
        // Screens learn of the pick through ACTION_INPUT_METHOD_CHANGED; idling delivers it to
        // registered receivers.
        app.sendBroadcast(Intent(Intent.ACTION_INPUT_METHOD_CHANGED))
        idle()
    }

    @Test fun settingsTogglesAndRoutes() {
        val activity = Robolectric.buildActivity(KeyboardSetting::class.java).setup().get()
        val toggles = mapOf(R.id.vibration to R.id.voiceSlashRadioBtn, R.id.sound to R.id.voiceHighRadioBtn,
            R.id.popup to R.id.popupVisibilityRadioBtn, R.id.numbers to R.id.numberIconRadioBtn)
        // Each row click turns its radio on and writes that row's preference flag.
        toggles.forEach { (row, radio) ->
            activity.findViewById<View>(row).performClick()
            assertTrue(activity.findViewById<RadioButton>(radio).isChecked)
        }
        // A second click turns vibration off again, so the file ends with vibrationCheck false,
        // the other three true and no other keys.
        activity.findViewById<View>(R.id.vibration).performClick()
        assertFalse(activity.findViewById<RadioButton>(R.id.voiceSlashRadioBtn).isChecked)
        assertEquals(mapOf("vibrationCheck" to false, "soundCheck" to true, "popupCheck" to true, "numberRowCheck" to true), prefs.all)
        // A new activity reads the stored flags back, so its radios match them rather than
        // defaults.
        val reopened = Robolectric.buildActivity(KeyboardSetting::class.java).setup().get()
        assertTrue(reopened.findViewById<RadioButton>(R.id.numberIconRadioBtn).isChecked)
        assertFalse(reopened.findViewById<RadioButton>(R.id.voiceSlashRadioBtn).isChecked)

        // The theme row opens the theme picker; with this keyboard not enabled, the setting button
        // opens the initial setup screen.
        activity.findViewById<View>(R.id.keyboardTheme).performClick()
        assertEquals(KeyboardThemeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        activity.findViewById<View>(R.id.keyboardSettingBtn).performClick()
        assertEquals(InitialKeyboardSettings::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test fun settingsEnableFlowAndStateLabel() {
        enableThis()
        val activity = Robolectric.buildActivity(KeyboardSetting::class.java).setup().get()
        val label = activity.findViewById<TextView>(R.id.keyboardTxt)
        // Enabled but not selected, the label asks to enable; after the pick it reads disable and
        // the screen finishes.
        assertEquals(activity.getString(R.string.enable_keyboard), label.text)
        activity.findViewById<View>(R.id.keyboardSettingBtn).performClick()
        pickThisInPicker()
        assertEquals(activity.getString(R.string.disable_keyboard), label.text)
        assertTrue(activity.isFinishing)
        // A new instance reads the selected state at start, so it shows disable at once.
        val again = Robolectric.buildActivity(KeyboardSetting::class.java).setup().get()
        assertEquals(activity.getString(R.string.disable_keyboard), again.findViewById<TextView>(R.id.keyboardTxt).text)
    }

    @Test fun initialSettingsFlow() {
        val controller = Robolectric.buildActivity(InitialKeyboardSettings::class.java).setup()
        val activity = controller.get()
        val btn = activity.findViewById<TextView>(R.id.btn)
        btn.performClick()
        // Not yet enabled, the button opens the system input method settings.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        enableThis()
        // Pause and resume make the screen check the enabled list again, as after returning from
        // settings.
        controller.pause().resume()
        assertEquals(activity.getString(R.string.enable_keyboard), btn.text)
        btn.performClick()
        pickThisInPicker()
        assertEquals(activity.getString(R.string.disable_keyboard), btn.text)
        assertTrue(activity.isFinishing)
    }

    @Test fun themePickStoredOnlyWhileThisKeyboardIsSelected() {
        val activity = Robolectric.buildActivity(KeyboardThemeActivity::class.java).setup().get()
        idle()
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        // Six themes, the same count as the keyboard views in the input view.
        assertEquals(6, rv.adapter!!.itemCount)
        // While another keyboard is selected, a pick only shows a toast: nothing is stored and
        // nothing is started.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("First Enable Keyboard", ShadowToast.getTextOfLatestToast())
        assertFalse(prefs.contains("selectKeyboard"))
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        selectThis()
        val row = rv.findViewHolderForAdapterPosition(1)!!.itemView
        // With this keyboard selected, the pick marks the row, stores its position as
        // selectKeyboard (1 here), opens Dashboard and finishes.
        row.performClick()
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.selectedImg).visibility)
        assertEquals("Theme apply Successfully", ShadowToast.getTextOfLatestToast())
        assertEquals(1, prefs.getInt("selectKeyboard", 0))
        assertEquals(Dashboard::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
