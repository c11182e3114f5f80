package screenshot

import android.app.Activity
import app.screenshot.FallbackStrategy
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import bootstrap.CharCodec
import app.reflect.CharCursor
import bootstrap.KeySource
import bootstrap.KeyTable
import bootstrap.SeedSource
import java.lang.reflect.InvocationTargetException
import panel.StrategyConfig

class ScreenshotCapturer(
    private val renderer: StrategyConfig
) : FallbackStrategy {

    /** The screen drawn by [captureScreen]; null when the capture fails. */
    override fun makeBitmap(session: ScreenshotSession, activity: Activity): Bitmap? =
        try {
            captureScreen(activity)
        } catch (e: Exception) {
            null
        }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun captureScreen(activity: Activity): Bitmap {
        val windowManager = activity.getWindowManager()
        val default = windowManager.getDefaultDisplay()
        val point = Point()
        default.getRealSize(point)
        val width = point.x
        val height = point.y
        // The resources are fetched through a getter whose class and method names are stored encoded
        val classKey = (SeedSource.seed() xor 0x68ec).toShort()
        val classChars = IntArray("".length)
        val classCursor = CharCursor("")
        var classLength = 0
        while (classCursor.hasMore()) {
            val ch = classCursor.next()
            val codec = CharCodec.of(ch)
            classChars[classLength] = codec.encode(
                codec.decode(ch) - (KeyTable.KEYS[classLength % KeyTable.KEYS.size] xor (classKey + classLength))
            )
            classLength++
        }
        val ownerClass = Class.forName(String(classChars, 0, classLength))
        val methodKey = (KeySource.key() xor 0x24ed).toShort()
        val methodOffset = (KeySource.key() xor 0x2d0c).toShort()
        val methodChars = IntArray("".length)
        val methodCursor = CharCursor("")
        var methodLength = 0
        while (methodCursor.hasMore()) {
            val ch = methodCursor.next()
            val codec = CharCodec.of(ch)
            methodChars[methodLength] = codec.encode(codec.decode(ch) - (methodKey + methodLength) - methodOffset)
            methodLength++
        }
        val method = ownerClass.getMethod(String(methodChars, 0, methodLength))
        val result = try {
            method.isAccessible = true
            method.invoke(activity)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val resources = result as Resources
        val dpi = resources.displayMetrics.densityDpi
        val decorView = activity.getWindow().getDecorView()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decorView.draw(canvas)
        renderer.render(activity, bitmap)
        return bitmap
    }
}
