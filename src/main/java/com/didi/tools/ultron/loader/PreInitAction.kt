/*
 * Adds the records SoLoader prepares to SoRecords, then calls postInit.
 */
package com.didi.tools.ultron.loader

class PreInitAction {

    suspend operator fun invoke() {
        SoRecords.add(SoLoader.prepareRecords())
        SoLoader.postInit()
    }

}
