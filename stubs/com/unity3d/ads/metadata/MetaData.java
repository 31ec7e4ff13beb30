/* Stand-in for the Unity Ads SDK, which is not served here: only the members the app calls. Initialisation completes; no ad is ever filled. */
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Values the app hands the SDK; with no SDK here, commit hands them to no one. */
public class MetaData {
    private final Map<String, Object> values = new HashMap<>();

    public MetaData(Context context) {
    }

    protected void set(String key, Object value) {
        values.put(key, value);
    }

    public void commit() {
    }
}
