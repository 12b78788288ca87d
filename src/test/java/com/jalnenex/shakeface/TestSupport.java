package com.jalnenex.shakeface;

import com.jalnenex.shakeface.data.FaceRepositoryImpl;
import com.jalnenex.shakeface.data.db.ShakeFaceDao;

import org.robolectric.RuntimeEnvironment;

/**
 * The DAO keeps its first context for the whole JVM, while Robolectric gives each test a new
 * application and data folder: point the repository at this test's application.
 */
public final class TestSupport {
	public static void freshRepository() {
		ShakeFaceDao.initialized = false;
		FaceRepositoryImpl.init(RuntimeEnvironment.getApplication());
	}
}
