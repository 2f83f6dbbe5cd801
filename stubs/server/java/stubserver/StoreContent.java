// Part of the stand-in for the store's servers: makes the content files that the issues' JSON
// points at (page and cover images, gallery images, icons, audio, video, the EPUB and HTML zips),
// generated on request so that no binary is kept in the data.
package stubserver;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Generates content files on request from class-path text and drawing code. image paints a pale
 * background, one saturated shape picked by shape % 3, and a centred label, all in a hue taken
 * from the label's hash. named and avi encode such pictures as PNG, JPEG or Motion-JPEG frames,
 * and wav writes one second of 8-bit mono sine tone whose pitch, from 300 to 810 Hz, follows the
 * name's hash. epub stores the mimetype entry first and uncompressed, copies each listed data file
 * with {base} replaced, then adds one image for each distinct images/ reference: 120x90 for
 * thumbnails, 480x320 otherwise. htmlZip wraps one page as index.html.
 */
final class StoreContent {

    private static final Pattern IMAGE_REF = Pattern.compile("images/[\\w.-]+\\.(png|jpg)");

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private StoreContent() {
    }

    /** A light page with one solid shape in the given hue and the label written large on it. */
    static BufferedImage image(int width, int height, float hue, int shape, String label) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor(hue, 0.12f, 1f));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.getHSBColor(hue, 0.65f, 0.85f));
        int x = width / 10, y = height / 10, w = width - 2 * x, h = height - 2 * y;
        switch (shape % 3) {
            case 0: g.fillRect(x, y, w, h); break;
            case 1: g.fillOval(x, y, w, h); break;
            default: g.fillRoundRect(x, y, w, h, w / 3, w / 3); break;
        }
        g.setColor(Color.BLACK);
        int size = Math.max(8, Math.min(height / 5, width * 3 / 2 / Math.max(2, label.length())));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, size));
        FontMetrics metrics = g.getFontMetrics();
        g.drawString(label, (width - metrics.stringWidth(label)) / 2, (height + metrics.getAscent() - metrics.getDescent()) / 2);
        g.dispose();
        return image;
    }

    static float hue(String text) {
        return (text.hashCode() & 0xffff) / 65536f;
    }

    static byte[] encode(BufferedImage image, String format) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    /** An image labelled with its name, e.g. a gallery picture or an EPUB illustration. */
    static byte[] named(String name, int width, int height) throws IOException {
        String label = name.replaceAll("\\.\\w+$", "");
        return encode(image(width, height, hue(label), label.length(), label), name.endsWith(".jpg") ? "jpg" : "png");
    }

    /** One second of a tone whose pitch follows the name: 8 kHz, 8-bit mono PCM WAV. */
    static byte[] wav(String name) {
        int rate = 8000;
        double pitch = 300 + (name.hashCode() & 0xff) * 2;
        ByteBuffer b = ByteBuffer.allocate(44 + rate).order(ByteOrder.LITTLE_ENDIAN);
        b.put(ascii("RIFF")).putInt(36 + rate).put(ascii("WAVEfmt ")).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8).put(ascii("data")).putInt(rate);
        for (int i = 0; i < rate; i++) {
            b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * pitch * i / rate)));
        }
        return b.array();
    }

    /** Four Motion-JPEG frames (160x120, 2 per second) in an AVI file, each frame numbered. */
    static byte[] avi(String name) throws IOException {
        int width = 160, height = 120, fps = 2;
        List<byte[]> frames = new ArrayList<>();
        int movi = 4;
        for (int i = 0; i < 4; i++) {
            byte[] jpeg = encode(image(width, height, hue(name) + i * 0.2f, i, name + " " + (i + 1)), "jpg");
            frames.add(jpeg);
            movi += 8 + jpeg.length + (jpeg.length & 1);
        }
        int total = 12 + 200 + 8 + movi + 8 + 16 * frames.size();
        ByteBuffer b = ByteBuffer.allocate(total).order(ByteOrder.LITTLE_ENDIAN);
        b.put(ascii("RIFF")).putInt(total - 8).put(ascii("AVI "));
        b.put(ascii("LIST")).putInt(192).put(ascii("hdrl"));
        b.put(ascii("avih")).putInt(56).putInt(1000000 / fps).putInt(0).putInt(0).putInt(0x10).putInt(frames.size())
                .putInt(0).putInt(1).putInt(0).putInt(width).putInt(height).putInt(0).putInt(0).putInt(0).putInt(0);
        b.put(ascii("LIST")).putInt(116).put(ascii("strl"));
        b.put(ascii("strh")).putInt(56).put(ascii("vidsMJPG")).putInt(0).putShort((short) 0).putShort((short) 0).putInt(0)
                .putInt(1).putInt(fps).putInt(0).putInt(frames.size()).putInt(0).putInt(-1).putInt(0)
                .putShort((short) 0).putShort((short) 0).putShort((short) width).putShort((short) height);
        b.put(ascii("strf")).putInt(40).putInt(40).putInt(width).putInt(height).putShort((short) 1).putShort((short) 24)
                .put(ascii("MJPG")).putInt(width * height * 3).putInt(0).putInt(0).putInt(0).putInt(0);
        b.put(ascii("LIST")).putInt(movi).put(ascii("movi"));
        int offset = 4;
        List<int[]> index = new ArrayList<>();
        for (byte[] jpeg : frames) {
            index.add(new int[]{offset, jpeg.length});
            b.put(ascii("00dc")).putInt(jpeg.length).put(jpeg);
            if ((jpeg.length & 1) == 1) {
                b.put((byte) 0);
            }
            offset += 8 + jpeg.length + (jpeg.length & 1);
        }
        b.put(ascii("idx1")).putInt(16 * frames.size());
        for (int[] entry : index) {
            b.put(ascii("00dc")).putInt(0x10).putInt(entry[0]).putInt(entry[1]);
        }
        return b.array();
    }

    /**
     * An EPUB zip: the mimetype entry, then every listed file of the data folder under ops/ (with
     * {base} replaced), then a generated image for each images/... name that those files use.
     */
    static byte[] epub(String folder, List<String> files, String baseUrl) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            byte[] mimetype = ascii("application/epub+zip");
            ZipEntry entry = new ZipEntry("mimetype");
            CRC32 crc = new CRC32();
            crc.update(mimetype);
            entry.setMethod(ZipEntry.STORED);
            entry.setSize(mimetype.length);
            entry.setCrc(crc.getValue());
            zip.putNextEntry(entry);
            zip.write(mimetype);
            Set<String> images = new LinkedHashSet<>();
            for (String file : files) {
                String text = resourceText("/stubserver/" + folder + "/ops/" + file).replace("{base}", baseUrl);
                Matcher matcher = IMAGE_REF.matcher(text);
                while (matcher.find()) {
                    images.add(matcher.group());
                }
                zip.putNextEntry(new ZipEntry("ops/" + file));
                zip.write(text.getBytes(StandardCharsets.UTF_8));
            }
            for (String image : images) {
                zip.putNextEntry(new ZipEntry("ops/" + image));
                String name = image.substring(image.indexOf('/') + 1);
                zip.write(name.contains("thumb") ? named(name, 120, 90) : named(name, 480, 320));
            }
        }
        return bytes.toByteArray();
    }

    /** A zip holding one data page as index.html, for embedded-HTML pickers. */
    static byte[] htmlZip(String page) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write(resourceText(page).getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    /** A class-path text resource, or null when there is none. */
    static String resourceText(String path) throws IOException {
        try (InputStream in = StoreContent.class.getResourceAsStream(path)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }
}
