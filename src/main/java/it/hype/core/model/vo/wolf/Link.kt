package it.hype.core.model.vo.wolf

/**
 * The link of an additional info; nothing reads its fields yet.
 */
class Link
