/*
 * Holds the SDK's Acceptance objects in a new ArrayList copied from the SDK Acceptances list.
 */
package it.hype.evrovex

import com.evrovex.sdk.models.user.Acceptance
import com.evrovex.sdk.models.user.Acceptances

data class WrappedAcceptances(val acceptances: ArrayList<Acceptance>) {

    constructor(sdkAcceptances: Acceptances) : this(ArrayList(sdkAcceptances.list))

}
