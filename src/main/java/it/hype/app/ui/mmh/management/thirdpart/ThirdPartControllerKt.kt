package it.hype.app.ui.mmh.management.thirdpart
