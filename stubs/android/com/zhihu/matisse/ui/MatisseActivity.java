// Stand-in for Matisse's com.zhihu.matisse.ui.MatisseActivity: instead of showing a gallery it picks the
// files a setting names (system property stub.picker.files, comma-separated absolute paths), at most
// the number asked for, and finishes at once with them as its RESULT_OK result.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class MatisseActivity extends Activity {

    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_MAX_SELECTABLE = "extra_max_selectable";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int max = getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1);
        ArrayList<String> paths = new ArrayList<>();
        for (String path : System.getProperty("stub.picker.files", "").split(",")) {
            path = path.trim();
            if (!path.isEmpty() && paths.size() < max) {
                paths.add(path);
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths);
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
