/*
 * Robolectric tests that start the app through its launcher entry and drive MainActivity by
 * clicking its views, checking what each click leaves in the "ServiceMedia" preferences, on
 * screen, in started or stopped service intents and in the notification manager. The key
 * "Status_ON" holds the on/off toggle and "first" holds the chosen tone as "1" to "3". The helpers
 * read back which drawable resource a view shows, whether the indicator animation runs and whether
 * an intent targets Serves_Class. One test writes the preferences before launch to check that the
 * screen is rebuilt from them.
 */
package com.valvazo.mosquitos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import com.google.android.gms.ads.AdView;
import com.valvazo.mosquito_repellent_Keep_away.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The context and the preferences are those of the app under test, so the test reads exactly
	 * what the activity writes.
	 */
	private final Context app = RuntimeEnvironment.getApplication();
	private final ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
	private final SharedPreferences prefs = app.getSharedPreferences("ServiceMedia", Context.MODE_PRIVATE);

	/** Starts the app the way the launcher does: the manifest's MAIN/LAUNCHER activity. */
	private ActivityController<? extends Activity> launch() throws Exception {
		// Resolves the MAIN/LAUNCHER activity from the manifest rather than naming a class, so the
		// launch test also checks that the launcher entry is MainActivity.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs the activity through create, start and resume, so views, saved state and
		// animations are in place before any assertion.
		return Robolectric.buildActivity(type, launcher).setup();
	}

	private static int shown(Activity activity, int id) {
		// getCreatedFromResId gives the resource the background drawable was loaded from, which
		// lets tests compare drawables by id, such as R.drawable.on against R.drawable.off.
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private static boolean animating(Activity activity) {
		// Assumes the indicator's background is an AnimationDrawable; any other drawable makes
		// this cast throw.
		return ((AnimationDrawable) activity.findViewById(R.id.ivIndicator).getBackground()).isRunning();
	}

	private static void assertServes(Intent intent) {
		// Checks only the target component's class name, not extras or action.
		assertEquals(Serves_Class.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void launchShowsTheScreenWithBannerAndToggleOff() throws Exception {
		Activity activity = launch().get();
		assertTrue(activity instanceof MainActivity);
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		// The ad banner must be the first child of adLayout.
		assertTrue(((ViewGroup) activity.findViewById(R.id.adLayout)).getChildAt(0) instanceof AdView);
		assertFalse(animating(activity));
		assertEquals(R.drawable.off, shown(activity, R.id.toggleBtn));
		for (int id : new int[] {R.id.button1, R.id.button2, R.id.button3})
			assertTrue(activity.findViewById(id).isEnabled());
	}

	@Test
	public void toggleOnThenOff() throws Exception {
		Activity activity = launch().get();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		View toggle = activity.findViewById(R.id.toggleBtn);

		// First click turns the repellent on: saved flag, "on" image, service start, running
		// indicator and a notification.
		toggle.performClick();
		assertTrue(prefs.getBoolean("Status_ON", false));
		assertEquals(R.drawable.on, shown(activity, R.id.toggleBtn));
		assertServes(shadowApp.getNextStartedService());
		assertTrue(animating(activity));
		// The notification is looked up under id 0; it must auto-cancel and open MainActivity when
		// tapped.
		Notification notification = shadowOf(manager).getNotification(0);
		assertEquals("Mosquito Repellent- Keep Away", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		// Second click reverses each effect; the notification is gone and a stop, not a start, is
		// recorded.
		toggle.performClick();
		assertFalse(prefs.getBoolean("Status_ON", true));
		assertEquals(R.drawable.off, shown(activity, R.id.toggleBtn));
		assertNull(shadowOf(manager).getNotification(0));
		assertServes(shadowApp.getNextStoppedService());
		assertFalse(animating(activity));
	}

	@Test
	public void eachToneButtonSavesItselfSelectedAndRestartsTheServiceOnlyWhileOn() throws Exception {
		Activity activity = launch().get();
		// While off, choosing a tone only saves it; no service start is queued.
		activity.findViewById(R.id.button3).performClick();
		assertEquals("3", prefs.getString("first", null));
		assertNull(shadowApp.getNextStartedService());
		activity.findViewById(R.id.toggleBtn).performClick();
		assertServes(shadowApp.getNextStartedService());
		int[] buttons = {R.id.button1, R.id.button2, R.id.button3};
		int[] plain = {R.drawable.slow, R.drawable.medium, R.drawable.hard};
		int[] selected = {R.drawable.slow_, R.drawable.medium_, R.drawable.hard_};
		// For chosen = 1, "2" is saved, button2 is disabled and shows medium_, buttons 1 and 3
		// stay enabled with slow and hard, and the service is stopped then started again.
		for (int chosen = 0; chosen < 3; chosen++) {
			activity.findViewById(buttons[chosen]).performClick();
			assertEquals(String.valueOf(chosen + 1), prefs.getString("first", null));
			for (int i = 0; i < 3; i++) {
				assertEquals(i != chosen, activity.findViewById(buttons[i]).isEnabled());
				assertEquals(i == chosen ? selected[i] : plain[i], shown(activity, buttons[i]));
			}
			assertServes(shadowApp.getNextStoppedService());
			assertServes(shadowApp.getNextStartedService());
		}
	}

	@Test
	public void reopenRestoresTheSavedState() throws Exception {
		// commit() writes synchronously, so the values are in place when onCreate reads them.
		prefs.edit().putBoolean("Status_ON", true).putString("first", "2").commit();
		Activity activity = launch().get();
		assertEquals(R.drawable.on, shown(activity, R.id.toggleBtn));
		assertTrue(animating(activity));
		assertFalse(activity.findViewById(R.id.button2).isEnabled());
		assertEquals(R.drawable.medium_, shown(activity, R.id.button2));
		assertTrue(activity.findViewById(R.id.button1).isEnabled());
		assertTrue(activity.findViewById(R.id.button3).isEnabled());
	}

	@Test
	public void pauseResumeThenBackFinishes() throws Exception {
		ActivityController<? extends Activity> controller = launch();
		// The activity must survive a pause and resume cycle before back finishes it.
		controller.pause().resume();
		controller.get().onBackPressed();
		assertTrue(controller.get().isFinishing());
	}
}
