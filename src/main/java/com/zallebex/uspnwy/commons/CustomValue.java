package com.zallebex.uspnwy.commons;

/**
 * Constants only; the numeric strings act as opaque identifiers and are compared as text, not
 * parsed as numbers.
 */
public class CustomValue {
    /**
     * Identificadores para crear, borrar y leer las preferencias del menu
     */
    public static final String create = "227173890";
    public static final String delete = "610852199";
    public static final String prefs = "268571737";

    /**
     * Valores predeterminados de cada tipo de menu
     */
    public static final String relojChangeListPredef = "1";
    /**
     * Default menu selections are stored as strings so they can be written straight into string
     * preferences.
     */
    public static final String colorChangeListPredef = "8";
    public static final String escudoChangeListPredef = "1";
    public static final String numberTypePredef = "1";
    public static final String numberSizePredef = "2";
    public static final String numberColorPredef = "2";
}
