/*
 * The two modes carried in the upgrade screen arguments, UPGRADE being their default.
 */
package it.hype.app.dialogs.upgradeaccount

enum class WebViewMode { UPGRADE, AUTH_HEADER }
