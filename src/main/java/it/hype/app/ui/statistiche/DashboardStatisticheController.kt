package it.hype.app.ui.statistiche
