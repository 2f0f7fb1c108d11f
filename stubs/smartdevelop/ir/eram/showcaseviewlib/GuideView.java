/*
 * Stand-in for the showcase library smartdevelop.ir.eram.showcaseviewlib (GuideView), which no
 * registry here serves: an overlay over the activity that shows a title and a text at the target
 * view and, dismissed, calls the listener with that view. Only the members TopSite calls.
 */
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class GuideView extends FrameLayout {

    private final View targetView;
    private final Gravity gravity;
    private final GuideListener guideListener;
    private final TextView messageView;
    private boolean isShowing;

    private GuideView(Context context, Builder builder) {
        super(context);
        targetView = builder.targetView;
        gravity = builder.gravity;
        guideListener = builder.guideListener;
        // The overlay is only a translucent black layer with no cut-out around the target and no
        // indicator line, unlike the showcase library, which clears a highlight over the target
        // view and draws a line to the message.
        setBackgroundColor(0x99000000);
        messageView = new TextView(context);
        messageView.setBackgroundColor(Color.WHITE);
        // Title and content share one plain TextView, split by a newline, where the library lays
        // them out as separately styled texts.
        messageView.setText(builder.title + "\n" + builder.contentText);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (builder.dismissType == DismissType.outside) {
            setOnClickListener(view -> dismiss());
        }
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void show() {
        ViewGroup decorView = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decorView.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        isShowing = true;
        updateGuideViewLocation();
    }

    public void dismiss() {
        ((ViewGroup) getParent()).removeView(this);
        isShowing = false;
        if (guideListener != null) {
            guideListener.onDismiss(targetView);
        }
    }

    /*
     * puts the text under the target: centred on it, or at its start with Gravity.auto
     * */
    public void updateGuideViewLocation() {
        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        int x = location[0];
        if (gravity == Gravity.center) {
            x += (targetView.getWidth() - messageView.getWidth()) / 2;
        }
        messageView.setX(Math.max(0, x));
        messageView.setY(location[1] + targetView.getHeight());
    }

    public static class Builder {
        private final Context context;
        private View targetView;
        private String title;
        private String contentText;
        private Gravity gravity = Gravity.auto;
        private DismissType dismissType;
        private GuideListener guideListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetView(View view) {
            targetView = view;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setGravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setDismissType(DismissType dismissType) {
            this.dismissType = dismissType;
            return this;
        }

        public Builder setGuideListener(GuideListener guideListener) {
            this.guideListener = guideListener;
            return this;
        }

        public GuideView build() {
            return new GuideView(context, this);
        }
    }
}
