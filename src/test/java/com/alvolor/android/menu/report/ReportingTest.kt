/*
 * Checks what the app reports to the backend from BackendTest's server: the start report, the
 * paywall events, the update-check result and the push token binding. Each test launches to the
 * main screen through launchToMain and then waits with settle. reports() and sdkEvents() filter
 * the server's recorded events by kind ("report" or "click") and then by the body's key or event
 * name.
 */
package com.alvolor.android.menu.report

import com.alvolor.android.menu.BackendTest
import com.alvolor.android.menu.launchToMain
import com.alvolor.android.menu.settle
import com.alvolor.android.menu.waitForStart
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.`fun`.report.sdk.AppUpgradeActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.raltevo.simple.AppSettings
import com.raltevo.simple.PaySdkCore
import kotlinx.coroutines.runBlocking
import java.net.HttpURLConnection
import java.net.URL
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Update check, push token binding and the events that the start and the paywall send. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ReportingTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every recorded event must carry a kind; a body without a key is skipped because of the safe
     * call.
     */
    private fun reports(key: String) = server.events().filter { it.get("kind").asString == "report" }
        .map { it.getAsJsonObject("body") }.filter { it.get("key")?.asString == key }

    private fun sdkEvents(name: String) = server.events().filter { it.get("kind").asString == "click" }
        .map { it.getAsJsonObject("body") }.filter { it.get("event")?.asString == name }

    @Test
    fun theStartAndThePaywallSendTheirEvents() {
        val main = launchToMain()
        settle()
        // last() takes the most recent start report, and fails the test if none was sent.
        val start: JsonObject = reports("translator_start").last()
        // Each missing field name is the failure message.
        for (field in listOf("isFirstTime", "ts", "vip", "wechat")) assertTrue(field, start.has(field))
        // The report stores its flags as strings, so "false" is compared as text.
        assertEquals("false", start.get("vip").asString)
        assertEquals("true", start.get("isFirstTime").asString) // the first start after install

        // The paywall is built from the intent the main screen started, as it would open after the
        // start.
        val paywall = Robolectric.buildActivity(MultipleProductActivity::class.java, waitForStart(main)).setup().get()
        settle()
        assertTrue(sdkEvents("pay_show").isNotEmpty())
        // Any event name that begins with subscribe_show counts, so suffixed names pass too.
        assertTrue(MobclickAgent.EVENTS.any { it.startsWith("subscribe_show") })
        assertFalse(paywall.isFinishing)
    }

    @Test
    fun theUpdateCheckFindsNoUpdateAndLeavesTheMainScreen() {
        val main = launchToMain()
        val next = waitForStart(main)
        // waitForStart consumes the first started intent; the check below drains the remaining
        // ones until nextStartedActivity returns null.
        assertEquals(MultipleProductActivity::class.java.name, next.component!!.className)
        // The check answered "no update" (its status in the extras): no upgrade page, before or after.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.component!!.className == AppUpgradeActivity::class.java.name })
        assertFalse(main.isFinishing)
    }

    @Test
    fun thePushTokenIsBoundForTheLoggedInUser() {
        launchToMain()
        // A user who logged in with WeChat earlier: the pay module holds the token and the user.
        val login = URL(server.baseUrl() + "/api/v1/user/login?type=1&thirdPlatformCode=wx-code").openConnection() as HttpURLConnection
        login.requestMethod = "POST"
        AppSettings.token = JsonParser.parseString(login.inputStream.reader().readText()).asJsonObject
            .getAsJsonObject("data").get("token").asString
        // Fetches that user with the new token; !! fails the test if no user comes back, and
        // openId identifies the user to find on the server.
        val openId = runBlocking { PaySdkCore.fetchUserInfo() }!!.openId
        // Calls the callback the app registered, as the push service would once the device
        // registers.
        PushAgent.getInstance(app).registerCallback.onSuccess("device-token-1") // the push service registered the device
        settle()
        // A user with no bound token has no deviceToken, hence the safe call; the users list is
        // printed if no user matches.
        assertTrue(server.users().toString(), server.users().any { it.get("openId").asString == openId && it.get("deviceToken")?.asString == "device-token-1" && it.get("pushOs").asString == "android" })
    }
}
