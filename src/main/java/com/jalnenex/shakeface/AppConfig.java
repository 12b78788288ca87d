/*
 * Process-wide mutable settings kept in static fields. The screen, crop, scale, storage-path,
 * locale and device fields start as defaults here and are filled in once when the application
 * starts. The int arrays are fixed boxes of four values each that nothing here changes. Any code
 * that reads the filled fields must run after that startup step.
 */
package com.jalnenex.shakeface;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class AppConfig {
    //current android device IMEI(International Mobile Equipment Identity) or device ID;
    public static String deviceId = "";
    public static String LOCALE = "";
    public static boolean sharedFlag = true;
    public static boolean isChineseLocale = false;
    
    /**
     * Set to the larger screen side at startup; it stays 0 if reading the screen fails before that
     * step.
     */
    public static int maxScreenSize = 0;
    public static int screenWidth = 0;
    public static int screenHeight= 0;
    public static int cropWidth= 0;
    public static int cropHeight= 0;
    /**
     * Set only when the screen is at least as wide as it is tall; otherwise it stays 0.
     */
    public static int cropOffsetX= 0;
    
    /**
     * All callers share this one instance, so changing any of its fields changes every decode that
     * passes it.
     */
    public static BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    static {
    	// RGB_565 stores 2 bytes per pixel with no alpha. Turning off inScaled keeps the decoded
    	// size equal to the file's pixel size, with no density scaling.
    	decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
    	decodeOptions.inScaled = false;
    	decodeOptions.inDither = true;
    	decodeOptions.inPurgeable = true;
    }
    
    public static String rootDir = "";
    public static String itemDir = "";
    public static String tempDir = "";
    /**
     * This stays relative to external storage until startup puts that directory's path in front of
     * it, in place.
     */
    public static String rootNoMediaPath = "/shakeface/.nomedia";
    public static String itemNoMediaPath = "/shakeface/item/.nomedia";
    public static String tempNoMediaPath = "/shakeface/temp/.nomedia";

    public static float xdpiBase = 0.f;
    public static float xdpi = 0.f;
    public static int baseDpi = 0;
    public static float density = 0.f;
    public static int densityDpi = 0;
    /**
     * Holds xdpi divided by baseDpi; for example, an xdpi of 320 over 160 gives 2.0.
     */
    public static float dpiScale = 0.f;
    
    //x, y, w, h
    
    public static final int[] defaultRects = {
    	0, 80,
        640, 700,
    };

    public static final int[] altRects = {
    	20, 60,
        620, 800,
    };
    
    /**
     * A reference value that startup multiplies by scaleFactor once; for example, 110 becomes 117
     * on a screen 1280 pixels tall.
     */
    public static int barHeight = 110;
    public static float scaleFactor = 1.f;
    /**
     * Multiplied by screenHeight/960 to give scaleFactor, so a screen 960 pixels tall gets 0.8.
     */
    public static float baseScale = 4.f/5.f;
    
    public static final int[] bannerRect = {
		0,   0,
		640, 200
};
    
    public static final int[] thumbRect = {
		50,   40,
		152, 100
};
    
    
    public static final int[] frameRectA = {
		0,   0,
		640, 960
};
    
    public static final int[] frameRectB = {
		0,   0,
		640, 960
};
    
    public static final int[] frameRectC = {
		0,   0,
		640, 960
};
    
    public static final int[] frameRectD = {
		0,   0,
		640, 960
};
    
    public static final int[] buttonRectA = {
    	160,   400,
		320, 140
};
    
    public static final int[] buttonRectB = {
    	140,   340,
		360, 140
};

    public static final int[] buttonRectC = {
    	240,   440,
		160, 150
};
    
    public static final int[] buttonRectD = {
    	160,   500,
		320, 200
};
    
    public static final int[] panelRectA = {
    	100,   380,
		440, 400
};
    
    public static final int[] panelRectB = {
    	0,   80,
		640, 640
};
    
    public static final int[] stickerRectA = {
        140,   360,
        360, 220
};
    
    public static final int[] stickerRectB = {
        120,   440,
        400, 360
};
    
    public static final int[] hatRectA = {
		170,   400,
		300, 120
};
        
    public static final int[] hatRectB = {
    	170,   360,
		300, 100
};
    
    public static final int[] eyeRectA = {
        260,   440,
        120, 120
};
    
    public static final int[] mouthRectA = {
        170,   500,
        300, 160
};
    
    public static final int[] faceRectA = {
        130,   400,
        380, 360
};
    
    public static final int[] cropRect = {
	    20,   60,
		600, 740
};
    
    public static final int[] noseRect = {
    	150,   400,
		340, 140
};
    
    public static final int[] chinRect = {
    	150,   390,
		340, 480
};
}
