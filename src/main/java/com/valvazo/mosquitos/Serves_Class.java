/*
 * Started service that loops one audio track for as long as it runs. onCreate reads the level
 * "first" from the "ServiceMedia" preferences, defaulting to "1", and plays pitch16, pitch20 or
 * pitch22 for levels 1, 2 and 3. Because the track is chosen only in onCreate, changing the level
 * means stopping and starting the service. START_STICKY asks the system to recreate the service
 * after it is killed, which runs onCreate again and re-reads the level. onDestroy stops and
 * releases the player.
 */
package com.valvazo.mosquitos;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.valvazo.mosquito_repellent_Keep_away.R;

public class Serves_Class extends Service {
	private MediaPlayer player;
	private SharedPreferences service_pref;
	@Override
	public IBinder onBind(Intent intent) {

		// Binding is not offered; the service is controlled only through startService and
		// stopService.
		return null;}
	@Override
    public void onCreate() {
		
			super.onCreate();
			
			
			   service_pref=getSharedPreferences("ServiceMedia",Context.MODE_PRIVATE);
			  if(service_pref.getString("first", "1").equals("1"))
               {
                 
           player=MediaPlayer.create(this, R.raw.pitch16);
			   player.setLooping(true); 
				player.setVolume(100,100);
				player.start();
               }
               else if(service_pref.getString("first", "1").equals("2")){
            	   player=MediaPlayer.create(this, R.raw.pitch20);
				   player.setLooping(true); 
            	   player.setVolume(100,100);
					player.start();
               }
               else if(service_pref.getString("first", "1").equals("3")){
            	   player=MediaPlayer.create(this, R.raw.pitch22);
				   player.setLooping(true); 
            	   player.setVolume(100,100);
					player.start();
               }
			  
			
	}
	@Override    
	public int onStartCommand(Intent intent, int flags, int startId) { 
		super.onStartCommand(intent, flags, startId); 
		
		return START_STICKY; 
	} 
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	
		player.stop();
		player.release();
	}
	public void onNewIntent() {
		player.pause();
	}
}
