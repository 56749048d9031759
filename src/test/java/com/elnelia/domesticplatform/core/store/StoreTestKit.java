package com.elnelia.domesticplatform.core.store;

import static com.elnelia.domesticplatform.core.TestKit.waitFor;
import static com.elnelia.domesticplatform.core.TestKit.waitForNext;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import app.data.UserSession;

import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test support for the store screens: the image picker stand-in and the signed-in owner's store.
 */
public final class StoreTestKit {

    private StoreTestKit() {
    }

    /** Grants what the image picker asks for. */
    public static void grantPicker() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Small image files for the picker stand-in to return. */
    public static void pickerFiles(int count) {
        StringBuilder sb = new StringBuilder();
        try {
            for (int i = 0; i < count; i++) {
                File f = File.createTempFile("licence" + i, ".jpg");
                try (FileOutputStream out = new FileOutputStream(f)) {
                    out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
                }
                sb.append(sb.length() > 0 ? "," : "").append(f.getAbsolutePath());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("stub.picker.files", sb.toString());
    }

    /** Runs the picker the host started and hands its answer back to the host. */
    public static void answerPicker(Activity host) {
        Intent started = waitForNext(host);
        Activity picker = Robolectric.buildActivity(MatisseActivity.class, started).create().get();
        shadowOf(host).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> true);
    }

    public static int storeId() {
        return UserSession.getUserInfo().getStoreId();
    }
}
