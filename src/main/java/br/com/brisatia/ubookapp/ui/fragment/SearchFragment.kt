/*
 * Runs a paged product search. A new query resets the list and the page state, then each request
 * asks SearchSystemService, on the IO dispatcher, for PAGE_SIZE items starting at the number
 * already shown. The scroll listener asks for the next page of the same query once the list cannot
 * scroll further down. searchCount marks the current search, loading and hasMorePages gate paging,
 * and products backs ResultAdapter, which must be notified after each change.
 */
package br.com.brisatia.ubookapp.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.brisatia.ubookapp.R
import com.brisatia.domain.Product
import com.brisatia.systemservice.SearchSystemService
import com.cioccarellia.kite.Kite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Search tab: lists the catalog's products that match the query, a page at a time (the next
 * page loads when the list is scrolled to its end). A result opens the product's details.
 */
class SearchFragment : SearchBaseFragment() {

    /**
     * Shared with ResultAdapter, which reads it directly, so each change here is followed by
     * notifyDataSetChanged.
     */
    private val products = ArrayList<Product>()
    private val adapter = ResultAdapter()
    private var searchedQuery = ""
    /**
     * Bumped once per new search; each request captures it, and an answer whose captured value no
     * longer matches is dropped.
     */
    private var searchCount = 0
    private var loading = false
    private var hasMorePages = false

    override fun getFragmentLayout(): Int = R.layout.fragment_search

    override fun createAll(view: View) {
        super.createAll(view)
        view.findViewById<RecyclerView>(R.id.contentView).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false when the last row is in view; the loading
                    // check keeps just one page request in flight at a time.
                    if (!recyclerView.canScrollVertically(1) && hasMorePages && !loading) {
                        prepareToLoadData(searchedQuery, false)
                    }
                }
            })
        }
    }

    override fun prepareToLoadData(data: String, newSearch: Boolean) {
        val query = data.trim()
        // A blank query never reaches the service, and a page request always carries a nonempty
        // searchedQuery, since hasMorePages is only set after a search has run.
        if (query.isEmpty()) {
            showErrorView(Kite.string.get(R.string.error_search_query_minimum_size))
            return
        }
        if (newSearch) {
            searchCount++
            searchedQuery = query
            hasMorePages = false
            products.clear()
            adapter.notifyDataSetChanged()
            showLoadingView()
        }
        val search = searchCount
        // The offset of the next page: after two full pages of 20, startItem is 40.
        val startItem = products.size
        loading = true
        lockControls(true)
        launch {
            val result = withContext(Dispatchers.IO) {
                SearchSystemService.search(query, "all", arrayListOf(), 0, false, startItem, PAGE_SIZE)
            }
            // A newer search or a closed screen makes this answer stale.
            if (view == null || search != searchCount) return@launch
            loading = false
            lockControls(false)
            when {
                !result.response.success -> showErrorView(Kite.string.get(R.string.error_search_failed))
                products.isEmpty() && result.list.isEmpty() -> showErrorView(Kite.string.get(R.string.error_search_no_results))
                else -> {
                    // A full page may have more behind it. A last page of exactly 20 leads to one
                    // more request, which returns an empty list and so sets this to false.
                    hasMorePages = result.list.size == PAGE_SIZE
                    products.addAll(result.list)
                    adapter.notifyDataSetChanged()
                    showContentView()
                }
            }
        }
    }

    private fun openProductDetails(product: Product) {
        openFragment(ProductDetailsFragment.newInstance(product))
    }

    private inner class ResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = products.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val product = products[position]
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = product.title
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = product.author
            // Set on each bind, so a recycled row opens the product it now shows.
            holder.itemView.setOnClickListener { openProductDetails(product) }
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
