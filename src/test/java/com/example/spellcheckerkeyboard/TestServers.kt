package com.example.spellcheckerkeyboard

/**
 * Starts the replacement servers of stubs/servers once per test JVM, on a free loopback port, and points
 * the app's base-URL settings at them.
 */
object TestServers {
    private val base: String by lazy {
        val script = listOf("../stubs/servers/serve.py", "stubs/servers/serve.py").first { java.io.File(it).exists() }
        val process = ProcessBuilder("python3", script).redirectError(ProcessBuilder.Redirect.INHERIT).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        "http://127.0.0.1:${process.inputStream.bufferedReader().readLine().trim()}/"
    }

    fun start() {
        System.setProperty("dictionary.base.url", base + "dictionary/")
        System.setProperty("spellcheck.base.url", base + "spell/")
        System.setProperty("translation.base.url", base + "translation/")
    }
}
