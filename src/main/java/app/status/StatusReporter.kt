/*
 * The installed package's version name takes precedence, read on the IO dispatcher. The repository
 * record is consulted only when that lookup gives no info or a null name.
 */
package app.status

import app.account.PackageVersionQuery
import app.account.PackageVersionInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 读取应用版本名称并写入 [DetailViewModel.versionText]，取不到时写入 "-"。
 */
class StatusReporter(
    private val viewModel: DetailViewModel,
    private val packageName: String
) {

    suspend fun run() {
        // 1. 在 IO 线程查询应用版本信息
        val versionInfo: PackageVersionInfo? = withContext(Dispatchers.IO) {
            viewModel.packageManager.getVersionInfo(packageName)
        }
        var versionName: String? = versionInfo?.versionName
        if (versionName == null) {
            // 回退到本地记录的版本
            versionName = viewModel.appRepository.findGameByPackage(packageName)?.versionName
        }

        // 2. 版本名为空或空白时使用 "-"
        if (versionName == null || versionName.isBlank()) {
            // A blank name is not retried against the other source. It becomes null, so the elvis
            // below turns it into "-".
            versionName = null
        }
        val s: String = versionName ?: "-"
        viewModel.versionText.value = s
    }
}
