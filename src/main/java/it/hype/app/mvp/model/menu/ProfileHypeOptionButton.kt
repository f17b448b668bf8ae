/*
 * Profile entry for the option menu that adds an image URI, profile name and pixel size, fixes the
 * base image at -1, and compares over its five own fields; sorting still uses the base id.
 */
package it.hype.app.mvp.model.menu

data class ProfileHypeOptionButton(override val id: Int, override val title: String, val imgUri: String?, val profileName: String?, val pixels: Int) : HypeOptionButton(id, title, -1) {


    override fun toString(): String {
        return "ProfileHypeOptionButton(id=$id, title=$title, imgUri=$imgUri, profileName=$profileName, pixels=$pixels)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another profile button can be equal; the image is not compared since it is always
        // -1.
        if (other !is ProfileHypeOptionButton) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (imgUri != other.imgUri) return false
        if (profileName != other.profileName) return false
        if (pixels != other.pixels) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        // A null URI or name adds 0, so two nulls hash alike, as equals treats them.
        result = 31 * result + (imgUri?.hashCode() ?: 0)
        result = 31 * result + (profileName?.hashCode() ?: 0)
        result = 31 * result + pixels
        return result
    }

}
