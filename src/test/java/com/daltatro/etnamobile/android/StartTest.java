package com.daltatro.etnamobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.SessionData;

import org.junit.Test;

public class StartTest extends AppTestCase {

    @Test
    public void signInGetsTicketAndLoadsData() throws Exception {
        DataManager dataManager = DataManager.getInstance();
        assertNotNull(SessionData.getTicket());
        assertEquals("SMART", dataManager.getUserSettings().getExchangeType());
        assertEquals("Tech", dataManager.getWatchLists().get(0).getName());
        assertEquals(2, dataManager.getPositions().size());
        assertEquals(2, dataManager.getOrders().size());
    }
}
