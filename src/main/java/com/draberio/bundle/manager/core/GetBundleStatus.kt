package com.draberio.bundle.manager.core

/**
 * Where getting a bundle ends; status is the value a DRNBundleResult carries.
 */
enum class GetBundleStatus(val status: Int) {
    Updated(0),
    MissParams(1),
    FetchFailed(2),
    NoUpdate(3),
    Declined(4),
    DownloadFailed(5)
}
