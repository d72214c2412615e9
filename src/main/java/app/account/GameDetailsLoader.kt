package app.account

import android.util.Log
import app.common.JsonUtils

class GameDetailsLoader(
    private val packageNames: ArrayList<String>
) {
    /**
     * A failure holds any exception thrown by the request. A success holds null when the server
     * reports failure, otherwise details keyed by package name.
     */
    suspend fun load(): Result<Map<String, GameInfoData>?> =

        runCatching {

            val requestJson = JsonUtils
                .json(
                    GetGameInfoV2Request(packageNames)
                )
                .toRequestBody()

            val response = GameCenterApiHolder[HttpConfig.DEFAULT]
                .getGameInfoV2(
                    requestJson
                )

            if (!response.isSuccess) {
                null
            } else {
                // associateBy keeps the last entry when two share a package name.
                response.data.associateBy { it.packageName }
            }
        }.onFailure { Log.e("GameRepository", "An exception was caught in runCatching", it) }
}
