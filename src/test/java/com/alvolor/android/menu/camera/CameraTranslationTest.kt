/*
 * Robolectric tests of camera and photo translation against the backend server that the base class
 * starts. Each test reaches the camera screen through the launcher, splash and main screen. Some
 * tests grant the camera permission and register a shadow back camera, so CameraX binds and a
 * capture reaches the result page. Others withhold the permission or the camera to test the denial
 * and album paths. Waiting drives the main looper 100 ms at a time with real sleeps, so CameraX
 * and HTTP threads progress between steps. After each test the server's per-test answers are
 * cleared and the process-wide CameraX provider is shut.
 */
package com.alvolor.android.menu.camera

import com.alvolor.android.menu.BackendTest
import android.Manifest
import com.alvolor.android.menu.launchToMain
import com.alvolor.android.menu.openFrom
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.provider.Settings
import android.util.Size
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.view.ViewGroup
import com.raltevo.simple.OcrResultCache
import org.robolectric.shadows.ShadowToast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.alvolor.android.menu.module.camera.preview.CameraTranslationActivity
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment
import com.alvolor.android.menu.module.camera.result.CameraResultActivity
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.raltevo.simple.CameraLanguageSp
import com.github.chrisbanes.photoview.PhotoView
import com.raltevo.simple.PermissionDialog
import com.realtime.translator.R
import androidx.camera.lifecycle.ProcessCameraProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.util.concurrent.TimeUnit

/**
 * Camera and photo translation as a user meets it, from the main screen's camera entry: the preview
 * on a back camera (Robolectric's camera shadows), a capture read and translated by the backend on
 * this machine, the export choices, a denied camera permission, and the album's paywall.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [ShadowImageCapture::class], instrumentedPackages = ["androidx.camera.core"])
class CameraTranslationTest : BackendTest() {

    /**
     * Read on each use, so it is always the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** CameraX keeps one provider per process: shut it so the next test finds its own cameras. */
    @After
    fun shutCameraX() {
        // Drops answers set by a test, such as the failing OCR route, so they cannot reach the
        // next test.
        server.clearAnswersForTests()
        // getInstance gives a future. The wait below runs until it is done, and then
        // shutdownAsync's future is awaited the same way.
        val provider = ProcessCameraProvider.getInstance(app)
        val shutdown = waitFor { provider.takeIf { it.isDone } }.get().shutdownAsync()
        waitFor { shutdown.takeIf { it.isDone } }
    }

    /** Runs the main looper in step with the clock while other threads work, until [done] holds. */
    private fun <T> waitFor(seconds: Int = 20, done: () -> T?): T {
        // Returns the first non-null value that done gives, so callers wait and fetch in one step.
        // Twenty seconds makes 200 rounds of 100 ms.
        repeat(seconds * 10) {
            done()?.let { return it }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
        }
        // Reached only when done stayed null for the whole time.
        throw AssertionError("timed out")
    }

    /**
     * Returns the first intent the activity started, whatever its screen. Callers check the target
     * themselves.
     */
    private fun started(from: Activity) = waitFor { shadowOf(from).nextStartedActivity }

    /** Launcher, splash, main screen, then the camera entry; returns the camera screen. */
    private fun openCamera(): CameraTranslationActivity =
        openFrom(launchToMain(), R.id.actionLayout, CameraTranslationActivity::class.java)

    /**
     * Throws if no CameraTranslationFragment is attached yet.
     */
    private fun fragment(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.first { it is CameraTranslationFragment } as CameraTranslationFragment

    private fun click(activity: Activity, id: Int) {
        // Lets a second of posted main-thread work run first, so the screen is settled before the
        // tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        activity.findViewById<View>(id).performClick()
    }

    /** A back camera as Robolectric's camera shadows give one: CameraX finds and binds it. */
    private fun addBackCamera() {
        // The characteristics live in Robolectric's shadow, so values are set through it, not
        // through the real class.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        val shadow = Shadow.extract<ShadowCameraCharacteristics>(characteristics)
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        // CameraX reads the sensor orientation to work out the rotation of its outputs.
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(0))
        val map = StreamConfigurationMapBuilder.newBuilder()
        // Three sizes in each of three formats register nine outputs, from which CameraX picks its
        // preview and capture sizes.
        for (size in listOf(Size(1920, 1080), Size(1280, 720), Size(640, 480))) {
            for (format in listOf(0x21, 0x22, 0x23)) map.addOutputSize(format, size) // HAL blob, private, YUV
        }
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build())
        // Registered under id "0" in the shadow CameraManager, where CameraX lists the cameras it
        // can bind.
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
    }

    /** Opens the result page the capture started and waits for its translation. */
    private fun resultPage(intent: Intent): CameraResultActivity {
        // The capture must start the result page and not another screen.
        assertEquals(CameraResultActivity::class.java.name, intent.component!!.className)
        val result = Robolectric.buildActivity(CameraResultActivity::class.java, intent).setup().get()
        // resultText stays empty until the translation arrives, so this waits out the backend's
        // OCR and translation round trip.
        waitFor { result.resultText.takeIf { it.isNotEmpty() } }
        return result
    }

    /** A granted back camera, a capture, and its result page once translated. */
    private fun captureAndTranslate(): CameraResultActivity {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        addBackCamera()
        val camera = openCamera()
        // fragment.camera stays null until CameraX binds, so the capture tap waits for the
        // binding.
        waitFor { fragment(camera).camera }
        click(camera, R.id.captureButton)
        return resultPage(started(camera))
    }

    /** [root] and every view under it. */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())

    @Test
    fun grantedCameraPreviewsAndACaptureShowsTheRecognisedAndTranslatedLines() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        addBackCamera()
        val camera = openCamera()
        val fragment = fragment(camera)
        waitFor { fragment.camera }
        // A bound camera hides the overlay that covers the preview.
        assertEquals(View.GONE, camera.findViewById<View>(R.id.overlayView).visibility)
        assertNotNull(fragment.previewView)

        click(camera, R.id.captureButton)
        val result = resultPage(started(camera))
        val shown = result.findViewById<TextView>(R.id.resultText).text.toString()
        // The backend read the photo's text (shown first) and translated it between the stored languages.
        assertTrue(shown, Regex("""(image of \d+ bytes)\n\n\[en->zh-CHS] \1""").matches(shown))
        // resultText keeps only the translation, the part after the blank line.
        assertEquals(shown.substringAfter("\n\n"), result.resultText)
    }

    @Test
    fun aFailedOcrRequestEndsTheSpinnerWithTheFailureAndCachesNothing() {
        // The thrown exception fails only the OCR route, and only until shutCameraX clears the
        // answers.
        server.answerForTests("/api/v1/ocr") { _, _ -> throw IllegalStateException("ocr engine down") } // HTTP 500
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        addBackCamera()
        val camera = openCamera()
        waitFor { fragment(camera).camera }
        click(camera, R.id.captureButton)
        val intent = started(camera)
        // Built directly, because resultPage would time out waiting for a translation that never
        // comes.
        val result = Robolectric.buildActivity(CameraResultActivity::class.java, intent).setup().get()
        // Waits for this toast text in particular, so an earlier toast does not end the wait.
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.ts_camera_ocr_failed) } }
        // One more second lets any work posted after the toast run before the checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("", result.resultText)
        assertEquals("", result.findViewById<TextView>(R.id.resultText).text.toString())
        // At least one spinner must exist and every one must be gone. all alone would pass on a
        // page with no spinner.
        assertTrue(views(result.window.decorView).filterIsInstance<ProgressBar>().let { it.isNotEmpty() && it.all { s -> s.visibility == View.GONE } })
        // Cache keys start with the image path, so finding none means nothing was stored for this
        // capture.
        assertTrue(OcrResultCache.getInstance().results.keys.none { it.startsWith(intent.getStringExtra("key_res_img_path")!!) })
    }

    @Test
    fun theExportOffersCopyAndShare() {
        val result = captureAndTranslate()

        // Tapping the translated text opens the export choices.
        click(result, R.id.resultText)
        // Runs the posted work so the dialog is showing before its list is read.
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Reads the labels in order through the dialog's list adapter.
        val choices = (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() }
        assertEquals(listOf(app.getString(R.string.ts_camera_export_copy), app.getString(R.string.ts_camera_export_share)), choices)
        // Item 0 is the copy choice, as the check above fixed the order.
        shadowOf(dialog.listView).performItemClick(0)
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        // The copy puts exactly the translation on the clipboard, without the recognised text.
        assertEquals(result.resultText, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aDeniedCameraPermissionExplainsAndLeadsToTheSettings() {
        // No permission is granted here, so opening the screen asks for it.
        val camera = openCamera()
        val request = shadowOf(camera).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // Feeds the denial into the activity as the system would after the prompt.
        camera.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()

        val dialog = ShadowDialog.getLatestDialog() as PermissionDialog
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.ts_camera_no_permission), dialog.findViewById<TextView>(R.id.titleText).text.toString())
        // Without the permission no binding starts, so camera stays null.
        assertEquals(null, fragment(camera).camera)
        dialog.findViewById<View>(R.id.confirmText).performClick()
        // Confirming leads to the app's details page in the system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun theAlbumSendsANonVipUserToThePaywall() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val camera = openCamera()
        // No camera here: binding fails, the preview stays covered, the album still answers.
        waitFor { camera.findViewById<View>(R.id.overlayView).takeIf { it.visibility == View.VISIBLE } }
        click(camera, R.id.albumButton)
        // Collects the intents started on the application and on the camera screen, and the first
        // paywall intent among them is checked.
        val paywall = generateSequence { shadowOf(app).nextStartedActivity }.toList() +
            generateSequence { shadowOf(camera).nextStartedActivity }.toList()
        val intent = paywall.first { it.component?.className == MultipleProductActivity::class.java.name }
        // The paywall is told it was opened from the camera.
        assertEquals("camera_translator", intent.getStringExtra("fromSource"))
        // The languages stay in the camera's own store.
        assertEquals("CameraTranslatorLanguageSp", CameraLanguageSp.getInstance().getPreferencesName())
    }

    /**
     * Tapping the photo shows the translation drawn over it; swapping the languages then draws the
     * new translation over the photo as taken and shows that photo again.
     */
    @Test
    fun aSwapWhileTheTranslatedPhotoShowsKeepsThePhotoAsTaken() {
        val result = captureAndTranslate()
        // single() fails unless the page shows exactly one PhotoView.
        val photo = views(result.window.decorView).filterIsInstance<PhotoView>().single()
        // Kept to compare with the drawable shown after the swap.
        val taken = photo.drawable
        photo.performClick()
        // After the tap the view shows the page's firstDrawable, the photo with the translation
        // drawn on it.
        assertEquals(result.firstDrawable, photo.drawable)

        val before = result.resultText
        click(result, R.id.cameraResultIvChange)
        // A changed resultText marks the end of the swap's new translation round trip.
        waitFor { result.resultText.takeIf { it != before } }
        // Drawable does not override equals, so this checks that the very drawable taken is shown
        // again.
        assertEquals(taken, photo.drawable)
        photo.performClick()
        // Tapping again shows the overlay drawn for the new translation, which is kept in
        // firstDrawable.
        assertEquals(result.firstDrawable, photo.drawable)
    }
}
