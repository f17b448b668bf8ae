/*
 * Hosts the shop category screen. It first offers a one-time disclaimer for the cashback event,
 * then adds the category fragment when no saved state exists.
 */
package it.hype.app.mvp.buyon.shoplist

import android.os.Bundle
import it.hype.app.R
import it.hype.app.SecondaryActivity
import it.hype.app.util.GenericDisclaimerPage
import it.hype.core.model.vo.crm.CrmGenericDisclaimerEvent
import it.hype.core.repository.crm.CrmManager
import org.koin.android.ext.android.inject

class BuyOnShopActivity : SecondaryActivity() {

    private var fragment: BuyonShopCategoryFragment? = null

    private val crmManager: CrmManager by inject()

    /**
     * The disclaimer is shown only when the manager reports it unshown and returns one. It is
     * marked shown right after display, so a null disclaimer leaves the event unmarked and it is
     * tried again on the next call.
     */
    fun getCrmGenericDisclaimer(event: CrmGenericDisclaimerEvent) {
        //controlliamo se il crm è stato mostrato
        if (!crmManager.isGenericDisclaimerShown(event)) {
            val disclaimer = crmManager.getCrmGenericDisclaimer(event)

            disclaimer?.let {
                val dialog = GenericDisclaimerPage.getInstance(
                    it,
                    closable = true
                )
                dialog.show(supportFragmentManager)
                crmManager.setGenericDisclaimerShown(event)
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_buyon_shop_list

    override fun setupContent(savedInstanceState: Bundle?) {
        getCrmGenericDisclaimer(CrmGenericDisclaimerEvent.CASHBACK_EVENT)
        fragment = BuyonShopCategoryFragment.getInstance()
        // On recreation the fragment manager restores the previous fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) addFragment(fragment, false)
    }
}
