package it.hype.app.ui.portfolio
