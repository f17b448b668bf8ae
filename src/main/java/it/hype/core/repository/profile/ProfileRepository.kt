package it.hype.core.repository.profile

import io.sentry.Sentry
import it.hype.core.api.profile.PersonalInfoService
import it.hype.core.api.profile.ProfileService
import it.hype.core.model.vo.profile.AppCounter
import it.hype.core.model.vo.profile.HYPEPlanBean
import it.hype.core.model.vo.profile.QuestionnaireInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import timber.log.Timber

/**
 * Failures in the methods below are logged and sent to Sentry only when the result carries an
 * exception.
 */
internal class ProfileRepository(
    private val profileService: ProfileService,
    private val personalInfoService: PersonalInfoService,
) {
    /**
     * Recupera i contatori dell'utente
     *
     *  @return Lista dei contatori, oppure null in caso di errore
     */
    suspend fun getAllCounters(): List<AppCounter>? = withContext(Dispatchers.IO) {
            val res = profileService.getAllCounters()
            if (res.isSuccess()) {
                return@withContext res.data
            } else {
                // Log/ Analytics
                res.exception?.let { ex ->
                    Timber.d(ex)
                    Sentry.captureException(ex)
                }
            }
            // Reached on any failure, so null means both an error result and one with no
            // exception.
            return@withContext null
        }

    /**
     * Recupera il tuo piano, ovvero il piano che l'utente ha attivato
     *
     * @return [HYPEPlanBean] contenente il piano, oppure null in caso di errore
     */
    suspend fun getPlan(): HYPEPlanBean? = withContext(Dispatchers.IO) {
        val res = profileService.getYourPlan()
        if (res.isSuccess()) {
            return@withContext res.data
        } else {
            // Log/ Analytics
            res.exception?.let { ex ->
                Timber.d(ex)
                Sentry.captureException(ex)
            }
        }
        // A failure without an exception returns null without logging anything.
        return@withContext null
    }

    /**
     * Unlike the other methods, returns the raw Response, so the caller must check status and
     * errors itself.
     */
    suspend fun getQuestionnaireInfo(): Response<QuestionnaireInfo> = withContext(Dispatchers.IO) {
        personalInfoService.getQuestionnaireInfo()
    }

    /**
     * Effettua l'upload dell'immagine profilo al server
     *
     * @param byteArray immagine dell'utente
     *
     * @return true in caso di successo, altrimenti false
     */
    suspend fun uploadProfileImage(byteArray: ByteArray): Boolean = withContext(Dispatchers.IO) {
        val reqFile: RequestBody = byteArray.toRequestBody("multipart/form-data".toMediaType())
        // The image is sent as a form part named "content" with file name "profileImage".
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("content", "profileImage", reqFile)

        // Only the success flag of the response is used; its body is never read.
        return@withContext profileService.uploadProfileImage(body).isSuccessful
    }
}
