package app.startup

import analytics.AnalyticsInitializer
import app.daemon.appPreferences
import app.daemon.privacyPolicyAgreedKey
import com.xiaomi.bsgamecenter.BSGameCenterApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

/**
 * Hands each stored value of the privacy consent to AnalyticsInitializer, which turns analytics
 * on once it is true.
 */
class AnalyticsSetupLambda(
    private val app: BSGameCenterApp,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        app.appPreferences.data.map { it[privacyPolicyAgreedKey] }.collect(AnalyticsInitializer(app))
    }
}
