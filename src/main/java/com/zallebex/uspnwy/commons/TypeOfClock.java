/*
 * Defines string values, each starting with the package name, for clock-type keys and two action
 * names; the fields are not final, so any code can reassign them at runtime.
 */
package com.zallebex.uspnwy.commons;

public class TypeOfClock {
    public static String CLAVE = "com.zallebex.uspnwy.clave";
    public static String DOSXUNO = "com.zallebex.uspnwy.2x1";
    public static String DOSXDOS = "com.zallebex.uspnwy.2x2";
    public static String CUATROXUNO = "com.zallebex.uspnwy.4x1";
    public static String CUATROXDOS = "com.zallebex.uspnwy.4x2";
    public static String CUATROXCUATRO = "com.zallebex.uspnwy.4x4";
    public static String SEISXCINCO = "com.zallebex.uspnwy.6x5";
    public static String SEISXDOS = "com.zallebex.uspnwy.6x2";

    /**
     * Action names, kept apart from the clock-type keys above.
     */
    public static String ACTION_ALARM_MANAGER = "com.zallebex.uspnwy.ACTUALIZARALARMMANAGER";
    public static String ACTION_CLICK_MENU = "com.zallebex.uspnwy.ACTION_CLICK_MENU";

}
