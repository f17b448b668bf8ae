package it.hype.core.model.vo.card
