// Stand-in for com.vit.vmui's flow layout (library not served), written from its callers: children
// laid out in rows that wrap, as the FlowLayout stand-in does.
package com.vit.vmui.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.nex3z.flowlayout.FlowLayout;

public class MUIFlowLayout extends FlowLayout {

    public MUIFlowLayout(Context context) {
        super(context);
    }

    public MUIFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
