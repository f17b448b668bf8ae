/*
 * Wraps a non-null list of Product entries under the field result.
 */
package it.hype.core.model.vo.chiusuraconto

data class Products(
    val result: List<Product>
)
