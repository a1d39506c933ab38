/*
 * Handles the clock widgets' broadcasts: it reads the layout, clock type key, clock id and widget
 * id from the intent and looks up every placed widget id for that clock type. On the alarm action
 * it redraws the widgets through CommonMethods.onUpdate. On the menu-click action it opens the
 * Preferences activity with the same values. idsDelTipoReloj maps each type key to its provider
 * class.
 */
package com.zallebex.uspnwy;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.zallebex.uspnwy.commons.TypeOfClock;
import com.zallebex.uspnwy.preferences.Preferences;

public class MagicClockWidgetReceiver extends BroadcastReceiver {
	public static String CALORETE_RECEIVER = "com.calorete.RECEIVER";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String accion = intent.getAction();
		// Int extras that are absent fall back to 0.
		int layoutId = intent.getIntExtra(CommonMethods.LAYOUTID, 0);
		String llave = intent.getStringExtra(TypeOfClock.CLAVE); 
		int clockId = intent.getIntExtra(CommonMethods.CLOCK_ID, 0);
		// The ids are fetched before the action is checked, so both branches receive the same
		// array.
		int[] allids = idsDelTipoReloj(context, llave);

		int layout =  CommonMethods.returnTypeDigitalAnalog(context, llave);
		int widgetId = intent.getIntExtra(CommonMethods.APPWIDGET_ID,  0);
		
		// An action matching neither branch is ignored.
		if(accion.equals(TypeOfClock.ACTION_ALARM_MANAGER)) {
			
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			CommonMethods.onUpdate(context, appWidgetManager, 
					  widgetId, allids, 
					  layout, 
					  layoutId, 
					  llave, clockId, PendingIntent.FLAG_UPDATE_CURRENT);
		}
		else if(accion.equals(TypeOfClock.ACTION_CLICK_MENU)) {
			Intent preferencesIntent = new Intent().setClass(context, Preferences.class); 
			preferencesIntent.putExtra(TypeOfClock.CLAVE, llave);
			preferencesIntent.putExtra(CommonMethods.LAYOUTID, layoutId);
			preferencesIntent.putExtra(CommonMethods.LAYOUT, layout);
			preferencesIntent.putExtra(CommonMethods.APPWIDGET_IDS_LIST, allids);
			preferencesIntent.putExtra(CommonMethods.CLOCK_ID, clockId);
			preferencesIntent.putExtra(CommonMethods.APPWIDGET_ID, widgetId);
			// A receiver's context is not an Activity, so starting an activity from it needs
			// FLAG_ACTIVITY_NEW_TASK.
			preferencesIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(preferencesIntent);
			
		}
	}
	
	/**
	 * Compares the key against each size constant in turn and asks AppWidgetManager for the ids
	 * bound to the matching provider. For example, the 4x2 key yields the ids of
	 * MagicClock4x2WidgetProvider widgets.
	 */
	public int[] idsDelTipoReloj(Context ctx, String tipoDeReloj) {
		int[] allids = null;
		
		if(tipoDeReloj.equals(TypeOfClock.SEISXCINCO))
			allids = AppWidgetManager.getInstance(ctx).getAppWidgetIds(new ComponentName(ctx, MagicClock6x5WidgetProvider.class));
		else if(tipoDeReloj.equals(TypeOfClock.SEISXDOS))
			allids = AppWidgetManager.getInstance(ctx).getAppWidgetIds(new ComponentName(ctx, MagicClock6x2WidgetProvider.class));
		else if(tipoDeReloj.equals(TypeOfClock.CUATROXCUATRO))
			allids = AppWidgetManager.getInstance(ctx).getAppWidgetIds(new ComponentName(ctx, MagicClock4x4WidgetProvider.class));
		else if(tipoDeReloj.equals(TypeOfClock.CUATROXDOS))
			allids = AppWidgetManager.getInstance(ctx).getAppWidgetIds(new ComponentName(ctx, MagicClock4x2WidgetProvider.class));
		else if(tipoDeReloj.equals(TypeOfClock.CUATROXUNO))
			allids = AppWidgetManager.getInstance(ctx).getAppWidgetIds(new ComponentName(ctx, MagicClock4x1WidgetProvider.class));
		else if(tipoDeReloj.equals(TypeOfClock.DOSXDOS))
			allids = AppWidgetManager.getInstance(ctx).getAppWidgetIds(new ComponentName(ctx, MagicClock2x2WidgetProvider.class));
		else if(tipoDeReloj.equals(TypeOfClock.DOSXUNO))
			allids = AppWidgetManager.getInstance(ctx).getAppWidgetIds(new ComponentName(ctx, MagicClock2x1WidgetProvider.class));
	
		// Still null when the key matched none of the seven constants.
		return allids;
	}
}
