/*
 * Shows the other layout only; it keeps no state and reads nothing from the intent that opened it.
 */
package com.bravivex.faleanbia;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen that imgother opens: six images.
 */
public class other extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    setContentView(R.layout.other);
	}
}
