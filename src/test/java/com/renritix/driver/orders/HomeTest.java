/*
 * Checks the home tab of the main screen against the test server. The city name comes from a faked
 * GPS fix that is turned into a name by the CityGeocoder shadow, which applies only to the test
 * that lists it in @Config. The other tests cover the banner and notice ticker opening the ad
 * page, the service number handing off to the dialer, and the entry buttons opening their screens.
 * Content arrives after setup, so each test polls with waitFor before it reads anything.
 */
package com.renritix.driver.orders;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.renritix.driver.R;
import com.renritix.driver.ui.activity.MainActivity;
import com.renritix.driver.ui.activity.home.ADwebActivity;
import com.renritix.driver.ui.activity.home.BusManagementActivity;
import com.renritix.driver.ui.activity.home.ReleaseFreeCarActivity;
import com.renritix.driver.ui.activity.home.ReleaseTailWindCarActivity;
import com.sunfusheng.marqueeview.MarqueeView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: city, ads, notices, the service number and its entries. */
public class HomeTest extends ScreenHarness {

    /** The device's geocoding service: it knows the test city's name (Robolectric's own answers nothing). */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Geocoder.isPresent is a static platform check, and answering true lets code that checks
         * it go on to call getFromLocation.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.CHINA);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            // The test's fix (30.2741, 120.1629) is 0.0041 and 0.0029 away from the reference
            // point, both under 0.1, so it gets 杭州市; any other place gets a null locality.
            address.setLocality(Math.abs(latitude - 30.27) < 0.1 && Math.abs(longitude - 120.16) < 0.1 ? "杭州市" : null);
            // Gives exactly one address for every query, even where the locality is null.
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = CityGeocoder.class)
    public void cityComesFromTheDeviceLocation() {
        // Granted before main() builds the screen, so the permission already holds the first time
        // the screen checks it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2741);
        here.setLongitude(120.1629);
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // No live updates are fed; only this last known GPS fix is available.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        final TextView city = main().findViewById(R.id.tv_address);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits only for some text to appear, so a wrong city fails on the exact assert
                // below rather than on a timeout.
                return city.getText().length() > 0;
            }
        });
        assertEquals("杭州市", city.getText().toString());
    }

    @Test
    public void bannerAndTickerOpenTheirPages() throws Exception {
        MainActivity main = main();
        final ConvenientBanner banner = main.findViewById(R.id.ad_view);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for the page tagged cb_page_1, the one tapped first, to exist before
                // clicking it.
                return banner.findViewWithTag("cb_page_1") != null;
            }
        });
        click(banner.findViewWithTag("cb_page_1"));
        ADwebActivity ad = launchNext(main);
        assertEquals("司机招募", text(ad, R.id.title_tv));
        // The expected address is built from server.url(), so the ad link follows whatever address
        // the test server has.
        assertEquals(server.url() + "/driver-bucket/ad/recruit.html",
                shadowOf((WebView) ad.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The first page opens the same ad screen with text content instead of a web page.
        click(banner.findViewWithTag("cb_page_0"));
        ad = launchNext(main);
        assertEquals("冬季包车季", text(ad, R.id.title_tv));
        assertTrue(text(ad, R.id.tv_content).startsWith("12月至次年2月"));

        final MarqueeView ticker = main.findViewById(R.id.marqueeView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until all three notices are laid out; showNext moves to the second notice,
                // which the tap then opens.
                return ticker.getChildCount() == 3;
            }
        });
        ticker.showNext();
        click(ticker.getCurrentView());
        ADwebActivity notice = launchNext(main);
        assertEquals("平台服务规则更新", text(notice, R.id.title_tv));
        assertTrue(text(notice, R.id.tv_content).startsWith("自12月20日起"));
    }

    @Test
    public void serviceNumberOpensTheDialer() {
        MainActivity main = main();
        click(main.findViewById(R.id.iv_phone));
        confirm("400-800-1234", "呼叫");
        Intent dial = shadowOf(main).getNextStartedActivity();
        // ACTION_DIAL only fills in the dialer and places no call, and the tel: URI carries the
        // number that the confirm dialog showed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        MainActivity main = main();
        BusManagementActivity buses = open(main, R.id.tv_bus_management);
        assertEquals("巴士管理", text(buses, R.id.title_tv));
        // For these two entries, only the type of the screen that opens is checked.
        assertTrue(open(main, R.id.tv_sfc) instanceof ReleaseTailWindCarActivity);
        assertTrue(open(main, R.id.tv_kx) instanceof ReleaseFreeCarActivity);
    }
}
