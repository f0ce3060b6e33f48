/*
 * Starts whichever activity the package's launch intent names, answers the text-to-speech voice
 * check and reports the engine ready. It then draws the window to a bitmap and saves it. The EULA
 * dialog is drawn centred on top of that same bitmap and saved as a second image, so the second
 * picture shows the dialog over the screen.
 */
package com.app.french6000;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.speech.tts.TextToSpeech;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Starts the app as Android's launcher does, under Robolectric, and plays the text-to-speech
 * engine's part of the host. Saves screenshots under target/. Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher entry; if there were none, launch would be null
        // and the next line would throw.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The launch intent is passed on, so the activity sees the same intent it gets from the
        // launcher.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();

        // The host's TTS engine: answer the voice-data check, then report the engine ready.
        Intent check = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener()
                .onInit(TextToSpeech.SUCCESS);

        View screen = activity.getWindow().getDecorView();
        // Uses the laid-out size from setup; a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        save(bitmap, "target/screen.png");

        AlertDialog eula = ShadowAlertDialog.getLatestAlertDialog();
        View dialog = eula.getWindow().getDecorView();
        // Centres the dialog: with a 320x480 screen and a 280x200 dialog, the canvas moves by 20
        // and 140.
        canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
        dialog.draw(canvas);
        save(bitmap, "target/screen-eula.png");
        System.out.println("EULA dialog: " + shadowOf(eula).getTitle());
    }

    private static void save(Bitmap bitmap, String path) throws Exception {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A relative path resolves against the working directory, which is why the absolute path
        // is printed.
        System.out.println("Screenshot: " + new File(path).getAbsolutePath());
    }
}
