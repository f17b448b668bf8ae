package it.hype.app.ui.details
