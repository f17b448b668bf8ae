package it.hype.core.model.network

/**
 * Data object containing data load status.
 */
enum class Status {

    /**
     * Resource derives isSuccess, isLoading and isError from these values.
     */
    SUCCESS,
    LOADING,
    ERROR;

}
