/*
 * Contract for views whose selected state can be read and set.
 */
package it.hype.app.components.views

interface ISelectableView {
    var viewSelected: Boolean
}
