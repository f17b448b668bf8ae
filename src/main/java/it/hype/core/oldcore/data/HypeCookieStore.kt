/*
 * Holds cookies in memory, grouped by URI host. Within each host they are keyed by the cookie name
 * joined to its domain, so a new cookie with the same name and domain replaces the old one. Every
 * public method is synchronized on the object, which guards the outer LinkedHashMap. Lookups use
 * the exact host string only, with no domain-suffix or path matching.
 */
package it.hype.core.oldcore.data

import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import java.net.URISyntaxException
import java.util.concurrent.ConcurrentHashMap

object HypeCookieStore: CookieStore {
    private val cookies: LinkedHashMap<String, ConcurrentHashMap<String, HttpCookie>> = linkedMapOf()

    /**
     * a function to return token from a cookie
     */
    private fun getCookieToken(cookie: HttpCookie?): String {
        // A null part prints as "null", so a cookie named id with no domain gets the token
        // "idnull".
        return "${cookie?.name}${cookie?.domain}"
    }

    @Synchronized
    override fun add(uri: URI?, cookie: HttpCookie?) {
        val cookieToken = getCookieToken(cookie)
        // A null or expired cookie works as a deletion of the stored cookie with the same token
        // for that host.
        if (cookie == null || cookie.hasExpired()) {
            if (cookies.containsKey(uri?.host)) {
                cookies[uri?.host.orEmpty()]?.remove(cookieToken)
            }
        } else {
            if (!cookies.containsKey(uri?.host)) {
                cookies[uri?.host.orEmpty()] = ConcurrentHashMap()
            }
            cookies[uri!!.host]!![cookieToken] = cookie
        }
    }

    @Synchronized
    override fun get(uri: URI?): MutableList<HttpCookie> {
        return if (cookies.containsKey(uri?.host)) {
            // Expiry is not rechecked on read, so a cookie that expires after it was stored is
            // still returned.
            cookies[uri?.host]?.values?.toMutableList() ?: mutableListOf()
        } else {
            mutableListOf()
        }
    }

    @Synchronized
    override fun getCookies(): MutableList<HttpCookie> {
        return cookies.keys.map { cookies[it]?.values?.toMutableList() ?: mutableListOf() }.flatten().toMutableList()
    }

    @Synchronized
    override fun getURIs(): MutableList<URI> {
        return try {
            // If a single host is not a valid URI, the whole result is empty.
            cookies.keys.map { URI(it) }.toMutableList()
        } catch (e: URISyntaxException) {
            mutableListOf()
        }
    }

    @Synchronized
    override fun remove(uri: URI?, cookie: HttpCookie?): Boolean {
        val cookieToken = getCookieToken(cookie)
        // Matches by host and by the name-plus-domain token, not by object identity.
        return if (cookies.containsKey(uri?.host) && cookies[uri?.host]?.containsKey(cookieToken) == true) {
            cookies[uri?.host]?.remove(cookieToken)
            true
        } else {
            false
        }
    }

    @Synchronized
    override fun removeAll(): Boolean {
        cookies.clear()
        return true
    }
}
