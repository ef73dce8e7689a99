/*
 * Entry screen. Each time it is created it checks for a marker file, nn.fa, in the app directory
 * on external storage and posts a notification while that file is absent. It then sets up four
 * buttons: one opens the text screen, one the other screen, one a share chooser, and one the exit
 * dialog built in exit().
 */
package com.bravivex.faleanbia;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class main extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    setContentView(R.layout.main);
	    
	    String _path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bravivex/fafiles/";
        File fileDirectory = new File(_path);
        fileDirectory.mkdirs();
        File nnpage = new File(_path+"nn.fa");
        // Nothing here creates nn.fa, so the notification is posted on every creation of this
        // screen until the file exists. The fixed ID 1 replaces an earlier notification instead of
        // adding another.
        if (!nnpage.exists())
        {
        	String ns = Context.NOTIFICATION_SERVICE;
        	NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
        	int icon = R.drawable.ic_launcher;
        	CharSequence tickerText = "پنج ستاره شما، انرژی برای ما";
        	long when = System.currentTimeMillis();
        	Context context = getApplicationContext();
        	CharSequence contentTitle = "نظر جدید";
        	CharSequence contentText = "پنج ستاره شما، انرژی برای ما";
        	Intent notificationIntent = new Intent(this, nonotif.class);
        	// Tapping the notification opens nonotif, and FLAG_AUTO_CANCEL removes the
        	// notification on that tap.
        	PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        	Notification notification = new Notification.Builder(context).setSmallIcon(icon).setTicker(tickerText).setWhen(when)
        			.setContentTitle(contentTitle).setContentText(contentText).setContentIntent(contentIntent).build();
        	notification.flags |= Notification.FLAG_AUTO_CANCEL;
        	final int HELLO_ID = 1;
        	mNotificationManager.notify(HELLO_ID, notification);
        }
	    
	    final ImageButton btnfal = (ImageButton)findViewById(R.id.btnfal);
	    btnfal.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// This screen is not finished, so going back from fal returns here. fal's redraw
				// finishes itself, so only one fal sits above this screen.
				Intent intent = new Intent(main.this, fal.class );
				startActivity(intent);
			}
		});
	    
	    final ImageView imgother = (ImageView)findViewById(R.id.imgother);
	    imgother.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(main.this, other.class );
				startActivity(intent);
			}
		});
	    final ImageView imgshare = (ImageView)findViewById(R.id.imgshare);
	    imgshare.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "اپلیکیشن کاملاً رایگان فال انبیاء در بازار اندروید"+"\n"+"http://cafebazaar.ir/app/com.bravivex.faleanbia";
			    // The subject comes from the app_name resource, and the body is fixed promotion
			    // text.
			    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
			    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			    startActivity(Intent.createChooser(sharingIntent, "اشتراک با دوستان"));
			}
		});
	    
	    final ImageView imgexit = (ImageView)findViewById(R.id.imgexit);
	    imgexit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				exit();
			}
		});
	    
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	/**
	 * Builds a confirmation dialog with no title from the questiondialog layout. requestFeature
	 * must run before setContentView, because Android refuses window features once content is set.
	 */
	public void exit()
	{
		final Dialog dialog = new Dialog(main.this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.questiondialog);
        Button btnyes = (Button)dialog.findViewById(R.id.btnyes);
        ((TextView)dialog.findViewById(R.id.txttext)).setText("آیا میخواهید خارج شوید ؟");
        btnyes.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
	    	    // finish closes this screen, then System.exit(0) ends the whole process, including
	    	    // any other open screens. The No button only dismisses the dialog.
	    	    finish();
	            System.exit(0);
			}
		});
        Button btnno = (Button)dialog.findViewById(R.id.btnno);
        btnno.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
        dialog.show();
        
	}
}
