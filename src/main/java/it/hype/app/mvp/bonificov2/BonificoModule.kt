/*
 * Registers, with Koin, the presenters and logic objects behind each fragment of the bank-transfer
 * flow, one scope block per screen type. Each definition is scoped, so it is built on first
 * request inside that screen's scope and reused until the scope closes. The get() calls resolve
 * constructor arguments from the same scope first, then from the root definitions.
 */
package it.hype.app.mvp.bonificov2

import it.hype.app.mvp.bonificov2.agevolazionefiscale.AgevolazioneFiscaleFragment
import it.hype.app.mvp.bonificov2.agevolazionefiscale.AgevolazioneFiscaleLogic
import it.hype.app.mvp.bonificov2.agevolazionefiscale.AgevolazioneFiscalePresenter
import it.hype.app.mvp.bonificov2.amount.BonificoAmountFragment
import it.hype.app.mvp.bonificov2.amount.BonificoAmountPresenter
import it.hype.app.mvp.bonificov2.beneficiario.BeneficiarioFragment
import it.hype.app.mvp.bonificov2.beneficiario.BeneficiarioPresenter
import it.hype.app.mvp.bonificov2.contacts.BContactPresenter
import it.hype.app.mvp.bonificov2.contacts.BonificoContactListFragment
import it.hype.app.mvp.bonificov2.fruitore.FruitoreFragment
import it.hype.app.mvp.bonificov2.fruitore.FruitorePresenter
import it.hype.app.mvp.bonificov2.info.InfoLogic
import it.hype.app.mvp.bonificov2.info.InfoPresenter
import it.hype.app.mvp.bonificov2.info.ModaleInformativaBonifici
import it.hype.app.mvp.bonificov2.riepilogo.RiepilogoFragment
import it.hype.app.mvp.bonificov2.riepilogo.RiepilogoOrdinariFragment
import it.hype.app.mvp.bonificov2.riepilogo.RiepilogoPresenter
import it.hype.app.mvp.bonificov2.selector.SelectorBonificoLogic
import it.hype.app.mvp.bonificov2.selector.SelectorBonificoPresenter
import it.hype.app.mvp.bonificov2.selector.SelectorTypeBonificoFragment
import org.koin.dsl.module

val bonificoModule = module {

    // Definitions here resolve only from a scope created for this fragment type; asking for them
    // from another scope finds nothing.
    scope<SelectorTypeBonificoFragment> {
        // Resolution is lazy, so a dependency defined on the next line is still found when the
        // presenter is first requested.
        scoped { SelectorBonificoPresenter(get()) }
        scoped { SelectorBonificoLogic() }
    }

    scope<BeneficiarioFragment> {
        scoped { BeneficiarioPresenter(get(), get()) }
    }

    scope<BonificoContactListFragment> {
        scoped { BContactPresenter(get()) }
    }

    scope<AgevolazioneFiscaleFragment> {
        scoped { AgevolazioneFiscaleLogic() }
        scoped { AgevolazioneFiscalePresenter(get()) }
    }
    scope<FruitoreFragment> {
        scoped { FruitorePresenter(get(), get(), get()) }
    }
    scope<BonificoAmountFragment> {
        scoped { BonificoAmountPresenter(get(), get(), get()) }
    }
    // The same presenter class is bound in two separate scopes, so each of the two summary
    // fragments gets its own instance and no state is shared between them.
    scope<RiepilogoFragment> {
        scoped { RiepilogoPresenter(get(), get(), get(), get()) }
    }
    scope<RiepilogoOrdinariFragment> {
        scoped { RiepilogoPresenter(get(), get(), get(), get()) }
    }

    scope<DisclaimerBonificoUpgrade> {
        scoped { DisclaimerBonificoPresenter(get()) }
        scoped { BonificoDisclaimerLogic() }
    }
    scope<ModaleInformativaBonifici> {
        scoped { InfoPresenter(get()) }
        scoped { InfoLogic(get()) }
    }
}
