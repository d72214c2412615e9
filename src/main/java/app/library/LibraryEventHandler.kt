/*
 * Applies one store download or install event to the view model's game list state. The
 * notice-style events (CtaNotAllowed, NetworkFailure, StatusNotice) refresh the named item only
 * when a package name is present, then emit a UI event or log a warning. Failure and cancel events
 * read fresh status before updating the item, and the other events update it through a fixed
 * transform. Every branch ends with a debug log of the whole list.
 */
package app.library

import android.util.Log
import app.account.CtaNotAllowed
import app.account.DownloadCancel
import app.account.DownloadFailure
import app.account.DownloadPause
import app.account.DownloadProgress
import app.account.DownloadResume
import app.account.DownloadStart
import app.account.DownloadStatus
import app.account.DownloadSuccess
import app.account.InstallFailure
import app.account.InstallStart
import app.account.InstallSuccess
import app.account.NetworkFailure
import app.account.StatusNotice
import app.daemon.FunctionSwitch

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
        // Every transform passed to updateGameItem is cast to (LibraryGame) -> LibraryGame. Pause,
        // resume, start, install start and install success use FunctionSwitch codes 7 to 11.
        // Progress wraps Downloading(event.progress) with code 3, and InstallFailure only
        // refreshes the item.
        when (event) {
            is CtaNotAllowed -> {
                // packageName is nullable for this event, so a missing name skips the refresh, but
                // the cancel dialog event is still emitted.
                event.packageName?.let { viewModel.updateItemInList(viewModel.gameListState, it) }
                viewModel.emitValue(ShowCancelDialog.INSTANCE)
            }
            is NetworkFailure -> {
                event.packageName?.let { viewModel.updateItemInList(viewModel.gameListState, it) }
                // A network failure emits ShowCategoryPicker instead of the cancel dialog used for
                // the CTA case.
                viewModel.emitValue(ShowCategoryPicker.INSTANCE)
            }
            is StatusNotice -> {
                event.packageName?.let { viewModel.updateItemInList(viewModel.gameListState, it) }
                // Only a warning is logged, and no event reaches the UI for this notice.
                Log.w("LibraryViewModel", "Callback auth verification error")
            }
            is DownloadFailure -> {
                // A failed or cancelled download queries fresh details first. The second
                // StatusUpdateFunction argument (1 for failed, 2 for cancelled) tells the two apart.
                val details: UpdateState = viewModel.getGameStatus(event.packageName, false)
                LibraryViewModel.updateGameItem(viewModel.gameListState, event.packageName, StatusUpdateFunction(details, 1) as (LibraryGame) -> LibraryGame)
            }
            is DownloadCancel -> {
                // getGameStatus is awaited before the update, so the item gets status read after
                // the cancel rather than its last progress value.
                val details: UpdateState = viewModel.getGameStatus(event.packageName, false)
                LibraryViewModel.updateGameItem(viewModel.gameListState, event.packageName, StatusUpdateFunction(details, 2) as (LibraryGame) -> LibraryGame)
            }
            is DownloadPause -> LibraryViewModel.updateGameItem(viewModel.gameListState, event.packageName, FunctionSwitch(7) as (LibraryGame) -> LibraryGame)
            is DownloadProgress -> LibraryViewModel.updateGameItem(viewModel.gameListState, event.packageName, StatusUpdateFunction(Downloading(event.progress), 3) as (LibraryGame) -> LibraryGame)
            is DownloadResume -> LibraryViewModel.updateGameItem(viewModel.gameListState, event.packageName, FunctionSwitch(8) as (LibraryGame) -> LibraryGame)
            is DownloadStart -> LibraryViewModel.updateGameItem(viewModel.gameListState, event.packageName, FunctionSwitch(9) as (LibraryGame) -> LibraryGame)
            is InstallStart -> LibraryViewModel.updateGameItem(viewModel.gameListState, event.packageName, FunctionSwitch(10) as (LibraryGame) -> LibraryGame)
            is InstallSuccess -> LibraryViewModel.updateGameItem(viewModel.gameListState, event.packageName, FunctionSwitch(11) as (LibraryGame) -> LibraryGame)
            is DownloadSuccess -> Unit
            is InstallFailure -> viewModel.updateItemInList(viewModel.gameListState, event.packageName)
        }
        // Logged after every event, including DownloadSuccess, which changes nothing.
        Log.d("LibraryViewModel", "deliverMiMarketEvent: ${viewModel.gameListState.value}")
    }
}
