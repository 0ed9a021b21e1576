// Stand-in for the app's backend: media made by code - chapter audio (WAV), images (PNG) and
// EPUBs - under /media/ (see BackendServer).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class MediaRoutes {
    static final int SAMPLE_RATE = 8000;
    static final int MAX_AUDIO_SECONDS = 60;

    private MediaRoutes() {
    }

    static void register(BackendServer server) {
        server.route("/media/", exchange -> media(server, exchange));
    }

    /**
     * /media/audio/<catalog id>/<chapter id>.wav: the chapter's audio, as long as the chapter
     * (at most a minute); /media/epub/<catalog id>.epub: the ebook's EPUB; any other path: a
     * one-colour PNG (its colour from the path).
     */
    static void media(BackendServer server, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String[] parts = path.split("/");
        String name = parts[parts.length - 1];
        String id = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        try {
            synchronized (server.data) {
                if (path.endsWith(".wav") || path.endsWith(".mp3")) {
                    BackendServer.send(exchange, 200, "audio/wav", wav(seconds(server, parts, id)));
                } else if (path.endsWith(".epub")) {
                    BackendServer.send(exchange, 200, "application/epub+zip", epub(product(server, id)));
                } else {
                    BackendServer.send(exchange, 200, "image/png", png(300, 300, Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.75f)));
                }
            }
        } catch (Call.Refused | NumberFormatException e) {
            BackendServer.send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    static JsonObject product(BackendServer server, String catalogId) {
        return Call.product(server.data, Long.parseLong(catalogId));
    }

    static int seconds(BackendServer server, String[] parts, String chapterId) {
        if (parts.length >= 5 && parts[2].equals("audio")) {
            for (JsonElement chapter : product(server, parts[3]).getAsJsonArray("chapters")) {
                if (chapter.getAsJsonObject().get("chapterId").getAsString().equals(chapterId)) {
                    return Math.min(MAX_AUDIO_SECONDS, chapter.getAsJsonObject().get("duration").getAsInt());
                }
            }
            throw new Call.Refused(404, "No such chapter");
        }
        return 3;
    }

    /** 8 kHz, 8-bit mono PCM: a soft 440 Hz tone. */
    static byte[] wav(int seconds) {
        int samples = SAMPLE_RATE * seconds;
        byte[] wav = new byte[44 + samples];
        java.nio.ByteBuffer header = java.nio.ByteBuffer.wrap(wav).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) {
            wav[44 + i] = (byte) (128 + 20 * Math.sin(2 * Math.PI * 440 * i / SAMPLE_RATE));
        }
        return wav;
    }

    /** A PNG of that size in one colour. */
    static byte[] png(int width, int height, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** An EPUB 3 of the product's "epub": its title and chapters (title, text), encrypted with its "drmKey" if any. */
    static byte[] epub(JsonObject product) throws IOException {
        JsonObject epub = product.getAsJsonObject("epub");
        if (epub == null) throw new Call.Refused(404, "No EPUB");
        String title = product.get("title").getAsString();
        StringBuilder manifest = new StringBuilder();
        StringBuilder spine = new StringBuilder();
        StringBuilder nav = new StringBuilder();
        String drmKey = epub.has("drmKey") ? epub.get("drmKey").getAsString() : null;
        java.util.List<String> encrypted = new java.util.ArrayList<>();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            byte[] mimetype = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
            ZipEntry entry = new ZipEntry("mimetype");
            entry.setMethod(ZipEntry.STORED);
            entry.setSize(mimetype.length);
            CRC32 crc = new CRC32();
            crc.update(mimetype);
            entry.setCrc(crc.getValue());
            zip.putNextEntry(entry);
            zip.write(mimetype);
            put(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\"><rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
            int n = 1;
            for (JsonElement element : epub.getAsJsonArray("chapters")) {
                JsonObject chapter = element.getAsJsonObject();
                String file = "chapter-" + n + ".xhtml";
                String text = xhtml(chapter.get("title").getAsString(),
                        "<h1>" + chapter.get("title").getAsString() + "</h1><p>" + chapter.get("text").getAsString() + "</p>");
                zip.putNextEntry(new ZipEntry("OEBPS/" + file));
                zip.write(drmKey == null ? text.getBytes(StandardCharsets.UTF_8) : EpubDrm.encrypt(text.getBytes(StandardCharsets.UTF_8), drmKey));
                encrypted.add("OEBPS/" + file);
                manifest.append("<item id=\"c").append(n).append("\" href=\"").append(file).append("\" media-type=\"application/xhtml+xml\"/>");
                spine.append("<itemref idref=\"c").append(n).append("\"/>");
                nav.append("<li><a href=\"").append(file).append("\">").append(chapter.get("title").getAsString()).append("</a></li>");
                n++;
            }
            if (drmKey != null) put(zip, "META-INF/encryption.xml", EpubDrm.encryptionXml(encrypted));
            put(zip, "OEBPS/nav.xhtml", xhtml(title, "<nav epub:type=\"toc\"><ol>" + nav + "</ol></nav>"));
            put(zip, "OEBPS/content.opf", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"3.0\" unique-identifier=\"id\">"
                    + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:identifier id=\"id\">catalog-" + product.get("catalogId")
                    + "</dc:identifier><dc:title>" + title + "</dc:title><dc:language>pt</dc:language><meta property=\"dcterms:modified\">2025-01-01T00:00:00Z</meta></metadata>"
                    + "<manifest><item id=\"nav\" href=\"nav.xhtml\" media-type=\"application/xhtml+xml\" properties=\"nav\"/>" + manifest + "</manifest>"
                    + "<spine>" + spine + "</spine></package>");
        }
        return bytes.toByteArray();
    }

    static String xhtml(String title, String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><html xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:epub=\"http://www.idpf.org/2007/ops\"><head><title>"
                + title + "</title></head><body>" + body + "</body></html>";
    }

    static void put(ZipOutputStream zip, String name, String text) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
    }
}
