/*
 * Holds the parameters of a dashboard search (type, free-text query and start and end date
 * strings), which Gson maps to and from JSON through the serialized names. equals and hashCode use
 * only the four string fields, so dateRage never affects equality. prettyString joins the same
 * fields into one underscore-separated label.
 */
package it.hype.core.model.vo.dashboard

import com.google.gson.annotations.SerializedName

data class SearchBean(
    @SerializedName("endDate")
    var endDate: String? = null,

    @SerializedName("query")
    var query: String? = null,

    @SerializedName("searchType")
    var searchType: String? = null,

    @SerializedName("startDate")
    var startDate: String? = null,
) {

    /**
     * Set separately from the constructor and left out of equals, hashCode and toString.
     */
    var dateRage: LongArray? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SearchBean) {
            return false
        }
        if (endDate != other.endDate) {
            return false
        }

        // This null-aware check gives the same result as query == other.query; the next two checks
        // follow the same pattern.
        if (if (query != null) query != other.query else other.query != null) {
            return false
        }

        if (if (searchType != null) searchType != other.searchType else other.searchType != null) {
            return false
        }

        if (if (startDate != null) startDate != other.startDate else other.startDate != null) {
            return false
        }

        return true
    }

    /**
     * Combines the same four fields that equals compares, counting null as 0 and multiplying by 31
     * at each step, so equal beans get equal hashes.
     */
    override fun hashCode(): Int {
        var result: Int = endDate?.hashCode() ?: 0
        result = 31 * result + (query?.hashCode() ?: 0)
        result = 31 * result + (searchType?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        return result
    }

    /**
     * Example: searchType "T", query "q", startDate "a/b" and endDate "c/d" give "T_q_a_b_c_d",
     * because slashes in the dates become underscores.
     */
    fun prettyString(): String {
        val builder = StringBuilder()
        builder.append(searchType).append("_")
        if (query != null) {
            builder.append(query).append("_")
        }
        // The date pair is added only when startDate is set, and the end date is added last with
        // no underscore after it.
        if (startDate != null) {
            builder.append(startDate!!.replace("/", "_")).append("_")
            builder.append(endDate!!.replace("/", "_"))
        }
        return builder.toString()
    }

    override fun toString(): String {
        return ("SearchBean{" +
                "mEndDate='" + endDate + '\'' +
                ", mQuery='" + query + '\'' +
                ", mSearchType='" + searchType + '\'' +
                ", mStartDate='" + startDate + '\'' +
                '}')
    }
}
