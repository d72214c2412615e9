package app.library

class AccountCheckTask(
    val request: LibraryItem,
    val viewModel: LibraryViewModel,
    val details: AppDetails
) {

    suspend fun run() {
        val packageName: String = request.packageName
        // The second argument is true only for items with an updatable status.
        val openResult: Boolean = viewModel.miMarketRepository.openDetails(
            packageName,
            request.status is UpdatableStatus
        )
        // When the details page fails to open, the item gets DetailsUpdate with 3 instead.
        if (!openResult) {
            viewModel.launching(viewModel.itemStates, packageName, DetailsUpdate(details, 3))
        }
    }
}
