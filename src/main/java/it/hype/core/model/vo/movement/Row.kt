/*
 * Row adds no members to Element: it passes all fourteen nullable constructor arguments, each
 * defaulting to null, straight to Element.
 */
package it.hype.core.model.vo.movement

/**
 * The super call is positional, so reordering Element's parameters needs the same change here.
 */
class Row (     identifier: String? = null
 ,  elements: List<Element>? = null
 ,  title: String? = null
 ,  subtitle: String? = null
 ,  value: String? = null
 ,  icon: String? = null
 ,  description: String? = null
 ,  foregroundColor: String? = null
 ,  backgroundColor: String? = null
 ,  tag: String? = null
 ,  action: Action? = null
 ,  footer: String? = null
 ,  accessories: List<Accessory>? = null
 ,  iconRow: IconRow? = null
) : Element(identifier, elements, title, subtitle, value, icon, description, foregroundColor, backgroundColor, tag, action, footer, accessories, iconRow) {
}
