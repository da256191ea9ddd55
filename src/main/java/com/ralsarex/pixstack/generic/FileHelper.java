package com.ralsarex.pixstack.generic;

import android.content.Context;
import android.icu.text.DecimalFormat;

import com.ralsarex.pixstack.StringRes;

import java.io.File;

public class FileHelper {
	
	/**
	 * Creates a human-readable string for a file size given in bytes.
	 * 
	 * @param fileLength	The size of the file, in bytes
	 * @return	A displayable string formatted with size prefix
	 */
	public static String formatSize(final Context applicationContext, long fileLength) {
		final String[] unitNames =  {
				applicationContext.getString(StringRes.file_size_bytes),
				applicationContext.getString(StringRes.file_size_kb),
				applicationContext.getString(StringRes.file_size_mb),
				applicationContext.getString(StringRes.file_size_gb),
				applicationContext.getString(StringRes.file_size_tb)
		};
		
		// log10 of zero is undefined, so an empty file is reported directly.
		if (fileLength == 0) {
			return "0 " + unitNames[0];
		}
		
		// Counts whole 1024 steps. For 1536 bytes the ratio is 1.06, so the group is 1 and the
		// value is 1.5. unitNames only covers groups 0 to 4, so sizes must stay below 1024^5.
		double digitGroup = Math.log10(fileLength)/Math.log10(1024.0);
		int digitGroupInt = (int) digitGroup;
		
		double convertedValue = fileLength/Math.pow(1024.0, digitGroupInt);
		
		double truncatedValue;
		String format;
		
		/*
		 * Values above 1000 are floored to a whole number; smaller values keep
		 * three significant digits. Round-down.
		 */
		if (convertedValue > 1000.0) {
			// Values from 1000 to 1023 stay in the smaller unit, so 1023 bytes shows as 1023
			// bytes.
			truncatedValue = Math.floor(convertedValue);
			format = ",@###";
		}
		else {
			// Keeps three significant digits, rounding down. 1.999 uses multiplier 100 and becomes
			// 1.99, never 2.
			double multiplier = Math.pow(10, 2-Math.floor(Math.log10(convertedValue)));
			truncatedValue = Math.floor(convertedValue * multiplier)/multiplier;
			format = "@##";
		}
		
		final DecimalFormat formatter = new DecimalFormat(format);
		
		return formatter.format(truncatedValue) + " " + unitNames[digitGroupInt];
	}
	
	/**
	 * Deletes all of a directory's contents, including the directory
	 * itself.
	 * 
	 * @param dir	The directory to delete.
	 */
	public static void deleteDirectory(final File dir) {
		// Children are deleted first because File.delete only removes an empty directory. Failed
		// deletions go unreported.
		if (dir.isDirectory()) {
			for (File child : dir.listFiles()) {
				deleteDirectory(child);
			}
		}
		
		dir.delete();
	}
	
	/**
	 * Replaces the current extension of a filename with the specified file extension. The file extension
	 * is determined by working backwards from the end of the string until a '.' symbol is found.
	 * If no such symbol can be found, the filename is simply appended with the extension.
	 * <p>
	 * The following cases are possible:
	 * <br>Hello.bmp = Hello.jpg
	 * <br>Hi = Hi.jpg
	 * <br>No.de = No.jpg
	 * 
	 * @param filename		The filename string that contains an extension.
	 * @param extension		The extension to set for the file. Do *not* prefix with a '.'
	 */
	public static String replaceExtension(final String filename, final String extension) {
		String result = null;
		
		// Only the last dot counts, so "archive.tar.gz" becomes "archive.tar.jpg".
		final int extensionStart = filename.lastIndexOf(".");
		
		if (extensionStart == -1) {
			result = filename + '.' + extension;
		}
		else {
			// The +1 keeps the dot itself.
			result = filename.substring(0, extensionStart+1) + extension;
		}
		
		return result;
	}
}
