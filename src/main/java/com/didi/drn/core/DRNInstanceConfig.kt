package com.didi.drn.core

/**
 * What a DRN instance renders: the bundle url and the module registered in it. paramCheck rejects
 * an empty value of either.
 */
class DRNInstanceConfig(val url: String, val moduleName: String)
