/*
 * Enumerates the type tags carried by every BEDModel node, and lets a raw string become a tag by
 * calling the companion like a constructor.
 */
package it.hype.core.model.vo.bed

enum class BEDIdentifierType {
	BODY,
	NONE,
	DETAIL_PAGE,
	HEADER,
	DETAIL,
	DETAIL_ACTIONS,
	CIRCLE_ACTION,
	DETAIL_ROW,
	INFO_DA_CONTABILIZZARE,
	DETAIL_BUTTON_ROW,
	CARD,
	TAG,
	ICON,
	TAB,
	SECTION,
	DESCRIPTION,
	VALUE,
	BUTTON,
	ROW,
	LIST,
	EMPTY_STATE,
	LOGO_IMAGE,
	FIREBASE_CARDS,
	ROW_V2,
	ICONVIEW,
	CENTER_ROW,
	RIGHT_ROW,
	RICH_TEXT_LINK,
	FILLED_CIRCLE,
	HORIZONTAL_CONTAINER,
	ROW_SECTION,
	SPLASH_ANIMATION,
	SPLASH_MINIMIZED,
	RADIO_GROUP,
	RADIO,
	HREF;

	companion object{
		// Unknown or null names fall back to BODY
		operator fun invoke(value: String?): BEDIdentifierType {
			// Matching is exact and case-sensitive on the constant name, so "CARD" gives CARD but
			// "card" gives BODY.
			return values().firstOrNull { it.toString() == value }  ?: BODY
		}
	}
}
