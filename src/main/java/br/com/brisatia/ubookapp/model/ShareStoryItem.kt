package br.com.brisatia.ubookapp.model

import java.util.ArrayList

/**
 * image, video and colors are all required and non-null, whatever the type.
 */
class ShareStoryItem(val type: ShareStoryItemType, val image: String, val video: String, val colors: ArrayList<String>) {

    /**
     * Tipos de item do carrosel de story.
     */
    enum class ShareStoryItemType {
        IMAGE, VIDEO, COLOR
    }
}
