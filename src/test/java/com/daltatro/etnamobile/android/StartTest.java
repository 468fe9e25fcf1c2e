/*
 * Checks that the data manager ends up with a session ticket, user settings, the watchlists,
 * positions and orders. It also checks that the account info data source gives the account fields
 * both unsorted and as a section.
 */
package com.daltatro.etnamobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.daltatro.etnamobile.android.entities.AccountBalance.AccountField;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.SessionData;
import com.daltatro.etnamobile.android.managers.datamanagers.impl.AccountInfoDataSource;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class StartTest extends AppTestCase {

    @Test
    public void signInGetsTicketAndLoadsData() throws Exception {
        DataManager dataManager = DataManager.getInstance();
        assertNotNull(SessionData.getTicket());
        assertEquals("SMART", dataManager.getUserSettings().getExchangeType());
        assertEquals("Tech", dataManager.getWatchLists().get(0).getName());
        assertEquals(2, dataManager.getPositions().size());
        assertEquals(3, dataManager.getOrders().size());
    }

    @Test
    public void accountInfoFeedsItsDataSource() {
        AccountInfoDataSource dataSource = DataManager.getInstance().getAccountInfoDataSource();
        assertEquals("Full name=Jane Trader;Account type=Margin;Account number=ETN-10042;", describe(dataSource.getUnsorted()));
        List<AccountField> section = dataSource.getSection();
        // The section starts with a null entry. Index 1 holds only Full name, and the other two
        // fields hang under it as its expandables.
        assertNull(section.get(0));
        assertEquals("Full name=Jane Trader;", describe(section.subList(1, 2)));
        assertEquals("Account type=Margin;Account number=ETN-10042;", describe(section.get(1).getExpandables()));
    }

    /**
     * Writes each field as name=value; followed by a semicolon. The name is a string resource id
     * from getTextCode, resolved through the application, so the expected text follows the app's
     * string resources.
     */
    private static String describe(List<AccountField> fields) {
        StringBuilder text = new StringBuilder();
        for (AccountField field : fields) {
            text.append(RuntimeEnvironment.getApplication().getString(field.getName().getTextCode())).append('=')
                    .append(field.getValue()).append(';');
        }
        return text.toString();
    }
}
