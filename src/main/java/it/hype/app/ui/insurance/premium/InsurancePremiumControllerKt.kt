package it.hype.app.ui.insurance.premium
