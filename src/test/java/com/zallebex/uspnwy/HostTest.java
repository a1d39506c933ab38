/*
 * Runs the widget tests under Robolectric with the application acting as the widget host. Before
 * every test it fetches the application and the shadowed AppWidgetManager. Its helpers place
 * widgets, edit the default shared preferences, list scheduled alarms, drain the main looper, and
 * read back the resource or bitmap a view shows. Subclasses index SIZES by a size number from 0
 * (2x1) to 6 (6x5), and the helpers and tests rely on the fixed column order of each row.
 */
package com.zallebex.uspnwy;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import java.util.List;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** Robolectric as the widgets' host: places widgets, holds alarms and reads what they show. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {
    /** Provider, digital layout, button view, clock view and crest view of each size. */
    static final Object[][] SIZES = {
        {MagicClock2x1WidgetProvider.class, R.layout.widget_rectangulo_2x1_digital, R.id.buttonRectangulo2x1, R.id.digital_clock_rectangulo_2x1, R.id.escudo_digital_clock_rectangulo_2x1},
        {MagicClock2x2WidgetProvider.class, R.layout.widget_cuadrado_2x2_digital, R.id.buttonCuadrado2x2, R.id.digital_clock_cuadrado_2x2, R.id.escudo_digital_clock_cuadrado_2x2},
        {MagicClock4x1WidgetProvider.class, R.layout.widget_rectangulo_4x1_digital, R.id.buttonRectangulo4x1, R.id.digital_clock_rectangulo_4x1, R.id.escudo_digital_clock_rectangulo_4x1},
        {MagicClock4x2WidgetProvider.class, R.layout.widget_rectangulo_4x2_digital, R.id.buttonRectangulo4x2, R.id.digital_clock_rectangulo_4x2, R.id.escudo_digital_clock_rectangulo_4x2},
        {MagicClock4x4WidgetProvider.class, R.layout.widget_cuadrado_4x4_digital, R.id.buttonCuadrado4x4, R.id.digital_clock_cuadrado_4x4, R.id.escudo_digital_clock_cuadrado_4x4},
        {MagicClock6x2WidgetProvider.class, R.layout.widget_rectangulo_6x2_digital, R.id.buttonRectangulo6x2, R.id.digital_clock_rectangulo_6x2, R.id.escudo_digital_clock_rectangulo_6x2},
        {MagicClock6x5WidgetProvider.class, R.layout.widget_cuadrado_6x5_digital, R.id.buttonCuadrado6x5, R.id.digital_clock_cuadrado_6x5, R.id.escudo_digital_clock_cuadrado_6x5},
    };

    /**
     * The application that widgets, preferences and system services are obtained from, set again
     * before each test.
     */
    Application context;
    /**
     * Shadow of the application's AppWidgetManager. It creates widgets and returns the views they
     * currently show.
     */
    ShadowAppWidgetManager host;

    @Before
    public void setUpHost() {
        // The application is taken first because the widget manager shadow is looked up from it.
        context = RuntimeEnvironment.getApplication();
        host = shadowOf(AppWidgetManager.getInstance(context));
        // A redraw may switch between a size's digital and analog layouts.
        host.setAlwaysRecreateViewsDuringUpdate(true);
    }

    /** Places a widget of the size at row {@code size} of SIZES, as the home screen does. */
    @SuppressWarnings("unchecked")
    int place(int size) {
        // Creates the widget with the row's provider class (column 0) and digital layout (column
        // 1) and returns the new widget id. The casts only hold while SIZES keeps that column
        // order.
        return host.createWidget((Class<? extends AppWidgetProvider>) SIZES[size][0], (Integer) SIZES[size][1]);
    }

    SharedPreferences.Editor settings() {
        // A new editor on the default shared preferences, which the tests expect both widgets and
        // the settings screen to read. Callers must call commit before the change is seen.
        return PreferenceManager.getDefaultSharedPreferences(context).edit();
    }

    List<ScheduledAlarm> alarms() {
        // Queries the shadow AlarmManager on each call, so tests call it again after every change
        // rather than keeping an old list.
        return shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    void idle() {
        // Runs the tasks queued on the main looper, so work posted by a click or a sent alarm has
        // finished before the test reads the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The resource a drawable was loaded from, 0 for none. */
    static int resourceOf(Drawable drawable) {
        // getCreatedFromResId gives the resource the drawable was loaded from. A null drawable, as
        // for a view with no background, maps to 0 so it can be compared with ids.
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    static int imageOf(View widget, int imageViewId) {
        // The id must name an ImageView in the widget, since the view is cast before its drawable
        // is read.
        return resourceOf(((ImageView) widget.findViewById(imageViewId)).getDrawable());
    }

    static Bitmap bitmapOf(View widget, int imageViewId) {
        // The image must be a BitmapDrawable. The tests use this for the time views, whose widths
        // match the sizes that buildFont produces.
        return ((BitmapDrawable) ((ImageView) widget.findViewById(imageViewId)).getDrawable()).getBitmap();
    }
}
