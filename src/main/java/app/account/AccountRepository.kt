/*
 * Resolves the signed-in account's mid, game account fuid and adult flag, caching them in fields
 * and persisting them in DataStore. initialize runs initializeInternal, which fetches mid on every
 * call on the IO dispatcher, fetches fuid and the adult flag only while their fields are null,
 * reports analytics login or logout, and saves whatever is non-null. When initializeInternal
 * returns NullResult and the stored adult flag is true, the values stored by an earlier run are
 * loaded instead. Construction sets up the account manager, makes the account visible and
 * registers a receiver for account-change broadcasts.
 */
package app.account

import android.content.Context
import android.content.IntentFilter
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import analytics.AnalyticsHolder
import app.login.flow.ContentState
import app.login.flow.CloseAction
import app.daemon.AppBroadcastReceiver
import app.util.encodeToSecret
import com.xiaomi.onetrack.OneTrack
import com.xiaomi.passport.accountmanager.XiaomiAccountManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class AccountRepository(
    val context: Context,
    val dataStore: DataStore<Preferences>,
    val callbacks: GameRepository
) {

    // <editor-fold desc="DataStore Keys & Flows">

    companion object {
        /**
         * Keys under which initializeInternal persists the three values; saveAccountMid writes
         * only the mid key.
         */
        val accountMidKey = longPreferencesKey("account_mid")
        val accountFuidKey = longPreferencesKey("account_fuid")
        val isAdultKey = booleanPreferencesKey("is_adult")
    }

    /**
     * Each flow emits null while its key is absent; initialize reads them with first() as a
     * one-shot snapshot.
     */
    val midFlow = dataStore.data.map { it[accountMidKey] }
    val fuidFlow = dataStore.data.map { it[accountFuidKey] }
    val adultFlow = dataStore.data.map { it[isAdultKey] }

    // </editor-fold>

    // <editor-fold desc="State">

    val _sharedState = MutableStateFlow<CloseAction>(ContentState(null))
    val sharedState = _sharedState.asStateFlow()

    /**
     * In-memory cache filled by initializeInternal or by initialize's fallback; a non-null fuid or
     * adult makes later runs skip that fetch, while mid is fetched again every time.
     */
    var mid: Long? = null
    var fuid: Long? = null
    var adult: Boolean? = null

    // </editor-fold>

    // <editor-fold desc="Init">

    init {
        XiaomiAccountManager.setup(context, true)
        makeAccountVisible()
        // Exported so the system's account-change broadcast can reach it.
        ContextCompat.registerReceiver(
            context,
            AppBroadcastReceiver(this, 1),
            IntentFilter("android.accounts.LOGIN_ACCOUNTS_POST_CHANGED"),
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    // </editor-fold>

    /**
     * 初始化；若内部初始化结果为 RequestFailed 且本地已记录成年，则改用本地保存的账号数据
     */
    suspend fun initialize(): InitResult {
        val result = initializeInternal()
        Log.d("AccountRepository", "initialize: result = $result")
        // Any result other than NullResult, including RequireConfirm and errors, is returned as
        // is; only NullResult falls back to stored data.
        if (result != NullResult) {
            return result
        }
        // The fallback needs a stored adult flag of exactly true; false or absent returns
        // NullResult unchanged.
        if (adultFlow.first() == true) {
            mid = midFlow.first()
            fuid = fuidFlow.first()
            adult = adultFlow.first()
            return RequireConfirm
        } else {
            return result
        }
    }

    /**
     * 初始化
     */
    suspend fun initializeInternal(): InitResult {
        Log.d("AccountRepository", "initializeInternal")

        // 1. 获取小米账号 mid
        val midResult = withContext(Dispatchers.IO) { fetchMiAccountId() }
        when (midResult) {
            is ErrorResult -> {
                Log.d("Analytics", "logout")
                AnalyticsHolder.tracker?.logout()
                // On a mid failure the fields are left untouched and the wrapped error is
                // returned, after analytics logout.
                return midResult.error
            }

            is SuccessResult -> {
                mid = midResult.result as Long
            }
        }
        // 2. 输出脱敏后的 mid
        val modifiedMid = mid?.toString()?.encodeToSecret()
        Log.d("AccountRepository", "initialize: mi account set, result = $modifiedMid")

        // 3. 检查 fuid（米游戏账号 ID），不存在则通过 mid 获取
        if (fuid == null) {
            // The fuid lookup needs a mid; without one the run ends with ErrorMessage.
            val currentMid = mid ?: return ErrorMessage
            val result = withContext(Dispatchers.IO) { fetchMiGameAccountId(currentMid) }
            when (result) {
                is ErrorResult -> {
                    Log.d("Analytics", "logout")
                    AnalyticsHolder.tracker?.logout()
                    return result.error
                }

                is SuccessResult -> {
                    val userId = result.result.toString()
                    Log.d("Analytics", "login: userId = $userId")
                    // Analytics is keyed by the fuid's text form, and only when the fuid is
                    // freshly fetched, not when it is already cached.
                    AnalyticsHolder.tracker?.login(
                        userId,
                        OneTrack.UserIdType.OTHER,
                        emptyMap()
                    )
                    fuid = result.result as Long
                }
            }
        }

        // 4. 输出脱敏后的 fuid
        val modifiedFuid = fuid?.toString()?.encodeToSecret()
        Log.d("AccountRepository", "initialize: migame account set, result = $modifiedFuid")

        // 5. 检查 isAdult（是否成年），不存在则通过 fuid 检查
        if (adult == null) {
            val currentFuid = fuid ?: return ErrorMessage
            val result = withContext(Dispatchers.IO) { fetchVerification(currentFuid) }
            when (result) {
                is ErrorResult -> {
                    // A verification failure returns without saving, so a mid and fuid fetched in
                    // this run stay only in memory.
                    return result.error
                }

                is SuccessResult -> {
                    adult = result.result as Boolean
                }
            }
        }
        Log.d("AccountRepository", "initialize: verification set, result = $adult")

        // 6. 保存结果
        dataStore.edit { preferences ->
            mid?.let { preferences[accountMidKey] = it }
            fuid?.let { preferences[accountFuidKey] = it }
            adult?.let { preferences[isAdultKey] = it }
        }

        return RequireConfirm
    }

    suspend fun fetchMiAccountId(): FetchResult = SystemMidLoader(this)()

    suspend fun fetchMiGameAccountId(mid: Long): FetchResult = AccountRepository2(this).getGameCenterId(mid)

    suspend fun fetchVerification(fuid: Long): FetchResult = coroutineScope { LoginRunner(fuid, this@AccountRepository)(this) }

    /**
     * The system service token for the game-center sign-on. get() blocks, so this runs on the IO
     * dispatcher; a result that carries an intent needs the user's verification.
     */
    suspend fun miLogin(): FetchResult = withContext(Dispatchers.IO) {
        Log.d("AccountRepository", "getSystemMiServiceToken")
        val tokenResult = getAccountManager().getServiceToken(getAccountManager().xiaomiAccount, "YOUR_SERVICE_ID", null).get()
        val intent = tokenResult.intent
        if (!tokenResult.serviceToken.isNullOrEmpty()) {
            Log.d("AccountRepository", "Get service token successful")
            SuccessResult(tokenResult.serviceToken)
        } else if (intent != null) {
            ErrorResult(RequireSystemVerification(intent))
        } else {
            Log.e("AccountRepository", "Failed to get service token: code = ${tokenResult.errorCode}, message = ${tokenResult.errorMessage}, stackTrace = ${tokenResult.errorStackTrace}")
            ErrorResult(ErrorMessage)
        }
    }

    /** Java callers' name for makeAccountVisible. */
    fun makeAccountVisible2() = makeAccountVisible()

    fun getAccountManager(): XiaomiAccountManager = XiaomiAccountManager.get(context)

    fun makeAccountVisible() {
        getAccountManager().makeAccountVisible({ _ -> }, null)
    }

    /**
     * 保存账号 mid，将当前小米账号名解析为 mid 并保存到 DataStore
     * @param passed 为 true 时先刷新账号可见性并等待 500 毫秒
     */
    suspend fun saveAccountMid(passed: Boolean) {
        // With passed, the account is made visible first and given 500 ms before being read.
        if (passed) {
            makeAccountVisible()
            delay(500)
        }

        val account = getAccountManager().xiaomiAccount
        val username = account?.name
        // The account name is taken as the mid; a name that isn't a whole number, or a missing
        // account, writes nothing. Only DataStore changes, not the mid field.
        val newMid = if (account != null && username != null) username.toLongOrNull() else null

        newMid?.let { newId ->
            dataStore.edit { prefs ->
                prefs[accountMidKey] = newId
            }
        }
    }

    fun getMaskedAccountName(): String? {
        val account = getAccountManager().xiaomiAccount
        val name = account?.name ?: return null
        // Names shorter than six characters are fully hidden; longer ones keep three characters at
        // each end, e.g. "1234567890" becomes "123****890", while a six-character name gets the
        // mask inserted, "123456" to "123****456".
        if (name.length < 6) return "****"
        return name.replaceRange(3, name.length - 3, "****")
    }
}
