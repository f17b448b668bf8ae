/*
 * Holds the latest rating's title, education content, disclaimer content and pre-sign document,
 * plus a one-shot register body. storeRatingInfo fills the cache, and setEducation followed by
 * getRegisterBody produces the body to send.
 */
package it.hype.core.repository.investments

import it.hype.core.model.vo.bed.BEDElement
import it.hype.core.model.vo.bed.BEDModel
import it.hype.core.model.vo.bed.generateBEDModelFrom
import it.hype.core.model.vo.investments.DocPreSign
import it.hype.core.model.vo.investments.Rating
import it.hype.core.model.vo.investments.RegisterBody

object RatingSession {
    private var mRegisterBody = RegisterBody()
    private var mEducationModel: BEDModel? = null
    private var mDocPreSign: DocPreSign? = null
    private var mDisclaimer: BEDElement? = null
    private var mTitle: String? = null

    fun storeRatingInfo(rating: Rating) {
        mTitle = rating.title
        mEducationModel = generateBEDModelFrom(rating.educationBED)
        mDocPreSign = rating.docPreSign
        mDisclaimer = rating.disclaimerBED
    }

    fun setEducation(isEducationRead: Boolean) {
        // Only the middle flag comes from the argument; the other two are always false.
        mRegisterBody = RegisterBody(false, isEducationRead, false)
    }

    /**
     * Returns the stored body and resets it, so a second call without setEducation gets the
     * default body.
     */
    fun getRegisterBody(): RegisterBody = mRegisterBody.also {
        mRegisterBody = RegisterBody()
    }

    // Access data
    fun getEducationModel(): BEDModel? = mEducationModel

    fun getTitle() : String = mTitle.orEmpty()
    fun getDocPreSign(): DocPreSign? = mDocPreSign

    fun getDisclaimer(): BEDModel = generateBEDModelFrom(mDisclaimer)

}
