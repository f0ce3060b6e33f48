/*
 * Runs a French word-practice screen. On creation it loads six word lists from raw resources one
 * line per entry, asks the speech engine whether its data is installed, and wires the buttons. The
 * pick buttons put a random word from one list into the text field, the speak button reads the
 * field aloud in French, and the trigger button runs a worker thread that records from the
 * microphone and plays the take back while a progress dialog is shown. The counters sessionspeak
 * and sessionlisten are shared by these handlers; once enough actions add up, a wait spinner and
 * an interstitial ad follow and the counters reset. The speech engine is created only in
 * onActivityResult after the data check passes, and the lifecycle callbacks stop it or shut it
 * down.
 */
package com.app.french6000;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class French6000Activity extends Activity implements
OnInitListener {
	/**
	 * Built in a field initializer on the main thread, so the runnables posted to it run on the UI
	 * thread; sessionover uses it to delay showAds by three seconds.
	 */
	private Handler progressBarHandler1 = new Handler();
	  /**
	   * The recording thread posts its progress updates through this handler so that the dialog is
	   * changed on the UI thread.
	   */
	  private Handler progressBarHandler = new Handler();
	  /**
	   * Holds the dialog for the latest recording take; each press of the trigger button replaces
	   * it.
	   */
	  private ProgressDialog progressBar;
	  /**
	   * Holds the spinner opened by sessionover; showAds closes it when no ad is ready, otherwise
	   * onAdClosed closes it.
	   */
	  private ProgressDialog progressBar1;
	/**
	 * Chooses which share text the tell button sends; it starts true and nothing shown changes it.
	 */
	private boolean amazon = true;
	/**
	 * Request code for the speech data check, matched in onActivityResult.
	 */
	private int MY_DATA_CHECK_CODE = 0;
    

	/** Called when the activity is first created. */
	
	
private static final int RECOGNIZER_EXAMPLE = 1001;
	private FirebaseAnalytics mFirebaseAnalytics;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		// Subscribes to two messaging topics, so pushes sent to either topic reach this install.
		FirebaseMessaging.getInstance().subscribeToTopic("daily");
		FirebaseMessaging.getInstance().subscribeToTopic("days3");
		
		new SimpleEula(this).show();
		MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
		

		// Create the interstitial.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// An interstitial is shown once, so closing it starts loading the next one; it also closes
		// the spinner that sessionover left open.
		mInterstitialAd.setAdListener(new AdListener() {
			public void onAdClosed() {
				requestNewInterstitial();
				progressBar1.dismiss();
			}
		});

		// Create ad request.
try		{
		// The first ad load; any exception is swallowed so the rest of onCreate still runs.
		requestNewInterstitial();
}
		catch(Exception nomedia){
}
// Both counters start at zero on each creation; session() compares them to its limits.
sessionspeak=0;
sessionlisten=0;
		
		
				
		//your context variable
	       context = this.getApplicationContext();
	
		
			// The lists are filled in order from 1000 to 6000, and each block reuses the fields
			// in, r and line: it opens the resource, adds every line as one entry, then closes the
			// reader and the stream.
			words1000 = new ArrayList<String>();
			try {
				
			
			in = getResources().openRawResource(R.raw.french1000);
		r = new BufferedReader(new InputStreamReader(in));
		while ((line = r.readLine()) != null) {
			words1000.add(line);
			
		}
		r.close();
		in.close();
		   line ="";
		
		
		
		
		
		
		words2000 = new ArrayList<String>();
		 in = getResources().openRawResource(R.raw.french2000);
		r = new BufferedReader(new InputStreamReader(in));
		while ((line = r.readLine()) != null) {
			words2000.add(line);
			
		}
		r.close();
		in.close();
		   line ="";
		
		
		
		words3000 = new ArrayList<String>();
		 in = getResources().openRawResource(R.raw.french3000);
		r = new BufferedReader(new InputStreamReader(in));
		while ((line = r.readLine()) != null) {
			words3000.add(line);
			
		}
		r.close();
		in.close();
		   line ="";
		
		
		words4000 = new ArrayList<String>();
		 in = getResources().openRawResource(R.raw.french4000);
		r = new BufferedReader(new InputStreamReader(in));
		while ((line = r.readLine()) != null) {
			words4000.add(line);
			
		}
		r.close();
		in.close();
		   line ="";
		
		
		words5000 = new ArrayList<String>();
		 in = getResources().openRawResource(R.raw.french5000);
		r = new BufferedReader(new InputStreamReader(in));
		while ((line = r.readLine()) != null) {
			words5000.add(line);
			
		}
		r.close();
		in.close();
		line ="";
		
		
		words6000 = new ArrayList<String>();
		 in = getResources().openRawResource(R.raw.french6000);
		r = new BufferedReader(new InputStreamReader(in));
		while ((line = r.readLine()) != null) {
			words6000.add(line);
			
		}
		r.close();
		in.close();
		line ="";
		
		
		
		
		
		
			}catch (Exception nomedia){}
		
			
		try {
		//check for TTS data
		Intent checkIntent = new Intent();
		// The answer arrives in onActivityResult under MY_DATA_CHECK_CODE, which is where tts is
		// created; until then tts is null.
		checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
		
		startActivityForResult(checkIntent, MY_DATA_CHECK_CODE);
	
		}
		catch (NullPointerException e) {
    		Log.e("TestActivity", "Error in activity", e);
		Toast.makeText(French6000Activity.this,
				"Intent Start 1: " + e.getMessage(),
				Toast.LENGTH_LONG);
		 
    	}
		catch (ActivityNotFoundException e) {
    		Log.e("TestActivity", "Error in activity", e);
		 Toast.makeText(French6000Activity.this,
					"Intent Start 2: " + e.getMessage(),
					Toast.LENGTH_LONG);
		}   
		// A shared fade from fully opaque to fully transparent over 100 ms, played on each pressed
		// button as feedback.
		final Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(100 );
        animation.setInterpolator(new LinearInterpolator()); 
        
        
		tellButton = (Button) findViewById(R.id.tell);
		tellButton.setOnClickListener(new OnClickListener(){

			public void onClick( View view ){
				
				try {
	        		view.startAnimation(animation);
	        		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
	        		// Because amazon is true, the else text is the one that gets sent.
	        		if (!amazon)
				      emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi\n\n This is a Tell A Friend Message.\n\nI have been using this French language software on my android phone. It is really good. Why don't you have a look. I think you will like it.\n\nhttps://market.android.com/details?id=com.app.french6000\n\nEnjoy!");
	        		else emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi\n\n This is a Tell A Friend Message.\n\nI have been using this French language software on my android phone. It is really good. Why don't you have a look. I think you will like it.\n\nhttp://www.amazon.com/gp/mas/dl/android?p=com.app.french6000\n\nEnjoy!");
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "English Software");
					emailIntent.setType("text/plain");
			    // Sends off the email.
		        Intent chooser = Intent.createChooser(emailIntent,"Send your email in:");
		        startActivity(chooser);
        		} catch (NullPointerException e) {
        		    // Used to check for a null pointer exception
        			Log.e("TestActivity", "Error in activity", e);
				Toast.makeText(French6000Activity.this,
						"Tell Button 1: " + e.getMessage(), Toast.LENGTH_LONG);
        		} catch (IllegalArgumentException e) {
        			Log.e("TestActivity", "Error in activity", e);
				Toast.makeText(French6000Activity.this,
						"Tell Button 2: " + e.getMessage(), Toast.LENGTH_LONG);
        		}}
		}
        );
		
		
		inputText = (EditText) findViewById(R.id.input_text);
		// Tapping the field clears it, ready for new text.
		inputText.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				inputText.setText("");
			}
		});
		
		
		
		speakButton = (Button) findViewById(R.id.speak_button);
		speakButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try{
					// The press counts as a listen action before session() runs, so the press that
					// reaches a limit ends the session at once.
					sessionlisten++;
				session();
					v.startAnimation(animation);
					// The on flag flips on each press; it starts true, so the first press shows
					// the selected image.
					if (on) {speakButton.setBackgroundResource(R.drawable.listen_on_selected);on=false;}
					else {speakButton.setBackgroundResource(R.drawable.listen);on=true;}
					String text = inputText.getText().toString();
					text = text.trim();
					if (text.equals("")) {
						Toast.makeText(French6000Activity.this,
								"You Need To Enter A Number.",
								Toast.LENGTH_LONG).show();
						inputText.setText("You Need To Enter A Number");
					}
					
					text = inputText.getText().toString();
//It is important to check the length so that you dont get null pointers..
					if (null != text && text.length() > 0) {
/**Simply changing the langugage of the tts*/
						tts.setLanguage(Locale.FRANCE);
						// Speak the string.
						Toast.makeText(French6000Activity.this,
								"Saying: " + text,
								Toast.LENGTH_LONG).show();
							// QUEUE_ADD appends to speech already queued, so quick presses play in
							// turn. If tts is still null, the NullPointerException handler below
							// shows a toast.
							tts.speak(text,
									TextToSpeech.QUEUE_ADD, null);
					} else {
						Toast.makeText(
								French6000Activity.this,
								"You Need To Enter A Number.",
								Toast.LENGTH_LONG).show();
					}
				} catch (NullPointerException e) {
			
			Toast.makeText(
					French6000Activity.this,
					"Start Button 1: " + e.getMessage(),
					Toast.LENGTH_LONG).show();
		} catch (ActivityNotFoundException e) {
			Log.e("TestActivity", "Error in activity", e);
			Toast.makeText(
					French6000Activity.this,
					"Please re-Start The program and download the extra Language Package.",
					Toast.LENGTH_LONG).show();
		}}
		});
		switchButton = (Button) findViewById(R.id.hitme);
		switchButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				v.startAnimation(animation);
				// The pick takes an index b in the range [0, size), for example 0 to 999 for a
				// list of 1000 lines, and stores the word in listen, which the trigger dialog
				// shows. session() is called without raising a counter, so it ends a session only
				// if a limit was already reached.
				Random randInt=new Random();
				
				 b = randInt.nextInt(words1000.size());
				listen=words1000.get(b);
				inputText.setText(listen);
				session();
}
		});
		
		// The same field is reassigned for each of the six pick buttons; each view keeps its own
		// listener, so only the last reference stays in the field.
		switchButton = (Button) findViewById(R.id.hitme1);
		switchButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
		v.startAnimation(animation);
Random randInt=new Random();
				
				 b = randInt.nextInt(words2000.size());
				listen=words2000.get(b);
				inputText.setText(listen);
				session();

}
		});
		
		switchButton = (Button) findViewById(R.id.hitme2);
		switchButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
		v.startAnimation(animation);
Random randInt=new Random();
				
				 b = randInt.nextInt(words3000.size());
				listen=words3000.get(b);
				inputText.setText(listen);
				session();

}
		});
		
		
		switchButton = (Button) findViewById(R.id.hitme3);
		switchButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				v.startAnimation(animation);
Random randInt=new Random();
				
				 b = randInt.nextInt(words4000.size());
				listen=words4000.get(b);
				inputText.setText(listen);
				session();

				
			}

		});
		
		switchButton = (Button) findViewById(R.id.hitme4);
		switchButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
		v.startAnimation(animation);
Random randInt=new Random();
				
				 b = randInt.nextInt(words5000.size());
				listen=words5000.get(b);
				inputText.setText(listen);
				session();

				
			}

		});
		
		switchButton = (Button) findViewById(R.id.hitme5);
		switchButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
		v.startAnimation(animation);
Random randInt=new Random();
				
				 b = randInt.nextInt(words6000.size());
				listen=words6000.get(b);
				inputText.setText(listen);
				session();

				
			}

		});
		
		startButton = (Button) findViewById(R.id.trigger);
		startButton.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {

		          // Each press gets a new cancelable dialog whose message ends with the word
		          // picked last.
		          progressBar = new ProgressDialog(view.getContext());
		          progressBar.setCancelable(true);
		          try{
		         progressBar.setMessage("\u2b55  \u25ef  \u25cb \u3000\uff65   "+listen);
		          }catch(Exception e){}
		          progressBar.setProgress(0);
		          progressBar.setMax(100);
		          progressBar.show();
		 
		          
		          // Recording and playback block, so they run on this thread and stay off the UI
		          // thread.
		          new Thread(new Runnable() {
		       // Each take keeps its own dialog and progress, so a take started after a cancel
		       // neither dismisses nor resets the one still running.
		       private final ProgressDialog progressBar = French6000Activity.this.progressBar;
		       private int progressBarStatus = 0;
		       public void run() {
		              // recording() returns 100, so the loop makes one pass: status goes from 0 to
		              // 100, the thread sleeps one second, posts 100 to the dialog, and exits.
		              while (progressBarStatus < 100) {
              progressBarStatus = recording();
              
		     
		     
		     try {
		         Thread.sleep(1000);
		     } catch (InterruptedException e) {
		         e.printStackTrace();
		     }
		     
		     
		 
		     
		     progressBarHandler.post(new Runnable() {
		              public void run() {
		      progressBar.setProgress(progressBarStatus);
		              }
		          });
		              }
		   
		     if (progressBarStatus >= 100) {
		  progressBar.dismiss();
		// The take counts toward the speak limit, but session() is not called here, so the limit
		// is checked on the next speak or pick press.
		sessionspeak++;
		     }
		       }
		     }).start();}});
		
		
		
		
		helpButton = (Button) findViewById(R.id.info);
		helpButton.setOnClickListener(new OnClickListener() { 
			public void onClick(View view) {
				view.startAnimation(animation); 
				try {
			// Opens a web page in a viewer app; every failure is only logged.
			Uri uri = Uri.parse("http://www.vendor.example"); 
			startActivity(new Intent(Intent.ACTION_VIEW, uri)); 
				} catch (NullPointerException e) {
				    // Used to check for a null pointer exception
    			Log.e("TestActivity", "Error in activity", e);
			} catch (ActivityNotFoundException e) {
				Log.e("TestActivity", "Error in activity", e);
				Log.e("TestActivity", "ActivityNotFoundException", e);
			} catch (Exception e) {
    			Log.e("TestActivity", "Error in activity", e);
			}  
			    
			    
			} 
		});  
	}private void session(){
if (sessionspeak+sessionlisten>=7){
sessionover();
}
else if (sessionspeak>=5){
sessionover();
}
else if (sessionlisten>=5){
sessionover();
}

}

private void sessionover(){
// The counters reset before the spinner opens, so the actions that follow start a new count.
sessionlisten=0;
sessionspeak=0;
		 // The help button's context is this activity, which the dialog needs.
		 progressBar1 = new ProgressDialog(helpButton.getContext(),
	        		R.style.AppCompatAlertDialogStyle);
		 progressBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		 progressBar1.setCancelable(false);
		 progressBar1.show();
		 try{
			 progressBar1.setMessage("Please Wait");
		 }catch(Exception e){}
		              progressBarHandler1.postDelayed(new Runnable() {
		                  public void run() {
		showAds();
		                  }
		              }, 3000);

	}
	private void showAds(){
			// When an ad is ready it is shown and the ad listener closes the spinner; otherwise
			// the spinner closes here, so it never stays open.
			if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
			}
			else   progressBar1.dismiss();
		
		}
	public void requestNewInterstitial() {
		// A load starts only when no ad is ready, so repeated calls never replace an ad that can
		// already be shown.
		if (!mInterstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().build();

			mInterstitialAd.loadAd(adRequest);

		}
	}



	  private boolean on = true;
	  String listen = ""; public int b=0;
	    public int i=0;
	    String line = "";
	    private BufferedReader r;
	 
		private InputStream in;
		
	private Context context; private Button speakButton;
		 private Button switchButton; private ArrayList<String> words1000;private ArrayList<String> words2000;private ArrayList<String> words3000;private ArrayList<String> words4000;
		private ArrayList<String> words5000;private ArrayList<String> words6000;;
		
		private String sw="GER";
			public InterstitialAd mInterstitialAd;
	private EditText inputText;  private Button tellButton;
	private int sessionspeak;private int sessionlisten;
	private TextToSpeech tts; private Button helpButton;
	private Button startButton;


	
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == MY_DATA_CHECK_CODE) {
			// Passing the check creates the engine with this activity as listener; onInit then
			// reports whether it started.
			if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
				//the user has the necessary data - create the TTS
				tts = new TextToSpeech(this, this);
			}
			else {
		//no data - install it now
				Toast.makeText(French6000Activity.this,
						"Missing Data: You Need To Install This Package.",
						Toast.LENGTH_LONG).show();
				Toast.makeText(French6000Activity.this,
						"Missing Data: You Need To Install This Package.",
						Toast.LENGTH_LONG).show();
				Toast.makeText(French6000Activity.this,
						"Install Package From Android Market. Thank You.",
						Toast.LENGTH_LONG).show();
				
				 try {
				    Intent installIntent = new Intent();
		    // Opens the engine's data install screen; the two failures it can raise are logged.
		    installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
		    startActivity(installIntent);
				 } catch (NullPointerException e) {
		
					Log.e("TestActivity", "Error in activity", e);
					Toast.makeText(French6000Activity.this,
							"Intent Start 1: " + e.getMessage(),
							Toast.LENGTH_LONG);
					 
			    	}
					catch (ActivityNotFoundException e) {
			    		Log.e("TestActivity", "Error in activity", e);
					 Toast.makeText(French6000Activity.this,
								"Intent Start 2: " + e.getMessage(),
								Toast.LENGTH_LONG);
					}   
		}
		}
		else if (requestCode == RECOGNIZER_EXAMPLE
				&& resultCode == RESULT_OK) {
			ArrayList<String> result = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			
			// r is the list's string form, for example "[bonjour, bon jour]". indexOf finds the
			// field text anywhere in it, so "bon" matches, and empty text matches at index 0.
			String r = result.toString();

			
			String text = inputText.getText().toString(); // inputText is the
															// EditText where
															// you put the text
			text = text.trim();
			
			int x = r.indexOf(text);
	
			
			if (x >= 0) {
				
				Toast.makeText(this, 
				"Wow fantastisch", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, "erneut", Toast.LENGTH_LONG).show();

			
			}
			
			
			
			
			// super is called only on this branch.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
	}

	// Implements TextToSpeech.OnInitListener.
	public void onInit(int status) {
		// Status can be either TextToSpeech.SUCCESS or TextToSpeech.ERROR.
		if (status == TextToSpeech.SUCCESS) {
			// Toast to indicate that it is successful
			Toast.makeText(French6000Activity.this,
					"PREMIUM EDITION",
					Toast.LENGTH_LONG).show();
		}
	
		// Initialization failed.
		else if (status == TextToSpeech.ERROR) {
			Toast.makeText(this,
					"Error occurred while initializing Text-To-Speech engine",
					Toast.LENGTH_LONG).show();
		} else {
			// SUCCESS and ERROR are the statuses the engine reports; this branch takes any other
			// value.
			Toast.makeText(this, "Err an error me thinks", Toast.LENGTH_LONG)
					.show();
		}
	}

	@Override
	protected void onStart() {

		super.onStart();

	}

	@Override
	protected void onRestart() {

		super.onRestart();
	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	@Override
	protected void onPause() {
		// tts is null until the data check passes; catching the exception lets this run before
		// then. Stopping cuts off speech when the screen is left.
		try {
			tts.stop();
		} catch (NullPointerException e) {
		}
		super.onPause();
	}

	@Override
	protected void onStop() {

		try {
			tts.stop();
		} catch (NullPointerException e) {
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {

		// Don't forget to shutdown!
		try {
			// Shutting down frees the engine when the activity is destroyed.
			tts.shutdown();
		} catch (NullPointerException e) {
		}
		super.onDestroy();
	}

	/**
	 * Records 50000 mono 16-bit samples at 44100/4 = 11025 Hz, about 4.5 seconds, then plays them
	 * back through the music stream. Each step swallows its own exception, and the method returns
	 * 100 so that the caller's loop finishes after one take.
	 */
	private int recording() {
        short myRecordedAudio[] = new short[50000];  // Can store about 4.5 seconds of sound, recorded @ 11025 Hz

		 // The last argument is the buffer size in bytes; read fills the short array in blocking
		 // mode.
		 AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100 / 4, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 50000);
        
		 try{ audioRecord.startRecording(); }catch(Exception e){}
        try{audioRecord.read(myRecordedAudio, 0, 50000);}catch(Exception e){}
        
        try{ audioRecord.stop(); }catch(Exception e){}
    
        // Play back the audio we just recorded.
        AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100 / 4, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, 4096, AudioTrack.MODE_STREAM);
        try{ audioTrack.play(); }catch(Exception e){}

       try {audioTrack.write(myRecordedAudio, 0 , 50000);}catch(Exception e){}
        try{ audioTrack.stop(); }catch(Exception e){}
        
        // Both the track and the recorder are released after each take, which frees the microphone
        // for the next press.
        audioTrack.release();
        
        
        
        
        audioRecord.release();
        return 100;
    }
	
	
	
	
	
	
}
