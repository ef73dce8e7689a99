/*
 * Shows one randomly chosen text asset, split into two parts, in a bundled font, and keeps the
 * chosen text size in a small file on external storage. onCreate calls Fal for the text and
 * GetTextSize for the saved size, then sets up the redraw, share and size buttons. The size
 * buttons call addTextToFile, and GetTextSize reads that value back the next time the screen is
 * created.
 */
package com.bravivex.faleanbia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;

public class fal extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    setContentView(R.layout.fal);
	    
	    Typeface face = Typeface.createFromAsset(getAssets(),"BMitra.ttf");
	    final TextView txtfal = (TextView)findViewById(R.id.txtfal);
	    final TextView txtmani = (TextView)findViewById(R.id.txtmani);
	    
	    // Fal runs only once and the result is kept final, so the share handler sends the same
	    // text that is shown. The text is split on "=": index 0 goes to the first view and index 1
	    // to the second, so a text without "=" has no index 1.
	    final String myFal = Fal();
	    txtfal.setText(myFal.split("=")[0].replaceFirst("\n", ""));
	    txtmani.setText(myFal.split("=")[1].replaceFirst("\n", ""));
	    txtfal.setTypeface(face);
	    txtmani.setTypeface(face);
	    // Sizes are in pixels; a saved "33.0" gives 39px for the first view and 33px for the
	    // second, so the first view stays 6px larger.
	    txtfal.setTextSize(TypedValue.COMPLEX_UNIT_PX, Float.parseFloat(GetTextSize())+6 );
	    txtmani.setTextSize(TypedValue.COMPLEX_UNIT_PX, Float.parseFloat(GetTextSize()));
	    
	    final ImageButton btnre = (ImageButton)findViewById(R.id.btnre);
	    final LinearLayout btnshare = (LinearLayout)findViewById(R.id.linshare);
	    
	    // Starting a new copy of this screen and finishing this one picks new random text and
	    // rereads the saved size, without stacking copies of the screen.
	    btnre.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(fal.this, fal.class );
				startActivity(intent);
				finish();
			}
		});
	    
	    btnshare.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The shared text is the two displayed parts on separate lines, followed by fixed
				// lines that promote the app.
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				    // Add data to the intent, the receiving app will decide
				    // what to do with it.
				String shareBody = (myFal.split("=")[0].replaceFirst("\n", "")+"\n"+myFal.split("=")[1].replaceFirst("\n", ""))+"\nاپلیکیشن کاملاً رایگان فال انبیاء در بازار اندروید\nhttp://cafebazaar.ir/app/com.bravivex.faleanbia";
			       sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "فال انبیاء");
			       sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			       startActivity(Intent.createChooser(sharingIntent, "اشتراک فال"));
			}
		});
	    
	    // Each tap shrinks both views by 1px and saves only the second view's size; for example 33
	    // becomes 32, the file holds "32.0", and the next launch shows 38 and 32.
	    final LinearLayout linminus = (LinearLayout)findViewById(R.id.linminus);
	    linminus.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				txtfal.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtfal.getTextSize()-1 );
				txtmani.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtmani.getTextSize()-1 );
				addTextToFile(""+txtmani.getTextSize());
			}
		});
	    // Mirrors the minus button: both views grow by 1px and the second view's new size is
	    // saved.
	    final LinearLayout linplus= (LinearLayout)findViewById(R.id.linplus);
	    linplus.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				txtfal.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtfal.getTextSize()+1 );
				txtmani.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtmani.getTextSize()+1 );
				addTextToFile(""+txtmani.getTextSize());
			}
		});
	    
	    
	}
	
	/**
	 * Picks rnd.nextInt(28)+1, so one of assets 1.txt to 28.txt, and appends each line followed by
	 * a newline. Any read failure is swallowed and returns whatever was read so far, which may be
	 * "".
	 */
	public String Fal()
	{
		String result = "";
		Random rnd = new Random();
		try
		{
			InputStream fIn = getAssets().open(""+(rnd.nextInt(28)+1)+".txt");   
			BufferedReader myReader = new BufferedReader(new InputStreamReader(fIn));
		    // Read File Line By Line
		    while (true) {
	    		String aDataRow = myReader.readLine();
		        if(aDataRow != null)
		        {
		        	result = result + (aDataRow + "\n");
		        }
		        else
		        {
		        	break;
		        }
		    }
	    	myReader.close();
		}
		catch(Exception e)
		{
		}
		// Only the first newline is removed, which joins the first two lines; lines "A", "B=", "C"
		// give "AB=\nC\n".
		return result.replaceFirst("\n", "");
	}
	
	
	/**
	 * Deleting before creating leaves the file holding only the new value. Because the writer
	 * appends, without the delete the sizes would pile up as "33.034.0", which Float.parseFloat in
	 * onCreate could not read.
	 */
	public void addTextToFile(String Text)
	{
		// This is the same directory GetTextSize and main use; mkdirs leaves an existing directory
		// unchanged.
		String _path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bravivex/fafiles/";
        File fileDirectory = new File(_path);
        fileDirectory.mkdirs();
        File sizeFile = new File(_path+"ts.fats");
        if(sizeFile.exists())
        {
        	try
        	{
        		sizeFile.delete();
        	}
        	catch(Exception ex)
        	{
        		ex.printStackTrace();
        	}
        }
        if (!sizeFile.exists())
        {
            try
            {
                sizeFile.createNewFile();
            } 
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
	    try
	    {
	        //BufferedWriter for performance, true to set append to file flag
	        BufferedWriter buf = new BufferedWriter(new FileWriter(sizeFile, true)); 
	        buf.append(Text);
	        buf.close();
	    }
	    catch (IOException e)
	    {
	        e.printStackTrace();
	    }
	}
	
	/**
	 * Returns the first line of ts.fats, first creating the file with "33.0" if it is missing.
	 * Returns "33.0" if reading fails.
	 */
	public String GetTextSize()
	{
		String result = "";
		String _path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bravivex/fafiles/";
        File fileDirectory = new File(_path);
        fileDirectory.mkdirs();
        File sizeFile = new File(_path+"ts.fats");
        if (!sizeFile.exists())
        {
            try
            {
                sizeFile.createNewFile();
                try
        	    {
        	        //BufferedWriter for performance, true to set append to file flag
        	        BufferedWriter buf = new BufferedWriter(new FileWriter(sizeFile, true)); 
        	        buf.append("33.0");
        	        buf.close();
        	    }
        	    catch (IOException e)
        	    {
        	        e.printStackTrace();
        	    }
            } 
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        // Only the first line is read; addTextToFile writes no newline, so the whole value sits on
        // that line. An empty file gives "", which Float.parseFloat rejects.
        try
		{
			FileInputStream fIn = new FileInputStream(sizeFile);   
			BufferedReader myReader = new BufferedReader(new InputStreamReader(fIn));
		    // Read the first line only
	    	String aDataRow = myReader.readLine();
	        if(aDataRow != null)
	        {
	        	result = result + aDataRow;
	        }
	    	myReader.close();
		}
		catch(Exception e)
		{
			result = "33.0";
		}
		return result;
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
	
}
