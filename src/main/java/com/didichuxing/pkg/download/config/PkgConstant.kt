/*
 * Shared constants for offline package downloads: local config and zip file names, cache and temp
 * directory names, update hosts for debug, pre-release and production with the API paths, negative
 * error codes with two string error keys, a polling interval and the log directory name.
 */
package com.didichuxing.pkg.download.config

object PkgConstant {

    const val LOCAL_CONFIG_NAME = "offline_pkg.conf"   //本地config配置的名字
    const val LOCAL_ZIP_NAME = "pkgs.zip"   //本地zip的名字

    const val UPDATE_HOST_DEBUG = "https://offline-pkg-dev.example" //debug环境的host
    const val UPDATE_HOST_PRE = "https://offline-pkg-pre.example" //预发
    const val UPDATE_HOST = "https://offline-pkg.example" //线上
    const val UPDATE_API_URL = "/pkgs/getUpdates" //获取离线包更新的API
    const val DEBUG_API_URL = "/debug"

    const val H5 = "h5"
    const val CACHE_DIR = "pkgdownload"   //缓存目录

    /**
     * Every numeric error code here is negative and distinct, so each one maps to a single failure
     * kind.
     */
    const val ERROR_NOT_INIT_CODE = -39979  //sdk没有初始化的code
    const val ERROR_SDK_INIT_CODE = -59977  //sdk初始化失败的code
    const val ERROR_HIT_ZIP = -39977
    const val ERROR_HIT_ZIP_NO_EXISTS = -39980   //zip不存在
    const val ERROR_HIT_ZIP_NO_LATEST = -79972 //找不到期望的版本文件
    const val ERROR_DELETE_ZIP = -9977      //删除zip包的时候出错
    const val ERROR_HIT_MAGIC_EXCEPTION = -39978
    const val ERROR_UNZIP = -19977  //解压失败

    /**
     * The string keys pair with numeric codes: ERROR_MERGE_ZIP with ERROR_MERGE_ZIP_CODE, and
     * ERROR_IO_ZIP with ERROR_IO_ZIP_CODE.
     */
    const val ERROR_MERGE_ZIP = "error_merge_zip"
    const val ERROR_MERGE_ZIP_CODE = -79971   //合并失败

    const val INTERVAL = 60  //周期拉取
    const val TEMP_CACHE_DIR = "pkgsdownload_temp"   //临时缓存目录
    const val ERROR_IO_ZIP_CODE = -69977   //zip包 拷贝/删除失败
    const val ERROR_IO_ZIP = "error_io_zip"       //zip包 拷贝/删除失败

    const val ERROR_LOCAL_UNMAPPED = -49977   //这个key没有本地记录

    const val HTTP_ERROR_CODE = -29977   //http请求的错误

    const val LOG_NAME = "pkgdownload"   //日志目录名字
}
