/*
 * Checks that Serves_Class picks its tone from the saved "first" preference, loops it from
 * creation, asks to be restarted if killed, pauses on onNewIntent and releases the player on
 * destroy. Each round saves a value, creates a fresh service and follows the player it made.
 */
package com.valvazo.mosquitos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Context;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import com.valvazo.mosquito_repellent_Keep_away.R;

@RunWith(RobolectricTestRunner.class)
public class Serves_ClassTest {
	private MediaPlayer player;

	@Test
	public void playsTheSavedToneOnALoopUntilDestroyed() {
		Context app = RuntimeEnvironment.getApplication();
		// tones[i] is the expected tone for saved[i]: a missing value plays the same pitch16 as
		// "1".
		int[] tones = {R.raw.pitch16, R.raw.pitch16, R.raw.pitch20, R.raw.pitch22};
		// Robolectric can't decode audio: it is told each tone's length instead.
		for (int tone : tones)
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + tone), new ShadowMediaPlayer.MediaInfo(500, 0));
		// Each MediaPlayer the service creates is captured, so player always refers to the latest
		// one.
		ShadowMediaPlayer.setCreateListener((created, shadow) -> player = created);
		String[] saved = {null, "1", "2", "3"};
		for (int i = 0; i < saved.length; i++) {
			app.getSharedPreferences("ServiceMedia", Context.MODE_PRIVATE).edit().putString("first", saved[i]).commit();
			ServiceController<Serves_Class> controller = Robolectric.buildService(Serves_Class.class).create();
			assertEquals(tones[i], shadowOf(player).getSourceResId());
			assertEquals(State.STARTED, shadowOf(player).getState());
			assertTrue(player.isLooping());
			// A null intent, as on a system restart, still returns START_STICKY.
			assertEquals(Service.START_STICKY, controller.get().onStartCommand(null, 0, 1));
			controller.get().onNewIntent();
			assertEquals(State.PAUSED, shadowOf(player).getState());
			controller.destroy();
			// END is reached only once the player is released.
			assertEquals(State.END, shadowOf(player).getState());
		}
	}
}
