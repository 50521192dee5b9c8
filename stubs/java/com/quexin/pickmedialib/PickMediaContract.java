// Stand-in for pickmedialib (com.quexin.pickmedialib), not served by a registry: opens the system content picker and reads back the chosen files.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class PickMediaContract extends ActivityResultContract<PickMediaRequest, PickMediaResult> {
    private PickMediaRequest request = new PickMediaRequest();
    private ContentResolver resolver;

    @Override
    public Intent createIntent(Context context, PickMediaRequest input) {
        request = input;
        resolver = context.getContentResolver();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(input.mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.maxCount > 1);
        return intent;
    }

    @Override
    public PickMediaResult parseResult(int resultCode, Intent intent) {
        List<Uri> uris = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (intent.getData() != null) {
                uris.add(intent.getData());
            }
        }
        List<MediaItem> list = new ArrayList<>();
        for (Uri uri : uris) {
            if (uri != null && list.size() < request.maxCount) {
                list.add(new MediaItem(pathOf(uri)));
            }
        }
        return new PickMediaResult(request.getRequestCode(), list);
    }

    // File path of the picked item: the file itself, or the media store's file column, else the uri.
    private String pathOf(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (resolver != null) {
            try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException ignored) {
                // the provider has no file column
            }
        }
        return uri.toString();
    }
}
