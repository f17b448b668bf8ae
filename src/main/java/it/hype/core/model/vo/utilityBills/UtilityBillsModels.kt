package it.hype.core.model.vo.utilityBills
