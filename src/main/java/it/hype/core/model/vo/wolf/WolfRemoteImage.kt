package it.hype.core.model.vo.wolf

/**
 * A remote image of the wolf entry point; nothing reads its fields yet.
 */
class WolfRemoteImage
