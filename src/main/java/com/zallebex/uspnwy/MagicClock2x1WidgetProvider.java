package com.zallebex.uspnwy;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;

import com.zallebex.uspnwy.commons.TypeOfClock;

import java.util.Calendar;

/**
 * Home-screen clock widget of type DOSXUNO; every callback passes the same button, clock view and
 * type so alarms made in onEnabled match the ones cancelled in onDeleted.
 */
public class MagicClock2x1WidgetProvider extends AppWidgetProvider {
    int layout;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {


        // Refreshes each requested instance through the shared helper, once per id, then schedules
        // the tick of every instance as onEnabled does, so a widget placed later ticks on its own.
        for (int j = 0; j < appWidgetIds.length; j++) {
            int appWidgetId = appWidgetIds[j];

            CommonMethods.onUpdate(context, appWidgetManager, appWidgetId, appWidgetIds, 0, R.id.buttonRectangulo2x1, TypeOfClock.DOSXUNO, R.id.digital_clock_rectangulo_2x1, 0);

        }
        onEnabled(context);

    }

    /**
     * Runs when the first instance of this provider appears, and from onUpdate when more are
     * placed, and schedules the repeating clock tick for every instance already placed.
     */
    @Override
    public void onEnabled(Context context) {

        // first widget added
        final AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Calendar is used only to get now plus one second as the first trigger base.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.add(Calendar.SECOND, 1); // start +1+ seconds from now

        // get all currently installed Widgets
        final ComponentName name = new ComponentName(context, MagicClock2x1WidgetProvider.class);
        // Ids are read again here because onEnabled gets no id array of its own.
        final int[] allids = AppWidgetManager.getInstance(context).getAppWidgetIds(name);
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        layout = CommonMethods.returnTypeDigitalAnalog(context, TypeOfClock.DOSXUNO);
        int time = CommonMethods.getTime(context, TypeOfClock.DOSXUNO);

        CommonMethods.loadAd(context, "YOUR_SMALL_AD_ID");

        // A period of zero or less means no ticking, so no alarm is set; setRepeating needs a
        // positive interval.
        if (time > 0) {
            // Start time is one second ahead plus the shared offset for this period, so ticks line
            // up with the clock face.
            long triggerAtMillis = cal.getTimeInMillis() + CommonMethods.synchronizeClock(time);// set to run next second as set it start +1+ seconds from now

            for (int j = 0; j < allids.length; j++) {
                int appWidgetId = allids[j];

                // RTC does not wake the device, so ticks pause while asleep and resume on wake;
                // one alarm per widget id.
                am.setRepeating(AlarmManager.RTC, triggerAtMillis, time,
                        CommonMethods.createClockTickIntent(context, appWidgetManager, appWidgetId, allids,
                                layout, R.id.buttonRectangulo2x1, TypeOfClock.DOSXUNO, R.id.digital_clock_rectangulo_2x1,
                                TypeOfClock.ACTION_ALARM_MANAGER, 0));

            }

        }



    }

    /**
     * Cancels each removed instance's alarm; the PendingIntent must be built with the same
     * arguments as in onEnabled or cancel finds no match.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDisabled(context);

        layout = CommonMethods.returnTypeDigitalAnalog(context, TypeOfClock.DOSXUNO);
        CommonMethods.loadAd(context, "YOUR_SMALL_INSTALLED_AD_ID");

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        for (int j = 0; j < appWidgetIds.length; j++) {
            int appWidgetId = appWidgetIds[j];

            alarm.cancel(CommonMethods.createClockTickIntent(context, appWidgetManager, appWidgetId, appWidgetIds,
                    layout, R.id.buttonRectangulo2x1, TypeOfClock.DOSXUNO, R.id.digital_clock_rectangulo_2x1,
                    TypeOfClock.ACTION_ALARM_MANAGER, 0));

        }
    }

}
