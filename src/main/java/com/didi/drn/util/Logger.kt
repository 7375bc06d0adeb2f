/*
 * Routes every log call to one replaceable DRNLogger; logTagged and loge add the same DRN prefix
 * and tag before forwarding.
 */
package com.didi.drn.util

import com.didi.drn.api.logger.DRNLogger

object Logger {

    private var logger: DRNLogger = object :
        DRNLogger {
        override fun log(msg:String) {
            // Discards messages until a logger is set
        }
    }

      fun setLogger(newLogger:DRNLogger?) {
        // A null argument is ignored, so the current logger stays in place.
        newLogger?.apply {
            logger = newLogger
        }
    }

     fun log(msg:String) {
        logger.log(msg)
    }

     fun logTagged(tag:String,msg:String) {
        logger.log("[ DRN ] $tag:-- $msg")
    }

     fun loge(tag:String,msg:String) {
        logger.log("[ DRN ] $tag:-- $msg")
    }

}
