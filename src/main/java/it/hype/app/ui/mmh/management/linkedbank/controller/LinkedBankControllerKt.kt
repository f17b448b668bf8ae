package it.hype.app.ui.mmh.management.linkedbank.controller
