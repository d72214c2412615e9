package app.library

import android.util.Log
import app.account.AuthError
import app.account.AuthPassed
import app.account.AuthRejected
import app.account.DownloadFailed
import app.account.DownloadPaused
import app.account.DownloadProgress
import app.account.DownloadStatus
import app.account.Downloading
import app.account.InstallFailed
import app.account.InstallStarted
import app.account.Installed
import app.account.Unchanged
import app.account.Uninstalled
import app.account.Updated
import app.daemon.FunctionSwitch
import app.updates.EventUpdate

class LibraryEventHandler(
    private val event: DownloadStatus,
    private val viewModel: LibraryViewModel
) {

    /**
     * 处理小米应用商店回调事件
     *
     * 根据事件类型刷新或更新对应应用条目，最后输出当前条目状态。
     */
    suspend fun run() {
        // Auth events may lack a package name. The item is then not refreshed, but the state is
        // still set.
        when (event) {
            is AuthPassed -> {
                event.packageName?.let { viewModel.refreshItem(viewModel.itemStates, it) }
                viewModel.setState(AuthPassedState)
            }
            is AuthRejected -> {
                event.packageName?.let { viewModel.refreshItem(viewModel.itemStates, it) }
                viewModel.setState(AuthRejectedState)
            }
            is AuthError -> {
                event.packageName?.let { viewModel.refreshItem(viewModel.itemStates, it) }
                // An auth error only logs and leaves the state untouched.
                Log.w("LibraryViewModel", "Callback auth verification error")
            }
            is Installed -> {
                // Installed and Updated both query fresh details first. The second DetailsUpdate
                // argument (1 for installed, 2 for updated) tells the two apart.
                val details: AppDetails = viewModel.queryDetails(event.packageName, false)
                viewModel.launching(viewModel.itemStates, event.packageName, DetailsUpdate(details, 1))
            }
            is Updated -> {
                val details: AppDetails = viewModel.queryDetails(event.packageName, false)
                viewModel.launching(viewModel.itemStates, event.packageName, DetailsUpdate(details, 2))
            }
            is Downloading -> viewModel.launching(viewModel.itemStates, event.packageName, FunctionSwitch(7))
            is DownloadProgress -> viewModel.launching(viewModel.itemStates, event.packageName, EventUpdate(event, 3))
            is DownloadPaused -> viewModel.launching(viewModel.itemStates, event.packageName, FunctionSwitch(8))
            is DownloadFailed -> viewModel.launching(viewModel.itemStates, event.packageName, FunctionSwitch(9))
            is InstallStarted -> viewModel.launching(viewModel.itemStates, event.packageName, FunctionSwitch(10))
            is InstallFailed -> viewModel.launching(viewModel.itemStates, event.packageName, FunctionSwitch(11))
            is Unchanged -> Unit
            is Uninstalled -> viewModel.refreshItem(viewModel.itemStates, event.packageName)
        }
        // Logged after every event, including Unchanged, which changes nothing.
        Log.d("LibraryViewModel", "deliverMiMarketEvent: ${viewModel.itemStates.value}")
    }
}
