/*
 * Turns an account initialization result into either a single UI event or a list load. A result
 * passed in is used as is, and accountRepository.initialize runs only when that result is null. A
 * result that maps to an event is emitted and ends the run. Any other result starts loading the
 * list.
 */
package app.library

import android.util.Log
import app.account.EmptyResult
import app.account.ErrorMessage
import app.account.InitResult
import app.account.NullResult
import app.account.RequireConfirm
import app.account.RequireSystemLogin
import app.account.RequireSystemVerification
import app.account.SuccessMarker
import kotlinx.coroutines.delay

class LibraryInitializer(
    private val existingResult: InitResult?,
    private val viewModel: LibraryViewModel
) {

    /**
     * 初始化
     *
     * 1. 获取初始化结果
     * 2. 根据结果映射应用状态
     * 3. 有对应状态时更新状态，否则等待处理结果后刷新状态
     */
    suspend fun run() {
        val initResult: InitResult = existingResult ?: viewModel.accountRepository.initialize()
        Log.d("LibraryViewModel", "initialize: result = $initResult")
        val state: LibraryEvent? = when (initResult) {
            RequireSystemLogin -> ShowLoginNotice.INSTANCE
            EmptyResult -> ShowLoginRetry.INSTANCE
            is RequireSystemVerification -> VerifySystemAccount(initResult.verifyIntent)
            SuccessMarker -> ShowRealNameNotice.INSTANCE
            ErrorMessage -> ShowLoginFailure(false)
            NullResult -> ShowLoginFailure(true)
            // RequireConfirm maps to no event, so it takes the wait-and-refresh path below.
            else -> null
        }
        if (state != null) {
            viewModel.emitValue(state)
            return
        }
        viewModel.listState.value = true
        viewModel.refreshGameList()
        // This pause separates refreshGameList from collectPackages, so collecting starts at least
        // 500 ms after the refresh call returns.
        delay(500)
        viewModel.collectPackages()
    }
}
