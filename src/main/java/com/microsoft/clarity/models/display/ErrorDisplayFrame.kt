package com.microsoft.clarity.models.display

/**
 * A frame recorded when an error screen is displayed: when it happened and which activity showed
 * it. Every field has a default, so JSON that lacks a key still reads (ErrorDisplayFrameJsonAdapter
 * then goes through the defaults constructor).
 */
data class ErrorDisplayFrame(
    val timestamp: Long = System.currentTimeMillis(),
    val activityName: String = "",
    val activityId: Int = 0
)
