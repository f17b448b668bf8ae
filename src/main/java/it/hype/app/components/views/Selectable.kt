/*
 * Contract for views that expose, and restyle on, a single selected flag.
 */
package it.hype.app.components.views

interface Selectable {
    var viewSelected: Boolean
}
