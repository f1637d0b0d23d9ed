/*
 * Checks that the /setting/About route starts AboutActivity and that the screen built from that
 * intent shows the version text 3.8.1.
 */
package cn.calveto.chunyu.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.calveto.chunyu.AppTestBase;

public class AboutActivityTest extends AppTestBase {
    @Test
    public void aboutRouteShowsTheVersion() {
        ARouter.getInstance().build("/setting/About").navigation();
        Intent intent = nextStarted();
        // The route's intent is checked before it is used to build the activity.
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        assertTrue(shows(activity, "3.8.1"));
    }
}
