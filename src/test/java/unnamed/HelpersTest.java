package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.zenredex.AppTestRunner;

@RunWith(AppTestRunner.class)
public class HelpersTest {
    private final Utils utils = Utils.INSTANCE;
    private final NotificationUtils notificationUtils = NotificationUtils.INSTANCE;

    @Test
    public void emailCheck() {
        // isInvalidEmail is true for a bad address and false for a good one, the reverse sense of
        // isValid.
        assertTrue(utils.isValid("anna.berg@example.com"));
        // AccountRecoveryActivity passes the text "null" for a missing field.
        for (String text : new String[] {null, "", "null", "anna@", "@example.com", "anna berg@example.com"}) {
            assertFalse(text, utils.isValid(text));
        }
        assertTrue(notificationUtils.isInvalidEmail("anna"));
        assertFalse(notificationUtils.isInvalidEmail("anna@example.com"));
    }

    @Test
    public void datesAreTodayInTheGivenTimeZone() {
        String ahead = utils.currentDate("Pacific/Kiritimati");
        // UTC+14 and UTC-11 are 25 hours apart, so their dates always differ.
        assertTrue(ahead.matches("\\d{4}-\\d{2}-\\d{2}"));
        // Fixed-width yyyy-MM-dd strings sort as dates do, so compareTo finds the later day.
        assertTrue(ahead.compareTo(utils.currentDate("Pacific/Pago_Pago")) > 0);
        assertEquals(ahead, utils.currentDateIn(TimeZone.getTimeZone("Pacific/Kiritimati")));
        // A null zone name means the device's default zone.
        assertEquals(utils.currentDateIn(TimeZone.getDefault()), utils.currentDate(null));
        // Months come zero-based from Calendar and DatePickerDialog.
        assertEquals("2024-01-05", utils.formatDate(2024, 0, 5));
        // formatDisplay gives the same yyyy-MM-dd form; month 11 is December.
        assertEquals("2024-12-31", utils.formatDisplay(2024, 11, 31));
    }

    @Test
    public void parallelListsStayAligned() {
        String[] countries = notificationUtils.countryList(false);
        String[] countryZones = notificationUtils.countryList(true);
        assertEquals(countries.length, countryZones.length);
        for (int i = 0; i < countries.length; i++) {
            // Both lists share indexes: each country label ends with " (<zone>)" of the zone at
            // its position.
            assertTrue(countries[i], countries[i].endsWith(" (" + countryZones[i] + ")"));
        }
        assertEquals("Germany (Europe/Berlin)", countries[Arrays.asList(countryZones).indexOf("Europe/Berlin")]);
        assertArrayEquals(countryZones, NotificationUtilsKt.regionIds(true));

        String[] zoneLabels = utils.timeZoneList(false);
        String[] zones = utils.timeZoneList(true);
        assertEquals(zoneLabels.length, zones.length);
        for (int i = 0; i < zones.length; i++) {
            // Zone labels read "<zone> (GMT±hh:mm)"; half-hour offsets keep their sign and
            // minutes.
            assertTrue(zoneLabels[i], zoneLabels[i].startsWith(zones[i] + " (GMT"));
        }
        List<String> zoneList = Arrays.asList(zones);
        assertEquals("Asia/Kolkata (GMT+05:30)", zoneLabels[zoneList.indexOf("Asia/Kolkata")]);
        assertEquals("America/St_Johns (GMT-03:30)", zoneLabels[zoneList.indexOf("America/St_Johns")]);
        // A zone chosen at registration must be found again by the profile and results screens.
        assertTrue(zoneList.containsAll(Arrays.asList(countryZones)));
        // Utils and NotificationUtils must list the same zones in the same order.
        assertArrayEquals(zones, notificationUtils.timeZoneList(true));
    }
}
