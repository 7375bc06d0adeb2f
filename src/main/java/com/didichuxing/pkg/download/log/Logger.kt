package com.didichuxing.pkg.download.log

/**
 * The log a package-download provider hands the downloader.
 */
interface Logger
