package it.hype.core.model.vo.advantage

/**
 * Account display fields: title is the only non-nullable one, and every other field may be null.
 */
data class MainBankAccount(
    val description: String?,
    val imageUrl: String?,
    val isActive: Boolean?,
    val title: String,
    val postData: PostData?
)
