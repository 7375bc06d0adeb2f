package com.didi.drn.api

/**
 * Marks a party that exchanges messages with the DRN engine (DRNContainer is one).
 */
interface DRNMessenger
