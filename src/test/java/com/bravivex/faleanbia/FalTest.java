/*
 * Robolectric tests for the fal screen. The reading shown must match one of the 28 numbered text
 * assets, and both views must use the BMitra font. The text size is stored in ts.fats and survives
 * a restart, and a missing storage folder falls back to the default size. The tests also check
 * that btnre restarts the screen and that share sends the reading. Each test works on a freshly
 * built activity held in the instance fields.
 */
package com.bravivex.faleanbia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FalTest {

	/**
	 * JUnit builds a new test instance for every test, so each test gets its own set-up fal and
	 * the two text views from its layout.
	 */
	private final fal activity = Robolectric.buildActivity(fal.class).setup().get();
	private final TextView txtfal = activity.findViewById(R.id.txtfal);
	private final TextView txtmani = activity.findViewById(R.id.txtmani);

	private static String sizeFile() throws Exception {
		// The tests compare the whole file content, so the size must be stored in the form "33.0".
		return Files.readString(new File(Environment.getExternalStorageDirectory(), "bravivex/fafiles/ts.fats").toPath());
	}

	private String asset(int number) throws Exception {
		// The \A delimiter matches only at the start of input, so next() returns the whole asset
		// as a single token.
		return new Scanner(activity.getAssets().open(number + ".txt"), "UTF-8").useDelimiter("\\A").next();
	}

	@Test
	public void opensOnAReadingInDefaultSize() throws Exception {
		boolean found = false;
		// found is never reset, so the test passes if any one asset has txtfal's text before its
		// \n=\n separator and txtmani's text after it.
		for (int i = 1; i <= 28; i++) {
			String[] parts = asset(i).split("\n=\n");
			found |= parts[0].equals(txtfal.getText().toString()) && parts[1].equals(txtmani.getText().toString());
		}
		assertTrue(found);
		assertEquals("BMitra.ttf", shadowOf(txtfal.getTypeface()).getFontDescription().getFamilyName());
		assertEquals("BMitra.ttf", shadowOf(txtmani.getTypeface()).getFontDescription().getFamilyName());
		// Default traced: ts.fats holds 33.0, txtmani shows 33, and txtfal shows 39, six above the
		// stored value.
		assertEquals("33.0", sizeFile());
		assertEquals(39f, txtfal.getTextSize(), 0f);
		assertEquals(33f, txtmani.getTextSize(), 0f);
	}

	@Test
	public void opensInDefaultSizeWhenStorageIsMissing() throws Exception {
		// A plain file stands where the storage folder's parent would be, so mkdirs and every
		// write under it fail. fal must still open at 39 and 33.
		File notADirectory = new File(activity.getCacheDir(), "nostorage");
		notADirectory.createNewFile();
		ShadowEnvironment.setExternalStorageDirectory(new File(notADirectory, "sdcard").toPath());
		fal later = Robolectric.buildActivity(fal.class).setup().get();
		assertEquals(39f, ((TextView) later.findViewById(R.id.txtfal)).getTextSize(), 0f);
		assertEquals(33f, ((TextView) later.findViewById(R.id.txtmani)).getTextSize(), 0f);
	}

	@Test
	public void everyReadingSplitsInTwo() throws Exception {
		for (int i = 1; i <= 28; i++) {
			// Only the first newline is dropped, and the text is then split on every '='. An asset
			// with a second '=' gives more than two parts and fails the test.
			String[] parts = asset(i).replaceFirst("\n", "").split("=");
			assertEquals(i + ".txt", 2, parts.length);
			assertFalse(i + ".txt", parts[0].trim().isEmpty() || parts[1].trim().isEmpty());
		}
	}

	@Test
	public void btnreStartsANewReading() {
		activity.findViewById(R.id.btnre).performClick();
		// btnre must start a new fal and finish the current one, rather than reload in place.
		assertEquals(fal.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void sizeButtonsChangeAndKeepTheSize() throws Exception {
		// Each click moves the stored size by one: plus takes 33 to 34 (txtfal 40), and two minus
		// clicks take it to 32 (txtfal 38). A new fal must then read 32 back from ts.fats.
		activity.findViewById(R.id.linplus).performClick();
		assertEquals(40f, txtfal.getTextSize(), 0f);
		assertEquals("34.0", sizeFile());
		activity.findViewById(R.id.linminus).performClick();
		activity.findViewById(R.id.linminus).performClick();
		assertEquals(38f, txtfal.getTextSize(), 0f);
		assertEquals("32.0", sizeFile());
		fal later = Robolectric.buildActivity(fal.class).setup().get();
		assertEquals(38f, ((TextView) later.findViewById(R.id.txtfal)).getTextSize(), 0f);
		assertEquals(32f, ((TextView) later.findViewById(R.id.txtmani)).getTextSize(), 0f);
	}

	@Test
	public void shareSendsTheReading() {
		activity.findViewById(R.id.linshare).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals("اشتراک فال", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("فال انبیاء", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The shared text is the reading, a newline, the interpretation, a newline, then a fixed
		// promotion line with the store link.
		assertEquals(txtfal.getText() + "\n" + txtmani.getText()
				+ "\nاپلیکیشن کاملاً رایگان فال انبیاء در بازار اندروید\nhttp://cafebazaar.ir/app/com.bravivex.faleanbia",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
