package it.hype.core.model.vo.accreditastipendio

import com.google.gson.annotations.SerializedName

/**
 * The page that helps the user have the salary paid into the account: texts and the email to send
 * the employer.
 */
data class AddSalaryBundle(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("button") val button: String? = null,
    @SerializedName("email") val email: Email? = null
) {
    data class Email(
        @SerializedName("subject") val subject: String? = null,
        @SerializedName("body") val body: String? = null
    )
}
