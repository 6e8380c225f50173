package unnamed

import android.media.AudioManager
import android.media.ToneGenerator

/**
 * The game's click and event sounds, by index: 2 a click, 3 a tap that earns money, 4 the money
 * it earns, 7 a chest acquired, 8 a reward, 10 a level-up. A speed prop plays a tone of its own
 * while it runs. The sounds are the system's tones, so the app ships no audio.
 */
object SoundPlayer {
    private val tones by lazy { ToneGenerator(AudioManager.STREAM_MUSIC, 60) }

    fun play(sound: Int) {
        if (!AppConfig.soundOn) return
        val tone = when (sound) {
            7, 8, 10 -> ToneGenerator.TONE_PROP_ACK
            3, 4 -> ToneGenerator.TONE_PROP_BEEP2
            else -> ToneGenerator.TONE_PROP_BEEP
        }
        tones.startTone(tone, 80)
    }

    fun startPropSound() {
        if (!AppConfig.soundOn) return
        tones.startTone(ToneGenerator.TONE_CDMA_ALERT_INCALL_LITE)
    }

    fun stopPropSound() {
        tones.stopTone()
    }
}
