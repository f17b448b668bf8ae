package it.hype.core.model.vo.investments
