package it.hype.core.model.vo.risparmi
