package de.elmenex.messeapp.core.hallplan;

import static org.junit.Assert.assertEquals;

import de.elmenex.messeapp.StartTest;
import de.elmenex.messeapp.core.AppConfig;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The marked stands that the hall plan page gets in its URL, as one fragment's builder serves
 * every hall it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.FreshApp.class)
public class HallplanUrlBuilderTest {

    private static final String PAGE = "http://localhost/hallplan.html?compMode=false&bridge=android";

    @Test
    public void theWhereAmIStandIsMarkedTwiceAfterTheSelectedOneAndNothingCarriesOverToTheNextHall() {
        HallplanUrlBuilder builder = new HallplanUrlBuilder();
        String start = "&useBannerInStands=" + AppConfig.getInstance().useBannerInStands;

        assertEquals(PAGE + "&target=hall1" + start + "&markedstands=["
                        + "{\"stands\":\"hall1,s-1a01\",\"markType\":\"selected\"},"
                        + "{\"stands\":\"hall1,s-1b02\",\"markType\":\"whereami\"},"
                        + "{\"stands\":\"hall1,s-1b02\",\"markType\":\"selected\"}]",
                builder.buildUrl(PAGE, "hall1", "s-1a01", "s-1b02", Collections.emptySet()));
        // the next call's first entry gets no comma before it
        assertEquals(PAGE + "&target=hall2" + start + "&markedstands=["
                        + "{\"stands\":\"hall2,s-2a01\",\"markType\":\"whereami\"},"
                        + "{\"stands\":\"hall2,s-2a01\",\"markType\":\"selected\"}]",
                builder.buildUrl(PAGE, "hall2", null, "s-2a01", Collections.emptySet()));
        // with no stand to mark the parameter is left out
        assertEquals(PAGE + "&target=hall2" + start, builder.buildUrl(PAGE, "hall2", null, null, Collections.emptySet()));
    }
}
