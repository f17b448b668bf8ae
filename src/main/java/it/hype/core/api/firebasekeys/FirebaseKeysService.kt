/*
 * A single GET that returns a raw Response with a FirebaseKeysList body, so callers check the
 * status and the body.
 */
package it.hype.core.api.firebasekeys

import it.hype.core.model.vo.firebasekeys.FirebaseKeysList

import retrofit2.Response
import retrofit2.http.GET

interface FirebaseKeysService {

    @GET("rest/profile/fkm/v1/keys")
    suspend fun getFirebaseKeysList(): Response<FirebaseKeysList>
}
