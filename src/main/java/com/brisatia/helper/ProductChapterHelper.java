package com.brisatia.helper;

import com.brisatia.domain.ProductChapter;

import java.util.List;

public final class ProductChapterHelper {
    private ProductChapterHelper() {
    }

    /** The title of the chapter with that id in the list, or an empty one when it is not there. */
    public static String getTitleByChapterIdAndList(long chapterId, List<ProductChapter> chapters) {
        for (ProductChapter chapter : chapters) {
            if (chapter.getChapterId() == chapterId) {
                return chapter.getTitle();
            }
        }
        return "";
    }
}
