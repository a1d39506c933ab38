/*
 * Exercises the widgets from outside, as the home screen and the alarm service do. It places each
 * size through the host, calls provider callbacks such as onEnabled and onDeleted, fires scheduled
 * PendingIntents and clicks widgets. It then reads back views, alarms and the started intent.
 * Alarms are matched to sizes through the TypeOfClock.CLAVE extra, and to widgets through the
 * CommonMethods.APPWIDGET_ID extra of the intent each one carries.
 */
package com.zallebex.uspnwy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AnalogClock;
import com.zallebex.uspnwy.commons.TypeOfClock;
import com.zallebex.uspnwy.preferences.Preferences;
import org.junit.Test;

/** Jobs 1-4 and 6: the widgets as the home screen and the alarm service drive them. */
public class WidgetJobsTest extends HostTest {

    @Test
    public void placedWidgetShowsTheDigitalClockOfItsSize() {
        // With no settings written, every size shows the defaults: translucent dark blue on the
        // button view, escudo1, and reloj1 behind the digital clock view.
        for (int size = 0; size < SIZES.length; size++) {
            View widget = host.getViewFor(place(size));
            assertEquals(R.drawable.backgroundtransazulos, resourceOf(widget.findViewById((Integer) SIZES[size][2]).getBackground()));
            assertEquals(R.drawable.escudo1, imageOf(widget, (Integer) SIZES[size][4]));
            View clock = widget.findViewById((Integer) SIZES[size][3]);
            assertEquals(R.drawable.reloj1, resourceOf(clock.getBackground()));
            Bitmap time = bitmapOf(widget, (Integer) SIZES[size][3]);
            // Only the 2x1 bitmap size is checked, matching the 512 by 256 that buildFont gives
            // 2x1 by default.
            if (size == 0) {
                assertEquals(512, time.getWidth());
                assertEquals(256, time.getHeight());
            }
        }
    }

    @Test
    public void clockTicksThroughTheReceiver() throws Exception {
        int id = place(0);
        for (int size = 0; size < SIZES.length; size++) {
            // The 2x1 is already placed before the loop, so its pass only enables the provider.
            if (size > 0) place(size);
            ((AppWidgetProvider) ((Class<?>) SIZES[size][0]).getDeclaredConstructor().newInstance()).onEnabled(context);
            // Each provider's onEnabled is expected to add exactly one alarm, so the count reaches
            // seven.
            assertEquals(size + 1, alarms().size());
        }
        // Only 2x1 hides the seconds by default, so only it ticks once a minute.
        for (int i = 0; i < alarms().size(); i++) {
            // The size an alarm belongs to is read from the CLAVE extra of the intent saved in its
            // PendingIntent.
            String key = shadowOf(alarms().get(i).operation).getSavedIntent().getStringExtra(TypeOfClock.CLAVE);
            assertEquals(TypeOfClock.DOSXUNO.equals(key) ? 60000 : 1000, alarms().get(i).getIntervalMs());
        }
        // The setting changes after the alarms are set, so the solid black background can only
        // come from the alarm firing.
        settings().putString("colorChangeList2x1", "3").putBoolean("transparent2x1", false).commit();
        for (int i = 0; i < alarms().size(); i++) {
            // Only the 2x1 alarm is sent, so the redraw checked below belongs to that size.
            if (TypeOfClock.DOSXUNO.equals(shadowOf(alarms().get(i).operation).getSavedIntent().getStringExtra(TypeOfClock.CLAVE)))
                alarms().get(i).operation.send();
        }
        // Delivery of the sent intents is queued on the main looper, so it is drained before
        // reading the view.
        idle();
        assertEquals(R.drawable.backgroundnegro, resourceOf(host.getViewFor(id).getBackground()));
    }

    @Test
    public void removedWidgetLosesItsAlarmAndTheOthersKeepTicking() {
        int id = place(4);
        MagicClock4x4WidgetProvider provider = new MagicClock4x4WidgetProvider();
        // One onEnabled for the first 4x4 sets the single alarm.
        provider.onEnabled(context);
        assertEquals(1, alarms().size());
        int other = place(4);
        // After the first widget is deleted, the one alarm left must carry the id of the 4x4
        // widget that is still placed.
        provider.onDeleted(context, new int[] {id});
        assertEquals(1, alarms().size());
        assertEquals(other, shadowOf(alarms().get(0).operation).getSavedIntent().getIntExtra(CommonMethods.APPWIDGET_ID, 0));
    }

    @Test
    public void tapOpensThePreferencesOfTheSize() {
        int id = place(3);
        // The click intent must carry all this widget needs: its size key, its id both alone and
        // as a one-item array, and the 4x2 button, clock view and layout ids.
        host.getViewFor(id).performClick();
        idle();
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(Preferences.class.getName(), started.getComponent().getClassName());
        assertEquals(TypeOfClock.CUATROXDOS, started.getStringExtra(TypeOfClock.CLAVE));
        assertArrayEquals(new int[] {id}, started.getIntArrayExtra(CommonMethods.APPWIDGET_IDS_LIST));
        assertEquals(id, started.getIntExtra(CommonMethods.APPWIDGET_ID, 0));
        assertEquals(R.id.buttonRectangulo4x2, started.getIntExtra(CommonMethods.LAYOUTID, 0));
        assertEquals(R.id.digital_clock_rectangulo_4x2, started.getIntExtra(CommonMethods.CLOCK_ID, 0));
        assertEquals(R.layout.widget_rectangulo_4x2_digital, started.getIntExtra(CommonMethods.LAYOUT, 0));
    }

    @Test
    public void analogFaceShowsTheDialBesideTheCrests() {
        // Face 3 is written for the three sizes with a face choice before they are placed, so they
        // are drawn analog from the start.
        settings().putString("relojChangeList2x1", "3").putString("relojChangeList4x1", "3")
                .putString("relojChangeList4x2", "3").commit();
        // Each row holds the SIZES index, the dial view and two crest views. Only 4x1 has a second
        // crest view, so the other rows name the same one twice.
        int[][] analog = {
            {0, R.id.analog_clock_rectangulo_2x1, R.id.escudo_analog_clock_rectangulo_2x1, R.id.escudo_analog_clock_rectangulo_2x1},
            {2, R.id.analog_clock_rectangulo_4x1, R.id.escudo_analog_clock_rectangulo_4x1, R.id.escudo_analog_clock_rectangulo_4x1_2},
            {3, R.id.analog_clock_rectangulo_4x2, R.id.escudo_analog_clock_rectangulo_4x2, R.id.escudo_analog_clock_rectangulo_4x2},
        };
        for (int[] size : analog) {
            View widget = host.getViewFor(place(size[0]));
            View dial = widget.findViewById(size[1]);
            assertTrue(dial instanceof AnalogClock);
            assertEquals(R.drawable.reloj3, resourceOf(dial.getBackground()));
            assertEquals(R.drawable.escudo1, imageOf(widget, size[2]));
            assertEquals(R.drawable.escudo1, imageOf(widget, size[3]));
        }
        // Enabling the three analog sizes is expected to set no alarm at all.
        new MagicClock2x1WidgetProvider().onEnabled(context);
        new MagicClock4x1WidgetProvider().onEnabled(context);
        new MagicClock4x2WidgetProvider().onEnabled(context);
        assertEquals(0, alarms().size());
    }
}
