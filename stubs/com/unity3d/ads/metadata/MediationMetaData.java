/* Stand-in for the Unity Ads SDK, which is not served here: only the members the app calls. Initialisation completes; no ad is ever filled. */
package com.unity3d.ads.metadata;

import android.content.Context;

public class MediationMetaData extends MetaData {
    public MediationMetaData(Context context) {
        super(context);
    }

    public void setOrdinal(int ordinal) {
        set("mediation.ordinal", ordinal);
    }
}
