package it.hype.app.ui.mgm.rewards.premi
