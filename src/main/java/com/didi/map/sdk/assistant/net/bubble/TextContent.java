package com.didi.map.sdk.assistant.net.bubble;

/**
 * One bubble content of the voice assistant, as the bubble service sends it.
 */
public class TextContent {
}
