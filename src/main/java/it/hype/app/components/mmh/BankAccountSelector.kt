/*
 * A chip group lets the user pick bank accounts, with a "Tutte" chip added first when more than
 * one account is given. Selection state is kept in a map from view id to a BChip entry, separate
 * from the Chip views. Each chip click goes through onCheckChip, which updates the map, copies the
 * state to Chip.isChecked and passes accounts to onCheckAccountListener. Chips exist only after
 * addBankAccount is called, and the listener is not called while chips are being added.
 */
package it.hype.app.components.mmh

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import it.hype.app.R
import it.hype.app.util.getHypeDrawable
import it.hype.components.views.FontUtil
import it.hype.core.model.vo.mmh.UserBankAccount

class BankAccountSelector @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ChipGroup(context, attrs, defStyleAttr) {

    /**
     * Keyed by chip view id; onCheckChip reads selection from here, not from the Chip views.
     */
    private val map = mutableMapOf<Int, BChip>()

    init {
        // Turned off so that several account chips can be checked at once.
        isSingleSelection = false
    }

    private sealed class BChip(
        val viewId: Int,
        var selected: Boolean = false
    ) {

        class AllBChip(viewId: Int, selected: Boolean) : BChip(viewId, selected)

        class AccountBChip(
            viewId: Int,
            selected: Boolean,
            val userBankAccount: UserBankAccount
        ) : BChip(viewId, selected)

        /**
         * Equality and hash depend only on viewId, so two entries for the same chip are treated as
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            return other is BChip && this.viewId == other.viewId
        }

        override fun hashCode(): Int {
            return viewId
        }

    }

    private fun generateChip(id: Int): Chip {
        // Inflated with attachToRoot false; the caller must call addView itself.
        return (LayoutInflater.from(context).inflate(R.layout.chip_mmh, this, false) as Chip).apply {

            this.id = id

            typeface = FontUtil.getTypeFace(this.context, FontUtil.FontType.MEDIUM)

            this.setOnClickListener {
                onCheckChip(it.id)
            }
        }
    }

    /**
     * Returns null when no child has this id, so every isChecked write below is skipped safely.
     */
    private fun getChip(id: Int) = findViewById<Chip?>(id)

    var onCheckAccountListener: (List<UserBankAccount>) -> Unit = {
        // do nothing
    }

    private fun onCheckChip(id: Int) {
        when (val bChip = map[id]) {
            is BChip.AllBChip -> {
                bChip.selected = !bChip.selected

                // account chips take the opposite state of "Tutte"
                val selectedAccounts = map.values.filterIsInstance<BChip.AccountBChip>().map {
                    it.selected = !bChip.selected
                    getChip(it.viewId)?.isChecked = it.selected
                    it.userBankAccount
                }
                onCheckAccountListener(selectedAccounts)
            }

            is BChip.AccountBChip -> {
                // the last selected chip can't be unselected
                if (bChip.selected && map.values.count { it.selected } == 1) {
                    // already selected
                    check(bChip.viewId)
                    return
                }

                // toggle selection
                bChip.selected = !bChip.selected
                getChip(bChip.viewId)?.isChecked = bChip.selected

                val selectedAccounts = map.values.filterIsInstance<BChip.AccountBChip>()
                    .filter { it.selected }
                    .map { it.userBankAccount }
                onCheckAccountListener(selectedAccounts)

                // unselect "Tutte" if it was selected
                map.values.firstOrNull { it is BChip.AllBChip }?.takeIf { chip ->
                    chip.selected
                }?.let { chip ->
                    chip.selected = false
                    getChip(chip.viewId)?.isChecked = chip.selected
                }
            }

            // An id without a chip changes nothing.
            null -> Unit
        }
    }

    fun addBankAccount(banks: List<UserBankAccount>) {
        // A single account gets no "Tutte" chip and starts unselected; its first click selects it,
        // and later clicks keep it selected.
        if (banks.size > 1) {
            generateChip(-11).run {
                text = "Tutte"
                // add AllBChip
                map[this.id] = BChip.AllBChip(this.id, true)
                addView(this)

                // always select "Tutte" on init
                check(this.id)
            }
        }
        // sort by accountId
        banks.sortedBy { it.accountId?.toInt() }.forEach { account ->
            generateChip(account.accountId?.toInt() ?: account.hashCode()).run chip@{
                // An accountId of "-1" always shows "HYPE"; otherwise the first non-null of name,
                // IBAN, value and bank name is used.
                text = if (account.accountId == "-1") "HYPE" else account.name ?: account.formattedIban ?: account.value ?: account.bankName

                Picasso.get()
                    .load(account.bankImgUrl)
                    .placeholder(getHypeDrawable("e913")!!)
                    .into(object : Target {
                        override fun onBitmapLoaded(
                            bitmap: Bitmap?,
                            from: Picasso.LoadedFrom?
                        ) {
                            this@chip.chipIcon =
                                bitmap?.let { BitmapDrawable(context.resources, it) }
                        }

                        override fun onBitmapFailed(
                            e: java.lang.Exception?,
                            errorDrawable: Drawable?
                        ) { }

                        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                            this@chip.chipIcon = placeHolderDrawable
                        }
                    }.also { tag = it })

                typeface = FontUtil.getTypeFace(this.context, FontUtil.FontType.MEDIUM)

                // add AccountBChip
                addView(this)
                map[this.id] = BChip.AccountBChip(this.id, false, account)
            }
        }
    }

    fun getSize(): Int {
        // Counts the "Tutte" chip too, so three accounts give 4.
        return childCount
    }

}
