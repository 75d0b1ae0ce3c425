package com.jalrero.megao.ui;

import static org.junit.Assert.assertNotNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalrero.megao.MegouApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MegouApplication.class)
public class ScratchRouteTest {
    @Test
    public void init() {
        assertNotNull(ARouter.getInstance().build("/arouter/service/interceptor").navigation());
    }
}
