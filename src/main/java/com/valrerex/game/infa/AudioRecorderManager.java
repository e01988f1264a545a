/*
 * Records microphone audio to a file and plays audio files back, keeping one MediaRecorder, one
 * MediaPlayer and their state in static fields shared by every caller. init stores the Context
 * that getDefaultAudioPath needs to build a file under the app's files directory, and startRecord
 * falls back to that path when given none. startRecord and stopRecord bracket a recording, and
 * stopRecord hands back its path; playRecord and stopPlay do the same for playback, and dispose
 * ends both.
 */
package com.valrerex.game.infa;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class AudioRecorderManager {
    private static final String TAG = "AudioRecorderManager";

    private static MediaRecorder mediaRecorder;
    private static MediaPlayer mediaPlayer;
    /**
     * Set only by init; while it is null getDefaultAudioPath returns null, so startRecord with an
     * empty path fails.
     */
    private static Context context;

    /**
     * Set only after a recording has started; stopRecord keeps it so getCurrentAudioPath still
     * returns the last file, and only dispose clears it.
     */
    private static String currentAudioPath ;
    /**
     * True from a successful start until stopRecord runs; it guards startRecord against a second
     * recorder and stopRecord against a missing one.
     */
    private static boolean isRecording  ;
    private static boolean isPlaying ;
    /**
     * 停止录音并释放资源
     */
    public static void dispose() {
        // 停止录音
        stopRecord();
        // 停止播放
        stopPlay();
        // 清理其他资源
        currentAudioPath = null;
    }

    /**
     * 获取当前录音文件路径
     */
    public static String getCurrentAudioPath() {
        return currentAudioPath;
    }

    /**
     * 获取默认的音频文件路径
     */
    public static String getDefaultAudioPath() {
        try {
            // 确保Context已初始化
            if (context == null) {
                Log.e(TAG, "Context is null, cannot get internal directory");
                return null;
            }

            // 获取应用内部目录
            File internalDir = context.getFilesDir();
            File audioDir = new File(internalDir, "audio");
            
            // 创建音频目录
            if (!audioDir.exists()) {
                // mkdirs also creates any missing parent directory; if it fails the method returns
                // null rather than a path that cannot be written.
                if (!audioDir.mkdirs()) {
                    Log.e(TAG, "Failed to create audio directory: " + audioDir.getAbsolutePath());
                    return null;
                }
            }
            
            // 生成唯一文件名
            String fileName = "audio_record_" + System.currentTimeMillis() + ".mp3";
            File audioFile = new File(audioDir, fileName);
            
            Log.d(TAG, "Audio file path: " + audioFile.getAbsolutePath());
            return audioFile.getAbsolutePath();
        } catch (Exception e) {
            Log.e(TAG, "Error getting default audio path", e);
            return null;
        }
    }

    /**
     * 初始化音频录制管理器
     * @param ctx 应用上下文
     */
    public static void init(Context ctx) {
        // 保存应用上下文
        context = ctx;
        Log.d(TAG, "AudioRecorderManager initialized");
    }

    /**
     * 获取播放状态
     */
    public static boolean isPlaying() {
        return isPlaying;
    }

    /**
     * 获取录音状态
     */
    public static boolean isRecording() {
        return isRecording;
    }

    /**
     * 播放录音
     */
    public static boolean playRecord(String filePath) {
        // 防重复播放
        if (isPlaying) {
            stopPlay();
        }

        // 参数校验
        if (filePath == null || filePath.isEmpty()) {
            Log.e(TAG, "Invalid file path");
            return false;
        }

        try {
            // prepare is synchronous, so a missing or unreadable file shows up as an IOException
            // before start and the method returns false.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            mediaPlayer.start();
            
            isPlaying = true;
            
            // 播放完成监听
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    isPlaying = false;
                    // stopPlay only releases a running player, so the finished one is released here.
                    mp.release();
                    mediaPlayer = null;
                    Log.d(TAG, "Playback completed");
                }
            });
            
            Log.d(TAG, "Playback started: " + filePath);
            return true;

        } catch (IOException e) {
            Log.e(TAG, "Failed to start playback", e);
            mediaPlayer.release();
            mediaPlayer = null;
            return false;
        }
    }

    /**
     * 开始录音
     */
    public static boolean startRecord(String filePath) {
        Log.d(TAG, "startRecord  filePath---》"+filePath);
        // The default path is chosen before the isRecording check, so a call that is then rejected
        // may still have created the audio directory.
        if (filePath == null || filePath.isEmpty()) {
            filePath = getDefaultAudioPath();
            if (filePath == null) {
                Log.e(TAG, "Failed to get default audio path");
                return false;
            }
        }
        // 防重复录音检测
        if (isRecording ) {
            Log.w(TAG, "Already recording");
            return false;
        }

        Log.w(TAG, "filePath---》"+filePath);
        try {
            // 检查是否为绝对路径
            File file = new File(filePath);
            // A relative path is still passed to setOutputFile unchanged; this check only adds a
            // log line.
            if (!file.isAbsolute()) {
                // 相对路径仅记录日志
                Log.d(TAG, "Using relative path: " + filePath);
            }

            // 配置MediaRecorder
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // At 128000 bits per second the encoded audio grows by about 16000 bytes per second,
            // so a 60-second recording is roughly 960 KB.
            mediaRecorder.setAudioSamplingRate(44100);
            mediaRecorder.setAudioChannels(1); // 单声道
            mediaRecorder.setAudioEncodingBitRate(128000); // 128kbps
            mediaRecorder.setOutputFile(filePath);

            // 准备并开始录制
            mediaRecorder.prepare();
            mediaRecorder.start();

            // 更新录制状态
            currentAudioPath = filePath;
            isRecording = true;

            Log.d(TAG, "Recording started: " + filePath);
            return true;

        } catch (IOException e) {
            Log.e(TAG, "Failed to start recording", e);
            // The half-configured recorder is released and dropped so the next startRecord builds
            // a fresh one.
            mediaRecorder.release();
            mediaRecorder = null;
            return false;
        }
    }

    /**
     * 停止播放
     */
    public static void stopPlay() {
        // If stop or release throws, the error is only logged and isPlaying and mediaPlayer keep
        // their values.
        if (isPlaying && mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                isPlaying = false;
                Log.d(TAG, "Playback stopped");
            } catch (Exception e) {
                Log.e(TAG, "Failed to stop playback", e);
            }
        }
    }

    /**
     * 停止录音
     */
    public static String stopRecord() {
        // Returns the finished file path, or null when nothing is recording or stop() throws.
        // stop() throws when no data was captured, for example right after start; the recorder is
        // released then too, so a new recording can start.
        if (isRecording && mediaRecorder != null) {
            try {
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
                isRecording = false;
                
                Log.d(TAG, "Recording stopped: " + currentAudioPath);
                return currentAudioPath;

            } catch (Exception e) {
                Log.e(TAG, "Failed to stop recording", e);
                mediaRecorder.release();
                mediaRecorder = null;
                isRecording = false;
                return null;
            }
        }
        Log.w(TAG, "Not recording");
        return null;
    }
}
