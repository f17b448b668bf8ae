package it.hype.core.model.mapper

/**
 * Shared contract for the bollettino mappers: each one converts between a network body and the
 * Bollettino value object, one direction at a time.
 */
interface ObjectMapper<Remote, Local> {

    /**
     * Map an object of type [Remote] to object of type [Local]
     */
    fun fromRemote(remote: Remote): Local

    /**
     * Map a [List] of type [Remote] objects to [List] of type [Local]
     */
    fun fromRemote(remoteList: List<Remote>): List<Local> {
        // Null elements are dropped rather than mapped, so the result can be shorter than the
        // input; order is kept and an empty list gives an empty list.
        return remoteList.asSequence().filterNotNull().map(::fromRemote).toList()
    }

    /**
     * Map an object of type [Local] to object of type [Remote]
     */
    fun toRemote(local: Local): Remote

    /**
     * Map a [List] of type [Local] objects to [List] of type [Remote]
     */
    fun toRemote(localList: List<Local>): List<Remote> {
        // Same as the list form of fromRemote: null elements are skipped and order is kept.
        return localList.asSequence().filterNotNull().map(::toRemote).toList()
    }

}
