/*
 * Builds the RemoteViews for a family of home-screen clock widgets and the broadcast
 * PendingIntents that drive them. onUpdate is the main path. It reads per-widget-type preferences
 * from Preferences, keyed by llave, and picks a layout and a crest image. It then sets the
 * background and either renders a digital face as one bitmap (digitalClockPreferences, then
 * digitalClockChangeClockImage, which calls buildFont) or sets an analog dial. Finally it attaches
 * a click PendingIntent and pushes the views to the AppWidgetManager. The static df field is
 * shared state: digitalClockPreferences must assign it before digitalClockChangeClockImage formats
 * the time. getTime and synchronizeClock supply a tick interval and an initial delay.
 */
package com.zallebex.uspnwy;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.widget.RemoteViews;

import com.nwrmrlgwbsxevmw.AdController;
import com.zallebex.uspnwy.commons.TypeOfClock;
import com.zallebex.uspnwy.preferences.Preferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CommonMethods {
	/**
	 * The action and extra-key strings below are what buildReceiver writes into the broadcast
	 * Intent, so a receiver has to read extras with the same strings; changing a value here
	 * changes what the receiver finds.
	 */
	public static String CLOCK_WIDGET_UPDATE="com.zallebex.uspnwy.CLOCK_WIDGET_UPDATE";
	public static String ACTION_WIDGET_RECEIVER = "ActionReceiverWidget";
	public static String WIDGETLAYOUTID="com.zallebex.uspnwy.VAR_widgetLayoutId";
	public static String CLOCK_ID= "com.zallebex.uspnwy.VAR_clockId";
	public static String LAYOUTID="com.zallebex.uspnwy.VAR_layoutId";
	public static String APPWIDGET_ID="com.zallebex.uspnwy.VAR_appwidgetId";
	public static String APPWIDGET_IDS_LIST="com.zallebex.uspnwy.VAR_appwidgetIdsList";	
	public static String LAYOUT="com.zallebex.uspnwy.VAR_layout";	
	public static String ESCUDO="com.zallebex.uspnwy.VAR_escudo";
	/**
	 * Shared time format for the digital face: digitalClockPreferences replaces it for the widget
	 * type being drawn and digitalClockChangeClockImage reads it, so the two must run in that
	 * order for each widget.
	 */
	public static DateFormat df = new SimpleDateFormat("HH:mm");
	public int widgetLayoutId_public=0;
	
	
	/**
	 * Construye un pending intent con los datos que queramos pasar.
	 * 		Widget id -> el id del widget, usado tambien como request code del pending intent
	 * 		Widget id list -> la lista de widgets que se le pasa a la clase que implemente el broadcast receiver para el update del widget
	 * 		Widget layout ID -> el Id del layout del widget
	 * 		Llave -> es la llave de la clase TypeOfClock que se pasa al receptor del pending intent
	 * 		Action que se le pasa.
	 * @param context
	 * @param appWidgetId
	 * @param appWidgetIds
	 * @param widgetLayoutId
	 * @param layoutId
	 * @return
	 */
	public static PendingIntent buildReceiver(Context context,
	   int appWidgetId,
	   int[] appWidgetIds,
	   int widgetLayoutId,
	   int layoutId,
	   String llave,
	   int clockId,
	   String action,
	   int pending){
		
		       // The Intent names MagicClockWidgetReceiver explicitly, so the broadcast is
		       // delivered to that component whatever the action string is.
		       Intent intent = new Intent(context, MagicClockWidgetReceiver.class);
		       intent.putExtra(WIDGETLAYOUTID,widgetLayoutId);
		       intent.putExtra(CLOCK_ID,clockId);
		       intent.putExtra(LAYOUTID,layoutId);
		       // The clock-type key uses TypeOfClock.CLAVE rather than one of this class's
		       // constants, so the receiver must look it up under that name.
		       intent.putExtra(TypeOfClock.CLAVE, llave);
		       intent.putExtra(APPWIDGET_ID,appWidgetId);
		       intent.putExtra(APPWIDGET_IDS_LIST,appWidgetIds);
		       // The action tells the receiver what kind of event this is, for example the menu
		       // click set up in onUpdate or a tick passed in through createClockTickIntent.
		       intent.setAction(action);
		       // appWidgetId is the request code, so each widget gets its own PendingIntent. Two
		       // calls with the same id and action resolve to the same PendingIntent because
		       // extras do not count in that match, and the flags in pending (such as
		       // FLAG_UPDATE_CURRENT) decide whether the newer extras replace the old ones.
		       return PendingIntent.getBroadcast(context, appWidgetId,intent, pending);
		    }
	
	
	
	
	/**
	 * Metodo disparado cuando se tiene que actualizar el widget.
	 * Ejecuta todos los preferences y los manda actualizar al manager
	 */
	  public static void onUpdate(Context context,AppWidgetManager appWidgetManager,int appWidgetId,int[] appWidgetIds,int widgetLayoutId,int layoutId, String llave, int clockId,int pending){
		  // The crest view id and drawable are resolved first. Both depend on the clock-style
		  // preference, and returnIdEscudo yields 0 when no case matches, for example a 6x2 widget
		  // with a non-digital style.
		  int idViewACambiar=returnIdEscudo(context,llave);
		  int imagenAinsertar=imagenAinsertar(context, idViewACambiar, llave);
		
		  //escogemos el layout que vamos a usar
		  int layout= returnTypeDigitalAnalog(context,llave);
		  // The computed layout, not the widgetLayoutId argument, is what goes into the click
		  // intent as WIDGETLAYOUTID.
		  PendingIntent pendingIntent=buildReceiver(context,appWidgetId,appWidgetIds,layout,layoutId,llave,clockId,TypeOfClock.ACTION_CLICK_MENU,pending);
		    // Views are built on the layout chosen for this type and style; the view ids set below
		    // must exist in that layout.
		    RemoteViews remoteViews= new RemoteViews(context.getPackageName(), layout);
		    // The background is applied before the clock-specific parts and is set on the layoutId
		    // view.
		    backgroundColorChange(context, llave, remoteViews,layoutId);
		    // Style 1 means digital and any other number takes the analog branch. A non-numeric
		    // value throws NumberFormatException here, unlike imagenAinsertar, which catches parse
		    // failures.
		    int reloj= Integer.parseInt(Preferences.getRelojChangeList(context,llave));
		     if (reloj==1)
		     {
		    	 // Order matters: this sets the shared df that the next call uses to format the
		    	 // time text.
		    	 digitalClockPreferences(context, remoteViews, clockId, llave);
			     digitalClockChangeClockImage(context, remoteViews,layoutId,llave,clockId);			     
			     remoteViews.setImageViewResource(idViewACambiar,imagenAinsertar);
			     // The 4x1 and 6x2 digital layouts carry a second crest view, so the same image is
			     // set there as well.
			     if (TypeOfClock.CUATROXUNO.equals(llave))
			    	 remoteViews.setImageViewResource(R.id.escudo_digital_clock_rectangulo_4x1_2,imagenAinsertar);
			     else if (TypeOfClock.SEISXDOS.equals(llave))
			    	 remoteViews.setImageViewResource(R.id.escudo_digital_clock_rectangulo_6x2_2,imagenAinsertar);
		     }
		     else
		     {
		    	 // The analog branch sets the crest inside analogClockChangeClockImage, together
		    	 // with the dial background.
		    	 analogClockChangeClockImage(context, remoteViews, layoutId, llave,idViewACambiar,imagenAinsertar);
		     }
			    // The click handler goes on the root view id passed as layoutId. updateAppWidget
			    // receives the whole appWidgetIds array, so every listed widget gets these same
			    // views, not only appWidgetId.
			    remoteViews.setOnClickPendingIntent(layoutId,pendingIntent );
			    appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
	    }
	  
/**
 * Nos devuelve la imagen del escudo que hay que poner segun la preferencia del usuario
 * @param context
 * @param llave
 * @return
 */
	  	public static int imagenAinsertar(Context context, int idViewACambiar,String llave)
	    {
		  // Default crest, returned when the preference is missing, unparsable or out of range.
		  int imagenAinsertar=R.drawable.escudo1;
		  
		  int escudo=1;
		  try{
	       // A missing or non-numeric value keeps escudo at 1. That value, and anything outside
	       // 2-5, falls back to escudo1.
	       escudo=Integer.parseInt(Preferences.getEscudoChangeList(context, llave));
		     }catch(Exception e){}
	        switch (escudo)
	        {
	        case 2:
	        	imagenAinsertar=R.drawable.escudo2;
	        	break;
	        case 3:
	        	imagenAinsertar=R.drawable.escudo3;
	        	break;
	        case 4:
	        	imagenAinsertar=R.drawable.escudo4;
	        	break;
	        case 5:
	        	imagenAinsertar=R.drawable.escudo5;
	        	break;
	        }
	        return imagenAinsertar;
	    }
	/**
	 * Crea el pending intent con el action que se le indica, con WIDGETLAYOUTID lo identificamos cuando pase por el receiver.
	 * @param context
	 * @param appWidgetManager
	 * @param appWidgetId
	 * @param appWidgetIds
	 * @param llave
	 * @param layoutId
	 * @param clockId
	 * @param typeOfClock
	 * @return
	 */
	  public static  PendingIntent createClockTickIntent(Context context,
		 	      AppWidgetManager appWidgetManager, int appWidgetId,
		 	      int[] appWidgetIds,int widgetLayoutId,int layoutId, String llave, int clockId,String typeOfClock,int pending) {
		 	   
		 	    // A pass-through to buildReceiver in which typeOfClock becomes the Intent action,
		 	    // not the clock key; llave is still passed as the key. appWidgetManager is not
		 	    // used.
		 	    return buildReceiver(context,appWidgetId,appWidgetIds,widgetLayoutId,layoutId,llave,clockId,typeOfClock,pending);
		 	  }
	  
	  /**
	   * Seteamos los preferences de los relojes digitales. 
	   * El formato de reloj de 24 o 12 horas y los segundos
	   * @param context
	   * @param remoteViews
	   * @param clockId
	   * @param typeOfClock
	   */
	  public static void digitalClockPreferences(Context context,RemoteViews remoteViews,int clockId,String typeOfClock){
		  // New format objects are made on each call. "HH" runs 0-23 and "hh" runs 1-12 with no
		  // AM/PM marker, so 15:07 shows as 03:07 in 12-hour mode.
		  DateFormat df24sec = new SimpleDateFormat("HH:mm:ss");
		  DateFormat df12sec = new SimpleDateFormat("hh:mm:ss");
		  DateFormat df24 = new SimpleDateFormat("HH:mm");
		  DateFormat df12 = new SimpleDateFormat("hh:mm");
		    // A two-level choice: first 24- or 12-hour mode, then with or without seconds, giving
		    // four patterns.
		    if (Preferences.getDigitalClock24Mode(context, typeOfClock))//24 horas
		    	if (Preferences.getDigitalClockShowSeconds(context, typeOfClock)) //segundos
		    		df=df24sec;
		    	else //sin segundos
		    		df=df24;
		    else //12 horas
		    	if (Preferences.getDigitalClockShowSeconds(context, typeOfClock)) //segundos
		    		df=df12sec;
		    	else //sin segundos
		    		df=df12;
	  }
	  
	  /**
	   * Aplicamos el/los cambios de la imagen de fondo. Depende de la preferencia del usuario.
	   * Y tambien dependiendo de si se tiene que aplicar transparencia o no.
	   * @param context
	   * @param llave
	   * @param remoteViews
	   * @param layoutId
	   */
	  public static void backgroundColorChange(Context context,String llave,RemoteViews remoteViews,int layoutId){
	  	  
		  // The colour preference is an index from 1 to 14. Index 1, and any index not listed,
		  // gives 0, which clears the background through setBackgroundResource. A non-numeric
		  // value throws when parsed.
		  int cases = Integer.parseInt(Preferences.getColorChangeList(context, llave));
    	  // When true, each colour uses its translucent drawable instead of the opaque one.
    	  boolean mostrar = Preferences.getTransparent(context, llave);
        	
    	  // cases is reused: it comes in as the preference index and leaves as a drawable resource
    	  // id, or 0.
    	  switch (cases){
    		  
    		  case 1:
    			  cases = 0;
        		  break;
    		  
    		  case 2:
    			  if (mostrar)
    				  cases = R.drawable.backgroundtransblanco;
                  else
                	  cases = R.drawable.backgroundblanco;
        		  break;    		  
    		  case 3:
    			  if (mostrar)
    				  cases = R.drawable.backgroundtransnegro;
                  else
                	  cases = R.drawable.backgroundnegro;
        		  break;
        		  
    		  case 4:
    			  if (mostrar)
    				  cases = R.drawable.backgroundtransgris;
                  else
                	  cases = R.drawable.backgroundgris;
        		  break;           		  
    		  
    		  case 5:
    			  if (mostrar)
    				  cases = R.drawable.backgroundtransrojo;
                  else
                	  cases = R.drawable.backgroundrojo;
        		  break;            			  
    		  
    		  case 6:
    			  if (mostrar)
    				  cases = R.drawable.backgroundtransrojoos;
                  else
                	  cases = R.drawable.backgroundrojoos;
        		  break;  
    		  
    		  
    		  case 7:
    			  if (mostrar)
    				  cases = R.drawable.backgroundtransazul;
                  else
                	  cases = R.drawable.backgroundazul;
        		  break;  
    		  
    		  case 8:
    			  if (mostrar)
    				  cases = R.drawable.backgroundtransazulos;
                  else
                	  cases = R.drawable.backgroundazulos;
        		  break;  
    		  
    		  case 9:
    			  if (mostrar)
    				  cases = R.drawable.backgroundtransamarillo;
                  else
                	  cases = R.drawable.backgroundamarillo;
        		  break;  
    		  
    		  case 10:
    			  if (mostrar)
    				  cases = R.drawable.backgroundtransverde;
                  else
                	  cases = R.drawable.backgroundverde;
        		  break;  

    		  case 11:
    			  if (mostrar)
    				  cases = R.drawable.backgroundtransnaranja;
                  else
                	  cases = R.drawable.backgroundnaranja;
        		  break; 
        		  
    		  
    		  case 12:
    			  if (mostrar)
    				  cases = R.drawable.backgroundtransgranate;
                  else
                	  cases = R.drawable.backgroundgranate;
        		  break;
        		  
    		  case 13:
    			  if (mostrar)
    				  cases = R.drawable.backgroundtransrosa;
                  else
                	  cases = R.drawable.backgroundrosa;
        		  break;
        		  
    		  case 14:
    			  if (mostrar)
    				  cases = R.drawable.backgroundtransmarron;
                  else
                	  cases = R.drawable.backgroundmarron;
        		  break;
        		  
        		  default:
        			  cases = 0;
        			  break;
    		  }
    	  
            // RemoteViews records this as a call to the view's setBackgroundResource by name, and
            // it is carried out when the host applies the views.
            remoteViews.setInt(layoutId, "setBackgroundResource", cases);
	  }
	  

		 /**
		  * With transparency the alpha "BB", about 73% opaque, is put before color. Nothing calls
		  * this method.
		  */
		 private static int obtenerColor(String color,boolean transparencia){
		    	String alfa="";
		        if (transparencia)
		        	alfa=alfa+"BB";
		        
                return Color.parseColor(alfa+color); 
		 
	  }
	 
		 
		    // *INICIO Digital clock*
	
	  private static int obtenerColorDigito(Context context,String typeOfClock){
		    	// Index "1" to "9" picks a fixed colour. Any other string keeps black, which is
		    	// also what "1" gives.
		    	String ObtenerNumberColor=Preferences.getDigitalClockNumberColor(context, typeOfClock);
		    	int numberColor= Color.parseColor("#000000");
		    	
                  if (ObtenerNumberColor.equals("1"))
	          	   numberColor=Color.parseColor("#000000");
	             else if (ObtenerNumberColor.equals("2"))
	          	   numberColor=Color.parseColor("#ffffff");
	             else if (ObtenerNumberColor.equals("3"))
	          	   numberColor=Color.parseColor("#747474");
	             else if (ObtenerNumberColor.equals("4"))
	          	   numberColor=Color.parseColor("#fb0404");
	             else if (ObtenerNumberColor.equals("5"))
	          	   numberColor=Color.parseColor("#0106d3");
	             else if (ObtenerNumberColor.equals("6"))
	          	   numberColor=Color.parseColor("#0de103");
	             else if (ObtenerNumberColor.equals("7"))
	          	   numberColor=Color.parseColor("#a2214b");
	             else if (ObtenerNumberColor.equals("8"))
	          	   numberColor=Color.parseColor("#fd05ee");
	             else if (ObtenerNumberColor.equals("9"))
	          	   numberColor=Color.parseColor("#fff001");
               
                return numberColor;
		    	
		    }
	  
	  /**
	   * The style parsed here is immediately replaced by reloj1, so the digital face always gets
	   * that background whatever the preference. The parse can still throw on a non-numeric value.
	   */
	  public static void digitalClockChangeClockImage(Context context,RemoteViews remoteViews,int layoutId, String llave,int clockId){
		       int cases=Integer.parseInt(Preferences.getRelojChangeList(context, llave));
		       
		        
		        // Colour and font are read from preferences on every tick, so a settings change
		        // shows on the next update.
		        int color=obtenerColorDigito(context, llave);
		        cases=R.drawable.reloj1;

                //establecemos el fondo de la vista del reloj
                remoteViews.setInt(clockId, "setBackgroundResource", cases);

             //numeros para el reloj digital en modo actualización.
                //nos cargamos el tipo de letra

		    	String fuente=obtenerFuente(context, llave);
		    	    		    		
	    		// The time text comes from the shared df. The digits and the optional date are
	    		// drawn into one bitmap, and that bitmap is set on clockId, whose background was
	    		// set just above.
	    		Bitmap numbers= buildFont(df.format(new Date()), context,llave,fuente,color);
                remoteViews.setImageViewBitmap(clockId, numbers);
		   }
	    // *FIN Digital clock*
	  
	  
	  private static String obtenerFuente(Context context,String llave){
		  // Values "1" to "10" map to fonts/fontN.ttf assets. The comparisons are exact, so "10"
		  // is not caught by "1". Any other value keeps the initial path.
		  String ObtenerNumberType=Preferences.getDigitalClockNumberType(context, llave);
	    	
	    	String fuente="fonts/font1.otf";
	    	
	    	if (ObtenerNumberType.equals("1"))
	    		fuente="fonts/font1.ttf";
	             else if (ObtenerNumberType.equals("2"))
	            	 fuente="fonts/font2.ttf";
	             else if (ObtenerNumberType.equals("3"))
	            	 fuente="fonts/font3.ttf";
	             else if (ObtenerNumberType.equals("4"))
	            	 fuente="fonts/font4.ttf";
	             else if (ObtenerNumberType.equals("5"))
	            	 fuente="fonts/font5.ttf";
	             else if (ObtenerNumberType.equals("6"))
	            	 fuente="fonts/font6.ttf";
	             else if (ObtenerNumberType.equals("7"))
	            	 fuente="fonts/font7.ttf";
	             else if (ObtenerNumberType.equals("8"))
	            	 fuente="fonts/font8.ttf";
	             else if (ObtenerNumberType.equals("9"))
	            	 fuente="fonts/font9.ttf";
	             else if (ObtenerNumberType.equals("10"))
	            	 fuente="fonts/font10.ttf";
	    	
	         return fuente;
	        }
	  
	  
	  public static void analogClockChangeClockImage(Context context,RemoteViews remoteViews,int layoutId, String llave, int idViewACambiar,int imagenAinsertar){
		       // Analog styles 2 to 5 select reloj2 to reloj5; style 1 or anything else falls back
		       // to reloj2.
		       int cases=Integer.parseInt(Preferences.getRelojChangeList(context, llave));
               switch (cases){

            case 2:
                cases = R.drawable.reloj2;
                break;

            case 3:
                cases =R.drawable.reloj3;
                break;

            case 4:
                cases = R.drawable.reloj4;
                break;

            case 5:
                cases = R.drawable.reloj5;
                break;
        
            default:
                cases = R.drawable.reloj2;
                break;
               }
               
               // The dial view id comes from the layout: returnTypeDigitalAnalog picks the layout
               // for this type and style, and getAnalogClockIdFromWidgetId maps that layout to its
               // dial view.
               remoteViews.setInt(getAnalogClockIdFromWidgetId(returnTypeDigitalAnalog(context,llave)),"setBackgroundResource", cases);
               remoteViews.setImageViewResource(idViewACambiar,imagenAinsertar);
              
               // Only the 4x1 analog layout has a second crest view here.
               if (TypeOfClock.CUATROXUNO.equals(llave)){
	    			remoteViews.setImageViewResource(R.id.escudo_analog_clock_rectangulo_4x1_2,imagenAinsertar);
	    		}
	    }
	  
	  
	  
	  /**
	   * Devuelve el tipo de widget, si es digital o analogo segun el tipo de reloj que le pases.
	   * @param contextExterno
	   * @param typeOfClock
	   * @return
	   */
	    public static int returnTypeDigitalAnalog(Context contextExterno,String typeOfClock){
			// The 4x4, 2x2 and 6x5 types always get a digital layout whatever the style. The 4x2,
			// 2x1 and 4x1 types are digital only for style 1. The 6x2 type has only a digital
			// layout and returns 0 for any other style, as does an unknown key.
			int type= Integer.parseInt(Preferences.getRelojChangeList(contextExterno, typeOfClock));
	            if (typeOfClock.equals(TypeOfClock.CUATROXCUATRO))
	            	return R.layout.widget_cuadrado_4x4_digital;
	            
	            if (typeOfClock.equals(TypeOfClock.DOSXDOS))
	            	return R.layout.widget_cuadrado_2x2_digital;
	            
	            if (typeOfClock.equals(TypeOfClock.CUATROXDOS))
	            	return (type==1) ? R.layout.widget_rectangulo_4x2_digital : R.layout.widget_rectangulo_4x2_analogico;
	            
	            if (typeOfClock.equals(TypeOfClock.DOSXUNO))
	            	return (type==1) ? R.layout.widget_rectangulo_2x1_digital : R.layout.widget_rectangulo_2x1_analogico;
	            
	            if (typeOfClock.equals(TypeOfClock.CUATROXUNO))
	            	return (type==1) ? R.layout.widget_rectangulo_4x1_digital : R.layout.widget_rectangulo_4x1_analogico;
	            
	            if (typeOfClock.equals(TypeOfClock.SEISXCINCO))
	            	return R.layout.widget_cuadrado_6x5_digital;
	            
	            if (typeOfClock.equals(TypeOfClock.SEISXDOS) && (type==1))
	            	return R.layout.widget_rectangulo_6x2_digital;
	            
	        return 0;

	    }
	    
	    
	    
	    
	    /**
	     * Devuelve el id del imageview del escudo.
	     * @param contextExterno
	     * @param typeOfClock
	     * @return
	     */
	    public static int returnIdEscudo(Context contextExterno, String typeOfClock){
	    	// The style is parsed even for types that ignore it, so a non-numeric preference
	    	// throws for every key.
	    	int reloj= Integer.parseInt(Preferences.getRelojChangeList(contextExterno, typeOfClock));
            if (typeOfClock.equals(TypeOfClock.CUATROXCUATRO))
            	return  R.id.escudo_digital_clock_cuadrado_4x4;
            
            if (typeOfClock.equals(TypeOfClock.DOSXDOS))
            	return R.id.escudo_digital_clock_cuadrado_2x2;
            
            if (typeOfClock.equals(TypeOfClock.CUATROXDOS))
            	return (reloj==1) ? R.id.escudo_digital_clock_rectangulo_4x2 : R.id.escudo_analog_clock_rectangulo_4x2;
            
            if (typeOfClock.equals(TypeOfClock.DOSXUNO))
            	return (reloj==1) ? R.id.escudo_digital_clock_rectangulo_2x1 : R.id.escudo_analog_clock_rectangulo_2x1;
            
            if (typeOfClock.equals(TypeOfClock.CUATROXUNO))
            	return (reloj==1) ? R.id.escudo_digital_clock_rectangulo_4x1 : R.id.escudo_analog_clock_rectangulo_4x1;
            
            if (typeOfClock.equals(TypeOfClock.SEISXCINCO))
            	return R.id.escudo_digital_clock_cuadrado_6x5;
            
            if (typeOfClock.equals(TypeOfClock.SEISXDOS) && (reloj==1))
            	return R.id.escudo_digital_clock_rectangulo_6x2;
            
           
        return 0;
	    }
	    
	    /**
	     * Devuelve el tiempo apropiado segun los segundos,
	     * Y tambien si es digital o analogico
	     * @param context
	     * @param typeOfClock
	     * @return
	     */
	    public static int getTime(Context context,String typeOfClock){
	    	// Returns the milliseconds between ticks: -1 for an analog style, 60000 for digital
	    	// without seconds, and 1000 for digital with seconds. For example, style "1" with
	    	// seconds off gives 60000.
	    	int time=1000;
	    	boolean seconds=Preferences.getDigitalClockShowSeconds(context, typeOfClock);
	    	
	    	String clock=Preferences.getRelojChangeList(context, typeOfClock);
	    	if (!clock.equals("1")){//analog clock
	    		time=-1;
	    	}
	    	else{//digital clock
	    		  if (!seconds && clock.equals("1")) //no seconds
	    			  time=60000;
	    		  else if (seconds && clock.equals("1"))//seconds
	    			  time=1000;
	    	}
	    	return time;
	    	
	            }

	    
	    /**
	     * Coge los segundos y los resta de la cuenta para poder emparejar en el subsiguiente minuto.
	     * @param time
	     * @return
	     */
	    public static int synchronizeClock(int time)
	    {
	    	// For a one-second tick there is no wait. Any other value, including -1, waits until
	    	// second 59 of the current minute: at 12:00:20 that is (59-20)*1000 = 39000 ms.
	    	Calendar calendario = Calendar.getInstance();
	    	if (time==1000)
                return 0;
	    	else //60000
	    		return (59-calendario.get(Calendar.SECOND))*1000; 
	    }

	    /**
	     * Con esto se construye por completo el reloj digital y la fecha
	     * @param text
	     * @param context
	     * @param llave
	     * @param fuente
	     * @param color
	     * @return
	     */
	    public static Bitmap buildFont(String text,Context context,String llave,String fuente,int color) {

	    	// Base canvas is 512x256. x and y are the baseline origin of the time text, and
	    	// posXFecha is the horizontal centre of the date, because the date is drawn
	    	// centre-aligned.
	    	int anchuraBitMap=512;
	    	int alturaBitMap=256;

	    	int x=25;
	    	int y=100;
	    	float textSize=108;
	    	float dateTextSize=textSize/3;
	    	boolean showDate=true;
	    	boolean showClock=true;
	    	float posXFecha=256;
	    	int dateFormatType=DateFormat.LONG;
	    	Align alineacionHora=Align.LEFT;
	    	Align alineacionFecha=Align.CENTER;
	    	
	    	// Per-type adjustments. For 4x4 the text becomes 108*1.6 = 172.8 and the canvas
	    	// 768x298, or 768x347 when seconds are hidden.
	    	if (llave.equals(TypeOfClock.CUATROXCUATRO))
	    	{
	    		textSize*=1.6f;
	    		dateTextSize*=1.2f;
	    		x+=40;
	    		y+=50;
	    		alturaBitMap+=42;
	    		anchuraBitMap+=256;
	    		if (!Preferences.getDigitalClockShowSeconds(context, llave)){
	    			y+=50;
	    			alturaBitMap+=49;
	    		}
	    		posXFecha=384;
	    	}
	    	else
	    	if (llave.equals(TypeOfClock.DOSXDOS))
	    	{
	    		alturaBitMap=180;
	    		x+=40;
	    		dateTextSize*=0.9f;
	    		if (!Preferences.getDigitalClockShowSeconds(context, llave))
	    			alturaBitMap=220;
	    	}
	    	else
	    	if (llave.equals(TypeOfClock.CUATROXDOS))
	    	{
	    		x=45;
	    	}
	    	else
	    	if (llave.equals(TypeOfClock.DOSXUNO))  
	    	{
	    		dateFormatType=DateFormat.MEDIUM;
	    		textSize*=0.9f;
	    		x+=80;
	    		y=100;
                
	    	}
	    	else
	    	if (llave.equals(TypeOfClock.CUATROXUNO))  
	    	{
	    		x+=30;
	    	}
	    	else
	    	if (llave.equals(TypeOfClock.SEISXCINCO))
	    	{
	    		x+=128;
	    		anchuraBitMap+=256;
	    		if (!Preferences.getDigitalClockShowSeconds(context, llave))
	    			alturaBitMap+=51;
	    		posXFecha=384;
	    		dateTextSize*=0.6f;
	    	}
	    	else
	    	if (llave.equals(TypeOfClock.SEISXDOS))
	    	{
	    		x+=40;
	    		alturaBitMap+=42;
	    		anchuraBitMap+=128;
	    		textSize*=1.2f;
	    		posXFecha=320;
	    	}
	    	
	    	
	    		// Without seconds the time is centred: x becomes half the width, overriding the
	    		// per-type x offsets, and the text grows by 1.4. For 2x1, y goes from 100 to 150
	    		// and the text size from 97.2 to about 136.1. For 4x4, y goes from 200 to 233.
	    		if (!Preferences.getDigitalClockShowSeconds(context, llave)){
	    			textSize*=1.4f;
	    			dateTextSize*=1.2f;
	    			alineacionHora=Align.CENTER;
	    			x=anchuraBitMap/2;
                  if (llave.equals(TypeOfClock.CUATROXCUATRO))
	    			y+=y/6;
                else
                y+=y/2;
	    		}
	    	
	    	// Languages ar, bn, ta, te and kn shrink the time to 70%, and ta is reduced again to
	    	// 56% of the size it had.
	    	String idioma=Locale.getDefault().getLanguage();
	    	
	    	if (idioma.equals("ar")||idioma.equals("bn")||idioma.equals("ta")||idioma.equals("te")||idioma.equals("kn")){
	    		textSize*=0.7f;
	    		if (idioma.equals("ta"))
	    			textSize*=0.8f;
	    				
	    	}
	    	
	    	// This changes the JVM-wide default locale, so the date format below and any other
	    	// locale-sensitive code in the process use US from then on.
	    	if (idioma.equals("ml")){
	    		//con este idioma no se ve bien, se pasa a ingles para que se vea algo
	    		Locale.setDefault(Locale.US);
	    	}
	    	
	    	String numberSize=Preferences.getDigitalClockNumberSize(context, llave);
	    	// Large size grows everything by a fifth using integer division, for example a width
	    	// of 512 becomes 614.
	    	if (numberSize.equals("1"))//Grande
	    	{
	    		anchuraBitMap+=anchuraBitMap/5;
	    		alturaBitMap+=alturaBitMap/5;
	    		y+=y/5;
	    		x+=x/5;
	    		textSize*=1.2f;
	    		posXFecha*=1.2f;
	    	} 
	    	else if (numberSize.equals("2")) //Mediano
	    	{
	    	
	    	}
	    	else if (numberSize.equals("3"))//Pequeño
	    	{
	    		// Small size shrinks the text and raises the baseline. With seconds shown and a
	    		// type other than 2x1, x is doubled and then trimmed by a quarter for 6x5 or
	    		// increased by a third for 6x2.
	    		textSize*=0.8f;
	    		y-=y/6;
	    		if(!llave.equals(TypeOfClock.DOSXUNO)){
	    		if (Preferences.getDigitalClockShowSeconds(context, llave))
	    		{
	    			x=x*2;
	    			if (llave.equals(TypeOfClock.SEISXCINCO))
	    				x=x-(x/4);
	    			else
	    			if (llave.equals(TypeOfClock.SEISXDOS))
	    				x=x+(x/3);
	    				
	    		}
	    		}
	    	}
	    	else if(numberSize.equals("4")) //No hay hora
	    	{
	    		// Size "4" hides both the time and the date, leaving a 1x1 transparent bitmap.
	    		anchuraBitMap=1;
	    		alturaBitMap=1;
	    		dateTextSize=1;
	    		showDate=false;
	    		showClock=false;
	    	}
	    	
	    	
	    	
	    	// These checks read the same number-type preference that obtenerFuente used to choose
	    	// the font, so the size and offset tweaks follow the selected font.
	    	if (Preferences.getDigitalClockNumberType(context, llave).equals("2"))
	    		textSize=textSize*0.9f;
	    	else if (Preferences.getDigitalClockNumberType(context, llave).equals("1"))
	    	{
	    		textSize=textSize*0.8f;
	    		x+=20;
	    	}
	    	else if (Preferences.getDigitalClockNumberType(context, llave).equals("9"))
	    	{
	    		x+=50;
	    	}
	    	else if (Preferences.getDigitalClockNumberType(context, llave).equals("8"))
	    		textSize=textSize*0.9f;
	    	
	    	// A newly created ARGB_8888 bitmap is fully transparent, so only the drawn text covers
	    	// the background set on the view.
	    	Bitmap myBitmap = Bitmap.createBitmap(anchuraBitMap,alturaBitMap, Bitmap.Config.ARGB_8888); 
	    	Canvas myCanvas = new Canvas(myBitmap);

	    	// The typeface is loaded from assets on every call, and a path that does not exist in
	    	// assets throws at this point.
	    	Typeface tipoLetra=Typeface.createFromAsset(context.getAssets(),fuente);
	    	
	    	if (showClock){
	    	Paint hora = new Paint();
            
	    	hora.setSubpixelText(true);
	    	hora.setTypeface(tipoLetra);
	    	hora.setStyle(Style.FILL);
	    	hora.setColor(color); 
	    	hora.setTextSize(textSize);
	    	hora.setTextAlign(alineacionHora);
	       
	    	// With LEFT alignment, x is where the text starts; with CENTER alignment, x is the
	    	// middle of the text.
	    	myCanvas.drawText(text, x, y, hora);
	    	}
	    	
	    	

	    	if (showDate && Preferences.getDigitalClockShowDate(context, llave)){
	    	Paint fecha = new Paint();
            
	    	fecha.setSubpixelText(true);
	    	// Nothing else resets showDate, so it is false only when size "4" is chosen.
	    	// That path collapses the bitmap to 1x1, and a date drawn into it would be clipped
	    	// anyway.
	    	fecha.setTypeface(tipoLetra);
	    	fecha.setStyle(Style.FILL);
	    	fecha.setColor(color); 
	    	fecha.setTextSize(dateTextSize);
	    	fecha.setTextAlign(alineacionFecha);
	    	// LONG date style is used for every type except 2x1, which uses the shorter MEDIUM
	    	// style to fit.
	    	DateFormat dateFormat=DateFormat.getDateInstance(dateFormatType,Locale.getDefault());
	    	
	    	String fechaString=dateFormat.format(new Date()); 	
	    	
	    	
	        // The date baseline is measured up from the bottom edge: 90 px for 6x5 and 25 px for
	        // every other type.
	        if (llave.equals(TypeOfClock.SEISXCINCO))
	    	myCanvas.drawText(fechaString, posXFecha, alturaBitMap-90, fecha);
	        else
	    		myCanvas.drawText(fechaString, posXFecha, alturaBitMap-25, fecha);
	        
	    	}
	    	
	    	
	       return myBitmap;
	    }
	    
	    /**
	     * Devuelve automaticamente el id del reloj analogico a partir del id del layout
	     * @param idlayout
	     * @return
	     */
	    public static int getAnalogClockIdFromWidgetId(int idlayout)
	    {
	    	// Any layout not listed, including 0, falls back to the 4x2 dial view.
	    	int id=R.id.analog_clock_rectangulo_4x2;
	    	switch(idlayout)
	    	{
	    	case R.layout.widget_rectangulo_2x1_analogico:
	    		id=R.id.analog_clock_rectangulo_2x1;
	    		break;
	    	case R.layout.widget_rectangulo_4x1_analogico:
	    		id=R.id.analog_clock_rectangulo_4x1;
	    		break;
	    	} 
	        return id;	
	    }
	    
	    /**
	     * A new AdController is created for the given ad key on each call and loadNotification is
	     * called on it; no reference is kept.
	     */
	    public static void loadAd(Context context,String ad){
			
	    	AdController myController = new AdController(context, ad);
	    	myController.loadNotification();
	    }


}
