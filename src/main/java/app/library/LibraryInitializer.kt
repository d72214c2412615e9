package app.library

import android.util.Log
import app.account.Denied
import app.account.DeniedPermanently
import app.account.EmptyResult
import app.account.InitResult
import app.account.NullResult
import app.library.Paused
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
        // A result passed in is reused. initialize() is only called when none was given.
        val initResult: InitResult = existingResult ?: viewModel.accountRepository.initialize()
        Log.d("LibraryViewModel", "initialize: result = $initResult")
        val state: AppState? = when (initResult) {
            is Paused -> PausedState
            EmptyResult -> EmptyState
            is RequireSystemVerification -> VerificationState(initResult.verifyIntent)
            SuccessMarker -> SuccessState
            Denied -> DeniedState(false)
            DeniedPermanently -> DeniedState(true)
            // NullResult maps to no state, so it takes the wait-and-refresh path below.
            NullResult -> null
        }
        if (state != null) {
            viewModel.setState(state)
            return
        }
        // Marked initialized before waiting. The state is recomputed only after the result is
        // handled plus another 500 ms.
        viewModel.initialized.value = true
        viewModel.awaitHandleResult()
        delay(500)
        viewModel.updateState()
    }
}
