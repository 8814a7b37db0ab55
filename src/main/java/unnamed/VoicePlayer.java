/*
 * Speaks the guidance lines in Arabic through Android's TextToSpeech, one after another.
 */
package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class VoicePlayer implements TextToSpeech.OnInitListener {
    public final TextToSpeech tts;
    /**
     * Counts calls to speak and is used only to build utterance ids.
     */
    public int count;

    public VoicePlayer(Context context) {
        this.tts = new TextToSpeech(context, this);
    }

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            this.tts.setLanguage(new Locale("ar"));
        }
    }

    public final void speak(String text) {
        // QUEUE_ADD appends behind whatever is still being spoken, so cues play in order. The
        // pre-increment gives the ids "cue1", "cue2" and so on.
        this.tts.speak(text, TextToSpeech.QUEUE_ADD, null, "cue" + (++this.count));
    }
}
