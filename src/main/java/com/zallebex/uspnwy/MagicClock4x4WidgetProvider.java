package com.zallebex.uspnwy;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;

import com.zallebex.uspnwy.commons.TypeOfClock;

import java.util.Calendar;

/**
 * Clock widget of type CUATROXCUATRO; its button, clock view and type must stay identical in every
 * callback so that scheduled and cancelled alarms match.
 */
public class MagicClock4x4WidgetProvider extends AppWidgetProvider {
    int layout;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {


        // Refreshes each requested instance through the shared helper, once per id, then schedules
        // the tick of every instance as onEnabled does, so a widget placed later ticks on its own.
        for (int j = 0; j < appWidgetIds.length; j++) {
            int appWidgetId = appWidgetIds[j];

            CommonMethods.onUpdate(context, appWidgetManager, appWidgetId, appWidgetIds, 0, R.id.buttonCuadrado4x4, TypeOfClock.CUATROXCUATRO, R.id.digital_clock_cuadrado_4x4, 0);

        }
        onEnabled(context);

    }

    /**
     * Runs when the first instance appears, and from onUpdate when more are placed, and
     * schedules a repeating tick for every instance already on the home screen.
     */
    @Override
    public void onEnabled(Context context) {

        // first widget added
        final AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Calendar only supplies now plus one second as the base of the first trigger.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.add(Calendar.SECOND, 1); // start +1+ seconds from now

        // get all currently installed Widgets
        final ComponentName name = new ComponentName(context, MagicClock4x4WidgetProvider.class);
        // Ids are fetched here because onEnabled receives no id array.
        final int[] allids = AppWidgetManager.getInstance(context).getAppWidgetIds(name);
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        layout = CommonMethods.returnTypeDigitalAnalog(context, TypeOfClock.CUATROXCUATRO);
        int time = CommonMethods.getTime(context, TypeOfClock.CUATROXCUATRO);

        CommonMethods.loadAd(context, "YOUR_SMALL_AD_ID");

        // A period of zero or less turns ticking off; setRepeating needs a positive interval.
        if (time > 0) {
            // First trigger is one second ahead plus the shared offset for this period, keeping
            // ticks aligned with the shown time.
            long triggerAtMillis = cal.getTimeInMillis() + CommonMethods.synchronizeClock(time);// set to run next second as set it start +1+ seconds from now

            for (int j = 0; j < allids.length; j++) {
                int appWidgetId = allids[j];

                // RTC alarms do not wake the device, so updates pause during sleep; one alarm per
                // widget id.
                am.setRepeating(AlarmManager.RTC, triggerAtMillis, time,
                        CommonMethods.createClockTickIntent(context, appWidgetManager, appWidgetId, allids,
                                layout, R.id.buttonCuadrado4x4, TypeOfClock.CUATROXCUATRO, R.id.digital_clock_cuadrado_4x4,
                                TypeOfClock.ACTION_ALARM_MANAGER, 0));

            }

        }



    }

    /**
     * Cancels each removed instance's alarm; the intent arguments must equal those from onEnabled
     * or no alarm matches.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDisabled(context);

        layout = CommonMethods.returnTypeDigitalAnalog(context, TypeOfClock.CUATROXCUATRO);
        CommonMethods.loadAd(context, "YOUR_SMALL_INSTALLED_AD_ID");
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        for (int j = 0; j < appWidgetIds.length; j++) {
            int appWidgetId = appWidgetIds[j];

            alarm.cancel(CommonMethods.createClockTickIntent(context, appWidgetManager, appWidgetId, appWidgetIds,
                    layout, R.id.buttonCuadrado4x4, TypeOfClock.CUATROXCUATRO, R.id.digital_clock_cuadrado_4x4,
                    TypeOfClock.ACTION_ALARM_MANAGER, 0));

        }
    }

}
