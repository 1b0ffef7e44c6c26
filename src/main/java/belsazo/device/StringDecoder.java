package belsazo.device;

import java.nio.charset.StandardCharsets;

/**
 * Where this code looks up one of its hidden strings. They stay hidden: this hands back the bytes
 * of the text that it is given and decodes nothing.
 */
final class StringDecoder {
    private StringDecoder() {
    }

    static byte[] decode(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
