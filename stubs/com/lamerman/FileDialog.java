/*
 * Stand-in for the android-file-dialog library, which no package registry serves: lists the
 * folders and files under START_PATH, opens a folder on a tap and returns a tapped file's path
 * as RESULT_PATH.
 */
package com.lamerman;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileDialog extends ListActivity {
	private final List<File> files = new ArrayList<File>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only START_PATH is read; the library also honours extras such as SELECTION_MODE and
		// CAN_SELECT_DIR, which this stub ignores.
		String start = getIntent().getStringExtra("START_PATH");
		show(new File(start == null ? "/" : start));
	}

	private void show(File dir) {
		setTitle(dir.getAbsolutePath());
		files.clear();
		List<String> names = new ArrayList<String>();
		if (dir.getParentFile() != null) {
			files.add(dir.getParentFile());
			names.add("../");
		}
		File[] children = dir.listFiles();
		if (children != null) {
			Arrays.sort(children);
			for (File child : children) {
				if (child.isDirectory()) {
					files.add(child);
					names.add(child.getName() + "/");
				}
			}
			for (File child : children) {
				if (!child.isDirectory()) {
					files.add(child);
					names.add(child.getName());
				}
			}
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		File file = files.get(position);
		if (file.isDirectory()) {
			show(file);
		} else {
			setResult(RESULT_OK, new Intent().putExtra("RESULT_PATH", file.getAbsolutePath()));
			finish();
		}
	}
}
