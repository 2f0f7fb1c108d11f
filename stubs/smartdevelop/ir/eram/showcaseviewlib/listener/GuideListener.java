/* Stand-in for the showcase library's listener.GuideListener: told the target view when a guide is dismissed. */
package smartdevelop.ir.eram.showcaseviewlib.listener;

import android.view.View;

public interface GuideListener {
    void onDismiss(View view);
}
