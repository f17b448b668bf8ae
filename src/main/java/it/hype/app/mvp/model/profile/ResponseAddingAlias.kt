/*
 * Gson-mapped response pairing the status of an alias addition with the resulting AliasBean.
 */
package it.hype.app.mvp.model.profile

import com.google.gson.annotations.SerializedName

import it.hype.app.model.bean.AliasBean

data class ResponseAddingAlias(
  @SerializedName(value = "status")
  val status: AddingAliasStatus,
  @SerializedName(value = "alias")
  val alias: AliasBean
)
