package it.hype.core.model.vo.contideposito
