/*
 * Robolectric tests of the speech-scoring bridge: each test builds the main activity, starts the
 * scoring engine through u2jgame.getSTAudio, drives u2jgameSTAudio through play, stop, cancel and
 * replay, and then reads the scripts sent to the game back from the log through Scripts.sent. The
 * engine here is the SkEgnManager from stubs, so the score JSON holds only the recording's
 * settings. scoreSent cuts that JSON out of the first sent script and undoes its quoting. Every
 * test starts after u2jgameSTAudio.clear.
 */
package speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.stkouyu.SkEgnManager;
import com.valrerex.game.infa.u2jgame;
import com.valrerex.game.infa.u2jgameSTAudio;
import com.valrerex.teacherapp.activity.MyMainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import testsupport.Scripts;

/** Speech scoring: u2jgame.getSTAudio starts the engine, u2jgameSTAudio records and plays back. */
@RunWith(RobolectricTestRunner.class)
public class SpeechTest {
    /**
     * Prefix of the script that carries the score to the game; scoreSent takes the JSON between
     * the end of this prefix and the closing "');".
     */
    private static final String RESULT = "cc.find('Game').getComponent('GameMgr').onSTRecordAudioCallBack('ok','";
    private static final String PLAYED = "cc.find('Game').getComponent('GameMgr').onPlaySTAudioCallBack('";

    private MyMainActivity main;

    @Before
    public void createMainScreenWithoutEngine() {
        // setup() takes the activity through create, start and resume; engineTypeAfterInit later
        // fetches the SkEgnManager singleton with this activity.
        main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        u2jgameSTAudio.clear();
    }

    /** Starts the engine as the script does, with the audio permissions granted. */
    private String startEngine(String type) throws InterruptedException {
        // The permissions are granted before getSTAudio;
        // withoutAudioPermissionTheEngineDoesNotStart skips this step and expects no engine type.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
        u2jgame.getSTAudio(type);
        return engineTypeAfterInit();
    }

    private String engineTypeAfterInit() throws InterruptedException {
        SkEgnManager engine = SkEgnManager.getInstance(main);
        // Polls up to 100 times at 20 ms each, about two seconds, so an engine start that
        // completes after getSTAudio returns is still seen; it gives null if no type appears in
        // that time.
        for (int i = 0; i < 100 && engine.getCurrentEngineType() == null; i++) {
            Thread.sleep(20);
        }
        return engine.getCurrentEngineType();
    }

    /** The JSON that the one onSTRecordAudioCallBack carried, unescaped from the script string. */
    private static JSONObject scoreSent() throws Exception {
        String script = Scripts.sent().get(0);
        assertTrue(script, script.startsWith(RESULT));
        // The text between the prefix and the closing "');" arrives with quotes escaped. For
        // example, "it's fine" comes as it\'s fine, and the replace below gives back it's fine,
        // which recordingIsScoredAndPlayedBack checks.
        String json = script.substring(RESULT.length(), script.length() - "');".length());
        return new JSONObject(json.replace("\\'", "'").replace("\\\\", "\\"));
    }

    @Test
    public void recordingIsScoredAndPlayedBack() throws Exception {
        assertEquals("sent.eval", startEngine("sent.eval"));

        u2jgameSTAudio.play("sent.eval", "it's fine");
        u2jgameSTAudio.stop();
        JSONObject score = scoreSent();
        assertEquals("sent.eval", score.getString("coreType"));
        assertEquals("it's fine", score.getString("refText"));
        // The name is expected to be four digits, then digit pairs joined by - and _, then an
        // underscore, the reference text and .mp3.
        assertTrue(score.getString("recordName").matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d_it's fine\\.mp3"));

        u2jgameSTAudio.replay();
        // Replay is expected to send a second script: the playback callback carrying playEnd.
        assertEquals(PLAYED + "playEnd');", Scripts.sent().get(1));
    }

    @Test
    public void withoutAudioPermissionTheEngineDoesNotStart() throws Exception {
        u2jgame.getSTAudio("word.eval");
        // Without the granted permissions, the engine type stays null after the two-second poll.
        // Recording and stopping are then expected to send no script at all.
        assertNull(engineTypeAfterInit());
        u2jgameSTAudio.play("word.eval", "cat");
        u2jgameSTAudio.stop();
        assertEquals(Collections.emptyList(), Scripts.sent());
    }

    @Test
    public void recordNameIsCutTo50KeepingItsEndingAndOnlyJsonScoresReachTheScript() throws Exception {
        startEngine("para.eval");
        u2jgameSTAudio.play("para.eval", "the quick brown fox jumps over");
        u2jgameSTAudio.stop();
        String name = scoreSent().getString("recordName");
        // Worked length: the text is 30 characters, so stamp (19), underscore (1), text (30) and
        // .mp3 (4) would make 54. The expected 50-character name keeps the stamp, underscore and
        // .mp3, and cuts the text to its first 26 characters, "the quick brown fox jumps ".
        assertEquals(50, name.length());
        assertTrue("the tag is cut, not the .mp3 ending", name.endsWith("_the quick brown fox jumps .mp3"));

        // A score string that is not JSON is fed straight to the recorder's listener; the log must
        // still hold only the one script sent by the stop above.
        SpeechRecorder.getInstance().recordListener.onScore("no score: timeout");
        assertEquals(1, Scripts.sent().size());
    }

    @Test
    public void cancelDropsTheRecordingAndReplayWithoutOneFails() throws Exception {
        startEngine("word.eval");
        u2jgameSTAudio.play("word.eval", "cat");
        // Cancel comes before stop, so the expected log holds no score script. Replay with nothing
        // recorded then sends only the failure message through the playback callback.
        u2jgameSTAudio.cancel();
        u2jgameSTAudio.stop();
        u2jgameSTAudio.replay();
        assertEquals(Arrays.asList(PLAYED + "no recording to play');"), Scripts.sent());
    }
}
