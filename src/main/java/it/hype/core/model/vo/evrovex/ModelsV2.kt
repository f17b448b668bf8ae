package it.hype.core.model.vo.evrovex
