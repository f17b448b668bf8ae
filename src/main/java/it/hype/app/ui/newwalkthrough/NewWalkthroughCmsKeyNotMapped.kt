/*
 * Exception with no message and no cause, so a handler can only tell this failure apart by its
 * class.
 */
package it.hype.app.ui.newwalkthrough

class NewWalkthroughCmsKeyNotMapped : Exception()
