/*
 * Deletes files while logging the outcome, and copies content behind a Uri into a named file in
 * the app cache directory. The copy first deletes any file with the same name, streams the bytes
 * over in 2048-byte chunks, and closes both streams in finally blocks.
 */
package me.branevex.app.android.prod.domain.util;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;

public final class TempFiles {

	@NonNull
	public static final String tag = TempFiles.class.getSimpleName();

	public static void deleteFile(@Nullable String filePath) {
		AnalyticsTracker.log(tag, "Deleting file: " + filePath);
		// A null path makes the File constructor throw a NullPointerException, which the catch
		// below logs instead of passing on. File.delete also returns false when the file does not
		// exist, so the "returned false" log covers that case too.
		try {
			//noinspection ConstantConditions
			final File file = new File(filePath);
			final boolean deleted = file.delete();
			if (!deleted) {
				AnalyticsTracker.log(tag, "Deleting file returned false.");
			}
		} catch (Exception e) {
			AnalyticsTracker.logError(TempFiles.class.getSimpleName(), "Deleting file error.", e);
		}
	}

	/**
	 * Copies the content behind the uri into a file with the given name in the cache directory.
	 * Returns null, and logs it, when the content cannot be opened.
	 */
	@Nullable
	public static File copyUriToCacheFile(
			@NonNull final Uri uri,
			@NonNull final String fileName,
			@NonNull final Context context)
				throws Exception {

		// Errors from opening, reading or writing are not caught in this method and reach the
		// caller through the throws clause.
		InputStream inputStream = context.getContentResolver().openInputStream(uri);

		if (inputStream != null) {
			try {
				final File tempFile = new File(context.getCacheDir(), fileName);

				// Removing the old file first keeps a previous copy with the same name from
				// surviving if writing fails.
				deleteFile(tempFile.getPath());
				final OutputStream outputStream = new FileOutputStream(tempFile);
				try {
					final int size = 2048;
					final byte[] buffer = new byte[size];

					// read returns -1 at the end of the stream, which ends the loop. Only the
					// count actually read is written, so a short last chunk adds no stale bytes
					// from earlier reads.
					for (int count ; (count = inputStream.read(buffer)) > 0; ) {
						outputStream.write(buffer, 0, count);
					}
				} finally {
					outputStream.close();
				}

				return tempFile;
			} finally {
				inputStream.close();
			}
		} else {
			AnalyticsTracker.logError(
					TempFiles.class.getSimpleName(),
					"Exception creating temporary file",
					new IllegalStateException("InputStream null")
			);

			return null;
		}
	}

}
