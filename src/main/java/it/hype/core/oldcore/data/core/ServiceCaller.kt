package it.hype.core.oldcore.data.core

/**
 * Wrapper for API calls. This class encapsulates the logic for making HTTP requests to services.
 * To use this, initialize the object with custom actions for GET, POST, DELETE, and PUT requests.
 * This class uses OkHttp for HTTP requests as default implementation.
 *
 * Usage:
 *
 * ```
 * val caller = ServiceCaller.get()
 * val response = caller.get("https://api.example.com")
 * val response = caller.post("https://api.example.com/createResource", "{'key': 'value'}")
 * val response = caller.put("https://api.example.com/updateResource", "{'key': 'value'}")
 * val response = caller.delete("https://api.example.com/deleteResource")
 * ```
 */
class ServiceCaller private constructor(
    private val getAction: (String) -> String,
    private val postAction: (String, String) -> String,
    private val deleteAction: (String) -> String,
    private val putAction: (String, String) -> String
) {

    /**
     * Every verb only forwards to its injected action, so any exception the action throws reaches
     * the caller unchanged.
     */
    fun delete(path: String): String =
        deleteAction(path)

    fun get(path: String): String =
        getAction.invoke(path)

    fun post(path: String, json: String): String =
        postAction.invoke(path, json)

    fun put(path: String, json: String): String =
        putAction.invoke(path, json)

    companion object {
        // Each argument defaults to the okHttpDefault function for that verb, so overriding one
        // action, for example in a test, keeps the other three.
        fun get(
            getAction: (String) -> String = ::okHttpDefaultGet,
            postAction: (String, String) -> String = ::okHttpDefaultPost,
            deleteAction: (String) -> String = ::okHttpDefaultDelete,
            putAction: (String, String) -> String = ::okHttpDefaultPut
        ): ServiceCaller =
            ServiceCaller(getAction, postAction, deleteAction, putAction)
    }
}
