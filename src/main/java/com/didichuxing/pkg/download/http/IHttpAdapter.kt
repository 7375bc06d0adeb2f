package com.didichuxing.pkg.download.http

/**
 * The HTTP client a package-download provider hands the downloader.
 */
interface IHttpAdapter
