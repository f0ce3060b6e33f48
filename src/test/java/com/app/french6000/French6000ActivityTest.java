/*
 * Robolectric tests drive the activity through its buttons, dialogs and results, and check the
 * speech engine, the toasts, the started intents and the dialogs they leave behind. Most tests
 * call start, which launches the activity and accepts the EULA dialog; speech then answers the
 * voice-data check that launch queued and reports the engine ready, so it must come after start.
 * record presses Record, joins the new worker threads and idles the main looper, and waits counts
 * the session-over dialogs shown so far in the test. ShadowPlayback is installed for the whole
 * class and keeps the last samples played in a static field, which a test resets before it
 * records.
 */
package com.app.french6000;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioTrack;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.ContextThemeWrapper;
import android.widget.Button;
import android.widget.EditText;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/**
 * Registering ShadowPlayback here replaces the AudioTrack shadow for every test in the class, so
 * each playback write in the record tests lands in played.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = French6000ActivityTest.ShadowPlayback.class)
public class French6000ActivityTest {

    /** Keeps the samples played back: Robolectric's own AudioTrack shadow reports only byte writes. */
    @Implements(AudioTrack.class)
    public static class ShadowPlayback extends ShadowAudioTrack {
        /**
         * Static, so the test thread can read what the activity's worker thread wrote. Each write
         * replaces it, so it holds only the last write, and it stays null until something is
         * written.
         */
        static short[] played;

        /**
         * Intercepts the short-array native write, the path taken when samples are written as
         * shorts.
         */
        @Implementation
        protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
            // Copies only the written slice; with offset 0 and size 50000 it holds the whole
            // buffer that is compared with heard.
            played = Arrays.copyOfRange(data, offset, offset + size);
            // Returning size reports every sample as written.
            return size;
        }
    }

    /**
     * setup takes the activity through create, start, resume and becoming visible, so the EULA
     * dialog is already showing when this returns, unless it was accepted earlier in the same
     * test.
     */
    private static ActivityController<French6000Activity> launch() {
        return Robolectric.buildActivity(French6000Activity.class).setup();
    }

    /** Starts the activity and accepts the EULA through its dialog. */
    private static French6000Activity start() {
        return accept(launch());
    }

    /**
     * The latest alert dialog must be the EULA. After an accept in the same test no new EULA
     * opens, so this would click some other dialog or fail on null.
     */
    private static French6000Activity accept(ActivityController<French6000Activity> controller) {
        French6000Activity activity = controller.get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main thread, so the dialog has closed before the
        // activity is returned.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Plays the speech engine's part: answers the voice-data check, then reports the engine ready. */
    private static ShadowTextToSpeech speech(Activity activity) {
        // The passing voice-check result is what creates the engine, so it must be sent first;
        // only then is the last TextToSpeech instance the activity's own.
        answerVoiceCheck(activity, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    private static void answerVoiceCheck(Activity activity, int result) {
        // Consumes the queued check request, so a second call in the same test would find nothing
        // left unless the activity had started another.
        Intent check = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(check, result, null);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static EditText field(Activity activity) {
        return activity.findViewById(R.id.input_text);
    }

    /** Presses Record and waits for the recording thread and its dialog to finish. */
    private static ProgressDialog record(Activity activity) throws InterruptedException {
        // A snapshot taken before the click, so only the threads started by Record are joined
        // below.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        click(activity, R.id.trigger);
        // Captured straight after the click, while the worker still runs, so tests can inspect its
        // message after it has closed.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Unnamed Java threads get default names beginning "Thread-". The 10-second join bound
            // keeps a stuck worker from hanging the test.
            if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
                thread.join(10000);
            }
        }
        // Runs the dismissal and any other work the worker posted back to the main thread.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /** How many session-over "Please Wait" dialogs have opened. */
    private static long waits() {
        // Counts every matching dialog shown in this test, whether still open or not.
        // String.valueOf turns a null message into "null", so such dialogs don't match.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog
                && "Please Wait".equals(String.valueOf(shadowOf((ProgressDialog) d).getMessage()))).count();
    }

    @Test
    public void startShowsEulaRequestsAdAndChecksVoiceData() {
        // Only launched, not accepted, so the EULA is still on screen.
        French6000Activity activity = launch().get();
        AlertDialog eula = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(eula.isShowing());
        assertEquals(activity.getString(R.string.eula_title), shadowOf(eula).getTitle());
        assertTrue(activity.mInterstitialAd.isLoaded());
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void eulaAcceptIsRememberedForTheNextStart() {
        launch();
        AlertDialog eula = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(eula).isCancelable());
        eula.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(eula.isShowing());
        // The number of dialogs shown before the second launch. An equal count afterwards means no
        // new EULA opened.
        int shown = ShadowDialog.getShownDialogs().size();
        launch();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void eulaDeclineClosesTheAppAndRemembersNothing() {
        French6000Activity activity = launch().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        // A second launch shows the EULA again, because Decline stored nothing.
        launch();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void eachLevelButtonPicksFromItsOwnList() throws Exception {
        French6000Activity activity = start();
        // Button index maps to a word list: index 0 reads french1000.txt and index 5 reads
        // french6000.txt, with paths relative to the working directory.
        int[] buttons = {R.id.hitme, R.id.hitme1, R.id.hitme2, R.id.hitme3, R.id.hitme4, R.id.hitme5};
        for (int level = 0; level < buttons.length; level++) {
            click(activity, buttons[level]);
            assertTrue(Files.readAllLines(Paths.get("src/main/res/raw/french" + (level + 1) + "000.txt"))
                    .contains(field(activity).getText().toString()));
        }
    }

    @Test
    public void listenSpeaksTheFieldInFrenchAndSwapsTheBackground() {
        French6000Activity activity = start();
        ShadowTextToSpeech tts = speech(activity);
        field(activity).setText("bonjour");
        Button listen = activity.findViewById(R.id.speak_button);
        listen.performClick();
        assertEquals("bonjour", tts.getLastSpokenText());
        assertEquals(Locale.FRANCE, tts.getCurrentLanguage());
        assertEquals(TextToSpeech.QUEUE_ADD, tts.getQueueMode());
        assertEquals("Saying: bonjour", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.listen_on_selected, shadowOf(listen.getBackground()).getCreatedFromResId());
        // A second click swaps the background back to its plain drawable.
        listen.performClick();
        assertEquals(R.drawable.listen, shadowOf(listen.getBackground()).getCreatedFromResId());
    }

    @Test
    public void emptyFieldSpeaksThePrompt() {
        French6000Activity activity = start();
        ShadowTextToSpeech tts = speech(activity);
        click(activity, R.id.speak_button);
        assertEquals("You Need To Enter A Number", field(activity).getText().toString());
        assertEquals("You Need To Enter A Number", tts.getLastSpokenText());
    }

    @Test
    public void voiceDataPassCreatesTheEngineThatReportsItsState() {
        // speech already reported SUCCESS, which shows the edition toast. A later ERROR report
        // replaces the toast with the error text.
        French6000Activity activity = start();
        ShadowTextToSpeech tts = speech(activity);
        assertEquals("PREMIUM EDITION", ShadowToast.getTextOfLatestToast());
        tts.getOnInitListener().onInit(TextToSpeech.ERROR);
        assertEquals("Error occurred while initializing Text-To-Speech engine", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void voiceDataFailAsksToInstallIt() {
        French6000Activity activity = start();
        answerVoiceCheck(activity, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL);
        // Counts every toast since launch, not only the two install messages checked next.
        assertEquals(3, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("Missing Data: You Need To Install This Package."));
        assertTrue(ShadowToast.showedToast("Install Package From Android Market. Thank You."));
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA,
                shadowOf(activity).getNextStartedActivity().getAction());
        // A failed check leaves no engine created.
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    @Test
    public void recordPlaysBackWhatTheMicrophoneHeard() throws Exception {
        French6000Activity activity = start();
        // A word has to be in the field, since the recording dialog's message is checked to end
        // with it.
        click(activity, R.id.hitme);
        short[] heard = new short[50000];
        for (int i = 0; i < heard.length; i++) {
            // The cast wraps past the short range: for i = 5000, 35000 becomes -30536. This gives
            // a pattern that is easy to tell apart from silence.
            heard[i] = (short) (i * 7);
        }
        // Every read copies from the start of heard, so the final assert holds only when the
        // single playback write equals all 50000 samples. A read asking for more than 50000 would
        // throw.
        ShadowAudioRecord.setSourceProvider(audioRecord -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                System.arraycopy(heard, 0, buffer, offset, size);
                return size;
            }
        });
        // Cleared because the field is static and shared with other tests.
        ShadowPlayback.played = null;
        ProgressDialog dialog = record(activity);
        assertTrue(shadowOf(dialog).getMessage().toString().endsWith(field(activity).getText().toString()));
        assertFalse(dialog.isShowing());
        assertArrayEquals(heard, ShadowPlayback.played);
    }

    @Test
    public void fiveListensEndTheSessionAndTheAdClosesTheWait() {
        French6000Activity activity = start();
        for (int i = 0; i < 4; i++) {
            click(activity, R.id.speak_button);
        }
        // Four listens open no wait dialog.
        assertEquals(0, waits());
        click(activity, R.id.speak_button);
        Dialog wait = ShadowDialog.getLatestDialog();
        assertEquals(1, waits());
        assertFalse(shadowOf(wait).isCancelable());
        // The wait dialog is built with this app theme; the cast reads it from the dialog's
        // context.
        assertEquals(R.style.AppCompatAlertDialogStyle, ((ContextThemeWrapper) wait.getContext()).getThemeResId());
        // Advancing the clock by three seconds lets the delayed close run, along with the ad shown
        // inside it.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(wait.isShowing());
        // The ad was loaded again after it closed.
        assertTrue(activity.mInterstitialAd.isLoaded());
        for (int i = 0; i < 4; i++) {
            click(activity, R.id.speak_button);
        }
        // The count restarted with the new session, so four more listens stay under five and open
        // no second wait.
        assertEquals(1, waits());
    }

    @Test
    public void waitClosesWithoutAnAd() {
        French6000Activity activity = start();
        // A fresh ad that was never loaded, so the wait must close without showing one.
        activity.mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(activity);
        for (int i = 0; i < 5; i++) {
            click(activity, R.id.speak_button);
        }
        Dialog wait = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(wait.isShowing());
    }

    @Test
    public void sevenActionsOrFiveSpeaksEndTheSessionAndNewWordsCountNothing() throws Exception {
        French6000Activity activity = start();
        // Ten new words, which the test shows add nothing to the session count.
        for (int i = 0; i < 10; i++) {
            click(activity, R.id.hitme);
        }
        for (int i = 0; i < 3; i++) {
            record(activity);
            click(activity, R.id.speak_button);
        }
        // Three records and three listens, six actions in all, open no wait.
        assertEquals(0, waits());
        // A fourth listen makes seven actions and opens the wait.
        click(activity, R.id.speak_button);
        assertEquals(1, waits());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // After the wait closes, four records, even followed by a new word, open no second wait.
        for (int i = 0; i < 4; i++) {
            record(activity);
        }
        click(activity, R.id.hitme);
        assertEquals(1, waits());
        // A fifth record, then a new word, opens the second wait.
        record(activity);
        click(activity, R.id.hitme);
        assertEquals(2, waits());
    }

    @Test
    public void tellAFriendSendsTheLinkThroughAChooser() {
        French6000Activity activity = start();
        click(activity, R.id.tell);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Started intents come back most recent first, so after the chooser comes the voice-data
        // check queued at launch.
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, shadowOf(activity).getNextStartedActivity().getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("com.app.french6000"));
    }

    @Test
    public void infoOpensTheWebPage() {
        French6000Activity activity = start();
        click(activity, R.id.info);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The address must match exactly.
        assertEquals("http://www.vendor.example", view.getDataString());
    }

    @Test
    public void tappingTheFieldClearsIt() {
        French6000Activity activity = start();
        field(activity).setText("bonjour");
        // A tap on the field empties it.
        click(activity, R.id.input_text);
        assertEquals("", field(activity).getText().toString());
    }

    @Test
    public void recognitionPraisesAMatchAndAsksAgainOtherwise() {
        French6000Activity activity = start();
        // Two candidates are given; only the second equals the field's word.
        Intent results = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("bon jour", "bonjour")));
        // Spaces around the word still match, as the praise toast shows.
        field(activity).setText(" bonjour ");
        activity.onActivityResult(1001, Activity.RESULT_OK, results);
        assertEquals("Wow fantastisch", ShadowToast.getTextOfLatestToast());
        // A word that is in neither candidate gets the retry toast.
        field(activity).setText("merci");
        activity.onActivityResult(1001, Activity.RESULT_OK, results);
        assertEquals("erneut", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lifecycleStopsAndShutsDownSpeechAndRotatesInPlace() {
        ActivityController<French6000Activity> controller = launch();
        // Accepting through the kept controller lets the test drive the later lifecycle steps.
        French6000Activity activity = accept(controller);
        ShadowTextToSpeech tts = speech(activity);
        Configuration rotated = new Configuration(activity.getResources().getConfiguration());
        rotated.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(rotated);
        // The same instance after rotation means the activity handled the change itself and was
        // not recreated.
        assertSame(activity, controller.get());
        controller.pause();
        // Pausing stops speech; shutdown only follows destroy.
        assertTrue(tts.isStopped());
        controller.stop().destroy();
        assertTrue(tts.isShutdown());
    }
}
