/*
 * Lists a shop's offers under a single header row in a RecyclerView and reports taps on an offer
 * to a listener. Position 0 is always the header, so the count is the number of offers plus one
 * and offer rows read the list at position minus one. Offers are appended one at a time through
 * add, which skips null and refreshes everything. Tapping an offer's conditions label opens a
 * full-screen dialog whose panel is moved to line up with that label, using the adapter-level y
 * and position fields as scratch values.
 */
package it.hype.app.mvp.buyon.adapter

import android.app.Dialog
import android.content.Context
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.util.fromHtml
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.buyon.shop.Offer
import java.util.ArrayList

class BuyOnOfferAdapter(private var context: Context?, private val listener: OnOfferClickListener) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Scratch values shared by every row's conditions dialog: y holds the label's top on screen and
   * position the computed panel offset; each tap overwrites both.
   */
  private var position: Float = 0f
  private var y: Int = 0

  companion object {
    private const val TYPE_HEADER = 0
    private const val TYPE_ITEM = 1
  }

  inner class BuyOnOfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var txtDescription = itemView.findViewById<TextView>(R.id.offer_description)
    private var txtOfferCashBack = itemView.findViewById<TextView>(R.id.offer_cash_back)
    private var txtCodice = itemView.findViewById<TextView>(R.id.offer_codicie_f)
    private var txtCodiceOffer = itemView.findViewById<TextView>(R.id.offer_codicie)
    private var coupenLayout =
      itemView.findViewById<LinearLayout>(R.id.coupen_layout)
    private var contentLayput =
      itemView.findViewById<LinearLayout>(R.id.offer_content_layput)
    private var alertLayout: LinearLayout? = null
    private var imgConditions =
      itemView.findViewById<TextView>(R.id.offer_condition)
    private var txtOfferCondition: TextView? = null
    private var imgOfferCondition: TextView? = null
    private var infoLayout: FrameLayout? = null

    /**
     * Replaces each ¿ with € and removes <p> and </p> tags, then parses what remains with the
     * fromHtml extension.
     */
    private fun fromHtmlWithCurrency(html: String): Spanned {
      val htw = html
        .replace("¿", "€", ignoreCase = false)
        .replace("<p>", "", ignoreCase = false)
        .replace("</p>", "", ignoreCase = false)
      return htw.fromHtml()
    }

    fun bind(offer: Offer, listener: OnOfferClickListener) {
      // Rows are recycled, so every visibility set here is reset for each offer; the coupon block
      // starts hidden and is shown only when the offer has a coupon.
      coupenLayout.visibility = View.GONE
      txtOfferCashBack.text = offer.title?.let { fromHtmlWithCurrency(it) }
      txtDescription.text = offer.description?.let { fromHtmlWithCurrency(it) }

      if (offer.coupon != null) {
        coupenLayout.visibility = View.VISIBLE
        txtCodiceOffer.visibility = View.VISIBLE
        txtCodice.text = offer.coupon
      } else {
        coupenLayout.visibility = View.GONE
        txtCodiceOffer.visibility = View.GONE
      }

      if (offer.conditions != null) {
        imgConditions.visibility = View.VISIBLE

        imgConditions.setOnClickListener {
          // The dialog needs a non-null context, which onCreateViewHolder fills in from the parent
          // when none was passed to the constructor.
          val dialog = Dialog(context!!, R.style.AppTheme_NoActionBar)
          dialog.setContentView(R.layout.fragment_buyon_offer_conditions)
          alertLayout = dialog.findViewById<View>(R.id.alertLayout) as LinearLayout
          txtOfferCondition = dialog.findViewById<View>(R.id.txt_offer_conditions) as TextView
          imgOfferCondition = dialog.findViewById<View>(R.id.img_offer_condition) as TextView
          txtOfferCondition?.text = offer.conditions?.let { fromHtmlWithCurrency(it) }
          val window = dialog.window
          val wlp = window!!.attributes

          // Index 1 of the location array is the label's top edge in screen pixels.
          val xy = IntArray(2)
          imgConditions.getLocationOnScreen(xy)
          y = xy[1]

          wlp.alpha = 0.92f
          dialog.window?.attributes = wlp
          dialog.window?.setBackgroundDrawableResource(android.R.color.white)

          // Vertically centre the alert on the conditions icon once it has been laid out
          alertLayout?.post(Runnable {
            // Runs once the panel has been laid out and its height is known; for example, with y =
            // 800 and a height of 200, position = 800 - 100 = 700 and the panel is placed at 652.
            // The height is halved with integer division.
            this@BuyOnOfferAdapter.position = (y - alertLayout?.height!! / 2).toFloat()
            alertLayout?.y =
              this@BuyOnOfferAdapter.position - 48
          })

          dialog.show()
          infoLayout = dialog.findViewById<View>(R.id.info_layout) as FrameLayout
          // Tapping the info area closes the dialog and sets the row back to full opacity.
          infoLayout?.setOnClickListener { dialog.dismiss(); itemView.alpha = 1f }
        }
      } else {
        imgConditions.visibility = View.GONE
      }
      contentLayput.setOnClickListener { listener.onOfferItemClick(offer) }

      // The content area and the scopri view both pass the same offer to the listener.
      itemView.findViewById<HypeTextView>(R.id.scopri).setOnClickListener {
        listener.onOfferItemClick(
          offer
        )
      }
    }
  }

  inner class HeaderViewHolder(itemView: View, titleId: Int) :
    RecyclerView.ViewHolder(itemView) {
    val title: TextView = itemView.findViewById<View>(titleId) as TextView

    init {
      title.apply {
        setTextColor(ContextCompat.getColor(context, R.color.cloudy_blue))
      }
    }
  }

  private val items = ArrayList<Offer>(20)

  fun add(offer: Offer?): Int {
    if (offer != null) {
      items.add(offer)
      notifyDataSetChanged()
    }
    return itemCount
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    if (holder is HeaderViewHolder) {
      // The header row is present even with no offers but is hidden then; its text is set only
      // when at least one offer exists.
      if (items.size != 0) {
        holder.title.visibility = View.VISIBLE
        holder.title.text = context!!.resources.getString(R.string.offerte)
      } else {
        holder.title.visibility = View.GONE
      }
    } else {
      (holder as BuyOnOfferViewHolder).bind(items[position - 1], listener)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    if (context == null) {
      context = parent.context
    }

    // Any view type other than TYPE_HEADER produces an offer row.
    return when (viewType) {
      TYPE_HEADER -> {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.transaction_section_layout, parent, false)
        HeaderViewHolder(view, R.id.title_section)
      }
      else -> {
        val inflater = LayoutInflater.from(context)
        val v1 = inflater.inflate(R.layout.fragment_buyon_shop_detail_offer_list, parent, false)

        BuyOnOfferViewHolder(v1)
      }
    }
  }

  override fun getItemCount(): Int = items.size + 1

  override fun getItemViewType(position: Int): Int {
    return if (position == 0)
      TYPE_HEADER
    else
      TYPE_ITEM
  }

  interface OnOfferClickListener {
    fun onOfferItemClick(offer: Offer)
  }

}
