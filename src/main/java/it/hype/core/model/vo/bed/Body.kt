/*
 * Top-level BED screen node: a title and an ordered element list, plus an optional tab title,
 * splash variants, footer, extra view and right nodes, and tracking data.
 */
package it.hype.core.model.vo.bed

data class Body(override val identifier: BEDIdentifierType,
				val title: String,
				val tabTitle: String? = null,
				val splashAnimation: SplashAnimation? = null,
				val minimizedSplash: SplashMinimizedModel? = null,
				val elements:List<BEDModel>,
				val footer:List<BEDModel>? = null,
				val view:BEDModel? = null,
				val right:BEDModel? = null,
				val trackObject: TrackObject? = null
	): BEDModel(identifier)
