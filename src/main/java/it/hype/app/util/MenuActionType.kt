package it.hype.app.util

/**
 * Empty interface that must be implemented by actions
 */
interface MenuActionType
