/*
 * Describes one row of a product list, tagged by a ProductListItemType, that may carry a product,
 * a subscription addon, a title with an integer tag, a spacing value or list filter data. Each
 * secondary constructor sets the type plus one payload and leaves the other fields at their
 * defaults. writeToParcel and the Parcel constructor move type, space, tag, product, title and
 * subscription addon in one fixed order, and CREATOR rebuilds items from that stream.
 * productListData is not part of the parcel.
 */
package br.com.brisatia.ubookapp.model

import android.os.Parcel
import android.os.Parcelable
import br.com.brisatia.ubookapp.enums.ProductListItemType
import com.brisatia.domain.Product
import com.brisatia.domain.SubscriptionAddon
import com.brisatia.systemservice.ProductSystemServiceGetListByFilterCriteriaData

class ProductListItem : BaseModel, Parcelable {

    /**
     * Must be set, by a constructor or a caller, before writeToParcel reads type.name, since a
     * lateinit property throws when read unset.
     */
    lateinit var type: ProductListItemType
    var space = 0
    var tag = 0
    var product: Product? = null
    var title: String? = null
    var subscriptionAddon: SubscriptionAddon? = null
    lateinit var productListData: ProductSystemServiceGetListByFilterCriteriaData

    constructor() {}
    constructor(type: ProductListItemType) {
        this.type = type
    }

    constructor(type: ProductListItemType, productListData: ProductSystemServiceGetListByFilterCriteriaData){
        this.type = type
        this.productListData = productListData
    }

    constructor(type: ProductListItemType, product: Product) {
        this.type = type
        this.product = product
    }

    constructor(type: ProductListItemType, subscriptionAddon: SubscriptionAddon) {
        this.type = type
        this.subscriptionAddon = subscriptionAddon
    }

    constructor(type: ProductListItemType, space: Int) {
        this.type = type
        this.space = space
    }

    constructor(type: ProductListItemType, title: String, tag: Int) {
        this.type = type
        this.title = title
        this.tag = tag
    }

    /**
     * Must read type, space, tag, product, title, subscriptionAddon in the same order writeToParcel
     * writes them.
     */
    constructor(`in`: Parcel) {
        // The type travels as its enum constant name and is mapped back with valueOf, so the name
        // written must match a current ProductListItemType constant; a null string fails the !!
        // check.
        type = ProductListItemType.valueOf(`in`.readString()!!)
        space = `in`.readInt()
        tag = `in`.readInt()
        product =
            `in`.readParcelable<Product>(Product::class.java.classLoader)
        title = `in`.readString()
        subscriptionAddon = `in`.readParcelable(
            SubscriptionAddon::class.java.classLoader
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeInt(space)
        dest.writeInt(tag)
        dest.writeParcelable(product, flags)
        dest.writeString(title)
        dest.writeParcelable(subscriptionAddon, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True once a product is attached, for example through the (type, product) constructor or by
     * unparceling a non-null product.
     */
    val isProductInitialized: Boolean
        get() = product != null

    companion object CREATOR : Parcelable.Creator<ProductListItem> {
        override fun createFromParcel(parcel: Parcel): ProductListItem {
            return ProductListItem(parcel)
        }

        override fun newArray(size: Int): Array<ProductListItem?> {
            return arrayOfNulls(size)
        }
    }
}
