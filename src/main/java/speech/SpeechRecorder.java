/*
 * Drives the SkEgnManager speech-scoring engine for the Cocos2d-x game through a lazily created
 * singleton, fetching the engine from Cocos2dxHelper's current activity on every call.
 * startRecording builds a RecordSetting, registers playerListener and starts recording with
 * recordListener. A score reported by the engine is checked to be JSON and passed to j2ugame.
 * Playback started by playRecording reports its end or failure to j2ugame's playback callback.
 */
package speech;

import android.util.Log;

import com.valrerex.game.infa.j2ugame;
import com.stkouyu.SkEgnManager;
import com.stkouyu.listener.OnPlayerListener;
import com.stkouyu.listener.OnRecorderListener;
import com.stkouyu.setting.RecordSetting;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

import app.log.LogUtil;

public class SpeechRecorder {
    private static String coreType;
    private static String refText;

    public static SpeechRecorder getInstance() {
        return SpeechRecorder.InstanceHolder.instance;
    }

    /**
     * The holder class is initialized on the first getInstance call, so the single instance is
     * created lazily and only once by JVM class initialization.
     */
    private static class InstanceHolder {
        private static SpeechRecorder instance = new SpeechRecorder();
    }

    public void cancel() {
        SkEgnManager.getInstance(Cocos2dxHelper.getActivity()).cancel();
    }

    public void release() {
        SkEgnManager.getInstance(Cocos2dxHelper.getActivity()).recycle();
    }

    /**
     * coreType and refText are static, so each call overwrites the values shared by all callers.
     */
    public void startRecording(String coreType, String refText) {
        this.coreType = coreType;
        this.refText = refText;
        RecordSetting setting = new RecordSetting(coreType, refText);
        Log.e("17kouyu", "=== onTouch_ACTION_DOWN===>startRecord:: ");
        // The score result is asked to carry the recorded audio's URL.
        setting.setNeedAttachAudioUrlInResult(true);
        setting.setScale(100);
        setting.setPrecision(0.5);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault());
        String timeStr = simpleDateFormat.format(new Date());
        // The timestamp is 19 characters, so the name is 24 + refText length. A 30-character text
        // gives 54, cut to 50 by shortening the text, which keeps the ".mp3" ending.
        String recordNameString = timeStr + "_" + this.refText + ".mp3";
        // 录音文件名最多50个字符
        if (recordNameString.length() > 50) {
            // Keeping 46 characters and appending the 4-character ".mp3" gives exactly 50.
            recordNameString = recordNameString.substring(0, 46) + ".mp3";
        }
        setting.setRecordName(recordNameString);
        setting.setDuration(3500);
        setting.setCustomized_sig_url("https://score.example/getScore.php");
        // playerListener is registered only here, so playback events reach it only after at least
        // one startRecording call.
        SkEgnManager.getInstance(Cocos2dxHelper.getActivity()).setPlayerListener(playerListener);
        SkEgnManager.getInstance(Cocos2dxHelper.getActivity()).startRecord(setting, recordListener);
    }

    public void playRecording() {
        SkEgnManager.getInstance(Cocos2dxHelper.getActivity()).playback();
    }

    public void stopRecording() {
        SkEgnManager.getInstance(Cocos2dxHelper.getActivity()).stopRecord();

    }

    OnRecorderListener recordListener = new OnRecorderListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onScore(String score) {

            // The parsed object is discarded; parsing only checks the text. On JSONException the
            // stack trace is printed and the game receives no score.
            try {
                // 只有合法的JSON结果才回调
                new JSONObject(score);

                LogUtil.debug("onScore", "app:888 onSTRecordAudioCallBack evalString" + score);
                // "ok" marks a valid score; the raw JSON string is passed through unchanged.
                j2ugame.gotoSTAudoCallBack("ok",score);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }

        }

        @Override
        public void onRecording(int step, int volume) {
            Log.e("17kouyu", "录制中   音强===>" + volume);
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStartRecordFail(String error) {
        }

        @Override
        public void onRecordEnd() {
            Log.e("17kouyu", "录制结束  RecordEnd");
        }

        @Override
        public void onTick(long l, double v) {
        }
    };

    /**
     * Both playback end and playback failure use the same game callback, so the game tells them
     * apart by the value: "playEnd" on completion, the engine's error string on failure.
     */
    OnPlayerListener playerListener = new OnPlayerListener() {
        @Override
        public void onPlayStart() {
            LogUtil.debug("onPlayStart","mPlayerListener   开始播放音频");
        }

        @Override
        public void onPlayEnd() {
            LogUtil.debug("onPlayStart","mPlayerListener   播放完成回调");
            j2ugame.gotoPlaySTAudoCallBack("playEnd");
        }

        @Override
        public void onPlayStartFail(String s) {
            LogUtil.debug("onPlayStart","mPlayerListener   播放失败");
            j2ugame.gotoPlaySTAudoCallBack(s);
        }
    };
}
