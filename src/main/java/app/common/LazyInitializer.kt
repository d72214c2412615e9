package app.common

import app.game.Company
import com.xiaomi.bsgamecenter.R

/**
 * The initializers of the app's lazy values, one class for several kinds: 9, 10 and 11 are the
 * three studios of the stock games, 12 the market SDK client.
 */
class LazyInitializer(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        9 -> Company(R.string.company_first_intro, R.string.company_first_extra, "https://www.studio.example/first/privacy", R.string.company_first_name)
        10 -> Company(R.string.company_second_intro, R.string.company_second_extra, "https://www.studio.example/second/privacy", R.string.company_second_name)
        11 -> Company(R.string.company_third_intro, R.string.company_third_extra, "https://www.studio.example/third/privacy", R.string.company_third_name)
        else -> com.market.sdk.a_2()
    }
}
