/*
 * Builds the navigation action from the result screen to position keeping, packing its single
 * string argument into a fresh Bundle each time it is requested.
 */
package it.hype.app.mvp.creditboost.v2

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.R

/**
 * The private constructor leaves the companion factory as the only way to get directions.
 */
class CBOKResultFragmentDirections private constructor() {
	private data class ToPositionKeepingFragment(
		val evergreenStatusKey: String,
	) : NavDirections {
		override val actionId: Int = R.id.to_positionKeepingFragment

		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putString("evergreenStatusKey", this.evergreenStatusKey)
				return result
			}
	}

	companion object {
		/**
		 * Returns the private data class typed as NavDirections.
		 */
		fun toPositionKeepingFragment(evergreenStatusKey: String): NavDirections = ToPositionKeepingFragment(evergreenStatusKey)
	}
}
