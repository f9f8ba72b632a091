package com.alvolor.android.menu;

import static org.junit.Assert.assertEquals;

import com.realtime.translator.R;
import org.junit.Test;

/** The ids that the first commit's R$ tables give hold in the R class that aapt makes. */
public class ResourceIdsTest {
    @Test
    public void tablesKeepTheirIds() {
        assertEquals(R$layout.activity_main, R.layout.activity_main);
        assertEquals(R$layout.activity_splash, R.layout.activity_splash);
        assertEquals(R$style.Theme_SplashActivity, R.style.Theme_SplashActivity);
        assertEquals(R$style.show_bottom_in_out, R.style.show_bottom_in_out);
        assertEquals(R$mipmap.ic_launcher_round, R.mipmap.ic_launcher_round);
        assertEquals(R$xml.network_security_config, R.xml.network_security_config);
    }
}
