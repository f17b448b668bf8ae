/*
 * A single cell with no Cell, so PrettyCell ordering always sorts it first.
 */
package it.hype.app.mvp.dashboard

object PrettySeeAllMovementCell : PrettyCell(cell = null)
