/*
 * Fetches remote details for the given package names in a single JSON request body and indexes the
 * returned entries by package name. Exceptions are logged and returned as Result.failure. An
 * unsuccessful response still gives Result.success, holding null.
 */
package app.account

import android.util.Log
import app.http.ApiClient
import app.http.HttpUtils
import com.google.gson.Gson
import zenvario.GameCenterApiHolder
import zenvario.GameInfoApi.GetGameInfoV2Request
import zenvario.GameInfoApi.GetGameInfoV2Response

class GameDetailsLoader(
    private val packageNames: ArrayList<String>
) {
    suspend fun load(): Result<Map<String, GetGameInfoV2Response.Data>?> =

        runCatching {

            val requestJson = HttpUtils.toRequestBody(
                Gson().toJson(
                    GetGameInfoV2Request(packageNames)
                )
            )

            val response = GameCenterApiHolder.getApi(ApiClient.DEFAULT)
                .getGameInfoV2(
                    requestJson
                )

            if (!response.isSuccess) {
                null
            } else {
                // If two entries share a package name, associateBy keeps the last one.
                response.data.associateBy { it.packageName }
            }
        }.onFailure { Log.e("GameRepository", "An exception was caught in runCatching", it) }
}
