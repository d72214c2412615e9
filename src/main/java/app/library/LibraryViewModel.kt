package app.library

import analytics.AnalyticsHolder
import analytics.PageTrackPoint
import analytics.ViewTrackPoint
import android.content.pm.PackageManager
import android.util.Log
import app.account.AccountRepository
import app.account.ZenvaRioRepository
import app.account.GameRepository
import app.account.InitResult
import app.account.MarketManager
import app.account.PackageSigningHelper
import app.game.Game
import app.game.GameType
import app.state.FlowViewModel
import app.util.CommonHelper
import app.flow.ImageLoader
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import widget.ViewDelegate

class LibraryViewModel(
    private val gameRepository: GameRepository,
    private val localAppManager: PackageSigningHelper,
    private val miMarketRepository: MarketManager,
    private val accountRepository: AccountRepository,
    private val zenvaRioRepository: ZenvaRioRepository
) : FlowViewModel<LibraryIntent, LibraryViewAction>() {

    private var localGames: List<Game>? = null
    private var selectedIndex = 0
    private var intentJob: Job? = null
    private var launching = false
    private val gameListState = MutableStateFlow<List<LibraryGame>>(emptyList())
    private val pendingGameState = MutableStateFlow<LibraryGame?>(null)
    private val loadingFlag = MutableStateFlow(false)
    private val refreshingState = MutableStateFlow(false)
    val eventQueue = ViewDelegate(viewModelScope)

    val gameList = gameListState.asStateFlow()
    val pendingGame = pendingGameState.asStateFlow()
    val selectedGame = MutableStateFlow<LibraryGame?>(null)
    val loading = loadingFlag.asStateFlow()

    // The names LibraryActivity and LibraryStateCollector read, by what each flow carries.
    /** True once the account result has been handled and the list can be used. */
    @JvmField
    val listState = MutableStateFlow(false)
    /** The game list. */
    @JvmField
    val loadingState = gameList
    /** The status of the selected game. */
    @JvmField
    val emptyState = selectedGame.map { it?.status }
    /** True while the list refreshes or a launch runs. */
    @JvmField
    val focusState = refreshing
    /** The type of the selected game. */
    @JvmField
    val messageState = selectedGame.map { it?.type }
    /** The one-shot view events. */
    @JvmField
    val events = stateHolder
    /** The user intents. */
    @JvmField
    val intents = stateFlow
    /** The page track point of the screen, set by LibraryActivity before collecting. */
    @JvmField
    var hostInfo: PageTrackPoint? = null
    private val pageTrackPoint get() = hostInfo
    val refreshing = refreshingState.asStateFlow()

    init {
        val marketResults = CommonHelper.launchShared(
            this,
            CommonHelper.mergeWith(miMarketRepository.downloadEvents(), miMarketRepository.installEvents)
        )
        val modifierResults = CommonHelper.launchShared(this, localAppManager.packageEvents())
        // Download, install and package events each recompute the status of the package they name.
        ImageLoader.collectIn(this, marketResults) { packageName -> updateItemInList(gameListState, packageName) }
        ImageLoader.collectIn(this, modifierResults) { packageName -> updateItemInList(gameListState, packageName) }
    }

    override fun setQuery(intent: LibraryIntent) {
        Log.d("LibraryViewModel", "Intent: $intent")
        when (intent) {
            is RefreshIntent -> {
                if (intent.preload) {
                    viewModelScope.launch {
                        loadingFlag.value = true
                        refreshGameList()
                        loadingFlag.value = false
                    }
                } else {
                    // A non-preload refresh drives the refreshing flag rather than loading.
                    sendAccountEvent(null)
                }
            }
            is SelectGame -> viewModelScope.launch {
                selectedIndex = intent.listIndex
                selectedGame.value = getSelectedGame()
            }
            is LaunchOrInstallGame -> {
                // An index outside the current list makes the intent a no-op.
                val selected = getSelectedGame() ?: return
                val pageName = "BackGameList_$selectedIndex"
                when (val status = selected.status) {
                    is NotInstalled -> when (status.reason) {
                        InstallFailureReason.SIGNATURE_NOT_MATCH -> viewModelScope.launch { emitValue(SignatureMismatchNotice) }
                        InstallFailureReason.PACKAGE_NOT_FOUND -> {
                            installGame(selected)
                            val data = ViewTrackPoint(pageTrackPoint, pageName, selected.packageName, "download").toMap()
                            AnalyticsHolder.tracker?.track("EVENT_CLICK", data)
                            Log.d("Analytics", "[EVENT_CLICK] $data")
                        }
                    }
                    is Paused -> {
                        installGame(selected)
                        val data = ViewTrackPoint(pageTrackPoint, pageName, selected.packageName, "resume").toMap()
                        AnalyticsHolder.tracker?.track("EVENT_CLICK", data)
                        Log.d("Analytics", "[EVENT_CLICK] $data")
                    }
                    ReadyState -> if (!launching) {
                        viewModelScope.launch { launchGame(selected) }
                        val data = ViewTrackPoint(pageTrackPoint, pageName, selected.packageName, "launch").toMap()
                        AnalyticsHolder.tracker?.track("EVENT_CLICK", data)
                        Log.d("Analytics", "[EVENT_CLICK] $data")
                    }
                    // An optional update may be skipped explicitly, even while another launch is running
                    is UpdateAvailable -> if (intent.ignoreUpdate) {
                        viewModelScope.launch { launchGame(selected) }
                        val data = ViewTrackPoint(pageTrackPoint, pageName, selected.packageName, "launch").toMap()
                        AnalyticsHolder.tracker?.track("EVENT_CLICK", data)
                        Log.d("Analytics", "[EVENT_CLICK] $data")
                    } else if (!launching) {
                        // The UpdateAvailable status is itself sent as the view action so the view
                        // can offer the update.
                        viewModelScope.launch { emitValue(status) }
                    }
                    else -> {}
                }
            }
            ReloadIntent -> viewModelScope.launch { refreshGameList() }
            is CollectPackagesIntent -> viewModelScope.launch { refreshGameList() }
            is LoadGameInfoIntent -> {
                val game = getSelectedGame() ?: return
                viewModelScope.launch { pendingGameState.value = game }
            }
            PlayTimeCheckIntent -> {
                // Cancelling the previous job keeps at most one play-time check running from this
                // intent.
                intentJob?.cancel()
                intentJob = viewModelScope.launch { checkPlayTimeLimit() }
            }
        }
    }

    private suspend fun launchGame(game: LibraryGame) {
        // While this is set, the ready branch ignores further launch taps until the play-time
        // check finishes.
        launching = true
        pendingGameState.value = game
        checkPlayTimeLimit()
        launching = false
    }

    private fun getSelectedGame(): LibraryGame? {
        return gameListState.value.getOrNull(selectedIndex)
    }

    private fun sendAccountEvent(result: InitResult?) {
        viewModelScope.launch {
            refreshingState.value = true
            refreshGameList()
            refreshingState.value = false
        }
    }

    private fun installGame(game: LibraryGame) {
        viewModelScope.launch { miMarketRepository.install(game.bundled) }
    }

    private suspend fun checkPlayTimeLimit() {
        // Only an explicit false continues the check; true and null (adult status unknown) both
        // skip it.
        if (accountRepository.adult != false) return
        // Needs at least one game: first() throws on an empty list. Only the first listed game is
        // reported, whatever was selected.
        val game = gameRepository.getGames().first()
        val response = zenvaRioRepository.submitPlayRecord(game, true, 0L)
        // leftMillis under 10000 means less than 10 seconds of play remain. A null response shows
        // no notice.
        if (response != null && response.leftMillis < 10000L) {
            emitValue(ShowZenvaRioNotice(5))
        }
    }

    private suspend fun refreshGameList() {
        val games = gameRepository.getGames().also { localGames = it }
        val libraryGames = games.map { game ->
            LibraryGame(
                game.id,
                game.iconRes,
                game.backgroundRes,
                game.packageName,
                getGameStatus(game.packageName, false),
                game.type,
                game
            )
        }
        // Games of the installed-only type are listed only when they can be started
        gameListState.value = libraryGames.filter {
            when (it.type) {
                GameType.PINNED -> true
                // An installed-only game is kept when it is ready or has an update, and dropped
                // when it is missing or its signature differs.
                GameType.INSTALLED -> it.status == ReadyState || it.status is UpdateAvailable
            }
        }
        // The list is published first with statuses from the cached games. After the market lookup
        // and repository refresh, each shown item is recomputed by package name. Items filtered
        // out above stay hidden until the next refresh.
        miMarketRepository.resolveList(libraryGames.map { it.packageName })
        localGames = gameRepository.refreshGames()
        gameListState.value.forEach { updateItemInList(gameListState, it.packageName) }
    }

    private suspend fun getGameStatus(selector: String, isInstalling: Boolean): UpdateState {
        val pkgInfo = try {
            localAppManager.packageManager.getPackageInfo(selector, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        if (pkgInfo == null) {
            if (isInstalling) emitValue(PopupMenuHost)
            return NotInstalled(InstallFailureReason.PACKAGE_NOT_FOUND)
        }
        // An installed package with no cached game entry is treated as not found.
        val game = gameRepository.findCachedGameByPackage(selector)
            ?: return NotInstalled(InstallFailureReason.PACKAGE_NOT_FOUND)
        val matched = withContext(Dispatchers.IO) {
            localAppManager.isSignatureMatched(selector, game.signature)
        }
        if (!matched) {
            if (isInstalling) emitValue(SignatureMismatchNotice)
            return NotInstalled(InstallFailureReason.SIGNATURE_NOT_MATCH)
        }
        val versionInfo = withContext(Dispatchers.IO) {
            localAppManager.getVersionInfo(game.packageName)
        }
        return when {
            versionInfo == null -> ReadyState
            // The flag is true when the installed build is also below minVersionCode. For example,
            // installed 3, latest 5, minimum 4 gives UpdateAvailable(versionName, true). A missing
            // version info counts as ready.
            versionInfo.versionCode < game.versionCode -> UpdateAvailable(game.versionName, versionInfo.versionCode < game.minVersionCode)
            else -> ReadyState
        }
    }

    private suspend fun updateItemInList(
        flow: MutableStateFlow<List<LibraryGame>>,
        packageName: String
    ) {
        // The status is computed before update() because that lambda is not suspending and may run
        // more than once.
        val newStatus = getGameStatus(packageName, false)
        updateGameItem(flow, packageName) { it.copy(status = newStatus) }
    }

    private fun updateGameItem(
        flow: MutableStateFlow<List<LibraryGame>>,
        packageName: String,
        transform: (LibraryGame) -> LibraryGame
    ) {
        // Every entry with this package name is transformed. With no match the list stays as it
        // is.
        flow.update { list ->
            list.map { if (it.packageName == packageName) transform(it) else it }
        }
    }
}
