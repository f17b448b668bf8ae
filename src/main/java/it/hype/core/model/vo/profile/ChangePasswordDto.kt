/*
 * Gson-serialised password change request carrying the old password, the new one and its
 * confirmation.
 */
package it.hype.core.model.vo.profile

import com.google.gson.annotations.SerializedName

class ChangePasswordDto(
    @SerializedName("oldPassword")
    val oldPassword: String,
    @SerializedName("newPassword")
    val newPassword: String,
    @SerializedName("confirmPassword")
    val confirmPassword: String
)
