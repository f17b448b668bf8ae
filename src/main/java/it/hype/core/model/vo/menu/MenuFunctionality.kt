package it.hype.core.model.vo.menu
