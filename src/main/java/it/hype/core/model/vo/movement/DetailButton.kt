/*
 * An Element subtype built by forwarding the first fourteen Element fields by position;
 * description, left, right, hrefs and the fields after them are not passed, so they keep their
 * null defaults.
 */
package it.hype.core.model.vo.movement

class DetailButton(
    identifier: String? = null,
    list: List<Element>? = null,
    date: String? = null,
    icon: String? = null,
    imageUrl: String? = null,
    title: String? = null,
    to: String? = null,
    from: String? = null,
    category: String? = null,
    message: String? = null,
    action: Action? = null,
    color: String? = null,
    accessories: List<Accessory>? = null,
    row: IconRow? = null,
) : Element(
    identifier, list, date, icon, imageUrl, title, to, from, category, message, action, color, accessories, row,
)
