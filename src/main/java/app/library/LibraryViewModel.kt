/*
 * Holds the library screen's state and turns user intents into work. That state is the game list,
 * the selected game's status and type, and a busy flag. At construction, market events and
 * package-removal events are collected and applied to single cards in gameListState.
 * refreshGameList builds the cards from the repository and gets each status from getGameStatus,
 * which checks the installed package, then its signature, then its version. onEmit reads the card
 * at currentPage and chooses a download, resume, launch or update dialog from its status, tracking
 * a click for each download, resume or launch it starts.
 */
package app.library

import app.account.InitResult
import app.util.CommonHelper
import analytics.AnalyticsHolder
import analytics.PageTrackPoint
import analytics.ViewTrackPoint
import android.content.pm.PackageManager
import android.util.Log
import app.account.AccountRepository
import app.account.ZenvaRioRepository
import app.account.GameRepository
import app.account.MarketEventCollector
import app.account.MarketManager
import app.account.PackageRemovedObserver
import app.account.PackageSigningHelper
import app.game.Game
import app.game.GameType
import app.state.FlowViewModel
import app.flow.ImageLoader
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import widget.ViewDelegate

/**
 * The mutable flows stay public for direct writes, and the read-only views below expose the same
 * flows under other names.
 */
class LibraryViewModel(
    @JvmField val gameRepository: GameRepository,
    @JvmField val localAppManager: PackageSigningHelper,
    @JvmField val miMarketRepository: MarketManager,
    @JvmField val accountRepository: AccountRepository,
    @JvmField val zenvaRioRepository: ZenvaRioRepository
) : FlowViewModel() {

    /**
     * Set twice in refreshGameList: first to the cached repository list, then to the result of
     * refreshGames.
     */
    private var localGames: List<Game>? = null
    /** The selected index in the list. */
    @JvmField
    var currentPage = 0
    /**
     * Checked before a READY launch and before showing the update dialog; while it is true, those
     * clicks do nothing.
     */
    var launching = false
    @JvmField
    val gameListState = MutableStateFlow<List<LibraryGame>>(emptyList())
    @JvmField
    val pendingGameState = MutableStateFlow<UpdateState?>(null)
    @JvmField
    val selectedGameState = MutableStateFlow<GameType?>(null)
    @JvmField
    val refreshingState = MutableStateFlow(false)
    @JvmField
    val eventQueue = ViewDelegate(viewModelScope)

    // The names LibraryActivity and LibraryStateCollector read, by what each flow carries.
    /** True once the account result has been handled and the list can be used. */
    @JvmField
    val listState = MutableStateFlow(false)
    /** The game list. */
    @JvmField
    val loadingState: StateFlow<List<LibraryGame>> = gameListState.asStateFlow()
    /** The status of the selected game. */
    @JvmField
    val emptyState: StateFlow<UpdateState?> = pendingGameState.asStateFlow()
    /** True while the list refreshes or a launch runs. */
    @JvmField
    val focusState: StateFlow<Boolean> = refreshingState.asStateFlow()
    /** The type of the selected game. */
    @JvmField
    val messageState: StateFlow<GameType?> = selectedGameState.asStateFlow()
    /** The one-shot view events. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val events = stateHolder as SharedFlow<LibraryEvent>
    /** The user intents. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val intents = stateFlow as Channel<LibraryAction>
    /** The page track point of the screen, set by LibraryActivity before collecting. */
    @JvmField
    var hostInfo: PageTrackPoint? = null
    /**
     * Read on each click, so a hostInfo set after construction is still used; it is null until
     * set.
     */
    private val pageTrackPoint get() = hostInfo

    init {
        // Eager sharing starts both callbackFlows at construction inside viewModelScope, so they
        // run without a screen collector and stop when the view model is cleared.
        val marketResults = merge(
            callbackFlow<Any?> { MarketEventCollector(miMarketRepository)(this) },
            miMarketRepository.flow
        ).shareIn(viewModelScope, SharingStarted.Eagerly)
        // Removal notices come from PackageRemovedObserver, run with the helper that also answers
        // the package and signature queries below.
        val modifierResults = callbackFlow { PackageRemovedObserver(localAppManager).run(this) }
            .shareIn(viewModelScope, SharingStarted.Eagerly)
        // Market events move the card of the package they name; a removed package leaves the list
        // or goes back to not installed.
        ImageLoader.collectIn(this, marketResults, GameEventCollector(this, 0))
        ImageLoader.collectIn(this, modifierResults, GameEventCollector(this, 1))
    }

    /**
     * Intents that match no branch fall through the when and do nothing. Suspending work is
     * launched in viewModelScope, so onEmit itself returns at once.
     */
    override fun onEmit(intent: Any?) {
        Log.d("LibraryViewModel", "Intent: $intent")
        when (intent) {
            is Initialize -> initialize(intent.preload)
            is SelectGame -> viewModelScope.launch { switchGame(intent.listIndex) }
            is LaunchOrInstallGame -> {
                // Does nothing when currentPage is outside the list, for example when the list is
                // still empty.
                val selected = getCurrentGame() ?: return
                // The page name carries the selected index, so the third card gives
                // BackGameList_2.
                val pageName = "BackGameList_$currentPage"
                when (val status = selected.status) {
                    is NotInstalled -> when (status.reason) {
                        // A mismatched signature shows the settings notice instead of starting a
                        // download.
                        InstallFailureReason.SIGNATURE_NOT_MATCH -> viewModelScope.launch { emitValue(ShowSettingsNotice.INSTANCE) }
                        InstallFailureReason.PACKAGE_NOT_FOUND -> {
                            startUpdate(selected)
                            // Each tracked click carries the page point, page name, game id and an
                            // action label; tracking is skipped when AnalyticsHolder.tracker is
                            // null, but the log line is still written.
                            val data = ViewTrackPoint(pageTrackPoint, pageName, selected.source.id, "download").toMap() as Map<String, Any>
                            AnalyticsHolder.tracker?.track("EVENT_CLICK", data)
                            Log.d("Analytics", "[EVENT_CLICK] $data")
                        }
                    }
                    is Paused -> {
                        // A paused download resumes through the same startUpdate path as a first
                        // download.
                        startUpdate(selected)
                        val data = ViewTrackPoint(pageTrackPoint, pageName, selected.source.id, "resume").toMap() as Map<String, Any>
                        AnalyticsHolder.tracker?.track("EVENT_CLICK", data)
                        Log.d("Analytics", "[EVENT_CLICK] $data")
                    }
                    ReadyState.READY -> if (!launching) {
                        // Throttle and launch are separate coroutines, so the launch does not wait
                        // for throttle to finish.
                        viewModelScope.launch { throttle() }
                        viewModelScope.launch { launchGame(this, selected) }
                        val data = ViewTrackPoint(pageTrackPoint, pageName, selected.source.id, "launch").toMap() as Map<String, Any>
                        AnalyticsHolder.tracker?.track("EVENT_CLICK", data)
                        Log.d("Analytics", "[EVENT_CLICK] $data")
                    }
                    // An optional update may be skipped explicitly, even while another launch is running
                    is UpdateAvailable -> if (intent.ignoreUpdate) {
                        viewModelScope.launch { launchGame(this, selected) }
                        val data = ViewTrackPoint(pageTrackPoint, pageName, selected.source.id, "launch").toMap() as Map<String, Any>
                        AnalyticsHolder.tracker?.track("EVENT_CLICK", data)
                        Log.d("Analytics", "[EVENT_CLICK] $data")
                    } else if (!launching) {
                        // The update dialog offers the update or a launch anyway.
                        viewModelScope.launch { reportGameState(status) }
                    }
                    else -> {}
                }
            }
            LoadGameInfoIntent.INSTANCE -> {
                // Details load for the card at currentPage; nothing happens when there is none.
                val game = getCurrentGame() ?: return
                viewModelScope.launch { loadGameInfo(game) }
            }
            // The confirmed update runs as TrackGameClick, launched with this view model in
            // viewModelScope.
            ConfirmUpdate.INSTANCE -> viewModelScope.launch(block = TrackGameClick(this, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    // Preload waits for the account result of the app start; otherwise the account is
    // initialised here.
    private fun initialize(preload: Boolean) {
        if (preload) {
            viewModelScope.launch { PreloadCoordinator(this@LibraryViewModel).run(this) }
        } else {
            viewModelScope.launch { LibraryInitializer(null, this@LibraryViewModel).run() }
        }
    }

    fun getCurrentGame(): LibraryGame? {
        // getOrNull returns null for a negative index or one past the end instead of throwing.
        return gameListState.value.getOrNull(currentPage)
    }

    fun startUpdate(game: LibraryGame) {
        // Returns at once; the install work runs as InstallStatusCoroutine in viewModelScope.
        viewModelScope.launch(block = InstallStatusCoroutine(null, game, this) as suspend CoroutineScope.() -> Unit)
    }

    suspend fun refreshGameList() {
        val games = gameRepository.games.also { localGames = it }
        // Statuses are computed one game after another, and each may suspend on IO work.
        val libraryGames = games.map { game ->
            LibraryGame(
                game.name,
                game.cover,
                game.coverMainColor,
                game.packageName,
                getGameStatus(game.packageName, false),
                game.type,
                game
            )
        }
        // Games of the installed-only type are listed only when they can be started
        gameListState.value = libraryGames.filter {
            // The when covers every GameType with no else branch, so a new type must get its own
            // case here.
            when (it.type) {
                GameType.STOCK_GAME -> true
                GameType.SIDE_LOAD_GAME -> it.status == ReadyState.READY || it.status is UpdateAvailable
            }
        }
        // The market lookup receives every package, including side-loaded games that the filter
        // just left out.
        miMarketRepository.resolveList(ArrayList(libraryGames.map { it.packageName }))
        localGames = gameRepository.refreshGames()
        // Only cards that passed the filter are checked again, so a side-loaded game that becomes
        // ready after refreshGames stays hidden until the next refresh.
        gameListState.value.forEach { updateItemInList(gameListState, it.packageName) }
    }

    /**
     * Checks run in order: installed, cached entry, signature, version; the first failure decides
     * the result. isInstalling only controls whether a failure also emits a view event.
     */
    suspend fun getGameStatus(selector: String, isInstalling: Boolean): UpdateState {
        val pkgInfo = try {
            // Flags 0 asks only for basic package info; a missing package throws
            // NameNotFoundException, which becomes null here.
            localAppManager.packageManager.getPackageInfo(selector, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        if (pkgInfo == null) {
            if (isInstalling) emitValue(PopupMenuHost.INSTANCE)
            return NotInstalled(InstallFailureReason.PACKAGE_NOT_FOUND)
        }
        // An installed package with no cached game entry counts as not installed.
        val game = gameRepository.findCachedGameByPackage(selector)
            ?: return NotInstalled(InstallFailureReason.PACKAGE_NOT_FOUND)
        // The signature and version checks run on the IO dispatcher, so the caller's thread is not
        // blocked.
        val matched = withContext(Dispatchers.IO) {
            localAppManager.isSignatureMatched(selector, game.signature)
        }
        if (!matched) {
            if (isInstalling) emitValue(ShowSettingsNotice.INSTANCE)
            return NotInstalled(InstallFailureReason.SIGNATURE_NOT_MATCH)
        }
        val versionInfo = withContext(Dispatchers.IO) {
            localAppManager.getVersionInfo(game.packageName)
        }
        return when {
            versionInfo == null -> ReadyState.READY
            // The flag is true when the installed build is also below minVersionCode. For example,
            // installed 3, latest 5, minimum 4 gives UpdateAvailable(changeLog, true). A missing
            // version info counts as ready.
            versionInfo.versionCode < game.versionCode -> UpdateAvailable(game.changeLog, versionInfo.versionCode < game.minVersionCode)
            else -> ReadyState.READY
        }
    }

    suspend fun updateItemInList(
        flow: MutableStateFlow<List<LibraryGame>>,
        packageName: String
    ) {
        // The status is computed before update is called, so this suspending check runs only once
        // even if the update lambda is retried.
        val newStatus = getGameStatus(packageName, false)
        updateGameItem(flow, packageName) { LibraryGame.copyWithStatus(it, newStatus) }
    }

    companion object {
        @JvmStatic
        fun updateGameItem(
            flow: MutableStateFlow<List<LibraryGame>>,
            packageName: String,
            transform: (LibraryGame) -> LibraryGame
        ) {
            // update reruns the lambda if another writer changed the list in between, so transform
            // may run more than once. Every card with a matching package name is replaced, and all
            // other cards are kept unchanged.
            flow.update { list ->
                list.map { if (it.packageName == packageName) transform(it) else it }
            }
        }
    }
}
