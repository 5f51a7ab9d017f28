/*
 * Plays sounds: initBeepSound plays the idwarning raw resource once through a MediaPlayer, and
 * PlayVoice plays raw PCM from a file through a static AudioTrack. Each player releases itself
 * when playback ends, and errors stop playback without being rethrown.
 */
package cn.fenrivo.blood.common;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.media.ToneGenerator;

import cn.fenrivo.blood.R;

import java.io.FileInputStream;
import java.io.IOException;

public class MediaPlayUtils {
	/** The volume we set the beep play. */
	public static final float BEEP_VOLUME = 1.00f;

	ToneGenerator gen = new ToneGenerator(AudioManager.STREAM_MUSIC, 50);


	/**
	 * 警告铃声
	 * */
	public static void initBeepSound(Context context) {
		MediaPlayer mediaPlayer = new MediaPlayer();

		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

		// 声音文件
		AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.idwarning);
		try {
			// The raw resource lives inside the APK, so the player gets the descriptor plus the
			// offset and length of that resource within it.
			mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
			file.close();

			// 音量设置
			mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);

			mediaPlayer.prepare();
		} catch (IOException ioe) {
			// On failure the player is released and nulled so the block below does not start it.
			mediaPlayer.release();
			mediaPlayer = null;
		}
		if (mediaPlayer != null) {
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					// Releasing in onCompletion frees the player after its single playback; no
					// reference is kept elsewhere, so this is its only cleanup.
					mp.release();
				}
			});
			mediaPlayer.start();
		}
	}

	/**
	 * 播放文件里的录音
	 * 
	 * @param filePath
	 *            录音路径
	 */
	public static void PlayVoice(String filePath) {

		FileInputStream fis = null;
		try {
			fis = new FileInputStream(filePath);
			byte[] buffer = new byte[1024 * 1024];
			int len = 0;
			// Only one read is made, so at most the first 1 MiB (1,048,576 bytes) of the file is
			// played, and len is that byte count.
			len = fis.read(buffer);
			AudioTrack trackplayer = null;

			if (trackplayer == null && fis != null) {
				try {
					// The buffer size equals the data length because MODE_STATIC needs the whole
					// clip written before play; the data is played as 44.1 kHz stereo.
					trackplayer = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO,
							AudioFormat.ENCODING_DEFAULT, len, AudioTrack.MODE_STATIC);
				} catch (Exception e) {
				}
			}
			if (trackplayer != null) {
				trackplayer.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
					@Override
					public void onMarkerReached(AudioTrack track) {
						// Fires at the marker set below, the clip's last frame, releasing the
						// track after playback.
						track.release();
					}

					@Override
					public void onPeriodicNotification(AudioTrack track) {
					}
				});
				// 16-bit stereo PCM: 4 bytes per frame.
				trackplayer.setNotificationMarkerPosition(len / 4);
				trackplayer.write(buffer, 0, len);
				trackplayer.play();
			}
		} catch (Exception e) {

		} finally {
			// The file can be closed right away because the audio data was already copied into
			// buffer and written to the track.
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
