package it.hype.core.model.vo.chiusuraconto

/**
 * Simple way to save and provide the products.
 */
object SessionThirdParty {
    /**
     * Null means never set, which differs from an empty list.
     */
    var products: List<Product>? = null
}
