/*
 * Main screen that switches the repellent sound on and off and selects one of three pitch levels.
 * All state lives in the "ServiceMedia" preferences, which Serves_Class also reads: "Status_ON"
 * says whether the sound is on, and "first" holds the level "1", "2" or "3". The toggle handler
 * flips Status_ON, starts or stops the service, runs or halts the indicator animation and posts or
 * cancels notification 0. Each level button stores its level and restarts the service if it is on.
 * initViews paints the toggle and button states from the stored values at startup.
 */
package com.valvazo.mosquitos;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.valvazo.mosquito_repellent_Keep_away.R;
import com.startapp.android.publish.StartAppAd;

public class MainActivity extends AdSupportedActivity implements OnClickListener{

	ImageView ivIndicator;
	/**
	 * Frame animation taken from ivIndicator's background; it is kept running only while the sound
	 * is on.
	 */
	AnimationDrawable anim;
	Button btn1;
	Button btn2;
	Button btn3;
	private ImageView toggleBtn;
	
	private SharedPreferences service_pref;
	
    /**
     * Explicit intent for Serves_Class, reused by every start and stop call so they all address
     * the same service.
     */
    private Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppAd.showSplash(this, savedInstanceState);
		   requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		 
		// Same file name and mode as Serves_Class uses, so values committed here are visible to
		// the service when it is created.
		service_pref=getSharedPreferences("ServiceMedia", Context.MODE_PRIVATE);
		
		  intent=new Intent(getApplicationContext(), Serves_Class.class);
		
		btn1=findViewById(R.id.button1);
		btn2=findViewById(R.id.button2);
		btn3=findViewById(R.id.button3);
		ivIndicator = findViewById(R.id.ivIndicator);
	    // The cast requires the ivIndicator background to be an AnimationDrawable.
	    anim = (AnimationDrawable)ivIndicator.getBackground();
//	    Load Ads
	    showAdMob("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	    
		 // Must run after the buttons and anim are assigned, because it may disable a button and
		 // start or stop anim.
		 initViews();	 
		 btn1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The selected level's button is disabled and shown with its selected image;
					// the other two are re-enabled with their plain images.
					btn1.setEnabled(false);
					btn2.setEnabled(true);
					btn3.setEnabled(true);
					
					btn1.setBackgroundResource(R.drawable.slow_);
					 btn2.setBackgroundResource(R.drawable.medium);
					 btn3.setBackgroundResource(R.drawable.hard);
					  // The service picks its track only in onCreate, so it is stopped and, while the
					  // toggle is on, started again to play the new pitch; the value is committed
					  // before the restart so the new service reads it.
					  stopService(intent);
					  SharedPreferences.Editor edit_service = service_pref.edit();
					  edit_service.putString("first", "1");
					  edit_service.commit();  
						
					  if(service_pref.getBoolean("Status_ON", false))
					  	startService(intent);
					  
				}});
		 btn2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					btn1.setEnabled(true);
					btn2.setEnabled(false);
					btn3.setEnabled(true);
					
					btn1.setBackgroundResource(R.drawable.slow);
					 btn2.setBackgroundResource(R.drawable.medium_);
					 btn3.setBackgroundResource(R.drawable.hard);
					 
					 // Same stop, store, restart sequence as the first button, storing level "2".
					 stopService(intent);
					 SharedPreferences.Editor edit_service = service_pref.edit();
					 edit_service.putString("first", "2");
					 edit_service.commit();  
						
					 if(service_pref.getBoolean("Status_ON", false))
					 	startService(intent);
					  }});	 
		 btn3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					btn1.setEnabled(true);
					btn2.setEnabled(true);
					btn3.setEnabled(false);
					btn1.setBackgroundResource(R.drawable.slow);
					 btn2.setBackgroundResource(R.drawable.medium);
					 btn3.setBackgroundResource(R.drawable.hard_);
					 // Same sequence again, storing level "3".
					 stopService(intent);
					 
					 SharedPreferences.Editor edit_service = service_pref.edit();
					 edit_service.putString("first", "3");
					 edit_service.commit();  
					    if(service_pref.getBoolean("Status_ON", false))
					    	startService(intent);
					 
					  }});	 
		 
		
		
	}

//	Finding All The Views
	private void initViews() {		
		// The activity itself handles toggle clicks through onClick.
		toggleBtn = findViewById(R.id.toggleBtn);
		 toggleBtn.setOnClickListener(this);
		 
		 if(service_pref.getBoolean("Status_ON", false)){
             
             toggleBtn.setBackgroundResource(R.drawable.on);   
             if (!anim.isRunning())
 			{
 				anim.start();
 			}
            // The default "1" means that with no level stored, the slow button is shown as
            // selected, which matches the track the service plays by default.
            if(service_pref.getString("first", "1").equals("1"))
            {
            	
            	 btn1.setEnabled(false);
            btn1.setBackgroundResource(R.drawable.slow_);
            
            
            }
            else if(service_pref.getString("first", "1").equals("2")){
            	
            	 btn2.setEnabled(false);
            	 btn2.setBackgroundResource(R.drawable.medium_);
            }
            else if(service_pref.getString("first", "1").equals("3")){
            	 btn3.setEnabled(false);
            	 btn3.setBackgroundResource(R.drawable.hard_);
            }
        }else{
        	if(!service_pref.getBoolean("Status_ON", false)){
        		 // Sound is off, so no level button is disabled here and all three keep the state
        		 // the layout gave them.
        		 toggleBtn.setBackgroundResource(R.drawable.off); 
        		 if (anim.isRunning())
      			{
      				anim.stop();
      			}
        	}
           
        }
	}

	@Override
	public void onClick(View v) {
		// The stored Status_ON value decides which way to switch, not the current image.
		if(service_pref.getBoolean("Status_ON", false)){
             SharedPreferences.Editor editor = service_pref.edit();
             editor.putBoolean("Status_ON", false);
             // Committed before the service is stopped, so that a later level-button click sees
             // the sound as off and does not restart the service.
             editor.commit();
             toggleBtn.setBackgroundResource(R.drawable.off);
              NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
              // Removes the notification posted with id 0 in the other branch.
              notificationManager.cancel(0);
             stopService(intent);
            
              if (anim.isRunning())
				{
					anim.stop();
				}
        }else{
            SharedPreferences.Editor editor = service_pref.edit();
            editor.putBoolean("Status_ON", true);
            // Written before startService, so the flag already reads true whenever a level button
            // checks it.
            editor.commit();
            toggleBtn.setBackgroundResource(R.drawable.on);         	
              startService(intent);
             if (!anim.isRunning())
 			{
 				anim.start();
 			}
         
             NotificationManager mNotificationManager;
             
             // Must match the id cancelled when the toggle is switched off.
             int NOTIFICATION_ID = 0;
             String tickerText="New Notification";
             long when = System.currentTimeMillis();
             mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
             Notification notification = new Notification(R.drawable.ic, tickerText, when);
             String contentTitle = "Mosquito Repellent- Keep Away";
             String contentText = "Mosquito Repellent- Keep Away is runing..";
             // Tapping the notification reopens this activity; FLAG_UPDATE_CURRENT reuses an
             // existing matching pending intent and replaces its extras.
             Intent notificationIntent = new Intent(this, MainActivity.class);
             // Auto-cancel removes the notification once the user taps it.
             notification.flags |= Notification.FLAG_AUTO_CANCEL;

             PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);

             notification.setLatestEventInfo(this, contentTitle, contentText, contentIntent);

             // DEFAULT_ALL applies the system default sound, vibration and lights.
             notification.defaults = Notification.DEFAULT_ALL;
             mNotificationManager.notify(NOTIFICATION_ID, notification);
        }
		
	}

	

}
