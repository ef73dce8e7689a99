/*
 * Shows the nonotif layout and creates an empty marker file, nn.fa, under bravivex/fafiles on
 * external storage. Once that file exists, a later main posts no notification.
 */
package com.bravivex.faleanbia;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * Opened from main's notification. Creates nn.fa, so main posts the notification no more.
 */
public class nonotif extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    setContentView(R.layout.nonotif);

	    String _path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bravivex/fafiles/";
        File fileDirectory = new File(_path);
        // mkdirs returns false rather than throwing when the folder exists or cannot be made. If
        // it cannot be made, createNewFile throws, and that is only printed, so the screen still
        // opens.
        fileDirectory.mkdirs();
        try
        {
            new File(_path+"nn.fa").createNewFile();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
	}
}
