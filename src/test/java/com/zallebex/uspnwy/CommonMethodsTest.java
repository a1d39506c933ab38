/*
 * Checks, one rule per test, how CommonMethods turns stored settings into drawables, layouts, view
 * ids, tick intervals and bitmap sizes, without placing any widget. Each test writes settings
 * through settings() from HostTest and calls a static CommonMethods method with the context and a
 * TypeOfClock key. It then compares the result, or the view that RemoteViews.apply inflates, with
 * resource ids or numbers. Commits stay in effect for the rest of a test, so later assertions
 * build on earlier ones. In the bitmap-size test, for example, each step changes one more option
 * on top of the last.
 */
package com.zallebex.uspnwy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;
import com.zallebex.uspnwy.commons.TypeOfClock;
import java.util.Calendar;
import org.junit.Test;

/** The rules that the widget jobs rest on, as CommonMethods maps the stored settings. */
public class CommonMethodsTest extends HostTest {

    /**
     * Inflates the RemoteViews against the test application with no parent, so the background and
     * image calls they carry can be read back from a real View.
     */
    private View draw(RemoteViews views) {
        return views.apply(context, null);
    }

    @Test
    public void backgroundColourFollowsTheChoiceAndTransparency() {
        // Expected drawable for each choice from 1 to 15, indexed by choice minus 1. Choice 1 and
        // the out-of-range choice 15 expect no background, which resourceOf reports as 0.
        int[] solid = {0, R.drawable.backgroundblanco, R.drawable.backgroundnegro, R.drawable.backgroundgris,
            R.drawable.backgroundrojo, R.drawable.backgroundrojoos, R.drawable.backgroundazul, R.drawable.backgroundazulos,
            R.drawable.backgroundamarillo, R.drawable.backgroundverde, R.drawable.backgroundnaranja,
            R.drawable.backgroundgranate, R.drawable.backgroundrosa, R.drawable.backgroundmarron, 0};
        // Same colour order as solid, with each colour's translucent drawable. The two
        // no-background cases stay 0 whether or not transparency is on.
        int[] translucent = {0, R.drawable.backgroundtransblanco, R.drawable.backgroundtransnegro,
            R.drawable.backgroundtransgris, R.drawable.backgroundtransrojo, R.drawable.backgroundtransrojoos,
            R.drawable.backgroundtransazul, R.drawable.backgroundtransazulos, R.drawable.backgroundtransamarillo,
            R.drawable.backgroundtransverde, R.drawable.backgroundtransnaranja, R.drawable.backgroundtransgranate,
            R.drawable.backgroundtransrosa, R.drawable.backgroundtransmarron, 0};
        for (int choice = 1; choice <= 15; choice++) {
            for (boolean transparent : new boolean[] {false, true}) {
                // Both keys carry the 4x4 suffix because backgroundColorChange is called with
                // TypeOfClock.CUATROXCUATRO. The choice is stored as a string, as a list
                // preference stores it.
                settings().putString("colorChangeList4x4", "" + choice).putBoolean("transparent4x4", transparent).commit();
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_cuadrado_4x4_digital);
                CommonMethods.backgroundColorChange(context, TypeOfClock.CUATROXCUATRO, views, R.id.buttonCuadrado4x4);
                // For example, choice 4 with transparency picks translucent[3],
                // R.drawable.backgroundtransgris.
                int expected = (transparent ? translucent : solid)[choice - 1];
                assertEquals("colour " + choice, expected, resourceOf(draw(views).getBackground()));
            }
        }
        // The translucent drawables keep the colour at alpha BB.
        assertEquals(0xBB00008B, context.getColor(R.drawable.backgroundtransazulos));
        // The solid black drawable resolves to a fully opaque colour, unlike the BB alpha of the
        // translucent one above.
        assertEquals(Color.BLACK, context.getColor(R.drawable.backgroundnegro));
    }

    @Test
    public void crestFollowsTheChoiceAndFallsBackToTheFirst() {
        String[] choices = {"1", "2", "3", "4", "5", "6", "none"};
        // Choices 1 to 5 pick escudo1 to escudo5. Choice 6 and the non-numeric "none" are both
        // expected to fall back to escudo1, so imagenAinsertar has to cope with a value it cannot
        // parse.
        int[] crests = {R.drawable.escudo1, R.drawable.escudo2, R.drawable.escudo3, R.drawable.escudo4,
            R.drawable.escudo5, R.drawable.escudo1, R.drawable.escudo1};
        for (int i = 0; i < choices.length; i++) {
            settings().putString("escudoChangeList6x5", choices[i]).commit();
            // Only escudoChangeList6x5 is written, so the result depends on the SEISXCINCO key
            // selecting that setting.
            assertEquals(choices[i], crests[i], CommonMethods.imagenAinsertar(context, 0, TypeOfClock.SEISXCINCO));
        }
    }

    @Test
    public void analogFaceShowsItsDialOnTheSizesClockView() {
        // The three sizes whose screens offer a face choice. keys, options and clocks are kept in
        // the same order, so one index names one size in all three.
        String[] keys = {TypeOfClock.DOSXUNO, TypeOfClock.CUATROXUNO, TypeOfClock.CUATROXDOS};
        String[] options = {"relojChangeList2x1", "relojChangeList4x1", "relojChangeList4x2"};
        int[] clocks = {R.id.analog_clock_rectangulo_2x1, R.id.analog_clock_rectangulo_4x1, R.id.analog_clock_rectangulo_4x2};
        // Dial for faces 2 to 6, indexed by face minus 2. Faces 2 to 5 show reloj2 to reloj5, and
        // face 6 falls back to reloj2.
        int[] dials = {R.drawable.reloj2, R.drawable.reloj3, R.drawable.reloj4, R.drawable.reloj5, R.drawable.reloj2};
        for (int size = 0; size < keys.length; size++) {
            for (int face = 2; face <= 6; face++) {
                settings().putString(options[size], "" + face).commit();
                // The face decides the layout, so the layout id is asked of
                // returnTypeDigitalAnalog after the setting is committed rather than fixed per
                // size.
                int layout = CommonMethods.returnTypeDigitalAnalog(context, keys[size]);
                RemoteViews views = new RemoteViews(context.getPackageName(), layout);
                // The crest view id comes from returnIdEscudo for the same key, so the escudo2
                // image is set on a view that exists in the chosen analog layout.
                CommonMethods.analogClockChangeClockImage(context, views, 0, keys[size],
                        CommonMethods.returnIdEscudo(context, keys[size]), R.drawable.escudo2);
                View widget = draw(views);
                // For example, face 4 on 4x1 expects dials[2], reloj4, as the background of
                // analog_clock_rectangulo_4x1.
                assertEquals(dials[face - 2], resourceOf(widget.findViewById(clocks[size]).getBackground()));
                assertEquals(R.drawable.escudo2, imageOf(widget, CommonMethods.returnIdEscudo(context, keys[size])));
            }
        }
    }

    @Test
    public void crestViewBelongsToTheChosenLayout() {
        // All seven sizes, with their setting suffixes in the same order, so index 5 is 6x2.
        String[] keys = {TypeOfClock.DOSXUNO, TypeOfClock.DOSXDOS, TypeOfClock.CUATROXUNO, TypeOfClock.CUATROXDOS,
            TypeOfClock.CUATROXCUATRO, TypeOfClock.SEISXDOS, TypeOfClock.SEISXCINCO};
        String[] sizes = {"2x1", "2x2", "4x1", "4x2", "4x4", "6x2", "6x5"};
        for (int size = 0; size < keys.length; size++) {
            for (String face : new String[] {"1", "2"}) {
                settings().putString("relojChangeList" + sizes[size], face).commit();
                int layout = CommonMethods.returnTypeDigitalAnalog(context, keys[size]);
                int crest = CommonMethods.returnIdEscudo(context, keys[size]);
                // Face 2 on 6x2 is the one pair expected to return 0 for both layout and crest.
                // Inflation is skipped for it, since 0 names no layout.
                if (face.equals("2") && size == 5) {
                    // 6x2 has no analog layout.
                    assertEquals(0, layout);
                    assertEquals(0, crest);
                    continue;
                }
                View widget = draw(new RemoteViews(context.getPackageName(), layout));
                // A non-null view proves that the crest id from returnIdEscudo belongs to the
                // layout returned for the same face.
                assertNotNull(sizes[size] + " face " + face, widget.findViewById(crest));
            }
        }
    }

    @Test
    public void tickIntervalAndMinuteAlignment() {
        // With seconds shown the tick is 1000 ms, and without them it is 60000 ms.
        settings().putBoolean("showSeconds4x2", true).commit();
        assertEquals(1000, CommonMethods.getTime(context, TypeOfClock.CUATROXDOS));
        settings().putBoolean("showSeconds4x2", false).commit();
        assertEquals(60000, CommonMethods.getTime(context, TypeOfClock.CUATROXDOS));
        // An analog face gives -1 even though showSeconds4x2 is still false. This matches the
        // analog widgets having no alarm in the other tests.
        settings().putString("relojChangeList4x2", "4").commit();
        assertEquals(-1, CommonMethods.getTime(context, TypeOfClock.CUATROXDOS));

        // A one-second interval needs no alignment, so its delay is 0.
        assertEquals(0, CommonMethods.synchronizeClock(1000));
        int second;
        int delay;
        // The second is read before the call and checked again after it. The loop repeats if they
        // differ, so the delay is never compared with a second from a different moment.
        do {
            second = Calendar.getInstance().get(Calendar.SECOND);
            // Worked example: at second 20 the delay must be 39000, since 39000 + 1000 + 20000 =
            // 60000.
            delay = CommonMethods.synchronizeClock(60000);
        } while (second != Calendar.getInstance().get(Calendar.SECOND));
        // With the one second that onEnabled adds, the first tick falls on the next minute.
        assertEquals(60000, delay + 1000 + second * 1000);
    }

    @Test
    public void timeBitmapIsSizedBySizeSecondsAndDigitSize() {
        // 2x1 with default settings draws a 512 by 256 bitmap.
        assertSize(512, 256, TypeOfClock.DOSXUNO);
        // 4x4 defaults give 768 by 298. Each later 4x4 step changes one more setting on top of
        // this.
        assertSize(768, 298, TypeOfClock.CUATROXCUATRO);
        settings().putBoolean("showSeconds4x4", false).commit();
        // Hiding the seconds keeps the width but raises the height to 347.
        assertSize(768, 347, TypeOfClock.CUATROXCUATRO);
        settings().putString("numberSize4x4", "1").commit();
        // Digit size 1, on top of hidden seconds, enlarges both sides to 921 by 416.
        assertSize(921, 416, TypeOfClock.CUATROXCUATRO);
        settings().putBoolean("showSeconds2x2", false).commit();
        // Settings are per size, so 2x2 starts from its own defaults, with only its seconds
        // hidden.
        assertSize(512, 220, TypeOfClock.DOSXDOS);
        // Size "4" shows no time and no date.
        settings().putString("numberSize2x2", "4").commit();
        assertSize(1, 1, TypeOfClock.DOSXDOS);
    }

    private void assertSize(int width, int height, String key) {
        // Every check renders the same "12:00" text with the same font file and colour, so only
        // the key and the stored settings can change the size. Both sides are compared as one
        // string, so a failure shows width and height together.
        Bitmap bitmap = CommonMethods.buildFont("12:00", context, key, "fonts/font1.ttf", Color.WHITE);
        assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
    }
}
