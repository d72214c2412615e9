/*
 * Runs the app's API interfaces against an in-process LocalServer under Robolectric. The companion
 * object starts the server on port 0, reads back the port it actually bound and publishes that
 * address under IndexedFactory.SERVER_PROPERTY. All tests share one server and its state. Each
 * test covers one area: sign-on, the game catalogue, the daily play-time limit, real-name
 * registration, and refusal of a bad signature.
 */
package zenvario

import android.app.Application
import app.http.ApiClient
import app.http.HttpUtils
import com.google.gson.Gson
import factory.IndexedFactory
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.LocalServer

/** Each API call goes through the app's own client (signing included) to the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalServerApiTest {
    /**
     * The companion is initialised when the test class loads, so the server is running and the
     * property is set before any test starts.
     */
    companion object {
        private val server = LocalServer(0).also {
            it.start()
            System.setProperty(IndexedFactory.SERVER_PROPERTY, "http://127.0.0.1:${it.port}")
        }
    }

    @Test
    fun accountIdComesFromSignOn() = runBlocking {
        val api = SsoApiHolder.getApi(ApiClient.DEFAULT)
        // Before sign-on, mid 777 has no account, so the lookup reports isMidNotFound.
        assertTrue(api.getFuidByMid("777").isMidNotFound)
        val signOn = api.gameCenterSSO("20005", "777", "token-777", "0", "0", 1700000000L)
        assertTrue(signOn.isSuccess)
        val lookup = api.getFuidByMid("777")
        assertTrue(lookup.isSuccess)
        // Sign-on and the later lookup return the same fuid for mid 777.
        assertEquals(signOn.fuid, lookup.fuid)
    }

    @Test
    fun gameInfoComesFromTheCatalogue() = runBlocking {
        val api = GameCenterApiHolder.getApi(ApiClient.DEFAULT)
        val packages = listOf("com.example.racer", "com.example.unknown")
        val v2 = api.getGameInfoV2(HttpUtils.toRequestBody(Gson().toJson(GameInfoApi.GetGameInfoV2Request(packages))))
        assertTrue(v2.isSuccess)
        // Only com.example.racer is in the catalogue. The unknown package yields no entry, and the
        // racer returns versionCode 230 and minVersionCode 200.
        assertEquals(listOf(230L to 200L), v2.data.map { it.versionCode to it.minVersionCode })
        // The older endpoint takes the same package list through buildRequest and reports the same
        // game's versionName, "2.3.0".
        val v1 = api.getGameInfo(GameInfoApi.GetGameInfoRequest.Companion(null).buildRequest(packages))
        assertEquals(listOf("2.3.0"), v1.result.map { it.versionName })
    }

    @Test
    fun playTimeIsLimitedPerDay() = runBlocking {
        val api = ZenvaRioApiKt.getApiFor(ApiClient.DEFAULT)
        val heartbeat = ZenvaRioApi.HeartbeatRequest(42L, "game", null, 0, null, null, "session", 1, 0L, null, "ua", 512, null)
        suspend fun beat() = api.sendHeartbeat(HttpUtils.toRequestBody(Gson().toJson(heartbeat)))
        suspend fun report(delta: Long) = api.reportTime(Gson().toJson(ZenvaRioApi.TimeReportParameters(0L, delta,
            "com.example.racer", "42", "session", null, null, null, null, "device", null, "app", null, null, null, null,
            null, System.currentTimeMillis(), 8192, null)))
        assertTrue(beat().isSuccess)
        // Reporting DAILY_LIMIT_MILLIS minus 1000 ms leaves 1000 ms. Reporting those 1000 ms next
        // reaches the limit.
        val first = report(LocalServer.DAILY_LIMIT_MILLIS - 1000L)
        assertTrue(first.isSuccess)
        assertEquals(1000L, first.leftMillis)
        assertTrue(report(1000L).isLimitReached)
        val late = beat()
        assertFalse(late.isSuccess)
        // The same heartbeat that succeeded at the start is now refused with code 6001.
        assertEquals(6001, late.code)
    }

    @Test
    fun realNameRegistersOnceAndVerifies() = runBlocking {
        val api = AuthServices.create(ApiClient.DEFAULT)
        val parameters = AuthService.RegisterParameters(null, "99", null, "Li", "id", null, "110101199001011234", null, "1",
            null, null, null, null, null, null, null, 129, null)
        val registered = api.requestRegCode(Gson().toJson(parameters))
        assertTrue(registered.isSuccess)
        assertEquals(true, registered.isAdult)
        val again = api.requestRegCode(Gson().toJson(parameters))
        // A second registration with identical parameters is blocked, so registration succeeds
        // only once.
        assertTrue(again.isBlocked)
        // Verification for user "99", which was registered above, succeeds and reports the same
        // adult status.
        val verified = api.verify("7010", "99", null, "login", null, HttpUtils.randomHexString(), null, null, null, "BS_GAMECENTER")
        assertTrue(verified.isSuccess)
        assertEquals(true, verified.isAdult)
    }

    @Test
    fun wrongSignIsRefused() {
        // The request is sent with a bare OkHttpClient, so no signature is added; the body's sign
        // of "0" is refused with 403.
        val body = HttpUtils.toRequestBody("""{"fuid":42,"gameId":"game","openSession":"session","lastServerTimeStamp":0,"sign":"0"}""")
        val request = Request.Builder().url("http://127.0.0.1:${server.port}/behavior/heartbeatV2").post(body).build()
        OkHttpClient().newCall(request).execute().use { assertEquals(403, it.code) }
    }
}
