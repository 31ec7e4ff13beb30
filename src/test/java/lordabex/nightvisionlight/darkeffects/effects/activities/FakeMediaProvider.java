package lordabex.nightvisionlight.darkeffects.effects.activities;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the system's media provider ("media"): every file queried by path has row id 42,
 * and a delete request answers with a pending intent (the system's confirmation), keeping the
 * Uris it was asked to delete.
 */
public class FakeMediaProvider extends ContentProvider {
    static final List<String> queriedPaths = new ArrayList<>();
    static final List<Uri> deleteRequests = new ArrayList<>();

    @Override
    public boolean onCreate() {
        queriedPaths.clear();
        deleteRequests.clear();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        queriedPaths.add(args[0]);
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
        cursor.addRow(new Object[]{"42"});
        return cursor;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        ClipData uris = extras.getParcelable("clip_data", ClipData.class);
        for (int i = 0; i < uris.getItemCount(); i++) deleteRequests.add(uris.getItemAt(i).getUri());
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent("confirm"), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
