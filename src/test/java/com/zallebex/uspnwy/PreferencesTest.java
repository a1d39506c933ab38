/*
 * Drives the settings screen as a user would. It taps a placed widget, builds the Preferences
 * activity from the intent the tap started, changes list and checkbox preferences, then pauses the
 * activity. It then checks the widget's redraw, the shared format in CommonMethods.df and the
 * alarms. open needs an id from place, because the click goes to the host's view for that id.
 * Preference keys are an option name followed by the size suffix from NAMES.
 */
package com.zallebex.uspnwy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceScreen;
import android.view.View;
import android.widget.AnalogClock;
import com.zallebex.uspnwy.preferences.Preferences;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Jobs 5 and 7: the settings screen that a tap on a widget opens, and what leaving it does. */
public class PreferencesTest extends HostTest {
    /**
     * Setting suffixes in SIZES order, so NAMES[size] names the same size as SIZES[size].
     */
    static final String[] NAMES = {"2x1", "2x2", "4x1", "4x2", "4x4", "6x2", "6x5"};

    /** Taps the widget and starts the screen with the intent that the tap sends. */
    private ActivityController<Preferences> open(int widgetId) {
        // The click starts an activity through the widget's intent. idle lets that happen, so
        // getNextStartedActivity has the intent to return.
        host.getViewFor(widgetId).performClick();
        idle();
        // setup takes the activity through create, start and resume, so its preferences exist and
        // can be changed before pause.
        return Robolectric.buildActivity(Preferences.class, shadowOf(context).getNextStartedActivity()).setup();
    }

    private static ListPreference list(ActivityController<Preferences> screen, String key) {
        // findPreference gives null for a key the screen lacks, and the cast keeps the null. The
        // entry test relies on this to skip options a size does not have.
        return (ListPreference) screen.get().findPreference(key);
    }

    private static CheckBoxPreference box(ActivityController<Preferences> screen, String key) {
        return (CheckBoxPreference) screen.get().findPreference(key);
    }

    private static List<String> keys(ActivityController<Preferences> screen) {
        // Only the screen's top-level preferences are read, in screen order, so the expected key
        // list must follow that order.
        PreferenceScreen preferences = screen.get().getPreferenceScreen();
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < preferences.getPreferenceCount(); i++) keys.add(preferences.getPreference(i).getKey());
        return keys;
    }

    @Test
    public void leavingTheScreenRedrawsAndSchedulesTheSize() {
        // Earlier sizes stay placed while the next is tested, so the alarm count grows by one per
        // size.
        for (int size = 0; size < SIZES.length; size++) {
            String n = NAMES[size];
            int id = place(size);
            ActivityController<Preferences> screen = open(id);
            List<String> expected = new ArrayList<>(Arrays.asList("escudoChangeList" + n, "colorChangeList" + n,
                    "transparent" + n, "modeTwentyFour" + n, "showSeconds" + n, "showDate" + n, "numberType" + n,
                    "numberColor" + n, "numberSize" + n));
            // Only 2x1, 4x1 and 4x2 have a face choice, and it comes first on their screens.
            if (n.equals("2x1") || n.equals("4x1") || n.equals("4x2")) expected.add(0, "relojChangeList" + n);
            assertEquals(expected, keys(screen));

            // Colour 3 without transparency is the solid black drawable. Twelve-hour mode without
            // seconds should give the hh:mm pattern and a one-minute tick.
            list(screen, "colorChangeList" + n).setValue("3");
            box(screen, "transparent" + n).setChecked(false);
            box(screen, "modeTwentyFour" + n).setChecked(false);
            box(screen, "showSeconds" + n).setChecked(false);
            // The checks below expect pausing to apply the settings: the widget redrawn, the alarm
            // set and the activity finishing.
            screen.pause();

            assertEquals(R.drawable.backgroundnegro, resourceOf(host.getViewFor(id).getBackground()));
            // CommonMethods.df is one static format, so it holds the format of the size saved
            // last.
            assertEquals("hh:mm", ((SimpleDateFormat) CommonMethods.df).toPattern());
            // Each earlier pass also turned seconds off for its own size, so every alarm so far
            // ticks once a minute.
            assertEquals(size + 1, alarms().size());
            for (int i = 0; i <= size; i++) assertEquals(60000, alarms().get(i).getIntervalMs());
            assertTrue(screen.get().isFinishing());
        }
    }

    @Test
    public void analogFaceCancelsTheTickAndDigitalBringsItBack() {
        int id = place(0);
        ActivityController<Preferences> screen = open(id);
        // Face 2 on 2x1 is expected to swap in an AnalogClock with reloj2 as its dial and to
        // remove the only alarm.
        list(screen, "relojChangeList2x1").setValue("2");
        screen.pause();
        View dial = host.getViewFor(id).findViewById(R.id.analog_clock_rectangulo_2x1);
        assertTrue(dial instanceof AnalogClock);
        assertEquals(R.drawable.reloj2, resourceOf(dial.getBackground()));
        assertEquals(0, alarms().size());

        // The screen is reopened through the same widget id, now tapped in its analog layout.
        screen = open(id);
        // Face 1 is digital again: the digital clock view returns with reloj1, and a one-minute
        // alarm is set once more.
        list(screen, "relojChangeList2x1").setValue("1");
        screen.pause();
        View widget = host.getViewFor(id);
        assertEquals(R.drawable.reloj1, resourceOf(widget.findViewById(R.id.digital_clock_rectangulo_2x1).getBackground()));
        // The screen's defaults are the getters' defaults: translucent dark blue, no seconds.
        assertEquals(R.drawable.backgroundtransazulos, resourceOf(widget.getBackground()));
        assertEquals(1, alarms().size());
        assertEquals(60000, alarms().get(0).getIntervalMs());
    }

    @Test
    public void aSizesSettingsReachOnlyItsOwnWidgets() throws Exception {
        int small = place(0);
        // Both sizes are placed, but only the 4x4 settings change. The 2x1 is then redrawn through
        // its provider's onUpdate, so it reads its settings afresh.
        int large = place(4);
        ActivityController<Preferences> screen = open(large);
        list(screen, "colorChangeList4x4").setValue("5");
        list(screen, "numberSize4x4").setValue("4");
        screen.pause();
        new MagicClock2x1WidgetProvider().onUpdate(context, AppWidgetManager.getInstance(context), new int[] {small});

        // Colour 5 stays translucent because transparent4x4 was never turned off, giving
        // translucent[4], backgroundtransrojo.
        assertEquals(R.drawable.backgroundtransrojo, resourceOf(host.getViewFor(large).getBackground()));
        // Size "4" draws no time.
        assertEquals(1, bitmapOf(host.getViewFor(large), R.id.digital_clock_cuadrado_4x4).getWidth());
        // The 2x1 keeps its default background and its 512 pixel wide time bitmap, so the 4x4
        // changes did not reach it.
        assertEquals(R.drawable.backgroundtransazulos, resourceOf(host.getViewFor(small).getBackground()));
        assertEquals(512, bitmapOf(host.getViewFor(small), R.id.digital_clock_rectangulo_2x1).getWidth());
    }

    @Test
    public void twelveHoursAndSecondsChangeTheFormatAndTheTick() {
        int id = place(0);
        ActivityController<Preferences> screen = open(id);
        // Twelve-hour mode with seconds should give hh:mm:ss and a one-second tick.
        box(screen, "modeTwentyFour2x1").setChecked(false);
        box(screen, "showSeconds2x1").setChecked(true);
        screen.pause();
        assertEquals("hh:mm:ss", ((SimpleDateFormat) CommonMethods.df).toPattern());
        assertEquals(1000, alarms().get(0).getIntervalMs());

        // The second pass reverses both choices, and the one-second alarm must be replaced, not
        // joined by a second alarm.
        screen = open(id);
        box(screen, "modeTwentyFour2x1").setChecked(true);
        box(screen, "showSeconds2x1").setChecked(false);
        // The time is taken just before pause, so the first trigger can be shown to lie after it.
        long left = System.currentTimeMillis();
        screen.pause();
        assertEquals("HH:mm", ((SimpleDateFormat) CommonMethods.df).toPattern());
        assertEquals(1, alarms().size());
        assertEquals(60000, alarms().get(0).getIntervalMs());
        // The minute tick starts on the next whole minute, so the shown minute turns on time.
        long first = alarms().get(0).getTriggerAtMs();
        assertTrue(first > left);
        // Epoch milliseconds divided by 1000, modulo 60, give the second within the minute. For
        // example, 120000 gives 0 while 125000 gives 5.
        assertEquals(0, first / 1000 % 60);
    }

    @Test
    public void everyListEntryIsOneThatTheWidgetsDraw() throws Exception {
        // Each row holds an option prefix and its values, and the last column is the highest entry
        // value. The entry values must be exactly "1" up to that number, for example 1 to 4 for
        // numberSize.
        String[][] codes = {
            {"relojChangeList", "1", "5"}, {"escudoChangeList", "1", "5"}, {"colorChangeList", "1", "14"},
            {"numberType", "1", "10"}, {"numberColor", "1", "9"}, {"numberSize", "1", "4"},
        };
        for (int size = 0; size < SIZES.length; size++) {
            int id = place(size);
            ActivityController<Preferences> screen = open(id);
            // A new instance of the size's provider redraws the widget after each value, so every
            // value is drawn and checked without pausing the screen.
            AppWidgetProvider provider = (AppWidgetProvider) ((Class<?>) SIZES[size][0]).getDeclaredConstructor().newInstance();
            for (String[] code : codes) {
                ListPreference choice = list(screen, code[0] + NAMES[size]);
                // Options that a size's screen lacks, such as relojChangeList on 2x2, are skipped.
                if (choice == null) continue;
                int last = Integer.parseInt(code[2]);
                CharSequence[] values = new CharSequence[last];
                for (int i = 0; i < last; i++) values[i] = "" + (i + 1);
                assertArrayEquals(code[0], values, choice.getEntryValues());
                assertEquals(last, choice.getEntries().length);
                for (CharSequence value : values) {
                    choice.setValue(value.toString());
                    provider.onUpdate(context, AppWidgetManager.getInstance(context), new int[] {id});
                    checkDrawn(size, code[0], value.toString(), host.getViewFor(id));
                }
                // Each option is reset before the next is tried, so every check starts from one
                // known setting. Colour 8 is the dark blue of the defaults, whose translucent
                // drawable sits at index 7.
                choice.setValue(code[0].equals("colorChangeList") ? "8" : code[0].equals("numberColor") ? "2" : "1");
            }
            // Pausing ends this size's pass with the reset values applied, before the next size is
            // placed.
            screen.pause();
        }
    }

    /** A choice that CommonMethods maps draws what it names, not the fallback. */
    private static void checkDrawn(int size, String option, String value, View widget) {
        // Choices map one to one: crest choice n expects escudo n on the crest view from column 4
        // of SIZES.
        int choice = Integer.parseInt(value);
        if (option.equals("escudoChangeList")) {
            int[] crests = {R.drawable.escudo1, R.drawable.escudo2, R.drawable.escudo3, R.drawable.escudo4, R.drawable.escudo5};
            assertEquals(crests[choice - 1], imageOf(widget, (Integer) SIZES[size][4]));
        } else if (option.equals("colorChangeList")) {
            // Only colour 1 leaves the widget without a background. Every other colour sets one.
            assertEquals(choice == 1, widget.getBackground() == null);
        } else if (option.equals("relojChangeList") && choice > 1) {
            int[] dials = {R.drawable.reloj2, R.drawable.reloj3, R.drawable.reloj4, R.drawable.reloj5};
            // For faces 2 to 5, clocks is indexed by size. It is only reached for sizes 0, 2 and
            // 3, because only those screens have this option.
            int[] clocks = {R.id.analog_clock_rectangulo_2x1, 0, R.id.analog_clock_rectangulo_4x1, R.id.analog_clock_rectangulo_4x2};
            assertEquals(dials[choice - 2], resourceOf(widget.findViewById(clocks[size]).getBackground()));
        }
    }
}
