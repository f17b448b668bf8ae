/*
 * Holds one acceptance type's title and body, each with its localization key, and whether it is
 * mandatory.
 */
package com.evrovex.sdk.models.user

import kotlin.jvm.JvmField

data class AcceptanceDetail(
    @JvmField val type: AcceptanceType,
    @JvmField val title: String,
    @JvmField val titleLocalizationKey: String,
    @JvmField val body: String,
    @JvmField val bodyLocalizationkey: String,
    @JvmField val isMandatory: Boolean
)
