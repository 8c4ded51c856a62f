/* Stand-in for com.rinfon.secret (a native decoder for accessory QR messages, not served by any registry): a device layer.
 * The native library unwraps the message of an accessory's QR code into its JSON. The stand-in takes
 * messages that are already JSON objects and returns them; anything else gives null, on which the
 * caller parses the raw text itself. */
package com.rinfon.secret;

public class NativeHelper {

    public static String getASKPlugMsg(String message) {
        if (message == null) {
            return null;
        }
        String text = message.trim();
        return text.startsWith("{") && text.endsWith("}") ? text : null;
    }
}
