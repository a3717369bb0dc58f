/*
 * Provides one multipurpose implementation, selected by its kind byte, of several small UI and
 * window interfaces, plus shared constants and helpers. Most interface members return fixed values
 * whatever the kind; only getWindowBounds and toString branch on it. Window bounds come from the
 * hidden window configuration, read by reflection, and fall back to public display APIs when that
 * fails. The kind-5 path then widens the result over navigation-bar and cutout areas. The
 * companion builds feedback email, issue and app-info text, and resolveComponent runs a registered
 * function from request parameters and maps its failures to FunctionFailure codes.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.DisplayCutout
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CancellationException
import unnamed.adapter.*

class FeedbackUtils(val kind: Byte) : WindowBoundsSource, DrawParams, DensityProvider, Resettable, Cancelable,
    LayoutDirectionSource {

    override fun reset() {}

    override fun cancel() {}

    override val layoutDirection: LayoutDir get() = DefaultLayoutDirection

    // Packed pair of NaN floats marking an unspecified size
    override fun getUnspecifiedSize(): Long = 9205357640488583168L

    override fun getDensityScale(): DensityScale = UnitScale

    // Density is the scale from dp to pixels: 160 dpi gives 1.0, and 480 dpi gives 3.0.
    override fun getDensity(context: Context): Float {
        return context.resources.displayMetrics.density
    }

    // Only kind 5 adjusts the bounds. Every other kind returns the raw configuration bounds or, if
    // reflection fails, delegates to the kind-5 instance WindowBounds.
    override fun getWindowBounds(activity: Activity): Rect {
        return when (kind) {
            5.toByte() -> {
                val rect = Rect()
                val configuration = activity.resources.configuration
                // Reflection reaches the hidden windowConfiguration field of the current
                // Configuration. In multi-window mode its getBounds gives the window's own area;
                // otherwise getAppBounds gives the app area, which can leave out system
                // decorations.
                try {
                    val windowConfiguration =
                        Configuration::class.java.getDeclaredField("windowConfiguration")
                    windowConfiguration.isAccessible = true
                    val windowConfigurationInstance = windowConfiguration[configuration]
                    if (activity.isInMultiWindowMode) {
                        val getBounds = windowConfigurationInstance.javaClass.getDeclaredMethod("getBounds")
                        rect.set(getBounds.invoke(windowConfigurationInstance) as Rect)
                    } else {
                        val getAppBounds = windowConfigurationInstance.javaClass.getDeclaredMethod("getAppBounds")
                        rect.set(getAppBounds.invoke(windowConfigurationInstance) as Rect)
                    }
                } catch (e: Exception) {
                    // Only reflection failures are logged, after which the display's getRectSize
                    // fills the rect. Any other exception propagates to the caller.
                    when (e) {
                        is NoSuchFieldException, is NoSuchMethodException, is IllegalAccessException,
                        is InvocationTargetException -> {
                            Log.w(WindowBoundsSource.TAG, e)
                        }
                        else -> throw e
                    }
                    activity.windowManager.defaultDisplay.getRectSize(rect)
                }

                val defaultDisplay = activity.windowManager.defaultDisplay
                val screenSize = Point()
                // getRealSize reports the whole display in pixels, system bars included, and every
                // later edge check compares against it.
                defaultDisplay.getRealSize(screenSize)
                if (!activity.isInMultiWindowMode) {
                    // Add the navigation bar back where it was cut from the bounds
                    val resources = activity.resources
                    // getIdentifier returns 0 when the resource is missing, so the bar height is
                    // then 0 and no edge moves below.
                    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    val navigationBarHeight =
                        if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
                    // At most one edge is restored, checked in this order. For example, with a
                    // 1080x2400 screen and a 126 px bar, a bottom of 2274 gives 2274 + 126 = 2400,
                    // so bottom becomes 2400. In landscape, a right edge of 2274 on a 2400 width
                    // moves to 2400. A left edge equal to the bar height puts the bar on the left,
                    // and left resets to 0.
                    if (rect.bottom + navigationBarHeight == screenSize.y) {
                        rect.bottom += navigationBarHeight
                    } else if (rect.right + navigationBarHeight == screenSize.x) {
                        rect.right += navigationBarHeight
                    } else if (rect.left == navigationBarHeight) {
                        rect.left = 0
                    }
                }

                // Extend the bounds over the display cutout's safe insets
                if ((rect.width() < screenSize.x || rect.height() < screenSize.y) && !activity.isInMultiWindowMode) {
                    // The cutout is looked up only when the bounds still fall short of the real
                    // display outside multi-window mode. Otherwise the rect is returned as it
                    // stands.
                    var cutout: DisplayCutout? = null
                    try {
                        // DisplayInfo and Display.getDisplayInfo are hidden, so a fresh
                        // DisplayInfo is filled by reflection and its displayCutout field is read.
                        // A missing class, member or access logs a warning and leaves cutout null,
                        // while other exceptions propagate.
                        val displayInfoConstructor = Class.forName("android.view.DisplayInfo").getConstructor()
                        displayInfoConstructor.isAccessible = true
                        val displayInfo = displayInfoConstructor.newInstance()

                        val getDisplayInfo =
                            defaultDisplay.javaClass.getDeclaredMethod("getDisplayInfo", displayInfo.javaClass)
                        getDisplayInfo.isAccessible = true
                        getDisplayInfo.invoke(defaultDisplay, displayInfo)

                        val cutoutField = displayInfo.javaClass.getDeclaredField("displayCutout")
                        cutoutField.isAccessible = true
                        val cutoutValue = cutoutField.get(displayInfo)
                        if (cutoutValue is DisplayCutout) {
                            cutout = cutoutValue
                        }
                    } catch (e: Exception) {
                        when (e) {
                            is ClassNotFoundException, is NoSuchMethodException, is NoSuchFieldException,
                            is IllegalAccessException, is InvocationTargetException, is InstantiationException -> {
                                Log.w(WindowBoundsSource.TAG, e)
                            }
                            else -> throw e
                        }
                    }

                    if (cutout != null) {
                        // Each edge moves only when its gap to the screen edge equals that side's
                        // safe inset exactly. For example, a top of 80 with safeInsetTop 80 resets
                        // to 0, while a top of 96 stays. Left and top reset to 0; right and bottom
                        // grow by the inset.
                        if (rect.left == cutout.safeInsetLeft) {
                            rect.left = 0
                        }
                        if (screenSize.x - rect.right == cutout.safeInsetRight) {
                            rect.right += cutout.safeInsetRight
                        }
                        if (rect.top == cutout.safeInsetTop) {
                            rect.top = 0
                        }
                        if (screenSize.y - rect.bottom == cutout.safeInsetBottom) {
                            rect.bottom += cutout.safeInsetBottom
                        }
                    }
                }
                rect
            }
            else -> {
                // Other kinds use getBounds whatever the window mode and copy it into a new Rect,
                // so the caller does not hold the configuration's own instance.
                val configuration = activity.resources.configuration
                try {
                    val windowConfiguration =
                        Configuration::class.java.getDeclaredField("windowConfiguration")
                    windowConfiguration.isAccessible = true
                    val windowConfigurationInstance = windowConfiguration[configuration]
                    val getBounds = windowConfigurationInstance.javaClass.getDeclaredMethod("getBounds")
                    Rect(getBounds.invoke(windowConfigurationInstance) as Rect)
                } catch (e: Exception) {
                    when (e) {
                        is NoSuchFieldException, is NoSuchMethodException, is IllegalAccessException,
                        is InvocationTargetException -> {
                            Log.w(WindowBoundsSource.TAG, e)
                        }
                        else -> throw e
                    }
                    // WindowBounds is the kind-5 instance, so this fallback runs the full adjusted
                    // computation above.
                    WindowBounds.getWindowBounds(activity)
                }
            }
        }
    }

    companion object {
        val Instance = FeedbackUtils(1)
        /**
         * Anchor coordinates run from -1 to 1 on each axis. The first argument is horizontal, from
         * start to end, and the second is vertical, from top to bottom, with 0 at the centre.
         */
        val TopStart = BiasAnchor(-1f, -1f)
        val TopCenter = BiasAnchor(0f, -1f)
        val TopEnd = BiasAnchor(1f, -1f)
        val CenterStart = BiasAnchor(-1f, 0f)
        val Center = BiasAnchor(0f, 0f)
        val CenterEnd = BiasAnchor(1f, 0f)
        val BottomStart = BiasAnchor(-1f, 1f)
        val BottomCenter = BiasAnchor(0f, 1f)
        val BottomEnd = BiasAnchor(1f, 1f)
        val StartAlignment = HorizontalBias(-1f)
        val CenterHorizontal = HorizontalBias(0f)
        val EndAlignment = HorizontalBias(1f)
        val TopAlignment = VerticalBias(-1f)
        val CenterVertical = VerticalBias(0f)
        val BottomAlignment = VerticalBias(1f)
        val Zero = FeedbackUtils(3)
        val Half = FeedbackUtils(4)
        val WindowBounds = FeedbackUtils(5)
        val Filled = FeedbackUtils(6)
        val Empty = FeedbackUtils(7)
        val Logger = ErrorLog(20)
        val Origin = FeedbackUtils(9)
        val Default = PresetOption(18)
        val ScaleUp = ScaleOption(20)
        val ScaleDown = ScaleOption(21)
        val ScaleNone = ScaleOption(22)
        val ScaleFit = ScaleOption(23)
        val Padding = PaddingOption(2)
        val Weight = FeedbackUtils(10)
        val Horizontal = AxisOption(0)
        val Vertical = AxisOption(1)
        val Both = AxisOption(2)
        val Stretch = FeedbackUtils(12)
        val Crop = FeedbackUtils(13)
        val Fit = FeedbackUtils(14)
        val Inside = FeedbackUtils(15)
        val Outside = FeedbackUtils(16)
        val Tight = FeedbackUtils(17)
        val Loose = FeedbackUtils(18)
        val Wrap = FeedbackUtils(19)
        val Start = FeedbackUtils(20)
        val Middle = FeedbackUtils(21)
        val DefaultLayoutDirection = LayoutDir.Ltr
        val UnitScale = ScaleDensity(1f, 1f)
        val Braces = FeedbackUtils(22)
        val Bounded = FeedbackUtils(23)
        val Unbounded = FeedbackUtils(25)
        /**
         * All four values are NaN, and NaN compares unequal to everything, itself included, so
         * test them with isNaN rather than ==.
         */
        val UnspecifiedRect = FloatBounds(Float.NaN, Float.NaN, Float.NaN, Float.NaN)
        val Fallback = FeedbackUtils(27)
        val Primary = FeedbackUtils(28)
        val Secondary = FeedbackUtils(29)

        fun createFeedbackEmailIntent(subject: String?, body: String?): Intent {
            // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps. The
            // recipient, subject and body travel as extras, so a null subject or body is put as a
            // null extra.
            return Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
                putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, body)
            }
        }

        fun createIssueIntent(body: String?): Intent {
            // The title parameter is sent empty, and appendQueryParameter percent-encodes the body
            // so its line breaks and symbols survive. ACTION_VIEW hands the URI to a browser or a
            // matching app.
            val uri = Uri.parse("https://github.com/sample-dev/sample-app/issues/new")
                .buildUpon()
                .appendQueryParameter("title", "")
                .appendQueryParameter("body", body)
                .build()
            return Intent(Intent.ACTION_VIEW, uri)
        }

        /**
         * If [extra] is non-blank, app info is appended after [extra].
         */
        fun buildAppInfo(context: Context, extra: String?): String {
            // From API 33 getPackageInfo takes a flags object, which PackageFlags.none() supplies.
            // Older releases use the deprecated int overload with 0 flags.
            val versionName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager
                    .getPackageInfo(context.packageName, PackageFlags.none())
                    .versionName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager
                    .getPackageInfo(context.packageName, 0)
                    .versionName
            }
            // A null versionName becomes an empty string, leaving the line as "App version: " with
            // nothing after it.
            val version = versionName ?: ""
            // For example, version 2.1 on Android 14 gives three lines: "App version: 2.1",
            // "Android: 14 (SDK 34)", then "Device:" followed by manufacturer and model.
            val info =
                "App version: $version\n" +
                    "Android: ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})\n" +
                    "Device: ${Build.MANUFACTURER} ${Build.MODEL}"
            if (extra == null || TextChecks.isBlank(extra)) {
                return info
            }
            // Non-blank extra text comes first, followed by a blank line, a --- divider and the
            // info block. A null or blank extra returns the info alone.
            return extra + "\n\n---\n" + info
        }
    }

    override fun toString(): String {
        // Only kind 22, the Braces constant, prints as {}. Every other kind uses Any's default
        // class-name-and-hash form.
        return when (kind) {
            22.toByte() -> {
                return "{}"
            }
            else -> {
                return super.toString()
            }
        }
    }

    fun align(modifier: UiModifier, alignment: BiasAnchor): UiModifier {
        // The alignment element is added to the end of the existing modifier chain.
        return modifier.then(AlignElement(alignment))
    }

    suspend fun resolveComponent(registry: FunctionRegistry, request: FunctionCallRequest, invoker: FunctionInvoker): Any {
        return try {
            // An unknown functionId fails before any parameter is read.
            val function: FunctionEntry =
                registry.functions[request.functionId]
                    ?: throw FunctionUnavailableException(request.functionId + " is not available")

            // Build parameter map
            val builder = ParamMapBuilder()
            // Each declared parameter is read from the request through its descriptor, in
            // declaration order, and keyed by its name.
            for (param in function.parameters) {
                builder.put(param.name, ParameterReader.read(request.functionParameters, param))
            }

            val paramMap = builder.build()
            val result = invoker.execute(paramMap)
            // The result is serialized against the function's response descriptor and the
            // registry's component metadata before it is wrapped in CallSuccess.
            val serialized = ResultWriter.write(function.response, result, registry.componentsMetadata)
            CallSuccess(serialized)
        } catch (e: CancellationException) {
            throw FunctionFailure(e.message, 1)
        } catch (e: FunctionException) {
            throw e
        } catch (e: Exception) {
            throw FunctionFailure(e.message, 0)
        }
    }

}
