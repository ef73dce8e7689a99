/*
 * Robolectric tests for the main screen. They check that startup makes the bravivex/fafiles folder
 * and posts notification 1, which leads to nonotif, and that the marker nonotif writes stops later
 * notifications. They also check that each button starts the right screen or share chooser, and
 * that the exit dialog either closes or finishes the activity and calls System.exit(0).
 */
package com.bravivex.faleanbia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import java.io.File;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * Built per test instance, so each test starts from a freshly created main and its
	 * notification.
	 */
	private final main activity = Robolectric.buildActivity(main.class).setup().get();

	private final NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

	/**
	 * Returns the next activity started after the click, or null when the click started none.
	 */
	private Intent click(int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startMakesFolderAndPostsNotification() {
		assertTrue(new File(Environment.getExternalStorageDirectory(), "bravivex/fafiles").isDirectory());
		// main posts under id 1. The notification must auto-cancel when tapped and must target
		// nonotif.
		Notification notification = shadowOf(manager).getNotification(1);
		assertEquals("نظر جدید", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		assertEquals(nonotif.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void nonotifStopsLaterNotifications() {
		// nonotif writes nn.fa in the same storage this test's second main reads. cancelAll clears
		// the first main's notification, so any count above zero must come from the second main.
		Robolectric.buildActivity(nonotif.class).setup();
		assertTrue(new File(Environment.getExternalStorageDirectory(), "bravivex/fafiles/nn.fa").exists());
		manager.cancelAll();
		Robolectric.buildActivity(main.class).setup();
		assertEquals(0, shadowOf(manager).size());
	}

	@Test
	public void otherShowsSixImages() {
		Intent intent = click(R.id.imgother);
		assertEquals(other.class.getName(), intent.getComponent().getClassName());
		Activity screen = Robolectric.buildActivity(other.class, intent).setup().get();
		// Each of the six image views must have a drawable set by the other layout.
		for (int id : new int[] {R.id.img0, R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5}) {
			assertNotNull(((android.widget.ImageView) screen.findViewById(id)).getDrawable());
		}
	}

	@Test
	public void shareOffersAppToFriends() {
		Intent chooser = click(R.id.imgshare);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("اشتراک با دوستان", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("فال انبیاء", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("اپلیکیشن کاملاً رایگان فال انبیاء"));
	}

	@Test
	public void exitDialogAsksFirst() {
		// The exit button only opens a dialog, so no activity starts.
		assertNull(click(R.id.imgexit));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("آیا میخواهید خارج شوید ؟", ((TextView) dialog.findViewById(R.id.txttext)).getText().toString());
		dialog.findViewById(R.id.btnno).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		click(R.id.imgexit);
		SecurityManager before = System.getSecurityManager();
		// checkPermission allows everything, so only exit is blocked. checkExit throws, turning
		// System.exit into a catchable exception instead of ending the test JVM. The previous
		// manager is restored in finally.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
			fail("System.exit was not called");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
		// The exception is thrown at System.exit, so this passes only if btnyes calls finish
		// before exit.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void btnfalOpensReading() {
		assertEquals(fal.class.getName(), click(R.id.btnfal).getComponent().getClassName());
	}
}
