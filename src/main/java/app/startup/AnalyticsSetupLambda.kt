package app.startup

import analytics.AnalyticsInitializer
import app.daemon.appPreferences
import app.daemon.privacyPolicyAgreedKey
import com.xiaomi.bsgamecenter.BSGameCenterApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Hands each change of the stored privacy consent to AnalyticsInitializer, which turns analytics
 * on once it is true. Edits of other keys re-emit an unchanged value, which would register the
 * page-view callback again.
 */
class AnalyticsSetupLambda(
    private val app: BSGameCenterApp,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        app.appPreferences.data.map { it[privacyPolicyAgreedKey] }.distinctUntilChanged().collect(AnalyticsInitializer(app))
    }
}
