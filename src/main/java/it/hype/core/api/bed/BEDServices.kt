/*
 * Loads a BEDElement from a URL given per call; the empty @GET defers to @Url.
 */
package it.hype.core.api.bed

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.bed.BEDElement
import retrofit2.http.GET
import retrofit2.http.Url

interface BEDServices {
    @GET()
    fun getData(@Url url : String): HypeResponse<BEDElement>
}
