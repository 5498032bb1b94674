package app.device;

import java.nio.charset.StandardCharsets;

/**
 * Hands the bytes back unchanged as ISO-8859-1 text: the hidden strings stay hidden.
 */
final class StringDecoder {
    private StringDecoder() {
    }

    static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }
}
