/*
 * Checks where GoldPrefs places its app directory. With external storage mounted it must be a
 * Golds folder in the parent of the public Downloads directory. With storage read-only it must be
 * the private internal Golds directory.
 */
package com.brideria.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoldPrefsTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void appDirIsBesideDownloadsWhenStorageIsMounted() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

		File dir = new GoldPrefs(context).getAppDir();

		assertEquals(new File(downloads.getParentFile(), "Golds"), dir);
		// Passing needs the directory to exist on disk, so getAppDir must create it, not only name
		// it.
		assertTrue(dir.isDirectory());
	}

	@Test
	public void appDirIsInternalWhenStorageIsReadOnly() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);

		File dir = new GoldPrefs(context).getAppDir();

		assertEquals(context.getDir("Golds", Context.MODE_PRIVATE), dir);
		assertTrue(dir.isDirectory());
	}

}
