package com.didi.drn.datamodel

/**
 * Describes the instance a container's arguments are fetched for (DRNContainer.fetchArguments).
 */
class DRNInstanceInfo
