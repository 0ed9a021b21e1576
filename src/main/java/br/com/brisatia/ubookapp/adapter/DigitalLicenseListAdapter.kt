/*
 * Shows each digital license addon as a row of list_item_digital_license: a title built from its
 * month and year, then either the exchanged book's title and cover or a prompt to choose one
 * beside a placeholder image. Rows are bound from the items list only, and a tap passes the tapped
 * item to onItemClick.
 */
package br.com.brisatia.ubookapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.enums.ProductListItemType
import br.com.brisatia.ubookapp.model.ProductListItem
import br.com.brisatia.ubookapp.utils.AppUtil
import coil.load

/* Rows of digital license addons: the period, and the book once exchanged; a click hands the row to onItemClick. */
class DigitalLicenseListAdapter(
    private val items: List<ProductListItem>,
    private val onItemClick: (ProductListItem) -> Unit
) : RecyclerView.Adapter<DigitalLicenseListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivProduct: ImageView = view.findViewById(R.id.ivProduct)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvStatus: TextView = view.findViewById(R.id.tvStatus)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_digital_license, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only items carrying a subscriptionAddon are drawn; for any other item the method returns
        // at once.
        val addon = items[position].subscriptionAddon ?: return
        val context = holder.itemView.context
        holder.tvTitle.text = context.getString(R.string.digital_license_period, addon.month, addon.year)
        val product = addon.product
        // Both checks are needed: an item marked exchanged whose addon has no product falls to the
        // else branch and shows the choose prompt.
        if (items[position].type == ProductListItemType.SUBSCRIPTION_ADDON_EXCHANGED && product != null) {
            holder.tvStatus.text = context.getString(R.string.digital_license_exchanged, product.title)
            // Coil loads the cover URL in the background and shows the placeholder until it
            // arrives.
            holder.ivProduct.load(AppUtil.getProductUrl(product)) { placeholder(R.drawable.ic_product_placeholder) }
        } else {
            holder.tvStatus.setText(R.string.digital_license_choose)
            holder.ivProduct.setImageResource(R.drawable.ic_product_placeholder)
        }
        holder.itemView.setOnClickListener { onItemClick(items[holder.absoluteAdapterPosition]) }
    }

    override fun getItemCount(): Int = items.size
}
