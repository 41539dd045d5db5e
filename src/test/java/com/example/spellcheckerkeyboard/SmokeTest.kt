package com.example.spellcheckerkeyboard

import android.widget.Button
import android.view.View
import com.example.spellcheckerkeyboard.views.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @After fun tearDown() { stopKoin() }

    @Test fun splash() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(12, java.util.concurrent.TimeUnit.SECONDS)
        val btn = activity.findViewById<Button>(R.id.btn)
        assertEquals(View.VISIBLE, btn.visibility)
    }
}
