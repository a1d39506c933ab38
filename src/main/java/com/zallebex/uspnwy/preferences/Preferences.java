/*
 * A settings screen for the home-screen clock widgets, together with public static getters that
 * read each widget size's saved choices. The launching intent carries a size key, widget ids,
 * layout values and a clock id. onCreate copies these into fields and shows the preference XML for
 * that size. When the screen is paused, onPause first redraws the widget through
 * CommonMethods.onUpdate. It then re-reads the clock choice and show-seconds option through the
 * getters below, cancels or re-creates each widget's repeating AlarmManager tick, and closes the
 * activity. Each getter chooses a preference key by size and reads the default shared preferences,
 * falling back to a fixed default.
 */
package com.zallebex.uspnwy.preferences;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.zallebex.uspnwy.CommonMethods;
import com.zallebex.uspnwy.R;
import com.zallebex.uspnwy.commons.TypeOfClock;

import java.util.Calendar;

/**
 * Extending the platform PreferenceActivity means that settings shown from the XML screens are
 * saved into the default shared preferences. That is the same store every static getter here
 * reads, so onPause sees the user's new choices as soon as it runs.
 */
public class Preferences extends PreferenceActivity {
	/**
	 * A copy of tipoDeReloj, passed to CommonMethods.onUpdate as its key argument.
	 */
	private String llave;
	/**
	 * The widget size key from the launching intent. It selects both the settings XML and the key
	 * each getter reads, and it must be non-null because equals is called on it.
	 */
	private String tipoDeReloj;
	/**
	 * The application context taken in actualizaVariablesGlobalesComunes. It is used in onPause
	 * for the redraw, the alarm intents and the preference reads.
	 */
	private Context contexto;
	/**
	 * Every widget id handed in by the intent; onPause cancels or schedules one alarm per entry,
	 * independently of widgetId.
	 */
	private int[] allids;
	private AppWidgetManager appWidgetManager;
		private AlarmManager alarmManager;
		private Calendar calendar;
	private int clockId;
	/**
	 * layout is given only to createClockTickIntent, while onUpdate receives layoutId instead.
	 */
	private int layout;
	private int layoutId;
	/**
	 * widgetId is used only for the single onUpdate redraw in onPause; the alarm loops use each id
	 * from allids instead.
	 */
	private int widgetId;
	
	// Options
	private static final String OPT_COLOR_2x1 = "colorChangeList2x1";
	private static final String OPT_COLOR_2x2 = "colorChangeList2x2";
	private static final String OPT_COLOR_4x1 = "colorChangeList4x1";
	private static final String OPT_COLOR_4x2 = "colorChangeList4x2";
	private static final String OPT_COLOR_4x4 = "colorChangeList4x4";
	private static final String OPT_COLOR_6x2 = "colorChangeList6x2";
	private static final String OPT_COLOR_6x5 = "colorChangeList6x5";

	/**
	 * String defaults returned when nothing is stored under a size's key. List options are kept as
	 * strings, so a caller that needs a number has to parse the value, as onPause does for the
	 * clock choice.
	 */
	public static final String OPT_COLOR_DEF_2x1 = "8";
	public static final String OPT_COLOR_DEF_2x2 = "8";
	public static final String OPT_COLOR_DEF_4x1 = "8";
	public static final String OPT_COLOR_DEF_4x2 = "8";
	public static final String OPT_COLOR_DEF_4x4 = "8";
	public static final String OPT_COLOR_DEF_6x2 = "8";
	public static final String OPT_COLOR_DEF_6x5 = "8";	
	
	/**
	 * Each option has one key per widget size, with the size as a suffix, so each size keeps its
	 * own settings. A stored value is found only under exactly this string, so renaming a key
	 * makes existing choices fall back to the default.
	 */
	private static final String OPT_DIGITAL_CLOCK_24_MODE_2x1 = "modeTwentyFour2x1";
	private static final String OPT_DIGITAL_CLOCK_24_MODE_2x2 = "modeTwentyFour2x2";
	private static final String OPT_DIGITAL_CLOCK_24_MODE_4x1 = "modeTwentyFour4x1";
	private static final String OPT_DIGITAL_CLOCK_24_MODE_4x2 = "modeTwentyFour4x2";
	private static final String OPT_DIGITAL_CLOCK_24_MODE_4x4 = "modeTwentyFour4x4";
	private static final String OPT_DIGITAL_CLOCK_24_MODE_6x2 = "modeTwentyFour6x2";
	private static final String OPT_DIGITAL_CLOCK_24_MODE_6x5 = "modeTwentyFour6x5";
	
	private static final boolean OPT_DIGITAL_CLOCK_24_MODE_DEF_2x1 = true;
	private static final boolean OPT_DIGITAL_CLOCK_24_MODE_DEF_2x2 = true;
	private static final boolean OPT_DIGITAL_CLOCK_24_MODE_DEF_4x1 = true;
	private static final boolean OPT_DIGITAL_CLOCK_24_MODE_DEF_4x2 = true;
	private static final boolean OPT_DIGITAL_CLOCK_24_MODE_DEF_4x4 = true;
	private static final boolean OPT_DIGITAL_CLOCK_24_MODE_DEF_6x2 = true;
	private static final boolean OPT_DIGITAL_CLOCK_24_MODE_DEF_6x5 = true;
	
	private static final String OPT_DIGITAL_CLOCK_SHOW_SECONDS_2x1 = "showSeconds2x1";
	private static final String OPT_DIGITAL_CLOCK_SHOW_SECONDS_2x2 = "showSeconds2x2";
	private static final String OPT_DIGITAL_CLOCK_SHOW_SECONDS_4x1 = "showSeconds4x1";
	private static final String OPT_DIGITAL_CLOCK_SHOW_SECONDS_4x2 = "showSeconds4x2";
	private static final String OPT_DIGITAL_CLOCK_SHOW_SECONDS_4x4 = "showSeconds4x4";
	private static final String OPT_DIGITAL_CLOCK_SHOW_SECONDS_6x2 = "showSeconds6x2";
	private static final String OPT_DIGITAL_CLOCK_SHOW_SECONDS_6x5 = "showSeconds6x5";
	
	/**
	 * Show-seconds is the only option whose defaults differ between sizes: 2x1 defaults to false
	 * and every other size to true. When the user has never set it, this alone decides between a
	 * 60000 ms and a 1000 ms tick in onPause.
	 */
	private static final boolean OPT_DIGITAL_CLOCK_SHOW_SECONDS_DEF_2x1 = false;
	private static final boolean OPT_DIGITAL_CLOCK_SHOW_SECONDS_DEF_2x2 = true;
	private static final boolean OPT_DIGITAL_CLOCK_SHOW_SECONDS_DEF_4x1 = true;
	private static final boolean OPT_DIGITAL_CLOCK_SHOW_SECONDS_DEF_4x2 = true;
	private static final boolean OPT_DIGITAL_CLOCK_SHOW_SECONDS_DEF_4x4 = true;
	private static final boolean OPT_DIGITAL_CLOCK_SHOW_SECONDS_DEF_6x2 = true;
	private static final boolean OPT_DIGITAL_CLOCK_SHOW_SECONDS_DEF_6x5 = true;
	
	private static final String OPT_ESCUDO_2x1 = "escudoChangeList2x1";
	private static final String OPT_ESCUDO_2x2 = "escudoChangeList2x2";
	private static final String OPT_ESCUDO_4x1 = "escudoChangeList4x1";
	private static final String OPT_ESCUDO_4x2 = "escudoChangeList4x2";
	private static final String OPT_ESCUDO_4x4 = "escudoChangeList4x4";
	private static final String OPT_ESCUDO_6x2 = "escudoChangeList6x2";
	private static final String OPT_ESCUDO_6x5 = "escudoChangeList6x5";

	public static final String OPT_ESCUDO_DEF_2x1 = "1";
	public static final String OPT_ESCUDO_DEF_2x2 = "1";
	public static final String OPT_ESCUDO_DEF_4x1 = "1";
	public static final String OPT_ESCUDO_DEF_4x2 = "1";
	public static final String OPT_ESCUDO_DEF_4x4 = "1";
	public static final String OPT_ESCUDO_DEF_6x2 = "1";
	public static final String OPT_ESCUDO_DEF_6x5 = "1";

	private static final String OPT_NUMBER_COLOR_2x1 = "numberColor2x1";
	private static final String OPT_NUMBER_COLOR_2x2 = "numberColor2x2";
	private static final String OPT_NUMBER_COLOR_4x1 = "numberColor4x1";
	private static final String OPT_NUMBER_COLOR_4x2 = "numberColor4x2";
	private static final String OPT_NUMBER_COLOR_4x4 = "numberColor4x4";
	private static final String OPT_NUMBER_COLOR_6x2 = "numberColor6x2";
	private static final String OPT_NUMBER_COLOR_6x5 = "numberColor6x5";

	private static final String OPT_NUMBER_COLOR_DEF_2x1 = "2";
	private static final String OPT_NUMBER_COLOR_DEF_2x2 = "2";
	private static final String OPT_NUMBER_COLOR_DEF_4x1 = "2";
	private static final String OPT_NUMBER_COLOR_DEF_4x2 = "2";
	private static final String OPT_NUMBER_COLOR_DEF_4x4 = "2";
	private static final String OPT_NUMBER_COLOR_DEF_6x2 = "2";
	private static final String OPT_NUMBER_COLOR_DEF_6x5 = "2";	

	private static final String OPT_NUMBER_SIZE_2x1 = "numberSize2x1";
	private static final String OPT_NUMBER_SIZE_2x2 = "numberSize2x2";
	private static final String OPT_NUMBER_SIZE_4x1 = "numberSize4x1";
	private static final String OPT_NUMBER_SIZE_4x2 = "numberSize4x2";
	private static final String OPT_NUMBER_SIZE_4x4 = "numberSize4x4";
	private static final String OPT_NUMBER_SIZE_6x2 = "numberSize6x2";
	private static final String OPT_NUMBER_SIZE_6x5 = "numberSize6x5";

	private static final String OPT_NUMBER_SIZE_DEF_2x1 = "2";
	private static final String OPT_NUMBER_SIZE_DEF_2x2 = "2";
	private static final String OPT_NUMBER_SIZE_DEF_4x1 = "2";
	private static final String OPT_NUMBER_SIZE_DEF_4x2 = "2";
	private static final String OPT_NUMBER_SIZE_DEF_4x4 = "2";
	private static final String OPT_NUMBER_SIZE_DEF_6x2 = "2";
	private static final String OPT_NUMBER_SIZE_DEF_6x5 = "2";	

	private static final String OPT_NUMBER_TYPE_2x1 = "numberType2x1";
	private static final String OPT_NUMBER_TYPE_2x2 = "numberType2x2";
	private static final String OPT_NUMBER_TYPE_4x1 = "numberType4x1";
	private static final String OPT_NUMBER_TYPE_4x2 = "numberType4x2";
	private static final String OPT_NUMBER_TYPE_4x4 = "numberType4x4";
	private static final String OPT_NUMBER_TYPE_6x2 = "numberType6x2";
	private static final String OPT_NUMBER_TYPE_6x5 = "numberType6x5";

	private static final String OPT_NUMBER_TYPE_DEF_2x1 = "1";
	private static final String OPT_NUMBER_TYPE_DEF_2x2 = "1";
	private static final String OPT_NUMBER_TYPE_DEF_4x1 = "1";
	private static final String OPT_NUMBER_TYPE_DEF_4x2 = "1";
	private static final String OPT_NUMBER_TYPE_DEF_4x4 = "1";
	private static final String OPT_NUMBER_TYPE_DEF_6x2 = "1";
	private static final String OPT_NUMBER_TYPE_DEF_6x5 = "1";

	private static final String OPT_RELOJ_2x1 = "relojChangeList2x1";
	private static final String OPT_RELOJ_2x2 = "relojChangeList2x2";
	private static final String OPT_RELOJ_4x1 = "relojChangeList4x1";
	private static final String OPT_RELOJ_4x2 = "relojChangeList4x2";
	private static final String OPT_RELOJ_4x4 = "relojChangeList4x4";
	private static final String OPT_RELOJ_6x2 = "relojChangeList6x2";
	private static final String OPT_RELOJ_6x5 = "relojChangeList6x5";

	/**
	 * The clock choice defaults to "1" for every size, and 1 is the only value for which onPause
	 * schedules ticks. A size with no stored choice therefore always gets its repeating alarm.
	 */
	public static final String OPT_RELOJ_DEF_2x1 = "1";
	public static final String OPT_RELOJ_DEF_2x2 = "1";
	public static final String OPT_RELOJ_DEF_4x1 = "1";
	public static final String OPT_RELOJ_DEF_4x2 = "1";
	public static final String OPT_RELOJ_DEF_4x4 = "1";
	public static final String OPT_RELOJ_DEF_6x2 = "1";
	public static final String OPT_RELOJ_DEF_6x5 = "1";

	private static final String OPT_SHOW_DATE_2x1 = "showDate2x1";
	private static final String OPT_SHOW_DATE_2x2 = "showDate2x2";
	private static final String OPT_SHOW_DATE_4x1 = "showDate4x1";
	private static final String OPT_SHOW_DATE_4x2 = "showDate4x2";
	private static final String OPT_SHOW_DATE_4x4 = "showDate4x4";
	private static final String OPT_SHOW_DATE_6x2 = "showDate6x2";
	private static final String OPT_SHOW_DATE_6x5 = "showDate6x5";
	
	private static final boolean OPT_SHOW_DATE_DEF_2x1 = true;
	private static final boolean OPT_SHOW_DATE_DEF_2x2 = true;
	private static final boolean OPT_SHOW_DATE_DEF_4x1 = true;
	private static final boolean OPT_SHOW_DATE_DEF_4x2 = true;
	private static final boolean OPT_SHOW_DATE_DEF_4x4 = true;
	private static final boolean OPT_SHOW_DATE_DEF_6x2 = true;
	private static final boolean OPT_SHOW_DATE_DEF_6x5 = true;

	private static final String OPT_TRANSPARENT_2x1 = "transparent2x1";
	private static final String OPT_TRANSPARENT_2x2 = "transparent2x2";
	private static final String OPT_TRANSPARENT_4x1 = "transparent4x1";
	private static final String OPT_TRANSPARENT_4x2 = "transparent4x2";
	private static final String OPT_TRANSPARENT_4x4 = "transparent4x4";
	private static final String OPT_TRANSPARENT_6x2 = "transparent6x2";
	private static final String OPT_TRANSPARENT_6x5 = "transparent6x5";
	
	private static final boolean OPT_TRANSPARENT_DEF_2x1 = true;
	private static final boolean OPT_TRANSPARENT_DEF_2x2 = true;
	private static final boolean OPT_TRANSPARENT_DEF_4x1 = true;
	private static final boolean OPT_TRANSPARENT_DEF_4x2 = true;
	private static final boolean OPT_TRANSPARENT_DEF_4x4 = true;
	private static final boolean OPT_TRANSPARENT_DEF_6x2 = true;
	private static final boolean OPT_TRANSPARENT_DEF_6x5 = true;
	
	/**
	 * The tick interval in milliseconds. onPause overwrites it with 1000 or 60000 before each use,
	 * and the same value serves as both the repeat period and the argument to synchronizeClock.
	 */
	private int timeToUpdate = 60000;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		  // The platform requires super.onCreate to run before the activity is used, so it comes
		  // ahead of loading the preference XML.
		  super.onCreate(savedInstanceState);
		  // The extras must be present, because actualizaVariablesGlobalesComunes reads every
		  // value from them without checking.
		  Bundle extras = getIntent().getExtras();		  
		  actualizaVariablesGlobalesComunes(extras);
	}
	
    /**
     * Copies the launch extras into fields in one pass, so that onPause can work without the
     * intent, and then loads the preference XML for the size. A size key that matches none of the
     * seven constants loads no screen at all.
     */
    private void actualizaVariablesGlobalesComunes(Bundle extras){
    	contexto=getApplicationContext();
    	tipoDeReloj=extras.getString(TypeOfClock.CLAVE);
		appWidgetManager = AppWidgetManager.getInstance(contexto);
		allids = extras.getIntArray(CommonMethods.APPWIDGET_IDS_LIST);
		// Bundle.getInt returns 0 for a missing key, so an absent layout, layout id, clock id or
		// widget id arrives as 0 rather than failing.
		layout = extras.getInt(CommonMethods.LAYOUT);
		layoutId = extras.getInt(CommonMethods.LAYOUTID);
		llave=tipoDeReloj;
		clockId = extras.getInt(CommonMethods.CLOCK_ID);
		// The alarm service is fetched once here and reused for every cancel or schedule call in
		// onPause.
		alarmManager =(AlarmManager) contexto.getSystemService(Context.ALARM_SERVICE);
		calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
    	calendar.add(Calendar.SECOND, 1);
		widgetId = extras.getInt(CommonMethods.APPWIDGET_ID);
		// Load the preference screen matching the clock size
        if(tipoDeReloj.equals(TypeOfClock.SEISXCINCO)){
        	addPreferencesFromResource(R.xml.settings6x5);
        }		
        else if(tipoDeReloj.equals(TypeOfClock.SEISXDOS)){
        	addPreferencesFromResource(R.xml.settings6x2);
        }
        else if(tipoDeReloj.equals(TypeOfClock.CUATROXCUATRO)){
        	addPreferencesFromResource(R.xml.settings4x4);
        }
        else if(tipoDeReloj.equals(TypeOfClock.CUATROXDOS)){
        	addPreferencesFromResource(R.xml.settings4x2);
        }
        else if(tipoDeReloj.equals(TypeOfClock.CUATROXUNO)){
        	addPreferencesFromResource(R.xml.settings4x1);
        }
        else if(tipoDeReloj.equals(TypeOfClock.DOSXDOS)){
        	addPreferencesFromResource(R.xml.settings2x2);
        }
        else if(tipoDeReloj.equals(TypeOfClock.DOSXUNO)){
        	addPreferencesFromResource(R.xml.settings2x1);
        }
    }
	
	//Android calls onPause() when the user is leaving the activity
	@Override
	protected void onPause(){
		// The platform requires super.onPause to be called. Everything after it runs each time
		// this screen leaves the foreground.
		super.onPause();
		CommonMethods.loadAd(this.getApplicationContext(), "YOUR_AD_APP_ID");
		
		// Redraws the widget named by widgetId straight away with the just-saved settings, before
		// any alarm work. The change therefore shows even when the choice cancels the ticks, as
		// happens when the clock choice is above 1.
		CommonMethods.onUpdate(contexto, appWidgetManager, widgetId, allids, 0, layoutId, llave, clockId, PendingIntent.FLAG_UPDATE_CURRENT);
		
		// Reads the clock choice again from preferences rather than from a field, so it reflects
		// what the user just picked. Example: with nothing stored for a 4x2 widget, the default
		// "1" parses to 1 and the scheduling branch runs.
		int miRelojChangeList= Integer.parseInt(getRelojChangeList(contexto,tipoDeReloj));
		// A value above 1 cancels the tick of every widget in allids. Each intent is rebuilt with
		// the same widget, layout and clock arguments as the scheduling call, because AlarmManager
		// cancels only an alarm whose PendingIntent matches.
		if (miRelojChangeList > 1){
			for (int appWidgetId : allids) {
	    			alarmManager.cancel(CommonMethods.createClockTickIntent(contexto, appWidgetManager, appWidgetId, allids, 
	    					layout, layoutId, tipoDeReloj, clockId, TypeOfClock.ACTION_ALARM_MANAGER, 0) ); }
			
		}
		
		// Only the value 1 schedules ticks, and the two branches exclude each other, so a single
		// pass either cancels or schedules. A value below 1 does neither and leaves existing
		// alarms as they are.
		if (miRelojChangeList == 1){
			// Example: a 2x2 widget with no stored seconds choice gets its default of true, so it
			// ticks every 1000 ms; a 2x1 widget gets false and ticks every 60000 ms.
			if(getDigitalClockShowSeconds(contexto,tipoDeReloj)){ 
				//One Second
				timeToUpdate = 1000;
		 } else {
			 //Not Showing Seconds 
			 //One Minute
			timeToUpdate = 60000;
		 }			
			// One alarm is set per widget id, each with its own PendingIntent built for that id.
			// Passing an equal PendingIntent to setRepeating replaces the earlier alarm instead of
			// adding a second, and FLAG_UPDATE_CURRENT refreshes the extras of an intent that is
			// already registered.
			for (int appWidgetId : allids) {
			// As in the providers' onEnabled, the first tick comes one second from now, moved on
			// to the next whole minute when seconds are hidden, and then repeats every
			// timeToUpdate milliseconds. The RTC type does not wake a sleeping device, so ticks
			// wait until it is awake.
			alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + 1000 + CommonMethods.synchronizeClock(timeToUpdate), timeToUpdate, CommonMethods.createClockTickIntent(contexto, appWidgetManager, appWidgetId, allids, 
					layout, layoutId, tipoDeReloj, clockId, TypeOfClock.ACTION_ALARM_MANAGER, PendingIntent.FLAG_UPDATE_CURRENT) ); }
		}
		
		// finish() closes the settings screen as soon as it is paused. Leaving the screen, even
		// briefly, therefore ends it, and the next visit goes through onCreate again with fresh
		// extras.
		finish();
	}
	
	/**
	 * Tests the size key against the seven sizes from largest to smallest. Only the matching
	 * branch is evaluated, so it reads that size's key once and returns the size's default when
	 * nothing was stored. A key that matches no size returns null. Example: DOSXUNO with no stored
	 * value returns OPT_ESCUDO_DEF_2x1, which is "1".
	 */
	public static String getEscudoChangeList (Context context, String tipoDeReloj){ 
        	return tipoDeReloj.equals(TypeOfClock.SEISXCINCO) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_ESCUDO_6x5, OPT_ESCUDO_DEF_6x5) 
    				: tipoDeReloj.equals(TypeOfClock.SEISXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_ESCUDO_6x2, OPT_ESCUDO_DEF_6x2)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXCUATRO) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_ESCUDO_4x4, OPT_ESCUDO_DEF_4x4)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_ESCUDO_4x2, OPT_ESCUDO_DEF_4x2)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXUNO) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_ESCUDO_4x1, OPT_ESCUDO_DEF_4x1)
    				: tipoDeReloj.equals(TypeOfClock.DOSXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_ESCUDO_2x2, OPT_ESCUDO_DEF_2x2)
    				: tipoDeReloj.equals(TypeOfClock.DOSXUNO) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_ESCUDO_2x1, OPT_ESCUDO_DEF_2x1)
    				: null;  		
	}
	/**
	 * The same ordered lookup for the clock choice. onPause passes the result to Integer.parseInt,
	 * so both the stored value and the default must be integer strings.
	 */
	public static String getRelojChangeList(Context context, String tipoDeReloj) {
    	return tipoDeReloj.equals(TypeOfClock.SEISXCINCO) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_RELOJ_6x5, OPT_RELOJ_DEF_6x5)
    			: tipoDeReloj.equals(TypeOfClock.SEISXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_RELOJ_6x2, OPT_RELOJ_DEF_6x2)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXCUATRO) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_RELOJ_4x4, OPT_RELOJ_DEF_4x4)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_RELOJ_4x2, OPT_RELOJ_DEF_4x2)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXUNO) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_RELOJ_4x1, OPT_RELOJ_DEF_4x1)
    				: tipoDeReloj.equals(TypeOfClock.DOSXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_RELOJ_2x2, OPT_RELOJ_DEF_2x2)
    				: tipoDeReloj.equals(TypeOfClock.DOSXUNO) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_RELOJ_2x1, OPT_RELOJ_DEF_2x1)
    				: null;                       	       	       	
    }
	/**
	 * The same ordered lookup for the colour list, where every size's default is "8". A size key
	 * that matches none of the seven constants returns null.
	 */
	public static String getColorChangeList(Context context, String tipoDeReloj) {
    	return tipoDeReloj.equals(TypeOfClock.SEISXCINCO) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_COLOR_6x5, OPT_COLOR_DEF_6x5)
    			: tipoDeReloj.equals(TypeOfClock.SEISXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_COLOR_6x2, OPT_COLOR_DEF_6x2)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXCUATRO) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_COLOR_4x4, OPT_COLOR_DEF_4x4)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_COLOR_4x2, OPT_COLOR_DEF_4x2)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXUNO) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_COLOR_4x1, OPT_COLOR_DEF_4x1)
    				: tipoDeReloj.equals(TypeOfClock.DOSXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_COLOR_2x2, OPT_COLOR_DEF_2x2)
    				: tipoDeReloj.equals(TypeOfClock.DOSXUNO) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_COLOR_2x1, OPT_COLOR_DEF_2x1)
    				: null;                       	       	       	
    }	
    /**
     * A boolean lookup. Unlike the string getters, a size key that matches no size returns true
     * instead of null, which equals every size's default.
     */
    public static boolean getTransparent(Context context, String tipoDeReloj) {
    	return tipoDeReloj.equals(TypeOfClock.SEISXCINCO) ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_TRANSPARENT_6x5, OPT_TRANSPARENT_DEF_6x5)
    			: tipoDeReloj.equals(TypeOfClock.SEISXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_TRANSPARENT_6x2, OPT_TRANSPARENT_DEF_6x2)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXCUATRO) ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_TRANSPARENT_4x4, OPT_TRANSPARENT_DEF_4x4)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_TRANSPARENT_4x2, OPT_TRANSPARENT_DEF_4x2)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXUNO) ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_TRANSPARENT_4x1, OPT_TRANSPARENT_DEF_4x1)
    				: tipoDeReloj.equals(TypeOfClock.DOSXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_TRANSPARENT_2x2, OPT_TRANSPARENT_DEF_2x2)
    				: tipoDeReloj.equals(TypeOfClock.DOSXUNO) ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_TRANSPARENT_2x1, OPT_TRANSPARENT_DEF_2x1)
    				: true;                       	       	       	
    }
    /**
     * 24-hour mode uses the same lookup. Every size defaults to true, and an unknown size key also
     * gives true.
     */
    public static boolean getDigitalClock24Mode(Context context, String tipoDeReloj) {
    	return tipoDeReloj.equals(TypeOfClock.SEISXCINCO) ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_DIGITAL_CLOCK_24_MODE_6x5, OPT_DIGITAL_CLOCK_24_MODE_DEF_6x5)
    			: tipoDeReloj.equals(TypeOfClock.SEISXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_DIGITAL_CLOCK_24_MODE_6x2, OPT_DIGITAL_CLOCK_24_MODE_DEF_6x2)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXCUATRO) ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_DIGITAL_CLOCK_24_MODE_4x4, OPT_DIGITAL_CLOCK_24_MODE_DEF_4x4)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_DIGITAL_CLOCK_24_MODE_4x2, OPT_DIGITAL_CLOCK_24_MODE_DEF_4x2)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXUNO) ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_DIGITAL_CLOCK_24_MODE_4x1, OPT_DIGITAL_CLOCK_24_MODE_DEF_4x1)
    				: tipoDeReloj.equals(TypeOfClock.DOSXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_DIGITAL_CLOCK_24_MODE_2x2, OPT_DIGITAL_CLOCK_24_MODE_DEF_2x2)
    				: tipoDeReloj.equals(TypeOfClock.DOSXUNO) ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_DIGITAL_CLOCK_24_MODE_2x1, OPT_DIGITAL_CLOCK_24_MODE_DEF_2x1)
    				: true;                       	       	       	
    }
    
    /**
     * onPause uses this value to choose between 1000 ms and 60000 ms ticks. An unknown size key
     * gives false, which is the same as the 2x1 default.
     */
    public static boolean getDigitalClockShowSeconds(Context context, String tipoDeReloj) {
    	return tipoDeReloj.equals(TypeOfClock.SEISXCINCO) ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_DIGITAL_CLOCK_SHOW_SECONDS_6x5, OPT_DIGITAL_CLOCK_SHOW_SECONDS_DEF_6x5)
    			: tipoDeReloj.equals(TypeOfClock.SEISXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_DIGITAL_CLOCK_SHOW_SECONDS_6x2, OPT_DIGITAL_CLOCK_SHOW_SECONDS_DEF_6x2)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXCUATRO) ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_DIGITAL_CLOCK_SHOW_SECONDS_4x4, OPT_DIGITAL_CLOCK_SHOW_SECONDS_DEF_4x4)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_DIGITAL_CLOCK_SHOW_SECONDS_4x2, OPT_DIGITAL_CLOCK_SHOW_SECONDS_DEF_4x2)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXUNO) ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_DIGITAL_CLOCK_SHOW_SECONDS_4x1, OPT_DIGITAL_CLOCK_SHOW_SECONDS_DEF_4x1)
    				: tipoDeReloj.equals(TypeOfClock.DOSXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_DIGITAL_CLOCK_SHOW_SECONDS_2x2, OPT_DIGITAL_CLOCK_SHOW_SECONDS_DEF_2x2)
    				: tipoDeReloj.equals(TypeOfClock.DOSXUNO) ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_DIGITAL_CLOCK_SHOW_SECONDS_2x1, OPT_DIGITAL_CLOCK_SHOW_SECONDS_DEF_2x1)
    				: false;                       	       	       	
    }
    
    /**
     * Every size defaults to true when nothing is stored, but an unknown size key gives false.
     */
    public static boolean getDigitalClockShowDate(Context context, String tipoDeReloj) {
    	return tipoDeReloj.equals(TypeOfClock.SEISXCINCO) ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_SHOW_DATE_6x5, OPT_SHOW_DATE_DEF_6x5)
    			: tipoDeReloj.equals(TypeOfClock.SEISXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_SHOW_DATE_6x2, OPT_SHOW_DATE_DEF_6x2)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXCUATRO) ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_SHOW_DATE_4x4, OPT_SHOW_DATE_DEF_4x4)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_SHOW_DATE_4x2, OPT_SHOW_DATE_DEF_4x2)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXUNO) ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_SHOW_DATE_4x1, OPT_SHOW_DATE_DEF_4x1)
    				: tipoDeReloj.equals(TypeOfClock.DOSXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_SHOW_DATE_2x2, OPT_SHOW_DATE_DEF_2x2)
    				: tipoDeReloj.equals(TypeOfClock.DOSXUNO) ? PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_SHOW_DATE_2x1, OPT_SHOW_DATE_DEF_2x1)
    				: false;                       	       	       	
    }
    
    /**
     * The same ordered lookup for the number type, with "1" as every size's default and null for
     * an unknown size key.
     */
    public static String getDigitalClockNumberType(Context context, String tipoDeReloj) {
    	return tipoDeReloj.equals(TypeOfClock.SEISXCINCO) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_TYPE_6x5, OPT_NUMBER_TYPE_DEF_6x5)
    			: tipoDeReloj.equals(TypeOfClock.SEISXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_TYPE_6x2, OPT_NUMBER_TYPE_DEF_6x2)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXCUATRO) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_TYPE_4x4, OPT_NUMBER_TYPE_DEF_4x4)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_TYPE_4x2, OPT_NUMBER_TYPE_DEF_4x2)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXUNO) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_TYPE_4x1, OPT_NUMBER_TYPE_DEF_4x1)
    				: tipoDeReloj.equals(TypeOfClock.DOSXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_TYPE_2x2, OPT_NUMBER_TYPE_DEF_2x2)
    				: tipoDeReloj.equals(TypeOfClock.DOSXUNO) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_TYPE_2x1, OPT_NUMBER_TYPE_DEF_2x1)
    				: null;                       	       	       	
    }

    /**
     * The same ordered lookup for the number colour, with "2" as every size's default and null for
     * an unknown size key.
     */
    public static String getDigitalClockNumberColor(Context context, String tipoDeReloj) {
    	return tipoDeReloj.equals(TypeOfClock.SEISXCINCO) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_COLOR_6x5, OPT_NUMBER_COLOR_DEF_6x5)
    			: tipoDeReloj.equals(TypeOfClock.SEISXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_COLOR_6x2, OPT_NUMBER_COLOR_DEF_6x2)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXCUATRO) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_COLOR_4x4, OPT_NUMBER_COLOR_DEF_4x4)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_COLOR_4x2, OPT_NUMBER_COLOR_DEF_4x2)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXUNO) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_COLOR_4x1, OPT_NUMBER_COLOR_DEF_4x1)
    				: tipoDeReloj.equals(TypeOfClock.DOSXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_COLOR_2x2, OPT_NUMBER_COLOR_DEF_2x2)
    				: tipoDeReloj.equals(TypeOfClock.DOSXUNO) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_COLOR_2x1, OPT_NUMBER_COLOR_DEF_2x1)
    				: null;                       	       	       	
    }
    
	/**
	 * The same ordered lookup for the number size, with "2" as every size's default and null for
	 * an unknown size key.
	 */
	public static String getDigitalClockNumberSize(Context context, String tipoDeReloj) {
    	return tipoDeReloj.equals(TypeOfClock.SEISXCINCO) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_SIZE_6x5, OPT_NUMBER_SIZE_DEF_6x5)
    			: tipoDeReloj.equals(TypeOfClock.SEISXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_SIZE_6x2, OPT_NUMBER_SIZE_DEF_6x2)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXCUATRO) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_SIZE_4x4, OPT_NUMBER_SIZE_DEF_4x4)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_SIZE_4x2, OPT_NUMBER_SIZE_DEF_4x2)
    				: tipoDeReloj.equals(TypeOfClock.CUATROXUNO) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_SIZE_4x1, OPT_NUMBER_SIZE_DEF_4x1)
    				: tipoDeReloj.equals(TypeOfClock.DOSXDOS) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_SIZE_2x2, OPT_NUMBER_SIZE_DEF_2x2)
    				: tipoDeReloj.equals(TypeOfClock.DOSXUNO) ? PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_SIZE_2x1, OPT_NUMBER_SIZE_DEF_2x1)
    				: null;                       	       	       	
    }
}
