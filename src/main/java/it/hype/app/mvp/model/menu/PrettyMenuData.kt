/*
 * Menu state with a default on every field: no arguments give a premium START account with no
 * image, name or accounts, and pxImg 0.
 */
package it.hype.app.mvp.model.menu

import it.hype.core.oldcore.EnumAccountType

data class PrettyMenuData(val isPremium: Boolean = true, val isPremiumAvailable: Boolean = false,
                          val accountType: EnumAccountType = EnumAccountType.START, val imageUri: String? = null, val pxImg: Int = 0,
                          val profileName: String? = null, val prettyConti: List<PrettyConto> = emptyList())
