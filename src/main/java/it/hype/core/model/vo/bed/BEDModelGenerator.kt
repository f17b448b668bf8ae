/*
 * Recursively turns a parsed BEDElement tree into a tree of BEDModel objects. The element's type
 * picks the model class, and each child list or single child is rebuilt by calling this function
 * again. A null element, including an absent nested child, becomes a None node, so the recursion
 * always yields a model. Most absent strings default to "" and most absent container lists default
 * to empty lists. Some branches force fields with !! or cast children, and those throw on input
 * that lacks them.
 */
package it.hype.core.model.vo.bed

import it.hype.core.model.vo.statistics.Progress

/**
 * Builds the model for one element and, through recursion, for its whole subtree; the result is
 * never null.
 */
fun generateBEDModelFrom(element: BEDElement?): BEDModel {
    // The return inside the when exits the whole function, so control reaches the final line only
    // when the element is null.
    element?.let {
        val type = it.type

        // Any type without its own branch falls through to the else and builds a Body. That Body
        // takes its elements from the first non-null list among elements, body, container, list,
        // rows and sections. For example, with body holding one item and list holding two,
        // elements gets only the one item from body. view and rightV2 are recursed without a cast,
        // so when absent they become None rather than null.
        return when (type) {
            BEDIdentifierType.DETAIL -> Detail(
                type,
                it.list?.map { item -> generateBEDModelFrom(item) } ?: emptyList()
            )

            BEDIdentifierType.TAB -> Tab(
                type,
                it.list?.map { item -> generateBEDModelFrom(item) } ?: emptyList()
            )

            BEDIdentifierType.CARD -> Card(
                type,
                it.list?.map { item -> generateBEDModelFrom(item) } ?: emptyList()
            )

            BEDIdentifierType.HORIZONTAL_CONTAINER -> HorizontalContainer(
                type,
                it.list?.map { item -> generateBEDModelFrom(item) } ?: emptyList()
            )

            // Unlike the other branches, Row gets no type. right defaults to an empty list, while
            // left stays null when absent.
            BEDIdentifierType.ROW -> Row(
                it.title ?: "",
                it.right?.map { item -> generateBEDModelFrom(item) } ?: listOf(),
                it.action,
                it.left?.map { item -> generateBEDModelFrom(item) },
                it.fontType,
                it.description
            )

            // titleList and descriptionList are each recursed and default to empty lists, so a
            // CenterRow never holds null lists.
            BEDIdentifierType.CENTER_ROW -> CenterRow(
                type,
                it.titleList?.map { item -> generateBEDModelFrom(item) }
                    ?: emptyList(),
                it.descriptionList?.map { item -> generateBEDModelFrom(item) }
                    ?: emptyList()
            )

            // The element's progress is copied into a statistics Progress only when present;
            // otherwise descriptionProgress stays null.
            BEDIdentifierType.RIGHT_ROW -> RightRow(
                type,
                titleList = it.titleList?.map { item -> generateBEDModelFrom(item) } ?: emptyList(),
                descriptionList = it.descriptionList?.map { item -> generateBEDModelFrom(item) }
                    ?: emptyList(),
                descriptionProgress = it.descriptionProgress?.let { bedProgress ->
                    Progress(
                        progressPercent = bedProgress.progressPercent,
                        backgroundColor = bedProgress.backgroundColor
                    )
                }
            )

            BEDIdentifierType.DESCRIPTION -> Description(
                type,
                it.description ?: "",
                it.foregroundColor,
                it.fontType
            )

            BEDIdentifierType.ICONVIEW -> IconView(
                type,
                it.value ?: "",
                it.backgroundColor ?: "",
                it.foregroundColor ?: "",
                it.imageUrl,
                it.size
            )

            BEDIdentifierType.BUTTON -> Button(
                type,
                it.title ?: "",
                it.color ?: "",
                it.action
            )

            // Each child must convert to a Radio or the hard cast throws ClassCastException. A
            // null child becomes None and fails the cast the same way.
            BEDIdentifierType.RADIO_GROUP -> RadioGroup(
                type,
                it.list?.map { item -> generateBEDModelFrom(item) as Radio } ?: emptyList()
            )

            // A missing defaultValue means unselected. FontStyle is built from font even when font
            // is null.
            BEDIdentifierType.RADIO -> Radio(
                type,
                it.defaultValue ?: false,
                it.description ?: "",
                it.foregroundColor,
                FontStyle(it.font),
                it.action
            )

            BEDIdentifierType.HREF -> Href(
                it.description ?: "",
                it.link,
                it.fontType,
                it.foregroundColor,
            )

            BEDIdentifierType.VALUE -> Value(
                type,
                it.value ?: "",
                it.foregroundColor,
                FontStyle(it.font),
                it.imageUrl
            )

            BEDIdentifierType.ICON -> Icon(
                it.value ?: "",
                it.foregroundColor ?: "",
                it.size,
                it.action
            )

            // title, message and imageUrl are passed through without defaults, so they may be
            // null.
            BEDIdentifierType.EMPTY_STATE -> StatoVuoto(
                type,
                it.title,
                it.message,
                it.imageUrl
            )

            // rows stays null when absent, unlike the list-based containers that default to an
            // empty list.
            BEDIdentifierType.ROW_SECTION -> RowSection(
                type,
                it.title,
                it.rows?.map { item -> generateBEDModelFrom(item) }
            )

            BEDIdentifierType.FIREBASE_CARDS -> CardFirebase(
                type,
                it.keys
            )

            BEDIdentifierType.FILLED_CIRCLE -> FilledCircle(
                type,
                backgroundColor = it.backgroundColor,
                foregroundColor = it.foregroundColor,
                borderColor = it.borderColor,
                description = it.description,
                descriptionIcon = it.descriptionIcon,
                descriptionFont = FontStyle(it.descriptionFont),
                title = it.title,
                titleFont = FontStyle(it.titleFont),
                abbrName = it.abbrName,
                fontIcon = it.fontIcon,
                action = it.action
            )

            BEDIdentifierType.SECTION -> Section(
                type,
                it.title,
                it.list?.map { item -> generateBEDModelFrom(item) }
            )

            BEDIdentifierType.DETAIL_PAGE -> DetailPage(
                type,
                it.list?.map { item -> generateBEDModelFrom(item) } ?: emptyList(),
                it.footer?.map { item -> generateBEDModelFrom(item) } ?: emptyList(),
            )

            // title is required here; a missing title throws NullPointerException from the !!
            // operator.
            BEDIdentifierType.DETAIL_ROW -> DetailROW(
                type,
                it.title!!,
                it.list?.map { item -> generateBEDModelFrom(item) } ?: emptyList(),
            )

            // The body is recursed and then safely cast. Both an absent body, which becomes None,
            // and any non-Href result leave the link body null.
            BEDIdentifierType.RICH_TEXT_LINK -> RichTextLink(
                it.title,
                generateBEDModelFrom(it.richTextLinkBody) as? Href
            )

            BEDIdentifierType.SPLASH_ANIMATION -> SplashAnimation(
                type,
                it.imageUrl,
                it.backgroundColor,
                it.timer,
                it.dispatchTimer,
                it.heightEnd
            )

            BEDIdentifierType.SPLASH_MINIMIZED -> SplashMinimizedModel(
                type,
                it.imageUrl,
                it.backgroundColor,
                it.heightEnd
            )

            // title, icon and action must all be present, or the !! operator throws.
            BEDIdentifierType.CIRCLE_ACTION -> CircleAction(
                type,
                it.title!!,
                it.icon!!,
                it.action!!,
            )

            BEDIdentifierType.DETAIL_BUTTON_ROW -> DetailButtonROW(
                type,
                it.title!!,
                it.action!!,
                it.icon
            )

            // All six of title, icon, to, color, date and category are required; any missing one
            // throws.
            BEDIdentifierType.HEADER -> Header(
                type,
                it.title!!,
                it.icon!!,
                it.to!!,
                it.color!!,
                it.date!!,
                it.category!!,
            )

            // center and rightV2 are recursed and safely cast, so an absent or mismatched child
            // becomes null rather than None. left defaults to an empty list.
            BEDIdentifierType.ROW_V2 -> RowV2(
                it.left?.map { item -> generateBEDModelFrom(item) } ?: emptyList(),
                generateBEDModelFrom(it.center) as? CenterRow,
                it.contabilized,
                generateBEDModelFrom(it.rightV2) as? RightRow,
                it.action,
                quickActionKey = it.quickActionKey,
            )

            // Both title and action are required and forced with !!.
            BEDIdentifierType.INFO_DA_CONTABILIZZARE -> InfoContabilizzare(
                type,
                it.title!!,
                it.action!!
            )

            // Children come from list and default to an empty list.
            BEDIdentifierType.DETAIL_ACTIONS -> DetailActions(
                type,
                it.list?.map { item -> generateBEDModelFrom(item) } ?: emptyList(),
            )

            // Only imageUrl is carried over, and it may be null.
            BEDIdentifierType.LOGO_IMAGE -> FooterLogo(
                type,
                it.imageUrl
            )

            else -> Body(
                type,
                it.title ?: "",
                it.tabTitle,
                splashAnimation = generateBEDModelFrom(it.splashScreen) as? SplashAnimation,
                minimizedSplash = generateBEDModelFrom(it.minimizedSplash) as? SplashMinimizedModel,
                elements = it.elements?.map { item -> generateBEDModelFrom(item) }
                    ?: it.body?.map { item -> generateBEDModelFrom(item) }
                    ?: it.container?.map { item -> generateBEDModelFrom(item) }
                    ?: it.list?.map { item -> generateBEDModelFrom(item) }
                    ?: it.rows?.map { item -> generateBEDModelFrom(item) }
                    ?: it.sections?.map { item -> generateBEDModelFrom(item) }
                    ?: emptyList(),
                footer = it.footer?.map { item -> generateBEDModelFrom(item) },
                view = generateBEDModelFrom(it.view),
                right = generateBEDModelFrom(it.rightV2),
                trackObject = it.trackObject
            )
        }
    }

    // Reached only for a null element. The NONE type marks absence, so parents receive a
    // placeholder instead of null.
    return None(BEDIdentifierType.NONE)
}
