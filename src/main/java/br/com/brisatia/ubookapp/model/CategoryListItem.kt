/*
 * Models one list entry whose CategoryListItemType every constructor sets, while each constructor
 * fills only the fields its kind of entry uses and leaves the rest at defaults.
 */
package br.com.brisatia.ubookapp.model

import br.com.brisatia.ubookapp.enums.CategoryListItemType
import com.brisatia.domain.Category
import com.brisatia.domain.ReferenceAction
import com.brisatia.systemservice.ProductSystemServiceGetListByFilterCriteriaData

class CategoryListItem : BaseModel {

    var type: CategoryListItemType
    /**
     * Stays null unless the product-data constructor sets it, and that constructor may pass null
     * too.
     */
    var refAction: ReferenceAction? = null
    var tag: Int = 0
    var space: Int = 0

    /**
     * Each of these is set by just one constructor (product data, category list or title); reading
     * one left unset throws UninitializedPropertyAccessException.
     */
    lateinit var productListData: ProductSystemServiceGetListByFilterCriteriaData
    lateinit var categoryListData: ArrayList<Category>
    lateinit var title: String

    constructor(type: CategoryListItemType) {
        this.type = type
    }

    constructor(type: CategoryListItemType, space: Int) {
        this.type = type
        this.space = space
    }

    constructor(type: CategoryListItemType, title: String, tag: Int) {
        this.type = type
        this.title = title
        this.tag = tag
    }

    constructor(
            type: CategoryListItemType,
            productListData: ProductSystemServiceGetListByFilterCriteriaData,
            refAction: ReferenceAction?
    ) {
        this.type = type
        this.productListData = productListData
        this.refAction = refAction
    }

    constructor(type: CategoryListItemType, categoryListData: ArrayList<Category>) {
        this.type = type
        this.categoryListData = categoryListData
    }
}
