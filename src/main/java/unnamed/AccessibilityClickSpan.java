/*
 * A clickable text span that, when tapped, asks the wrapped accessibility node to perform its
 * stored action, passing the span id in a Bundle under the key ACCESSIBILITY_CLICKABLE_SPAN_ID.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickSpan extends ClickableSpan {
    
    public final int spanId;
    public final NodeInfoWrapper host;
    public final int action;
    
    public AccessibilityClickSpan(int spanId, NodeInfoWrapper host, int action) {
        this.spanId = spanId;
        this.host = host;
        this.action = action;
    }
    
    @Override
    public final void onClick(View widget) {
        Bundle args = new Bundle();
        args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        host.info.performAction(action, args);
    }
}
