/*
 * Drives the settings screen and the pages it opens against BackendTest's server, always starting
 * from the main screen's settings icon. openSettings keeps the SettingActivity controller for
 * later lifecycle calls. started() takes the next started intent, checks its target class and
 * builds that activity. click() clicks a view and then settles past the app's click debounce, so
 * consecutive clicks are not swallowed. The tests cover persisted toggles and speed, the about and
 * agreement pages served by the server, the notice centre, sign-out and account deletion, and the
 * debug screen.
 */
package com.alvolor.android.menu.setting

import com.alvolor.android.menu.BackendTest
import com.alvolor.android.menu.texts
import com.alvolor.android.menu.launchToMain
import com.alvolor.android.menu.settle
import com.alvolor.android.menu.until
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alvolor.android.menu.module.setting.SettingActivity
import com.realtime.translator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import kotlinx.coroutines.runBlocking
import com.raltevo.simple.PaySdkCore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import androidx.recyclerview.widget.RecyclerView
import com.tools.pay.entity.PushMessage
import com.alvolor.android.menu.DebugActivity
import com.alvolor.android.menu.module.notice.NoticeCenterActivity
import com.alvolor.android.menu.module.notice.detail.MsgDetailActivity
import com.alvolor.android.menu.module.setting.AboutUsActivity
import com.alvolor.android.menu.module.setting.ExperiencePlanActivity
import com.alvolor.android.menu.module.setting.LogoutActivity
import com.alvolor.android.menu.module.setting.SetAboutActivity
import com.alvolor.android.menu.module.setting.WebClientActivity
import com.raltevo.simple.AppSettings
import com.raltevo.simple.BubbleSeekBar
import com.raltevo.simple.ChoiceDialog
import com.raltevo.simple.MsgNotifyType
import com.raltevo.simple.OnlineTimeDialog
import java.net.URL
import com.alvolor.android.menu.module.document.DocumentTransActivity
import com.alvolor.android.menu.module.document.DocTransResultActivity
import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity

/**
 * The qualifiers fix a 360 by 640 dp xhdpi screen for every test here.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Set only by openSettings, so a test has to open settings before it drives the controller's
     * lifecycle.
     */
    private lateinit var settingsController: ActivityController<SettingActivity>

    /** Consent given, the splash logs a visitor in, the main screen opens; its settings icon is clicked. */
    private fun openSettings(): Activity {
        val main = launchToMain()
        settle()
        // Drops the intents from the launch chain, so the next started intent is the one from the
        // settings icon.
        shadowOf(main).clearNextStartedActivities()
        main.findViewById<View>(R.id.settingsIcon).performClick()
        val toSettings = shadowOf(main).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, toSettings.component!!.className)
        // setup() runs the activity up to resumed; the controller is kept so a test can pause and
        // resume it later.
        settingsController = Robolectric.buildActivity(SettingActivity::class.java, toSettings).setup()
        return settingsController.get()
    }

    private fun started(from: Activity, cls: Class<*>): Activity {
        // Consumes the intent; if nothing was started, the null class name fails the assertion
        // below.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return Robolectric.buildActivity(cls as Class<Activity>, intent).setup().get()
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        settle(1) // past the 500 ms in which the app's debounced views take no click
    }

    @Test
    fun speedAndTogglesPersistAcrossARestart() {
        val settings = openSettings()
        // The starting states are recorded, so the test holds whatever the defaults are.
        val autoPlay = settings.findViewById<View>(R.id.autoPlayToggle).isSelected
        val recommend = settings.findViewById<View>(R.id.recommendToggle).isSelected
        click(settings, R.id.autoPlayToggle)
        click(settings, R.id.recommendToggle)
        val seekBar = settings.findViewById<BubbleSeekBar>(R.id.playSpeedSeekBar)
        seekBar.mProgressListener!!.getProgressOnFinally(seekBar, 0, 1.5f, true) // the user's drag ends at 1.5

        // A second, separate instance has no state from the first, so matching values must come
        // from persisted settings.
        val again = Robolectric.buildActivity(SettingActivity::class.java, Intent(app, SettingActivity::class.java)).setup().get()
        assertEquals(!autoPlay, again.findViewById<View>(R.id.autoPlayToggle).isSelected)
        assertEquals(!recommend, again.findViewById<View>(R.id.recommendToggle).isSelected)
        // The speed is compared with a tolerance of 0.01.
        assertEquals(1.5f, again.findViewById<BubbleSeekBar>(R.id.playSpeedSeekBar).progressFloat, 0.01f)
    }

    @Test
    fun aboutOpensItsAgreementPagesAndKeepsTheExperiencePlan() {
        val settings = openSettings()
        click(settings, R.id.aboutUsLayout)
        val setAbout = started(settings, SetAboutActivity::class.java)
        val content = setAbout.findViewById<ViewGroup>(android.R.id.content)
        assertEquals(content.height, content.getChildAt(0).height) // only the status-bar spacer takes the inset's height
        val switch = setAbout.findViewById<View>(R.id.notificationIcon)
        // The notification switch starts selected.
        assertTrue(switch.isSelected)
        switch.performClick()
        // The preference defaults to true, so reading false proves the click wrote it.
        assertTrue(!switch.isSelected && !MsgNotifyType.INSTANCE.getPreferences().getBoolean("key_is_notification_open", true))
        click(setAbout, R.id.container)
        val about = started(setAbout, AboutUsActivity::class.java)
        assertEquals("1.0.4", about.findViewById<TextView>(R.id.versionText).text.toString())
        // Each link's text maps to the agreement path it must load; feedbackText leads to the icp
        // page.
        for ((id, page) in listOf(R.id.userAgreementText to "user", R.id.privacyText to "privacy", R.id.feedbackText to "icp")) {
            click(about, id)
            val web = started(about, WebClientActivity::class.java) as WebClientActivity
            val url = shadowOf(web.getWebView()).lastLoadedUrl
            // startsWith allows anything after the path, such as a query.
            assertTrue(url, url.startsWith(server.baseUrl() + "/agreement/$page"))
            // Fetches the page from the server itself and checks it is the right agreement.
            assertTrue(URL(url).readText().contains("$page agreement"))
        }
        click(about, R.id.featureText)
        val plan = started(about, ExperiencePlanActivity::class.java)
        val joined = plan.findViewById<View>(R.id.checkBox).isSelected
        plan.findViewById<View>(R.id.checkBox).performClick()
        // A new instance, built without an intent, reads the persisted choice.
        val reopened = Robolectric.buildActivity(ExperiencePlanActivity::class.java).setup().get()
        assertEquals(!joined, reopened.findViewById<View>(R.id.checkBox).isSelected)
    }

    @Test
    fun noticeCentreListsNoticesShowsContactAndMarksOneRead() {
        val settings = openSettings()
        settle()
        // The badge shows 2, matching the server's two seeded notices.
        assertEquals("2", settings.findViewById<TextView>(R.id.tvNoticeCount).text.toString())
        click(settings, R.id.feedbackLayout)
        val notices = started(settings, NoticeCenterActivity::class.java)
        settle()
        val list = notices.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(3, list.adapter!!.itemCount) // the contact-us row and two notices
        assertTrue(texts(list).containsAll(listOf("Welcome", "Tip")))

        // Row 0 is the contact row; clicking it shows an OnlineTimeDialog rather than starting an
        // activity.
        list.getChildAt(0).performClick()
        val contact = ShadowDialog.getLatestDialog()
        assertTrue(contact is OnlineTimeDialog && contact.isShowing)
        assertTrue(texts(contact.window!!.decorView).contains("400-000-0000"))
        contact.dismiss()

        // Lets the debounce pass after the dialog, so the next row click is accepted.
        settle(1)
        list.getChildAt(1).performClick()
        // The system copies the extras when the detail starts, before the list marks its row read;
        // Robolectric hands over the same object, so the copy is made unread again here.
        shadowOf(notices).peekNextStartedActivity().getParcelableExtra<PushMessage>("msg_detail_push_message")!!.read = 0
        started(notices, MsgDetailActivity::class.java)
        settle()
        // The notice behind row 1 has id 1, and the server now stores it as read.
        assertEquals(1, server.notices().first { it.get("id").asInt == 1 }.get("isRead").asInt)
    }

    /** A phone user who logged in earlier (the server's seed user): the pay module holds the token and the user. */
    private fun phoneUserLoggedIn(token: String = "token-demo-phone") {
        // Sets the token, then loads the user; the assertion fails if the server knows no user for
        // that token.
        AppSettings.token = token
        assertTrue(runBlocking { PaySdkCore.fetchUserInfo() } != null)
    }

    @Test
    fun signOutReturnsToAVisitorAndAccountDeletionReachesTheServer() {
        val settings = openSettings()
        // The visitor's user info, loaded with the visitor's token, fills the user and VIP cards.
        val visitor = server.users().single { it.get("token").asString == AppSettings.token }
        val nickname = settings.findViewById<TextView>(R.id.nicknameText)
        until { nickname.text.toString() == visitor.get("nickName").asString }
        assertEquals(app.getString(R.string.ts_lock_vip_title_str), settings.findViewById<TextView>(R.id.vipDescText).text.toString())
        // Switches to the phone user before signing out, so sign-out acts on a logged-in account.
        phoneUserLoggedIn()
        click(settings, R.id.noteLayout)
        val question = ShadowDialog.getLatestDialog()
        assertTrue(question is ChoiceDialog)
        // Confirming in the ChoiceDialog signs out: the pay module's user becomes null, and the
        // card shows the visitor name.
        question.findViewById<View>(R.id.confirmText).performClick()
        settle()
        assertNull(PaySdkCore.userInfoFlow.value)
        assertEquals(app.getString(R.string.ts_visitor), settings.findViewById<TextView>(R.id.nicknameText).text.toString())

        // Signing out cleared the user, so the phone user logs in again before deletion.
        phoneUserLoggedIn()
        click(settings, R.id.infoButton)
        val logout = started(settings, LogoutActivity::class.java)
        // The delete button stays disabled until the agreement line is clicked.
        assertTrue(!logout.findViewById<View>(R.id.title).isEnabled) // until the agreement is ticked
        click(logout, R.id.subtitle)
        click(logout, R.id.title)
        settle()
        // After deletion the server holds no user with the phone user's token.
        assertTrue(server.users().none { it.get("token").asString == "token-demo-phone" })
        assertEquals(app.getString(R.string.ts_logout_account_suc), ShadowToast.getTextOfLatestToast())
        assertTrue(logout.isFinishing)
        // Pausing and resuming makes the settings page load the user again, which now shows a
        // visitor.
        settingsController.pause().resume() // back on the settings page, which shows a visitor again
        until { nickname.text.toString() == app.getString(R.string.ts_visitor) }
    }

    @Test
    fun debugScreenButtonsOpenWhatTheyName() {
        val settings = openSettings()
        click(settings, R.id.speakButton)
        val debug = started(settings, DebugActivity::class.java)
        for ((id, screen) in listOf(R.id.bt_debug_document_translate to DocumentTransActivity::class.java,
                R.id.bt_debug_document_translate_result to DocTransResultActivity::class.java,
                R.id.simplePlan2 to SimplePage2Activity::class.java)) {
            click(debug, id)
            // Each click starts the screen its button names; nextStartedActivity consumes that
            // intent before the next button.
            assertEquals(screen.name, shadowOf(debug).nextStartedActivity.component!!.className)
        }
        click(debug, R.id.cleanPlanGroup)
        // Waits until the server's group-code response no longer contains the code it held before
        // the clean button was clicked.
        until { !URL(server.baseUrl() + "/api/v1/functional/find/group/code").readText().contains("GBYKUHQVGM") }
    }
}
