package com.lanlavia.card.memory.sd.tool.commun;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

// Classe prortant les méthodes communes partager par une ou plusieurs activity

public class Commun {

    // Set font face for the texttview
    public static Typeface getFace(Context activite) {
        // The font is read from assets on every call; the path must exist in assets.
        return Typeface.createFromAsset(activite.getAssets(),
                "fonts/poetsen/Poetsen.ttf");
    }

    /*--------------------------------------------------------------
     * This method return a preference object value depending on the type of the data
     * Parameter 1: the context
	 * Parameter 2: the key of the object
     * Parameter 3: the data type e.g s for String
	 * -------------------------------------------------------------*/
    public static Object getPreferenceValue(Context context, String key,
                                            String type) {
        // Type codes: "s" String defaulting to empty, "si" String defaulting to "0", "i" int, "f"
        // float, "l" long defaulting to 0, "b" boolean defaulting to false.
        Object objetPreference;

        SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);

        // type must be non-null. The code must match how the key was stored, or the getter throws
        // ClassCastException.
        if (type.equals("s"))
            objetPreference = settings.getString(key, "");
        else if (type.equals("si"))
            objetPreference = settings.getString(key, "0");
        else if (type.equals("i"))
            objetPreference = settings.getInt(key, 0);
        else if (type.equals("b"))
            objetPreference = settings.getBoolean(key, false);
        else if (type.equals("f"))
            objetPreference = settings.getFloat(key, 0);
        else if (type.equals("l"))
            objetPreference = settings.getLong(key, 0);
        else
            return null;

        // Any unknown type code has already returned null.
        return objetPreference;
    }


}
