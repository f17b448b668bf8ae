/*
 * Maps each named text style to a typeface and size, getting the typeface from FontUtil with a
 * Koin-injected Context. The companion invoke turns incoming names into styles, and get turns
 * styles into fonts.
 */
package it.hype.core.model.vo.bed

import android.content.Context
import it.hype.components.views.FontUtil
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

enum class FontStyle: KoinComponent {
	BODY,
	SMALL_BOLD,
	HEADING_SMALL,
	HEADING_LARGE,
	HEADING_MEDIUM,
	DESCRIPTION,
	BODY_BOLD,
	BODY_BOLD_18,
	SUBTITLE,
	BODYMEDIUM;

	/**
	 * Resolved lazily by Koin, so Koin must provide a Context before get first runs.
	 */
	val context: Context by inject()

	/**
	 * Builds a new FontType on each call. Sizes run from 12 (SMALL_BOLD) to 30 (HEADING_LARGE),
	 * and only BODY and DESCRIPTION use the regular weight.
	 */
	fun get(): FontType {
		return when (this) {
			BODY -> FontType(
				FontUtil.getTypeFace(context, FontUtil.FontType.REGULAR),
				14
			)
			BODYMEDIUM -> FontType(
				FontUtil.getTypeFace(context, FontUtil.FontType.MEDIUM),
				14
			)
			SUBTITLE -> FontType(
				FontUtil.getTypeFace(context, FontUtil.FontType.MEDIUM),
				18
			)
			SMALL_BOLD -> FontType(
				FontUtil.getTypeFace(context, FontUtil.FontType.MEDIUM),
				12
			)
			HEADING_SMALL -> FontType(
				FontUtil.getTypeFace(context, FontUtil.FontType.MEDIUM),
				16
			)
			HEADING_MEDIUM -> FontType(
				FontUtil.getTypeFace(context, FontUtil.FontType.MEDIUM),
				24
			)
			HEADING_LARGE -> FontType(
				FontUtil.getTypeFace(context, FontUtil.FontType.MEDIUM),
				30
			)
			DESCRIPTION -> FontType(
				FontUtil.getTypeFace(context, FontUtil.FontType.REGULAR),
				16
			)
			BODY_BOLD -> FontType(
				FontUtil.getTypeFace(context, FontUtil.FontType.MEDIUM),
				16
			)
			BODY_BOLD_18 -> FontType(
				FontUtil.getTypeFace(context, FontUtil.FontType.MEDIUM),
				18
			)
		}
	}

	companion object {
		/**
		 * Gives null for a null or unmatched name. Matching is case-sensitive after hyphens become
		 * underscores, so "BODY-BOLD-18" finds BODY_BOLD_18 but "body-bold-18" gives null.
		 */
		operator fun invoke(name: String?): FontStyle? {
			return values().find { it.toString() == name?.replace("-", "_") }
		}
	}
}
