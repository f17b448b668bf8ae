package it.hype.app.ui.mmh.secondsca
