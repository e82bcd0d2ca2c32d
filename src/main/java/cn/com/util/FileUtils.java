/*
 * Deletes the plain files directly inside a folder; subfolders and a missing folder are left
 * alone.
 */
package cn.com.util;

import java.io.File;

public class FileUtils {

	/**
	 * 删除文件夹下的所有文件，文件夹本身保留
	 */
	public static void delAllFile(String path) {
		File[] files = new File(path).listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isFile()) {
				file.delete();
			}
		}
	}
}
