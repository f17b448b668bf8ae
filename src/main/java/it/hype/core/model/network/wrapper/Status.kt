package it.hype.core.model.network.wrapper

// STATUSES FOR RESOURCE
enum class Status {
    /**
     * Each value pairs with one Resource factory and one `is*()` check.
     */
    SUCCESS,
    LOADING,
    ERROR,
}
