// Kotlin names under other names in IconStorage: bi3 (Regex), b94 (the stdlib's startsWith), p45 (File.readBytes).
package unnamed

/** kotlin.text.Regex; d = matches. */
class bi3(pattern: String) {
    private val regex = Regex(pattern)
    fun d(input: CharSequence): Boolean = regex.matches(input)
}

object b94 {
    @JvmStatic fun L(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}

object p45 {
    @JvmStatic fun S(file: java.io.File): ByteArray = file.readBytes()
}
