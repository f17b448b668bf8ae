/*
 * Groups shops under one category label, defaulting to an empty list.
 */
package it.hype.core.model.vo.buyon.shop

data class ShopCategory(var category: String, var shops: ArrayList<Shop> = ArrayList())
