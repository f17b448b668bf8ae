/*
 * Pairs a document title with its path, both non-null.
 */
package it.hype.core.model.vo.insurance

class InsuranceDocumentBean(val title: String, val path: String)
