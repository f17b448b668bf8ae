package it.hype.core.model.vo.mmh
