// Stand-in for the app's backend: the catalog - search, featured, chapters, EPUBs (see BackendServer).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class CatalogRoutes {
    static final String DEFAULT_DATE = "2025-01-01 00:00:00";

    private CatalogRoutes() {
    }

    static void register(BackendServer server) {
        server.api("search/search", CatalogRoutes::search);
        server.api("featured/getData", CatalogRoutes::featured);
        server.api("product/getChapters", CatalogRoutes::chapters);
        server.api("ebook/getEpubFile", CatalogRoutes::epubFile);
    }

    /**
     * The products whose title, author, narrator or publisher holds the query, of the type ("all"
     * for any), of the types (comma separated, none for any), of the library (0 for any); a
     * digital license search leaves podcasts out. Paged by start-item and max-items.
     */
    static JsonObject search(Call call) {
        call.customer();
        String query = call.param("query").toLowerCase(Locale.ROOT);
        String type = call.param("type");
        List<String> types = call.param("types").isEmpty() ? List.of() : Arrays.asList(call.param("types").split(","));
        long libraryId = call.longParam("catalog-library-id");
        JsonArray found = new JsonArray();
        for (JsonElement element : call.data.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            String catalogType = product.get("catalogType").getAsString();
            String text = (text(product, "title") + "\n" + text(product, "author") + "\n" + text(product, "narrator")
                    + "\n" + text(product, "publisher")).toLowerCase(Locale.ROOT);
            if (text.contains(query)
                    && (type.equals("all") || type.equals(catalogType))
                    && (types.isEmpty() || types.contains(catalogType))
                    && (libraryId == 0 || inLibrary(product, libraryId))
                    && !(call.boolParam("digital-license") && catalogType.equals("podcast"))) {
                found.add(product);
            }
        }
        int start = (int) call.longParam("start-item");
        int end = (int) Math.min(found.size(), start + call.longParam("max-items"));
        JsonArray page = new JsonArray();
        for (int i = start; i < end; i++) {
            page.add(answer(found.get(i).getAsJsonObject(), call));
        }
        JsonObject answer = new JsonObject();
        answer.add("products", page);
        answer.addProperty("total", found.size());
        return answer;
    }

    /**
     * The featured sections of a screen ("home", "kids"...): each banner's and carousel's product
     * in full, and the banner images as URLs of this server.
     */
    static JsonObject featured(Call call) {
        call.customer();
        String screen = call.param("screen").isEmpty() ? "home" : call.param("screen");
        if (!call.data.getAsJsonObject("featured").has(screen)) throw new Call.Refused(404, "No such screen");
        JsonObject answer = BackendServer.copy(call.data.getAsJsonObject("featured").get(screen));
        for (JsonElement element : answer.getAsJsonArray("list")) {
            JsonObject featured = element.getAsJsonObject();
            for (String list : new String[]{"products", "banners", "videos", "categories", "layouts"}) {
                if (!featured.has(list)) featured.add(list, new JsonArray());
            }
            JsonArray products = new JsonArray();
            for (JsonElement catalogId : featured.getAsJsonArray("products")) {
                products.add(answer(call.product(catalogId.getAsLong()), call));
            }
            featured.add("products", products);
            int index = 0;
            for (JsonElement banner : featured.getAsJsonArray("banners")) {
                JsonObject item = banner.getAsJsonObject();
                item.addProperty("image", call.baseUrl() + "/media/banner/" + featured.get("id") + "-" + index++ + ".png");
                if (item.has("catalogId")) {
                    item.add("product", answer(call.product(item.remove("catalogId").getAsLong()), call));
                }
            }
        }
        return answer;
    }

    /** The product's chapters, each with its audio on this server. */
    static JsonObject chapters(Call call) {
        call.customer();
        long catalogId = call.longParam("catalog-id");
        JsonObject product = call.product(catalogId);
        JsonArray chapters = new JsonArray();
        int sequence = 1;
        for (JsonElement element : product.has("chapters") ? product.getAsJsonArray("chapters") : new JsonArray()) {
            JsonObject chapter = BackendServer.copy(element);
            long chapterId = chapter.get("chapterId").getAsLong();
            chapter.addProperty("id", chapterId);
            chapter.addProperty("catalogId", catalogId);
            chapter.addProperty("sequence", sequence++);
            chapter.addProperty("fileUrl", call.baseUrl() + "/media/audio/" + catalogId + "/" + chapterId + ".wav");
            chapter.addProperty("mediaType", "audio");
            chapter.addProperty("audioType", "wav");
            chapter.addProperty("pubDate", DEFAULT_DATE);
            chapter.addProperty("createdAt", DEFAULT_DATE);
            chapters.add(chapter);
        }
        JsonObject answer = new JsonObject();
        answer.add("chapters", chapters);
        return answer;
    }

    /** Where the ebook's EPUB is on this server, and its DRM key when its chapters are encrypted. */
    static JsonObject epubFile(Call call) {
        call.customer();
        long catalogId = call.longParam("catalog-id");
        if (!call.product(catalogId).has("epub")) throw new Call.Refused(404, "No EPUB for this product");
        JsonObject answer = new JsonObject();
        answer.addProperty("fileUrl", call.baseUrl() + "/media/epub/" + catalogId + ".epub");
        JsonObject epub = call.product(catalogId).getAsJsonObject("epub");
        answer.addProperty("drmFileUrl", epub.has("drmKey") ? answer.get("fileUrl").getAsString() : "");
        answer.addProperty("hasDrm", epub.has("drmKey"));
        answer.addProperty("drmKey", epub.has("drmKey") ? epub.get("drmKey").getAsString() : "");
        return answer;
    }

    /** The product as the app reads it: its dates, cover name and URLs; no chapters or EPUB. */
    static JsonObject answer(JsonObject stored, Call call) {
        JsonObject product = BackendServer.copy(stored);
        product.remove("chapters");
        product.remove("epub");
        long catalogId = product.get("catalogId").getAsLong();
        String catalogType = product.get("catalogType").getAsString();
        product.addProperty("id", catalogId);
        product.addProperty("coverImage", catalogId + ".png");
        product.addProperty("productUrl", call.baseUrl() + "/" + catalogType + "/" + catalogId);
        product.addProperty("isPodcast", catalogType.equals("podcast"));
        for (String date : new String[]{"expireDate", "createdAt"}) {
            if (!product.has(date)) product.addProperty(date, DEFAULT_DATE);
        }
        return product;
    }

    static boolean inLibrary(JsonObject product, long libraryId) {
        for (JsonElement library : product.getAsJsonArray("libraries")) {
            if (library.getAsJsonObject().get("libraryId").getAsLong() == libraryId) return true;
        }
        return false;
    }

    static String text(JsonObject product, String field) {
        return product.has(field) ? product.get(field).getAsString() : "";
    }
}
