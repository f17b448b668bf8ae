/*
 * Reads the shop id and optional offer id from the launching intent and puts a
 * BuyonSignUpAgreementFragment built from them into R.id.container.
 */
package it.hype.app.mvp.buyon.agreement

import android.os.Bundle
import it.hype.app.R
import it.hype.app.SecondaryActivity

/**
 * Gestisce l'accettazione di privacy + termini/condizioni buyon.
 */
class BuyonSignUpAgreementActivity : SecondaryActivity() {

    private var shopId: String? = null
    private var offerId: String? = null

    companion object {

        const val SHOP_ID = "shopId"
        const val OFFER_ID = "offerId"
    }

    private fun loadFragment(shopId: String?) {
        // The SHOP_ID extra is required: if it is missing, shopId is null and the !! throws.
        val tutorialFrag = BuyonSignUpAgreementFragment.getInstance().newInstance(shopId!!, offerId)

        supportFragmentManager.beginTransaction().replace(R.id.container, tutorialFrag).commit()
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        val args = intent.extras
        shopId = args?.getString(SHOP_ID)

        // Without the OFFER_ID extra, offerId stays null and the fragment gets no offer.
        if(intent.hasExtra(OFFER_ID))
            offerId = args?.getString(OFFER_ID)

        loadFragment(shopId)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_deal
    }
}
