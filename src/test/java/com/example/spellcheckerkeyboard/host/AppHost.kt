package com.example.spellcheckerkeyboard.host

import android.app.Activity
import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import android.widget.TextView
import com.example.spellcheckerkeyboard.R
import com.example.spellcheckerkeyboard.service.MyKeyboardService
import org.robolectric.RuntimeEnvironment
import com.example.spellcheckerkeyboard.TestServers
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The host's part (README: "Start the app"): not a test. It starts the replacement servers, creates the
 * manifest's content providers as the system does at process start, runs the app from the launcher activity that the manifest names, lets the clock run past the splash, prints the texts on the
 * screen and saves target/app-screen.png. keyboard() creates the keyboard service as the system does, types on a field
 * and prints the field and the suggestion strip, saving target/keyboard.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    @After fun tearDown() { stopKoin() }

    @Test fun app() {
        TestServers.start()
        val context = RuntimeEnvironment.getApplication()
        createProviders(context)
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS)
        println("Screen ${launcher.simpleName} shows:")
        texts(activity.window.decorView).forEach { println("  $it") }
        save(activity.window.decorView, "app-screen.png")
    }

    @Test fun keyboard() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().windowFocusChanged(true).get()
        val field = EditText(activity)
        activity.setContentView(field)
        field.requestFocus()
        val editorInfo = EditorInfo()
        val connection = field.onCreateInputConnection(editorInfo)
        val service = Robolectric.buildService(MyKeyboardService::class.java).create().get()
        (service.onCreateInputMethodInterface() as InputMethod).startInput(connection, editorInfo)
        val keyboard = service.onCreateInputView()!!
        service.onStartInputView(editorInfo, false)
        "hel".forEach { service.onKey(it.code, null) }
        repeat(100) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        save(keyboard, "keyboard.png")
        println("Field: ${field.text}")
        println("Suggestions: " + texts(keyboard.findViewById(R.id.rv)).joinToString(" | "))
    }

    companion object {
        /** Robolectric leaves this to the host: androidx.startup's provider starts ProcessLifecycleOwner. */
        fun createProviders(context: Context) {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
        }

        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun save(view: View, name: String) {
            if (view.width == 0) {
                view.measure(View.MeasureSpec.makeMeasureSpec(view.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            }
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File("target/$name")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved ${file.absolutePath}")
        }
    }
}
