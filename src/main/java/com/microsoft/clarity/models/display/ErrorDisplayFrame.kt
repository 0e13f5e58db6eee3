package com.microsoft.clarity.models.display

import com.squareup.moshi.JsonClass

/**
 * A frame recorded when an error screen is displayed: when it happened and which activity showed
 * it. Every field has a default, so JSON that lacks a key still reads (ErrorDisplayFrameJsonAdapter
 * then goes through the defaults constructor). The annotation lets Moshi.adapter(ErrorDisplayFrame)
 * find that generated adapter by name.
 */
@JsonClass(generateAdapter = true)
data class ErrorDisplayFrame(
    val timestamp: Long = System.currentTimeMillis(),
    val activityName: String = "",
    val activityId: Int = 0
)
