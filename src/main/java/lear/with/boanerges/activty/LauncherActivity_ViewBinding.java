/*
 * Binds LauncherActivity's splash container field to the splash_container view in its layout; the
 * lookup throws if that view is absent or is not a FrameLayout.
 */
package lear.with.boanerges.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lear.with.boanerges.R;

public class LauncherActivity_ViewBinding implements Unbinder {

    public LauncherActivity_ViewBinding(final LauncherActivity target, View source) {
        target.mSplashContainer = (FrameLayout) Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {

    }
}
