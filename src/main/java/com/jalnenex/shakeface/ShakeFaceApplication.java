/*
 * Runs at process start and fills AppConfig before other components read it. It measures the
 * screen and works out the crop box and scale values. It then builds the storage paths and creates
 * the directories with their .nomedia markers, and records the locale and device ID. Each of these
 * three groups sits in its own try block, so a failure leaves only that group's fields at their
 * defaults. Last, it sets up the image loader and the face repository.
 */
package com.jalnenex.shakeface;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.jalnenex.shakeface.data.FaceRepositoryImpl;
import com.jalnenex.shakeface.util.FileCleaner;

import java.io.File;
import java.util.Locale;

public class ShakeFaceApplication extends Application {

	public static boolean DEBUG = false;

	@Override
	public void onCreate() {
		// True only for builds that have the debuggable flag set.
		DEBUG = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));

		try {
			// Display.getSize only exists from HONEYCOMB_MR1 on, so older devices fall back to the
			// deprecated getWidth and getHeight.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
				Display display = ((WindowManager) this.getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
				Point size = new Point();
				display.getSize(size);
				AppConfig.screenWidth = size.x;
				AppConfig.screenHeight = size.y;
			} else {
				Display display = ((WindowManager) this.getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
				AppConfig.screenWidth = display.getWidth();
				AppConfig.screenHeight = display.getHeight();
			}

			// Integer division gives at least 1 only when width >= height. A landscape or square
			// screen then gets a full-height 3:4 box centred across its width: 1920x1080 gives
			// 810x1080 at offset 555. A portrait screen gets a full-width box, so 720x1280 gives
			// 720x960 with the offset left at 0. A height of zero throws here and skips the rest
			// of this block.
			if((AppConfig.screenWidth/AppConfig.screenHeight)>0) {
			    AppConfig.cropWidth = AppConfig.screenHeight*3/4;
	            AppConfig.cropHeight =  AppConfig.screenHeight;
	            AppConfig.cropOffsetX = (AppConfig.screenWidth-AppConfig.cropWidth)/2;
			}
			else { //w:h=3:4
			    AppConfig.cropWidth = AppConfig.screenWidth;
			    AppConfig.cropHeight = AppConfig.screenWidth*4/3;
			}
			
			AppConfig.maxScreenSize = Math.max(AppConfig.screenWidth, AppConfig.screenHeight);
			AppConfig.scaleFactor =  AppConfig.screenHeight/960.f*AppConfig.baseScale;
			// Scaled in place, so this is right only if it runs once per process.
			AppConfig.barHeight = (int)(AppConfig.barHeight*AppConfig.scaleFactor);
			
			DisplayMetrics dm = getResources().getDisplayMetrics(); 
            AppConfig.density = dm.density; 
            AppConfig.densityDpi = dm.densityDpi; 
            AppConfig.xdpi = dm.xdpi; 
            AppConfig.baseDpi = DisplayMetrics.DENSITY_DEFAULT;
            AppConfig.dpiScale = AppConfig.xdpi/AppConfig.baseDpi;
		} catch (Exception e) {
			e.getMessage();
		}

		try {
			AppConfig.rootDir = Environment.getExternalStorageDirectory() + "/shakeface/";
			AppConfig.itemDir = Environment.getExternalStorageDirectory() + "/shakeface/item/";
			AppConfig.tempDir = Environment.getExternalStorageDirectory() + "/shakeface/temp/";
			// These put the storage root in front of the relative paths held in AppConfig, in
			// place, so each must run only once.
			AppConfig.rootNoMediaPath = Environment.getExternalStorageDirectory() + AppConfig.rootNoMediaPath;
			AppConfig.itemNoMediaPath = Environment.getExternalStorageDirectory() + AppConfig.itemNoMediaPath;
			AppConfig.tempNoMediaPath = Environment.getExternalStorageDirectory() + AppConfig.tempNoMediaPath;

			/***********************************Make Directories***********************************/
			File shakeFaceRootDir = new File(AppConfig.rootDir);
			// mkdir makes a single level, so the root has to exist before the item and temp
			// directories are made. If a mkdir fails, that directory is missing and its .nomedia
			// file below is skipped.
			if (!shakeFaceRootDir.exists()) {
				shakeFaceRootDir.mkdir();
			}
			File shakeFaceItemDir = new File(AppConfig.itemDir);
			if (!shakeFaceItemDir.exists()) {
				shakeFaceItemDir.mkdir();
			}
			File shakeFaceTempDir = new File(AppConfig.tempDir);
			if (!shakeFaceTempDir.exists()) {
				shakeFaceTempDir.mkdir();
			} else {
				//If temp directory already exists, clear its leftover files.
				FileCleaner fileCleaner = new FileCleaner();
				fileCleaner.clearDirectoryAsync(AppConfig.tempDir);
			}
			/*************************************************************************************/
			
			/**************************Make .nomedia to avoid gallery scanning*********************/
			if(shakeFaceRootDir.exists()){
				File noMedia = new File(AppConfig.rootNoMediaPath);
				if(!noMedia.exists()){
					noMedia.createNewFile();
				}
			}
			
			if(shakeFaceItemDir.exists()){
				File noMedia = new File(AppConfig.itemNoMediaPath);
				if(!noMedia.exists()){
					noMedia.createNewFile();
				}
			}
			
			if(shakeFaceTempDir.exists()){
				File noMedia = new File(AppConfig.tempNoMediaPath);
				if(!noMedia.exists()){
					noMedia.createNewFile();
				}
			}
			/************************************************************************************/
		} catch (Exception e) {
			e.getMessage();
		}
		
		try{
			Locale locale = getResources().getConfiguration().locale;
			// Only the language codes are compared, so every Chinese region matches. The flag is
			// only ever set to true here and never reset.
			if (Locale.CHINESE.getLanguage().equalsIgnoreCase(locale.getLanguage())) 
				AppConfig.isChineseLocale = true;
			// The locale is read first: a device-ID call that throws, e.g. without phone-state
			// permission, leaves deviceId empty and nothing else.
			AppConfig.deviceId = ((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
	    }catch(Exception e){e.getMessage();}
		
		// The application context is passed on, so the loader and the repository are tied to the
		// process rather than to one activity.
		Context context = getApplicationContext();
		
		// The disc cache saves images at up to 480x800 as JPEG at quality 75, and the memory cache
		// keeps one size per image. init must run before any ImageLoader display or load call.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).discCacheExtraOptions(480, 800, Bitmap.CompressFormat.JPEG, 75).denyCacheImageMultipleSizesInMemory().enableLogging().build();
		ImageLoader.getInstance().init(config);
		
		/***********************************Init Faces***********************************/
		FaceRepositoryImpl.init(this.getApplicationContext());
		/********************************************************************************/
	}
}
