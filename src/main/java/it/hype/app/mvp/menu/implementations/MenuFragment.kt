package it.hype.app.mvp.menu.implementations

import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.mvp.model.menu.PrettyMenuData
import it.hype.app.mvp.model.remoteconfig.RemoteConfigBean

/**
 * An empty adapter never has a footer. Otherwise position must lie inside data, and the footer is
 * a RemoteConfigBean item.
 */
private fun <D> GenericHypeAdapter<D>.isFooter(position: Int): Boolean =
  if (data.isEmpty()) false else data[position] is RemoteConfigBean

/**
 * The header is a PrettyMenuData item, and empty data is never a header.
 */
private fun <D> GenericHypeAdapter<D>.isHeader(position: Int): Boolean =
  if (data.isEmpty()) false else data[position] is PrettyMenuData
