/*
 * Pairs an option button with an optional link string.
 */
package it.hype.app.mvp.insurance.auto.chooseVehicle

import it.hype.app.mvp.model.menu.HypeOptionButton

class AutoButton(val optionButton: HypeOptionButton, val link: String?)
