package com.stkouyu;

import android.content.Context;

import com.stkouyu.listener.OnInitEngineListener;
import com.stkouyu.listener.OnPlayerListener;
import com.stkouyu.listener.OnRecorderListener;
import com.stkouyu.setting.EngineSetting;
import com.stkouyu.setting.RecordSetting;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Stand-in for the speech scoring SDK's engine (a cloud scoring service that is not here). It
 * records no sound and cannot score speech: the result it gives is built from the recording's
 * settings, with no score in it.
 */
public class SkEgnManager {
    private static SkEgnManager instance;

    private final Context context;
    private volatile String engineType;
    private OnPlayerListener playerListener;
    private RecordSetting recording;
    private OnRecorderListener recorderListener;
    private RecordSetting lastRecording;

    private SkEgnManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SkEgnManager getInstance(Context context) {
        if (instance == null) {
            instance = new SkEgnManager(context);
        }
        return instance;
    }

    /**
     * null until an engine is initialized, and again after recycle.
     */
    public String getCurrentEngineType() {
        return engineType;
    }

    /**
     * appKey and appSecret are ignored and onInitEngineFailed is never called, whereas the real
     * engine uses them to sign in to its cloud service, which can fail.
     */
    public void initCloudEngine(String appKey, String appSecret, String type, EngineSetting setting) {
        OnInitEngineListener listener = setting.getOnInitEngineListener();
        if (listener != null) {
            listener.onStartInitEngine();
        }
        engineType = type;
        if (listener != null) {
            listener.onInitEngineSuccess();
        }
    }

    public void setPlayerListener(OnPlayerListener listener) {
        playerListener = listener;
    }

    public synchronized void startRecord(RecordSetting setting, OnRecorderListener listener) {
        if (engineType == null) {
            listener.onStartRecordFail("engine not initialized");
            return;
        }
        setting.setAudioPath(new File(new File(context.getFilesDir(), "record"), setting.getRecordName()).getAbsolutePath());
        recording = setting;
        recorderListener = listener;
        listener.onStart();
    }

    public synchronized void stopRecord() {
        RecordSetting setting = recording;
        if (setting == null) {
            return;
        }
        recording = null;
        lastRecording = setting;
        recorderListener.onRecordEnd();
        JSONObject result = new JSONObject();
        try {
            result.put("coreType", setting.getCoreType());
            result.put("refText", setting.getRefText());
            result.put("recordName", setting.getRecordName());
            result.put("audioPath", setting.getAudioPath());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        recorderListener.onScore(result.toString());
    }

    /**
     * Drops the recording under way; no score follows.
     */
    public synchronized void cancel() {
        recording = null;
    }

    public synchronized void playback() {
        if (playerListener == null) {
            return;
        }
        if (lastRecording == null) {
            playerListener.onPlayStartFail("no recording to play");
            return;
        }
        // No sound is played here: onPlayEnd follows onPlayStart at once, whereas the real engine
        // calls it only when playback ends.
        playerListener.onPlayStart();
        playerListener.onPlayEnd();
    }

    public synchronized void recycle() {
        engineType = null;
        recording = null;
        lastRecording = null;
    }
}
