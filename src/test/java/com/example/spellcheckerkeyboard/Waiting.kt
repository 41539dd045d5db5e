package com.example.spellcheckerkeyboard

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Work that answers off the main thread (servers, Room, billing): sleeps and runs step, by default idling the
 * main looper, until done holds; fails after timeoutMs.
 */
fun waitFor(timeoutMs: Long = 5000, step: () -> Unit = { shadowOf(Looper.getMainLooper()).idle() }, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        step()
    }
}
