/* Stand-in for the voice.encoder sound-wave pairing library (vendor jar, not served by any registry): a device layer. */
package voice.encoder;

public interface VoicePlayerListener {

    void onPlayStart(VoicePlayer player);

    void onPlayEnd(VoicePlayer player);
}
