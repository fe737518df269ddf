/*
 * Chooses and creates the folder the app stores files in. When external storage is mounted, it
 * uses a folder beside the public downloads folder; otherwise it uses a private internal
 * directory.
 */
package com.brideria.act;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class GoldPrefs {

	private Context context;

	public GoldPrefs(Context context) {
		this.context = context;
	}

    private static final String NAME = "prefsssf";
    private static final String FOLDER_NAME = "Golds";

	/**
	 * getDir creates the directory if needed; mkdirs is a no-op when it already exists.
	 */
	private File getInternalAppDir() {
		File internalAppDir = context.getDir(FOLDER_NAME, Context.MODE_PRIVATE);
		internalAppDir.mkdirs();
		return internalAppDir;
	}

	public synchronized File getAppDir() {
		File dir;
		
		// Use the storage root (parent of the downloads folder), falling back to internal storage
		if (hasWriteableSdcard()) {
			File downloadFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
			// The parent of the downloads folder is the storage root, so the folder lands at its
			// top level.
			File parentFolder = new File(downloadFolder.getParent());
			dir = new File(parentFolder, FOLDER_NAME);
			dir.mkdirs();
			// mkdirs returns false both on failure and when the folder already exists, so
			// existence is checked instead of its result.
			if (!dir.exists()) {
				dir = getInternalAppDir();
			}
		}
		else {
			dir = getInternalAppDir();
		}

		return dir;
	}

	public boolean hasWriteableSdcard() {
		String state = Environment.getExternalStorageState();
		return Environment.MEDIA_MOUNTED.equals(state);
	}
	
	
}
