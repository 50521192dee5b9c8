/*
 * Shows a non-cancellable consent dialog with two links to PrivacyActivity, unless consent is
 * already stored in the "privacy" preferences. Agreeing stores the flag before calling onAgree.
 * Refusing stores nothing, so the dialog comes back on the next call.
 */
package lear.with.boanerges.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import lear.with.boanerges.R;
import lear.with.boanerges.activty.PrivacyActivity;

/**
 * First-run privacy consent. Agreeing is remembered, so later starts skip the dialog.
 */
public class PrivacyPolicyDialog {
    private static final String KEY_AGREED = "privacy_agreed";

    public interface PrivacyPolicyListener {
        void onAgree();

        void onRefuse();
    }

    /**
     * @return whether the dialog was shown; when it was, the listener decides what happens next
     */
    public static boolean show(Activity activity, PrivacyPolicyListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        // Already agreed: no dialog and no listener call, so the caller must carry on by itself
        // when this returns false.
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        SpannableStringBuilder message = new SpannableStringBuilder("欢迎使用" + activity.getString(R.string.app_name)
                + "！请您仔细阅读");
        // The user-agreement link passes type 1 and the privacy-policy link type 0 to
        // PrivacyActivity.launch.
        link(message, "《用户协议》", activity, 1);
        message.append("和");
        link(message, "《隐私政策》", activity, 0);
        message.append("，同意后开始使用。");
        // Back and outside taps do not close it, so the user must pick a button. After show(),
        // once the message view exists, it is given LinkMovementMethod, without which the spans do
        // not react to taps.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> {
                    prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    listener.onAgree();
                })
                .setNegativeButton("不同意", (d, which) -> listener.onRefuse())
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        return true;
    }

    private static void link(SpannableStringBuilder message, String text, Activity activity, int type) {
        // The span covers only the text appended here, and EXCLUSIVE_EXCLUSIVE keeps later appends
        // such as "和" outside it; 《用户协议》 is 6 chars, so from length n it spans n to n+6.
        int start = message.length();
        message.append(text);
        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.launch(activity, type);
            }
        }, start, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
