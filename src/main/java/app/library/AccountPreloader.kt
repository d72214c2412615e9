/*
 * Suspends until the account repository's shared state first holds a ContentState, and returns
 * that value.
 */
package app.library

import kotlinx.coroutines.flow.first

class AccountPreloader(
    private val viewModel: LibraryViewModel
) {

    suspend fun run(): Any? {
        // 等待账户初始化结果
        return ResultFlowCollector(viewModel.accountRepository.sharedState).first()
    }
}
