/*
 * Registers per-screen Koin scopes for the three member-get-member fragments, each holding one
 * logic object and one presenter. A presenter's constructor dependency is resolved with get() when
 * the presenter is first requested inside its fragment's scope.
 */
package it.hype.app.mvp.membergetmember

import it.hype.app.mvp.membergetmember.allfriends.AllFriendsInvitedFragment
import it.hype.app.mvp.membergetmember.allfriends.AllFriendsInvitedLogic
import it.hype.app.mvp.membergetmember.allfriends.AllFriendsInvitedPresenter
import it.hype.app.mvp.membergetmember.main.MgmLogic
import it.hype.app.mvp.membergetmember.main.MgmMainFragment
import it.hype.app.mvp.membergetmember.main.MgmPresenter
import it.hype.app.mvp.membergetmember.yourinvite.YourInviteFragment
import it.hype.app.mvp.membergetmember.yourinvite.YourInviteLogic
import it.hype.app.mvp.membergetmember.yourinvite.YourInvitePresenter
import org.koin.dsl.module

/**
 * Koin module for the Member Get Member section
 *
 */
@Deprecated("Replaced by new Loyalty")
val mgmModule = module {

    // Scoped instances are created on first request and shared for the lifetime of that fragment's
    // scope.
    scope<MgmMainFragment> {
        scoped { MgmLogic() }
        scoped { MgmPresenter(get()) }
    }

    // Declaring the presenter before its logic still works because definitions are only resolved
    // when requested.
    scope<YourInviteFragment> {
        scoped { YourInvitePresenter(get()) }
        scoped { YourInviteLogic() }
    }

    scope<AllFriendsInvitedFragment> {
        scoped { AllFriendsInvitedPresenter(get()) }
        scoped { AllFriendsInvitedLogic() }
    }

}
