// Stand-ins for the names that only FeedbackUtils' library branches use (WindowManager's window bounds, Compose alignment, scale and density constants, the app-functions call executor); the app never runs them.
package unnamed.adapter

import android.app.Activity
import android.graphics.Rect
import androidx.compose.ui.Modifier
import unnamed.FunctionData

/**
 * Declares the shapes for window bounds, alignment biases, scale options and app-function calls; a
 * parameter is read from a FunctionData's values map by its name.
 */
interface WindowBoundsSource {
    fun getWindowBounds(activity: Activity): Rect

    companion object {
        const val TAG = "WindowMetricsCalculator"
    }
}

interface DrawParams {
    fun getUnspecifiedSize(): Long
}

interface Resettable {
    fun reset()
}

interface Cancelable {
    fun cancel()
}

enum class LayoutDir { Ltr, Rtl }

interface LayoutDirectionSource {
    val layoutDirection: LayoutDir
}

class ScaleDensity(override val density: Float, val fontScale: Float) : DensityScale

class BiasAnchor(val horizontalBias: Float, val verticalBias: Float)

class HorizontalBias(val bias: Float)

class VerticalBias(val bias: Float)

class PresetOption(val kind: Int)

class ScaleOption(val kind: Int)

class PaddingOption(val kind: Int)

class AxisOption(val kind: Int)

class FloatBounds(val left: Float, val top: Float, val right: Float, val bottom: Float)

object TextChecks {
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}

typealias UiModifier = Modifier

class AlignElement(val alignment: BiasAnchor) : Modifier.Element

class FunctionParameter(val name: String)

class FunctionEntry(val parameters: List<FunctionParameter>, val response: Any?)

class FunctionRegistry(val functions: Map<String, FunctionEntry>, val componentsMetadata: Any?)

class FunctionCallRequest(val functionId: String, val functionParameters: FunctionData)

fun interface FunctionInvoker {
    suspend fun execute(parameters: Map<String, Any?>): Any?
}

class ParamMapBuilder {
    private val values = LinkedHashMap<String, Any?>()
    fun put(name: String, value: Any?) { values[name] = value }
    fun build(): Map<String, Any?> = values
}

object ParameterReader {
    fun read(data: FunctionData, parameter: FunctionParameter): Any? = data.values[parameter.name]
}

object ResultWriter {
    /**
     * Ignores response and metadata, and always puts result under the key value in a FunctionData
     * tagged result.
     */
    fun write(response: Any?, result: Any?, metadata: Any?): FunctionData = FunctionData("result", mapOf("value" to result))
}

typealias FunctionException = unnamed.FunctionCallException

class FunctionFailure(message: String?, val code: Int) : unnamed.FunctionCallException(message)
