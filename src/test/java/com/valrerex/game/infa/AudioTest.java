/*
 * Robolectric tests for the game's background audio player, driven through u2jgameAudio, and for
 * AudioRecorderManager's voice recorder. Each player state is read back from the script calls that
 * Scripts.sent returns, cut down to the ADPLAYER_STATE value by states(), which also clears
 * ShadowLog so each check sees only newer calls. Media is faked through ShadowMediaPlayer, and the
 * main looper is advanced by hand, so prepare, seek, error and completion callbacks run at chosen
 * times. freshPlayer and stopRecorder keep the static player and recorder from carrying state
 * between tests.
 */
package com.valrerex.game.infa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaRecorder;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.audio.AudioPlayer;
import testsupport.Scripts;

/** Background audio through u2jgameAudio, and the voice recorder. */
@RunWith(RobolectricTestRunner.class)
public class AudioTest {
    /**
     * Registered before every test with a 1000 ms duration and no preparation delay.
     */
    private static final String SOUND = "https://cdn.example/bgm.mp3";

    @Before
    public void freshPlayer() {
        // Releases the static player, so a test never starts with the last test's player or state.
        u2jgameAudio.release();
        // With a preparation delay of 0, prepare completes as soon as the main looper runs.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SOUND), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void stopRecorder() {
        // Ends any recording or playback the recorder still holds; after dispose nothing records
        // or plays and the current path is null.
        AudioRecorderManager.dispose();
    }

    private static void idleFor(int millis) {
        // Runs the main-looper tasks due within millis; idleFor(0) runs only the tasks due now,
        // such as the prepared callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The ADPLAYER_STATE values sent to the script since the last call. */
    private static List<String> states() {
        List<String> states = new ArrayList<String>();
        for (String script : Scripts.sent()) {
            // Strips the call around the value, so ocCallBackCore('ADPLAYER_STATE','2'); becomes
            // 2.
            states.add(script.replace("ocCallBackCore('ADPLAYER_STATE','", "").replace("');", ""));
        }
        // Without this clear, each call would return the earlier states again.
        ShadowLog.clear();
        return states;
    }

    private static List<String> list(String... values) {
        return Arrays.asList(values);
    }

    @Test
    public void playPauseResumeSeekStopReportStatesToTheScript() {
        u2jgameAudio.play(SOUND);
        // The 1 and 2 after the 0 need this idle, since prepare completes on the looper.
        idleFor(0);
        assertEquals(list("0", "1", "2"), states());
        // 1000 is the duration given to the shadow media info.
        assertEquals(1000, u2jgameAudio.getDuration());

        // Calls the player's buffering callback directly with 40 percent, which getLoadPercent
        // then reports.
        AudioPlayer.getInstance().onBufferingUpdate(null, 40);
        assertEquals(40, u2jgameAudio.getLoadPercent());

        u2jgameAudio.pause();
        assertEquals(list("3"), states());
        u2jgameAudio.seekTo(200);
        idleFor(0);
        // A seek while paused reports 0 and 1 but ends on 3, not 2, so the player does not start
        // again.
        assertEquals("a seek while paused stays paused", list("0", "1", "3"), states());
        u2jgameAudio.resume();
        assertEquals(list("2"), states());
        u2jgameAudio.seekTo(500);
        idleFor(0);
        // A seek while playing repeats 0, 1, 2 once the looper runs.
        assertEquals(list("0", "1", "2"), states());
        u2jgameAudio.stop();
        assertEquals(list("4"), states());
        // After stop, both duration and position read 0.
        assertEquals(0, u2jgameAudio.getDuration());
        assertEquals(0, u2jgameAudio.getCurrentPosition());
    }

    @Test
    public void stateRulesIgnoreCallsThatDoNotFitTheState() {
        u2jgameAudio.pause();
        u2jgameAudio.resume();
        u2jgameAudio.seekTo(100);
        u2jgameAudio.stop();
        // With no player yet, all four calls are ignored and send nothing.
        assertEquals("no player yet", list(), states());

        u2jgameAudio.play(SOUND);
        idleFor(0);
        // Discards the 0, 1, 2 from starting, so the next checks see only new states.
        states();
        u2jgameAudio.resume();
        assertEquals("resume only from paused", list(), states());
        // 1000 ms is the whole sound, so completion fires and reports 6.
        idleFor(1000);
        assertEquals("the end of the sound", list("6"), states());
        u2jgameAudio.pause();
        assertEquals("pause only while started", list(), states());
        u2jgameAudio.seekTo(0);
        u2jgameAudio.stop();
        // After completion, pause is refused but seekTo and stop still act, reporting 0 then 4;
        // with no idle the seek sends no 1.
        assertEquals(list("0", "4"), states());

        u2jgameAudio.play(SOUND);
        // Checked right after play, before any idle.
        assertEquals("a new source starts over", 0, u2jgameAudio.getLoadPercent());
    }

    @Test
    public void errorsReportFiveAndTheNextPlayBuildsANewPlayer() {
        String broken = "https://cdn.example/broken.mp3";
        // Setting this data source now throws the IOException, and play reports 0 then 5 without
        // any idle.
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken), new IOException("unreadable"));
        u2jgameAudio.play(broken);
        assertEquals(list("0", "5"), states());

        ShadowMediaPlayer.MediaInfo failing = new ShadowMediaPlayer.MediaInfo(1000, 0);
        // Schedules a player error 200 ms into playback.
        failing.scheduleErrorAtOffset(200, 1, -1004);
        String failingSound = "https://cdn.example/failing.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(failingSound), failing);
        u2jgameAudio.play(failingSound);
        // 300 ms passes the 200 ms error but not the 1000 ms end, so the 6 follows the error, not
        // the end of the sound.
        idleFor(300);
        // onError returns false, so the platform reports the completion after the error
        assertEquals(list("0", "1", "2", "5", "6"), states());
        // A duration of 0 shows the failed player was released.
        assertEquals("released", 0, u2jgameAudio.getDuration());

        u2jgameAudio.play(SOUND);
        idleFor(0);
        // The next play builds a working player, with the same 0, 1, 2 as a first play.
        assertEquals(list("0", "1", "2"), states());
    }

    @Test
    public void recorderRecordsIntoTheAppFilesAndPlaysTheRecordingBack() {
        Application app = RuntimeEnvironment.getApplication();
        List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
        // Collects each player's shadow when it is created, so the finished player can still be
        // checked after the manager drops it.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        AudioRecorderManager.init(app);
        assertTrue(AudioRecorderManager.startRecord(null));
        String path = AudioRecorderManager.getCurrentAudioPath();
        // With a null argument, the file goes in an audio folder under the app's files dir.
        assertEquals(new File(app.getFilesDir(), "audio").getAbsolutePath(), new File(path).getParent());
        assertTrue(AudioRecorderManager.isRecording());
        assertFalse("a second start is refused", AudioRecorderManager.startRecord(null));
        // stopRecord returns the path it recorded to.
        assertEquals(path, AudioRecorderManager.stopRecord());
        assertFalse(AudioRecorderManager.isRecording());

        // The recording holds no real audio, so playback of its path needs its own 1000 ms media
        // info.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        assertTrue(AudioRecorderManager.playRecord(path));
        assertTrue(AudioRecorderManager.isPlaying());
        idleFor(1000);
        assertFalse("completed", AudioRecorderManager.isPlaying());
        // players.get(0) is the first player made in this test, the one playRecord used.
        assertEquals("the finished player is released", ShadowMediaPlayer.State.END, players.get(0).getState());
        // An empty path is refused.
        assertFalse(AudioRecorderManager.playRecord(""));

        assertTrue(AudioRecorderManager.startRecord(null));
        // Recording and playback can run at the same time; dispose then ends both.
        assertTrue(AudioRecorderManager.playRecord(path));
        AudioRecorderManager.dispose();
        assertFalse(AudioRecorderManager.isRecording());
        assertFalse(AudioRecorderManager.isPlaying());
        assertNull(AudioRecorderManager.getCurrentAudioPath());
    }

    /** A real recorder's stop() throws when it has received no data yet, as right after start. */
    @Implements(MediaRecorder.class)
    public static class ShadowRecorderStoppedTooSoon extends ShadowMediaRecorder {
        @Implementation
        protected void stop() {
            // Always throws, so the test sees how stopRecord handles a failed stop.
            throw new RuntimeException("stop failed");
        }
    }

    @Test
    @Config(shadows = ShadowRecorderStoppedTooSoon.class)
    public void recordingStoppedTooSoonGivesNoFileAndTheNextStartWorks() {
        AudioRecorderManager.init(RuntimeEnvironment.getApplication());
        assertTrue(AudioRecorderManager.startRecord(null));
        // The failure is caught: stopRecord gives null, recording ends, and the recorder can start
        // again.
        assertNull(AudioRecorderManager.stopRecord());
        assertFalse(AudioRecorderManager.isRecording());
        assertTrue(AudioRecorderManager.startRecord(null));
    }

    @Test
    public void recorderWithoutInitHasNoPathAndCannotStart() {
        // With a null context there is no default path, so startRecord returns false.
        AudioRecorderManager.init(null);
        assertNull(AudioRecorderManager.getDefaultAudioPath());
        assertFalse(AudioRecorderManager.startRecord(null));
    }
}
