package br.com.brisatia.ubookapp.callback

import androidx.recyclerview.widget.DiffUtil
import com.brisatia.domain.Product

/* Compares two product lists by catalogId; a product shows the same while its type, cover and title do. */
class ProductDiffCallback(private val oldList: List<Product>, private val newList: List<Product>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].catalogId == newList[newItemPosition].catalogId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return old.catalogType == new.catalogType && old.coverImage == new.coverImage && old.title == new.title
    }
}
