/*
 * Holds the local game list and a cached copy enriched with remote details. The games list comes
 * lazily from AppProviderFactory, and cachedGames starts as that same list. refreshGames fetches
 * details only for STOCK_GAME packages on Dispatchers.IO, merges them into every game and replaces
 * the cache. Construction launches GameListSyncer, so creating a repository starts a version
 * check.
 */
package app.account

import android.content.Context
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common.LazyInitializer
import app.daemon.appPreferences
import app.di.AppProviderFactory
import app.game.Game
import app.game.GameType

class GameRepository(applicationContext: Context) {

    companion object {
        /**
         * Raising CURRENT_GAME_LIST_VERSION makes the next sync notify provider observers once and
         * store the new number.
         */
        val GAME_LIST_VERSION_KEY = intPreferencesKey("game_list_version")
        const val CURRENT_GAME_LIST_VERSION = 4
    }

    val appContext = applicationContext

    val dataStore = appContext.appPreferences.data

    @JvmField
    val serviceLazy = lazy(LazyInitializer(9))

    @JvmField
    val settingsLazy = lazy(LazyInitializer(10))

    @JvmField
    val versionLazy = lazy(LazyInitializer(11))

    @Suppress("UNCHECKED_CAST")
    private val gamesLazy by lazy { (AppProviderFactory(this, 4) as () -> Any?).invoke() as List<Game> }

    val games get() = gamesLazy

    /**
     * Property initializers run in order, so this forces gamesLazy at construction time.
     */
    private var cachedGames = games

    /**
     * Finds the package in the refreshed copy, while findGameByPackage always searches the
     * original list; both return null when nothing matches.
     */
    fun findCachedGameByPackage(packageName: String) = cachedGames.find { it.packageName == packageName }

    fun findGameByPackage(packageName: String) = games.find { it.packageName == packageName }

    suspend fun refreshGames(): List<Game> = games
        .filter { it.type == GameType.STOCK_GAME }
        .let { stock -> withContext(Dispatchers.IO) { GameDetailsLoader(ArrayList(stock.map { it.packageName })).load() } }
        .getOrNull()
        .let { remoteGames ->
            // Without remote details the local list is returned unchanged
            if (remoteGames == null) return games
            // Games with no remote entry, including every non-stock game, are still rewritten. For
            // example, a game with versionCode 12 ends with versionCode 0, minVersionCode -1 and
            // an empty changeLog and versionName.
            games.map { g ->
                val remote = remoteGames[g.packageName]
                g.copy(
                    changeLog = remote?.changeLog.orEmpty(),
                    versionCode = remote?.versionCode ?: 0,
                    minVersionCode = remote?.minVersionCode ?: -1,
                    versionName = remote?.versionName.orEmpty()
                )
            }.also { g -> cachedGames = g }
        }

    init {
        // The sync runs in the process lifecycle scope, not one owned by this instance.
        ProcessLifecycleOwner.get().lifecycleScope.launch { GameListSyncer(this@GameRepository).sync() }
    }
}
