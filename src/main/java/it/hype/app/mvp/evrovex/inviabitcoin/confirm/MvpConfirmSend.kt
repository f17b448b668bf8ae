package it.hype.app.mvp.evrovex.inviabitcoin.confirm
