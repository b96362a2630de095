/*
 * Saves Activeagg rows under several perid strings, then checks that the DAO lookup by a numeric
 * person id returns exactly the ids of the two rows saved under "880001", in any order.
 */
package gov.va.med.esr.common.persistent.comms.hibernate;

import static org.junit.Assert.assertEquals;

import gov.va.med.esr.TestContext;
import gov.va.med.esr.common.model.comms.Activeagg;
import gov.va.med.esr.common.persistent.comms.ActiveaggDAO;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class ActiveaggDAOImplTest {

    /**
     * Returns the generated identifier of the saved row.
     */
    private static long agg(String perid) {
        Activeagg a = new Activeagg();
        a.setPerid(perid);
        TestContext.template().save(a);
        return a.getIdentifier().longValue();
    }

    @Test
    public void findsTheAggRecordsOfOnePerson() throws Exception {
        Set<Long> expected = new HashSet<Long>();
        expected.add(agg("880001"));
        agg("880002");
        expected.add(agg("880001"));
        // This perid has "880001" as a prefix but is a different number, so it must not be found.
        agg("8800010");

        Set<Long> found = new HashSet<Long>();
        for (Object a : TestContext.bean("activeaggDAO", ActiveaggDAO.class)
                .findActiveAggByPersonId(new BigDecimal("8.80001E+5"))) {
            found.add(((Activeagg) a).getIdentifier().longValue());
        }
        assertEquals(expected, found);
    }
}
