// Stand-in for Anko's AnkoInternals (org.jetbrains.anko.internals), not served by a registry: starts an activity with the pairs as intent extras.
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

public final class AnkoInternals {
    private AnkoInternals() {
    }

    public static void internalStartActivity(Context ctx, Class<? extends Activity> activity, Pair<String, ?>[] params) {
        Intent intent = new Intent(ctx, activity);
        // Non-Serializable values such as Parcelable or Bundle throw here, while Anko also puts
        // those.
        for (Pair<String, ?> param : params) {
            // The callers pass boxed values (Integer), which read back with getIntExtra and the like.
            intent.putExtra(param.getFirst(), (Serializable) param.getSecond());
        }
        ctx.startActivity(intent);
    }
}
