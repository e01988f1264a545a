package com.stkouyu.setting;

/**
 * Stand-in for the speech scoring SDK's settings of one recording (the cloud service is not
 * here).
 */
public class RecordSetting {
    private final String coreType;
    private final String refText;
    /**
     * Scale, precision, duration, the audio-URL flag and the signature URL are only stored in this
     * stub and nothing reads them, whereas the real SDK sends them with its scoring request.
     */
    private boolean needAttachAudioUrlInResult;
    private int scale;
    private double precision;
    private String recordName;
    private int duration;
    private String audioPath;
    private String customizedSigUrl;

    public RecordSetting(String coreType, String refText) {
        this.coreType = coreType;
        this.refText = refText;
    }

    public String getCoreType() {
        return coreType;
    }

    public String getRefText() {
        return refText;
    }

    public void setNeedAttachAudioUrlInResult(boolean needAttachAudioUrlInResult) {
        this.needAttachAudioUrlInResult = needAttachAudioUrlInResult;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setPrecision(double precision) {
        this.precision = precision;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Where the engine keeps the recording; null until the recording starts.
     */
    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setCustomized_sig_url(String url) {
        this.customizedSigUrl = url;
    }
}
