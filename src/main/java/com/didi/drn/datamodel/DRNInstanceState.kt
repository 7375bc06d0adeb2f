package com.didi.drn.datamodel

/**
 * Engine state a container reports; UNKNOWN until a container tracks its engine.
 */
enum class DRNInstanceState {
    UNKNOWN
}
